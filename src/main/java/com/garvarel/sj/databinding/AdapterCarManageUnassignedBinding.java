/*
 * Holds typed references to the thirteen child views of one unassigned car row and to its
 * BLConstraintLayout root, so callers reach buttons, images and texts without repeating id
 * lookups. Both inflate overloads end in bind, and a caller that already has an inflated root can
 * call bind directly. bind resolves the views by id in a fixed order and builds an instance only
 * when every one is present; otherwise it throws, naming the first id that was absent. All fields
 * are final, so the references never change after bind returns.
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
import com.noober.background.view.BLView;

public final class AdapterCarManageUnassignedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to BLConstraintLayout, so a layout whose
   * root has another type fails with a ClassCastException.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnBind;

  @NonNull
  public final BLTextView btnDel;

  @NonNull
  public final BLTextView btnDelete;

  @NonNull
  public final ShapeableImageView ivCar;

  @NonNull
  public final ShapeableImageView ivLock;

  @NonNull
  public final BLConstraintLayout layoutOffline;

  @NonNull
  public final AppCompatTextView tvElectricity;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOffline;

  @NonNull
  public final BLTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final View vLine;

  @NonNull
  public final BLView viewRedDot;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private AdapterCarManageUnassignedBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnBind, @NonNull BLTextView btnDel, @NonNull BLTextView btnDelete,
      @NonNull ShapeableImageView ivCar, @NonNull ShapeableImageView ivLock,
      @NonNull BLConstraintLayout layoutOffline, @NonNull AppCompatTextView tvElectricity,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOffline,
      @NonNull BLTextView tvSpeed, @NonNull AppCompatTextView tvStyle, @NonNull View vLine,
      @NonNull BLView viewRedDot) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnDel = btnDel;
    this.btnDelete = btnDelete;
    this.ivCar = ivCar;
    this.ivLock = ivLock;
    this.layoutOffline = layoutOffline;
    this.tvElectricity = tvElectricity;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvSpeed = tvSpeed;
    this.tvStyle = tvStyle;
    this.vLine = vLine;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCarManageUnassignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarManageUnassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; with true,
    // inflate would return the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.adapter_car_manage_unassigned, parent, false);
    // attachToParent true needs a non-null parent; the row is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarManageUnassignedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks to the error path below; id is overwritten just before every
    // lookup, so after a break it still holds the id whose view came back null.
    missingId: {
      // The order of lookups decides which id is reported: if both btn_del and tv_name are absent,
      // the break after btn_del fires first and the message names btn_del.
      id = R.id.btn_bind;
      BLTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_del;
      BLTextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      BLTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.layout_offline;
      BLConstraintLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      AppCompatTextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      BLTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_style;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = com.garvarel.mylibrary.R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      BLView viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root cast happens here, after
      // the child checks, so a missing child is reported before a wrong root type.
      return new AdapterCarManageUnassignedBinding((BLConstraintLayout) rootView, btnBind, btnDel,
          btnDelete, ivCar, ivLock, layoutOffline, tvElectricity, tvName, tvOffline, tvSpeed,
          tvStyle, vLine, viewRedDot);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
