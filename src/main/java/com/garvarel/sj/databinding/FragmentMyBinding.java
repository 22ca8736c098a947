/*
 * Holds typed references to the views of the fragment_my layout so callers can reach them without
 * repeated lookups. Callers get an instance either from inflate, which builds the layout and then
 * delegates to bind, or from bind alone on a view tree that already exists. bind looks up every
 * required child by ID in a fixed order and passes the results to the private constructor, which
 * only stores them. Because the fields are final, a binding always reflects the single tree it was
 * built from. If any required view is absent, no binding is created, and the exception thrown
 * names the first missing ID.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

/**
 * Every public view field is non-null once constructed, because bind refuses to build an instance
 * unless all twenty lookups succeed.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnBusiness;

  @NonNull
  public final LinearLayoutCompat btnChangeArea;

  @NonNull
  public final LinearLayoutCompat btnDrivingRecord;

  @NonNull
  public final LinearLayoutCompat btnMyAppeal;

  @NonNull
  public final LinearLayoutCompat btnMyYy;

  @NonNull
  public final LinearLayoutCompat btnOnlineService;

  @NonNull
  public final LinearLayoutCompat btnRecharge;

  @NonNull
  public final LinearLayoutCompat btnSetting;

  @NonNull
  public final BLTextView btnSwitch;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llUserBatteries;

  @NonNull
  public final AppCompatTextView shareBatteries;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvAssetTitle;

  @NonNull
  public final AppCompatTextView tvBottomDesc;

  @NonNull
  public final AppCompatTextView tvEnergy;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private so that instances come only from bind, which ensures every argument is a found view;
   * the constructor performs no checks of its own.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnBusiness, @NonNull LinearLayoutCompat btnChangeArea,
      @NonNull LinearLayoutCompat btnDrivingRecord, @NonNull LinearLayoutCompat btnMyAppeal,
      @NonNull LinearLayoutCompat btnMyYy, @NonNull LinearLayoutCompat btnOnlineService,
      @NonNull LinearLayoutCompat btnRecharge, @NonNull LinearLayoutCompat btnSetting,
      @NonNull BLTextView btnSwitch, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayoutCompat ll, @NonNull LinearLayoutCompat llMenu,
      @NonNull LinearLayoutCompat llUserBatteries, @NonNull AppCompatTextView shareBatteries,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tvAssetTitle,
      @NonNull AppCompatTextView tvBottomDesc, @NonNull AppCompatTextView tvEnergy,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnBusiness = btnBusiness;
    this.btnChangeArea = btnChangeArea;
    this.btnDrivingRecord = btnDrivingRecord;
    this.btnMyAppeal = btnMyAppeal;
    this.btnMyYy = btnMyYy;
    this.btnOnlineService = btnOnlineService;
    this.btnRecharge = btnRecharge;
    this.btnSetting = btnSetting;
    this.btnSwitch = btnSwitch;
    this.ivAvatar = ivAvatar;
    this.ll = ll;
    this.llMenu = llMenu;
    this.llUserBatteries = llUserBatteries;
    this.shareBatteries = shareBatteries;
    this.tv1 = tv1;
    this.tvAssetTitle = tvAssetTitle;
    this.tvBottomDesc = tvBottomDesc;
    this.tvEnergy = tvEnergy;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type while keeping the root detached, so the attach step below stays under
    // this method's control.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly; the view is attached before bind runs, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view whose tree was built from fragment_my, for example a fragment's existing
   * view; rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Each lookup searches the views beneath rootView, and the first null result breaks out of
    // this block and skips the constructor call. Lookups run in field order, so only the earliest
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.btnBusiness;
      LinearLayoutCompat btnBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnBusiness == null) {
        break missingId;
      }

      id = R.id.btnChangeArea;
      LinearLayoutCompat btnChangeArea = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeArea == null) {
        break missingId;
      }

      id = R.id.btnDrivingRecord;
      LinearLayoutCompat btnDrivingRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDrivingRecord == null) {
        break missingId;
      }

      id = R.id.btnMyAppeal;
      LinearLayoutCompat btnMyAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAppeal == null) {
        break missingId;
      }

      id = R.id.btnMyYy;
      LinearLayoutCompat btnMyYy = ViewBindings.findChildViewById(rootView, id);
      if (btnMyYy == null) {
        break missingId;
      }

      id = R.id.btnOnlineService;
      LinearLayoutCompat btnOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineService == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      LinearLayoutCompat btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      LinearLayoutCompat btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // btnSwitch is typed as a BLTextView; if the view with this ID has another class, the
      // implicit cast on assignment throws ClassCastException instead of breaking out.
      id = R.id.btnSwitch;
      BLTextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_user_batteries;
      LinearLayoutCompat llUserBatteries = ViewBindings.findChildViewById(rootView, id);
      if (llUserBatteries == null) {
        break missingId;
      }

      id = R.id.share_batteries;
      AppCompatTextView shareBatteries = ViewBindings.findChildViewById(rootView, id);
      if (shareBatteries == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      AppCompatTextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      AppCompatTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      AppCompatTextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twenty views were found.
      return new FragmentMyBinding((ConstraintLayout) rootView, btnBusiness, btnChangeArea,
          btnDrivingRecord, btnMyAppeal, btnMyYy, btnOnlineService, btnRecharge, btnSetting,
          btnSwitch, ivAvatar, ll, llMenu, llUserBatteries, shareBatteries, tv1, tvAssetTitle,
          tvBottomDesc, tvEnergy, tvId, tvName);
    }
    // Turns the numeric ID into its resource name so the message is readable; for example, if only
    // btnSwitch were missing, id would hold R.id.btnSwitch here and the message would end with a
    // name of the form package:id/btnSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
