/*
 * Wraps a layout whose root is a single ShapeableImageView. With no children to find, bind only
 * checks the root for null, casts it, and stores it as both root and ivPic.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterCommunityImgBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * The same object as rootView, so getRoot() and ivPic return one instance.
   */
  @NonNull
  public final ShapeableImageView ivPic;

  private AdapterCommunityImgBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommunityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommunityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_community_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommunityImgBinding bind(@NonNull View rootView) {
    // The only guard in bind: a null root throws a NullPointerException whose message is just
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ShapeableImageView ivPic = (ShapeableImageView) rootView;

    return new AdapterCommunityImgBinding((ShapeableImageView) rootView, ivPic);
  }
}
