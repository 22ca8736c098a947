/*
 * Binds the dialog_message layout, keeping its root and five views in final fields. Both inflate
 * overloads pass the fresh tree to bind, which checks btnConfirm, title, tv, tv_content and
 * tv_time in that order. It builds the binding only when every one is present; otherwise it
 * throws, naming the first absent id.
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

import com.garvarel.sj.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * btnConfirm is typed as a BLConstraintLayout, not a text view, so it has no setText; any label
   * it shows belongs to a view inside it.
   */
  @NonNull
  public final BLConstraintLayout btnConfirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final BLTextView tv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvTime;

  private DialogMessageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout btnConfirm, @NonNull TextView title, @NonNull BLTextView tv,
      @NonNull TextView tvContent, @NonNull BLTextView tvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.title = title;
    this.tv = tv;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // The lookup's result is assigned to the declared type, so if the view with this id is of
      // another class the assignment throws ClassCastException instead of breaking out.
      BLConstraintLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      BLTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogMessageBinding((BLConstraintLayout) rootView, btnConfirm, title, tv,
          tvContent, tvTime);
    }
    // id still holds whichever lookup broke out of the block, e.g. R.id.tv_time if only the last
    // check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
