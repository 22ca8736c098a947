/*
 * Holds the views of the inflated layout_operator_udlr tree: up, down, left and right
 * drive-control images, a selected badge, a front/back label and the RelativeLayout root. Either
 * inflate overload ends in bind, which resolves every child by ID in a fixed order and only then
 * builds the binding, so no field is ever null. The first child not found stops bind with a
 * NullPointerException naming its ID; a root of a type other than RelativeLayout throws
 * ClassCastException.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvarel.sj.R;

public final class LayoutOperatorUdlrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDriveControlDown;

  @NonNull
  public final AppCompatImageView ivDriveControlLeft;

  @NonNull
  public final AppCompatImageView ivDriveControlRight;

  @NonNull
  public final AppCompatImageView ivDriveControlUp;

  @NonNull
  public final AppCompatImageView ivOperatorSelectedBadge;

  /**
   * bind fills this with the root view cast to RelativeLayout rather than a child, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout modality1;

  @NonNull
  public final TextView tvFrontBack;

  private LayoutOperatorUdlrBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDriveControlDown,
      @NonNull AppCompatImageView ivDriveControlLeft,
      @NonNull AppCompatImageView ivDriveControlRight,
      @NonNull AppCompatImageView ivDriveControlUp,
      @NonNull AppCompatImageView ivOperatorSelectedBadge, @NonNull RelativeLayout modality1,
      @NonNull TextView tvFrontBack) {
    this.rootView = rootView;
    this.ivDriveControlDown = ivDriveControlDown;
    this.ivDriveControlLeft = ivDriveControlLeft;
    this.ivDriveControlRight = ivDriveControlRight;
    this.ivDriveControlUp = ivDriveControlUp;
    this.ivOperatorSelectedBadge = ivOperatorSelectedBadge;
    this.modality1 = modality1;
    this.tvFrontBack = tvFrontBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperatorUdlrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperatorUdlrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView below does the attaching, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_operator_udlr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperatorUdlrBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each null check, the value left after a break is the first
    // missing ID; with iv_drive_control_up absent, the first three lookups pass and the fourth
    // breaks with id set to iv_drive_control_up.
    missingId: {
      id = R.id.iv_drive_control_down;
      AppCompatImageView ivDriveControlDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlDown == null) {
        break missingId;
      }

      id = R.id.iv_drive_control_left;
      AppCompatImageView ivDriveControlLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlLeft == null) {
        break missingId;
      }

      id = R.id.iv_drive_control_right;
      AppCompatImageView ivDriveControlRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlRight == null) {
        break missingId;
      }

      id = R.id.iv_drive_control_up;
      AppCompatImageView ivDriveControlUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlUp == null) {
        break missingId;
      }

      id = R.id.iv_operator_selected_badge;
      AppCompatImageView ivOperatorSelectedBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorSelectedBadge == null) {
        break missingId;
      }

      // The cast comes before tv_front_back is searched, so a wrong root type is reported as
      // ClassCastException ahead of any missing label.
      RelativeLayout modality1 = (RelativeLayout) rootView;

      id = R.id.tv_front_back;
      TextView tvFrontBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontBack == null) {
        break missingId;
      }

      return new LayoutOperatorUdlrBinding((RelativeLayout) rootView, ivDriveControlDown,
          ivDriveControlLeft, ivDriveControlRight, ivDriveControlUp, ivOperatorSelectedBadge,
          modality1, tvFrontBack);
    }
    // Only a break reaches this point; the stored ID is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
