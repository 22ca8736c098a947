/*
 * Binds the adapter_home_item_share layout to five typed child views plus its root. Callers either
 * use an inflate overload, which builds the tree and passes it to bind, or hand an already built
 * tree straight to bind. bind looks up every required child by id and returns a holder whose
 * fields are final and set once, or throws if any child is absent.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;

public final class AdapterHomeItemShareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the root already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDriving;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvBilling;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterHomeItemShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDriving, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatTextView tvBilling, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDriving = btnDriving;
    this.ivPic = ivPic;
    this.tvBilling = tvBilling;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent still lets the parent supply layout params,
    // and addView below then attaches the view. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.adapter_home_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeItemShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block past the constructor, so only the first
    // missing id in lookup order is reported. If both iv_pic and tv_price are absent, id still
    // holds iv_pic at the break.
    missingId: {
      id = R.id.btn_driving;
      AppCompatImageView btnDriving = ViewBindings.findChildViewById(rootView, id);
      if (btnDriving == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_billing;
      AppCompatTextView tvBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvBilling == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.garvarel.mylibrary.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterHomeItemShareBinding((ConstraintLayout) rootView, btnDriving, ivPic,
          tvBilling, tvPrice, tvTitle);
    }
    // getResourceName yields a string of the form package:id/entry, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
