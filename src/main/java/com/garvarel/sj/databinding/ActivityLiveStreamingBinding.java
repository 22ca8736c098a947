/*
 * Holds typed references to the views of the activity_live_streaming layout, whose root must be a
 * LinearLayoutCompat. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or by calling bind on a root inflated elsewhere. bind looks up all sixteen
 * required children by ID in a fixed order, then either builds the binding or throws on the first
 * child it cannot find. Every field is final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ActivityLiveStreamingBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; bind casts the incoming view to this type
   * before storing it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final BLTextView btnSite;

  /**
   * The check boxes and edit texts come in matching Dy and Ks pairs; the binding only stores them
   * and attaches no listeners or state of its own.
   */
  @NonNull
  public final CheckBox cbDyEnable;

  @NonNull
  public final CheckBox cbDyLive;

  @NonNull
  public final CheckBox cbKsEnable;

  @NonNull
  public final CheckBox cbKsLive;

  @NonNull
  public final BLEditText edtDyId;

  @NonNull
  public final BLEditText edtDyName;

  @NonNull
  public final BLEditText edtKsId;

  @NonNull
  public final BLEditText edtKsName;

  @NonNull
  public final BLView iv0;

  @NonNull
  public final BLView iv1;

  @NonNull
  public final BLView iv2;

  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLiveStreamingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnSave, @NonNull BLTextView btnSite, @NonNull CheckBox cbDyEnable,
      @NonNull CheckBox cbDyLive, @NonNull CheckBox cbKsEnable, @NonNull CheckBox cbKsLive,
      @NonNull BLEditText edtDyId, @NonNull BLEditText edtDyName, @NonNull BLEditText edtKsId,
      @NonNull BLEditText edtKsName, @NonNull BLView iv0, @NonNull BLView iv1, @NonNull BLView iv2,
      @NonNull AppCompatTextView tv0, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSite = btnSite;
    this.cbDyEnable = cbDyEnable;
    this.cbDyLive = cbDyLive;
    this.cbKsEnable = cbKsEnable;
    this.cbKsLive = cbKsLive;
    this.edtDyId = edtDyId;
    this.edtDyName = edtDyName;
    this.edtKsId = edtKsId;
    this.edtKsName = edtKsName;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's own
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent, while parent still supplies layout params; the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_live_streaming, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it here and a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this block, id still holds the missing view's ID. For example, if btn_save is found but
    // btn_site is absent, the break happens at the second step and the error names btn_site.
    missingId: {
      id = R.id.btn_save;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_site;
      BLTextView btnSite = ViewBindings.findChildViewById(rootView, id);
      if (btnSite == null) {
        break missingId;
      }

      id = R.id.cb_dy_enable;
      CheckBox cbDyEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbDyEnable == null) {
        break missingId;
      }

      id = R.id.cb_dy_live;
      CheckBox cbDyLive = ViewBindings.findChildViewById(rootView, id);
      if (cbDyLive == null) {
        break missingId;
      }

      id = R.id.cb_ks_enable;
      CheckBox cbKsEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbKsEnable == null) {
        break missingId;
      }

      id = R.id.cb_ks_live;
      CheckBox cbKsLive = ViewBindings.findChildViewById(rootView, id);
      if (cbKsLive == null) {
        break missingId;
      }

      id = R.id.edt_dy_id;
      BLEditText edtDyId = ViewBindings.findChildViewById(rootView, id);
      if (edtDyId == null) {
        break missingId;
      }

      id = R.id.edt_dy_name;
      BLEditText edtDyName = ViewBindings.findChildViewById(rootView, id);
      if (edtDyName == null) {
        break missingId;
      }

      id = R.id.edt_ks_id;
      BLEditText edtKsId = ViewBindings.findChildViewById(rootView, id);
      if (edtKsId == null) {
        break missingId;
      }

      id = R.id.edt_ks_name;
      BLEditText edtKsName = ViewBindings.findChildViewById(rootView, id);
      if (edtKsName == null) {
        break missingId;
      }

      id = R.id.iv_0;
      BLView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      BLView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      BLView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv_0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even when every child
      // was found.
      return new ActivityLiveStreamingBinding((LinearLayoutCompat) rootView, btnSave, btnSite,
          cbDyEnable, cbDyLive, cbKsEnable, cbKsLive, edtDyId, edtDyName, edtKsId, edtKsName, iv0,
          iv1, iv2, tv0, tv1, tv2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry, so the message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
