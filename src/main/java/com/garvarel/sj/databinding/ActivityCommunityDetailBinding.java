/*
 * Ties the community-detail layout to typed view references, including two RecyclerViews and the
 * praise and comment views. inflate builds the tree and hands it to bind, which finds twelve child
 * views by id, casts the root to LinearLayoutCompat, and stores everything in an immutable
 * binding. A lookup failure throws a NullPointerException naming the first missing view, and after
 * that the caller works only with fields and getRoot.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ActivityCommunityDetailBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayoutCompat to match the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnComment;

  @NonNull
  public final BLImageView ivPraise;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llPraise;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final RecyclerView rcImg;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvPraiseNum;

  @NonNull
  public final View v;

  @NonNull
  public final View v1;

  /**
   * Reachable only from bind, so every field is a non-null view from the same tree.
   */
  private ActivityCommunityDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnComment, @NonNull BLImageView ivPraise,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llPraise,
      @NonNull RecyclerView rc, @NonNull RecyclerView rcImg, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvPraiseNum, @NonNull View v, @NonNull View v1) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.ivPraise = ivPraise;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.rc = rc;
    this.rcImg = rcImg;
    this.tv = tv;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvPraiseNum = tvPraiseNum;
    this.v = v;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Use this form when the root will become activity content and needs no parent layout params.
   */
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on it
   * unconditionally.
   */
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and all ids in this file come from com.garvarel.mylibrary.R, not the app's own R.
    // Inflating without attaching keeps root as the layout's top view; when attaching, inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id holding the first id not found. Lookups run in field order, so if
    // rc_img is missing, tv through v_1 are never searched.
    missingId: {
      id = R.id.btn_comment;
      BLTextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      BLImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayoutCompat llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.rc_img;
      RecyclerView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      AppCompatTextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a LinearLayoutCompat
      // fails here with ClassCastException.
      return new ActivityCommunityDetailBinding((LinearLayoutCompat) rootView, btnComment,
          ivPraise, llComment, llPraise, rc, rcImg, tv, tvComment, tvCommentNum, tvPraiseNum, v, v1);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
