/*
 * Binds the adapter_add_picture layout, a ConstraintLayout holding a BLTextView and a
 * ShapeableImageView, to typed fields. inflate produces the view tree and bind checks both
 * children by id before the private constructor stores them. If a child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class AdapterAddPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView del;

  @NonNull
  public final ShapeableImageView iv;

  private AdapterAddPictureBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView del,
      @NonNull ShapeableImageView iv) {
    this.rootView = rootView;
    this.del = del;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. A true attachToParent then adds
    // that root to the parent, which must not be null.
    View root = inflater.inflate(R.layout.adapter_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order del, then iv, and each one sets id first, so a break carries the id
    // of the first view not found.
    missingId: {
      id = R.id.del;
      BLTextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Both children were found by this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new AdapterAddPictureBinding((ConstraintLayout) rootView, del, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
