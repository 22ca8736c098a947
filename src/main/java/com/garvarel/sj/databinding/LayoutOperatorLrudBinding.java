/*
 * Wraps the inflated layout_operator_lrud view tree and exposes its four drive-control arrow
 * images, the selected badge, the front/back text and the RelativeLayout root as final fields.
 * Both inflate overloads pass their view to bind, which looks up each required child by ID and
 * calls the private constructor only after every lookup succeeds, so an instance never holds a
 * null view. A missing child ends bind with a NullPointerException naming that ID, and a root that
 * is not a RelativeLayout fails its cast with a ClassCastException.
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

public final class LayoutOperatorLrudBinding implements ViewBinding {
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
   * Not looked up by ID: bind passes the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout modality2;

  @NonNull
  public final TextView tvFrontBack;

  private LayoutOperatorLrudBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDriveControlDown,
      @NonNull AppCompatImageView ivDriveControlLeft,
      @NonNull AppCompatImageView ivDriveControlRight,
      @NonNull AppCompatImageView ivDriveControlUp,
      @NonNull AppCompatImageView ivOperatorSelectedBadge, @NonNull RelativeLayout modality2,
      @NonNull TextView tvFrontBack) {
    this.rootView = rootView;
    this.ivDriveControlDown = ivDriveControlDown;
    this.ivDriveControlLeft = ivDriveControlLeft;
    this.ivDriveControlRight = ivDriveControlRight;
    this.ivDriveControlUp = ivDriveControlUp;
    this.ivOperatorSelectedBadge = ivOperatorSelectedBadge;
    this.modality2 = modality2;
    this.tvFrontBack = tvFrontBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperatorLrudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperatorLrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_operator_lrud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperatorLrudBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so a break leaves id holding the first
    // absent view; if only iv_drive_control_left is missing, the down image is found, the left
    // check breaks, and the message names iv_drive_control_left.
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

      // This cast runs before the tv_front_back lookup, so a root of the wrong type throws
      // ClassCastException even when tv_front_back is also absent.
      RelativeLayout modality2 = (RelativeLayout) rootView;

      id = R.id.tv_front_back;
      TextView tvFrontBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontBack == null) {
        break missingId;
      }

      return new LayoutOperatorLrudBinding((RelativeLayout) rootView, ivDriveControlDown,
          ivDriveControlLeft, ivDriveControlRight, ivDriveControlUp, ivOperatorSelectedBadge,
          modality2, tvFrontBack);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
