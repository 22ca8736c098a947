/*
 * Gives UpdateDialog typed references to the views of dialog_update, under a BLLinearLayout top
 * view. Either inflate method builds the layout and hands its top view to bind. bind finds the six
 * views in turn and passes them to the private constructor, or it stops at the first absent one
 * and throws a NullPointerException naming it.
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

import com.garvarel.sj.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Views of dialog_update: version, notes, the forced-update hint and the remind, close and
 * update buttons UpdateDialog wires.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * tvRemind and tvUpdate are BLTextView, unlike the other text fields, so code styling the
   * buttons can use that class's members on these two only.
   */
  @NonNull
  public final BLTextView tvRemind;

  @NonNull
  public final BLTextView tvUpdate;

  @NonNull
  public final AppCompatTextView tvVersion;

  private DialogUpdateBinding(@NonNull BLLinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvHint,
      @NonNull BLTextView tvRemind, @NonNull BLTextView tvUpdate,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvRemind = tvRemind;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own top view. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. For example, with tv_hint missing, iv_close and tv_content
    // are found, the break leaves id at R.id.tv_hint, and the message names tv_hint.
    missingId: {
      id = R.id.iv_close;
      // A view with this ID but of another class throws ClassCastException here, rather than the
      // missing-view error.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      BLTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_update;
      BLTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast then fails with ClassCastException if the
      // top view is not a BLLinearLayout.
      return new DialogUpdateBinding((BLLinearLayout) rootView, ivClose, tvContent, tvHint,
          tvRemind, tvUpdate, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
