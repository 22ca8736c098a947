/*
 * Binds one comment row: avatar image, name, time, label, content text, a count text and a nested
 * RecyclerView, all under a ConstraintLayout root. The inflate overloads create the row and pass
 * it to bind, which resolves the seven views by id in a fixed order and only then builds the
 * holder. A missing view stops bind with a NullPointerException naming its id, so a layout that
 * drops one of these ids fails at bind time rather than on later use.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class AdapterCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain TextView, unlike comment_content in AdapterCommentItemBinding, so any
   * TextView subclass at that id satisfies the lookup's typed assignment.
   */
  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ShapeableImageView commentImg;

  @NonNull
  public final AppCompatTextView commentItemMoreNum;

  @NonNull
  public final BLTextView commentLab;

  @NonNull
  public final AppCompatTextView commentName;

  @NonNull
  public final AppCompatTextView commentTime;

  /**
   * Only located here; this binding sets no adapter or layout manager on it, so that remains the
   * caller's job.
   */
  @NonNull
  public final RecyclerView rcItem;

  private AdapterCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentContent, @NonNull ShapeableImageView commentImg,
      @NonNull AppCompatTextView commentItemMoreNum, @NonNull BLTextView commentLab,
      @NonNull AppCompatTextView commentName, @NonNull AppCompatTextView commentTime,
      @NonNull RecyclerView rcItem) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentImg = commentImg;
    this.commentItemMoreNum = commentItemMoreNum;
    this.commentLab = commentLab;
    this.commentName = commentName;
    this.commentTime = commentTime;
    this.rcItem = rcItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id the error names: with comment_img and rc_item both absent,
      // comment_img is reported.
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ShapeableImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_item_more_num;
      AppCompatTextView commentItemMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (commentItemMoreNum == null) {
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

      id = R.id.rc_item;
      RecyclerView rcItem = ViewBindings.findChildViewById(rootView, id);
      if (rcItem == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout surfaces as a
      // ClassCastException only when every child exists.
      return new AdapterCommentBinding((ConstraintLayout) rootView, commentContent, commentImg,
          commentItemMoreNum, commentLab, commentName, commentTime, rcItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
