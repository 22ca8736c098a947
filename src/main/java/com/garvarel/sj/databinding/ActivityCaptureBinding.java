/*
 * Binds the capture layout, a RelativeLayout holding a flash-light image view and a ZXingView, to
 * two typed fields. inflate builds the layout and hands its root to bind, which looks up both
 * children. If either child is absent, bind throws with that id's resource name.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garvarel.sj.R;
import com.noober.background.view.BLImageView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLImageView ivFlashLight;

  @NonNull
  public final ZXingView zXing;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull BLImageView ivFlashLight, @NonNull ZXingView zXing) {
    this.rootView = rootView;
    this.ivFlashLight = ivFlashLight;
    this.zXing = zXing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns this layout's root rather than
    // parent; parent only supplies layout params here, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFlashLight;
      BLImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.zXing;
      ZXingView zXing = ViewBindings.findChildViewById(rootView, id);
      if (zXing == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires rootView to be this layout's RelativeLayout
      // root, otherwise a ClassCastException is thrown.
      return new ActivityCaptureBinding((RelativeLayout) rootView, ivFlashLight, zXing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
