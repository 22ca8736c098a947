/*
 * Binds one community card: a picture, a title and two image and text pairs (iv_msg with tv_msg,
 * iv_zan with tv_zan), rooted in a BLConstraintLayout. The inflate overloads produce the card and
 * call bind, which resolves six views by id in order and returns the holder only if none is
 * missing. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;

public final class AdapterCommunityBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final ShapeableImageView ivPic;

  /**
   * A BLImageView, so the view at iv_zan must be of that type or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final BLImageView ivZan;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZan;

  private AdapterCommunityBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatImageView ivMsg, @NonNull ShapeableImageView ivPic,
      @NonNull BLImageView ivZan, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvZan) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivPic = ivPic;
    this.ivZan = ivZan;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_community, parent, false);
    // attachToParent true needs a non-null parent; the card is added after inflation and before
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      BLImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Uses the same tv_title id as AdapterClassroomBinding, spelled with the fully qualified R,
      // which is the imported class.
      id = com.garvarel.mylibrary.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      AppCompatTextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast here throws ClassCastException if the layout root
      // is not a BLConstraintLayout.
      return new AdapterCommunityBinding((BLConstraintLayout) rootView, ivMsg, ivPic, ivZan, tvMsg,
          tvTitle, tvZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
