/*
 * Ties the layout_auto_quit_drive layout to references for its two child text views, a cancel view
 * and a countdown view. inflate builds the tree and passes its root to bind. bind looks up both by
 * ID in turn and throws NullPointerException naming the first missing one.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLTextView;

public final class LayoutAutoQuitDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as BLTextView, so the lookup is cast to that class and fails with ClassCastException if
   * the view under this ID is another type.
   */
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCountDown;

  private LayoutAutoQuitDriveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView tvCancel, @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoQuitDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoQuitDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view returned is the layout's root, never the
    // parent.
    View root = inflater.inflate(R.layout.layout_auto_quit_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoQuitDriveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the message names tv_cancel.
      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, which throws ClassCastException for any other root
      // type.
      return new LayoutAutoQuitDriveBinding((LinearLayoutCompat) rootView, tvCancel, tvCountDown);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
