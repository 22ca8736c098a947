/*
 * Binds the adapter_car_alarm_item layout to ten typed views under a BLConstraintLayout root. The
 * views are a button-style BLTextView, two ShapeableImageViews, six AppCompatTextViews and a plain
 * View. The inflate overloads create the tree and hand its root to bind. bind searches for each
 * child by id in a fixed order and throws on the first one missing. Only a fully resolved set
 * reaches the private constructor, so all ten public fields are always non-null.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class AdapterCarAlarmItemBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnBind;

  @NonNull
  public final ShapeableImageView ivCar;

  @NonNull
  public final ShapeableImageView ivLock;

  @NonNull
  public final AppCompatTextView tvFaultInfo;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSite;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Declared only as View, so callers get no type beyond View from the binding.
   */
  @NonNull
  public final View vLine;

  /**
   * Private: every argument has already passed bind's null check before reaching here.
   */
  private AdapterCarAlarmItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnBind, @NonNull ShapeableImageView ivCar,
      @NonNull ShapeableImageView ivLock, @NonNull AppCompatTextView tvFaultInfo,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSite, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUserName, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ivCar = ivCar;
    this.ivLock = ivLock;
    this.tvFaultInfo = tvFaultInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSite = tvSite;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCarAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned for bind. Attaching is done afterwards and
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_car_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarAlarmItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each of the ten lookups, so a break leaves it on the first missing view in
    // this order. If tv_faultInfo and v_line were both absent, the error would name tv_faultInfo.
    missingId: {
      id = R.id.btn_bind;
      BLTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ShapeableImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ShapeableImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_faultInfo;
      AppCompatTextView tvFaultInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultInfo == null) {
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

      id = R.id.tv_site;
      AppCompatTextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // v_line is read from the same R class, through its fully qualified name. It is looked up as
      // a plain View, so any view type with this id satisfies the check.
      id = com.garvarel.mylibrary.R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a layout root that is not a
      // BLConstraintLayout fails this cast.
      return new AdapterCarAlarmItemBinding((BLConstraintLayout) rootView, btnBind, ivCar, ivLock,
          tvFaultInfo, tvId, tvName, tvSite, tvTime, tvUserName, vLine);
    }
    // Resolves the id to its package:type/entry name so the exception names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
