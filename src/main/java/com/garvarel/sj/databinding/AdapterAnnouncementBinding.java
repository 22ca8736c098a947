/*
 * Binds the adapter_announcement layout to typed fields, with a BLConstraintLayout as the root.
 * The fields are an image view and two text views. bind finds iv_pic, tv_time and tv_title, in
 * that order, below the given root. It throws on the first one absent, so a returned binding
 * always has all three views.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;

public final class AdapterAnnouncementBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterAnnouncementBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ShapeableImageView ivPic, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root; callers that need layout params
    // from a container use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false. Adding to the parent is
    // done below, and only when attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the id of the view that was
    // missing. If iv_pic and tv_title are both absent, the error reports iv_pic.
    missingId: {
      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The tv_title id is read from the same R class, through its fully qualified name.
      id = com.garvarel.mylibrary.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the inflated root to be a BLConstraintLayout; another type fails this cast with
      // ClassCastException.
      return new AdapterAnnouncementBinding((BLConstraintLayout) rootView, ivPic, tvTime, tvTitle);
    }
    // The exception message carries the resolved resource name of the missing id, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
