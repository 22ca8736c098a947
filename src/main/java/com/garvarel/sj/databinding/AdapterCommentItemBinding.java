/*
 * Binds a smaller comment row with avatar, name, time, label and content text under a
 * ConstraintLayout root. It uses the same comment_* ids as AdapterCommentBinding but has no count
 * text or nested list. bind looks up the five views in order and either returns a holder or throws
 * naming the first id not found; both inflate overloads end in bind.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class AdapterCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView here, whereas AdapterCommentBinding uses TextView for the same id;
   * a plain TextView at comment_content would make this lookup's assignment throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView commentContent;

  @NonNull
  public final ShapeableImageView commentImg;

  @NonNull
  public final BLTextView commentLab;

  @NonNull
  public final AppCompatTextView commentName;

  @NonNull
  public final AppCompatTextView commentTime;

  private AdapterCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentContent, @NonNull ShapeableImageView commentImg,
      @NonNull BLTextView commentLab, @NonNull AppCompatTextView commentName,
      @NonNull AppCompatTextView commentTime) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentImg = commentImg;
    this.commentLab = commentLab;
    this.commentName = commentName;
    this.commentTime = commentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot false, inflate returns the
    // row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.adapter_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so a break always carries the id of the view that was
    // absent, never an earlier one.
    missingId: {
      id = R.id.comment_content;
      AppCompatTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ShapeableImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_lab;
      BLTextView commentLab = ViewBindings.findChildViewById(rootView, id);
      if (commentLab == null) {
        break missingId;
      }

      id = R.id.comment_name;
      AppCompatTextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_time;
      AppCompatTextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      // Reached only after all five views were found.
      return new AdapterCommentItemBinding((ConstraintLayout) rootView, commentContent, commentImg,
          commentLab, commentName, commentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
