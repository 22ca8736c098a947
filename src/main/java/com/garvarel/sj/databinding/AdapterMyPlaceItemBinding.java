/*
 * Holds typed references to the views of the adapter_my_place_item layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands the root to bind,
 * which resolves ten child views by id in a fixed order and passes them with the root to the
 * private constructor. Callers may also call bind directly on a view inflated elsewhere, provided
 * its root is a BLConstraintLayout. The binding keeps no state beyond the final view fields set
 * once at construction.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class AdapterMyPlaceItemBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it as the concrete BLConstraintLayout, narrowing the View
   * return type that ViewBinding declares.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnChange;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final AppCompatTextView lineHint;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvDriving;

  @NonNull
  public final BLTextView tvLab;

  @NonNull
  public final AppCompatTextView tvOnline;

  @NonNull
  public final AppCompatTextView tvQueue;

  @NonNull
  public final BLTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AdapterMyPlaceItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnChange, @NonNull ShapeableImageView ivPic,
      @NonNull AppCompatTextView lineHint, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvDriving, @NonNull BLTextView tvLab,
      @NonNull AppCompatTextView tvOnline, @NonNull AppCompatTextView tvQueue,
      @NonNull BLTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.ivPic = ivPic;
    this.lineHint = lineHint;
    this.tv1 = tv1;
    this.tvDriving = tvDriving;
    this.tvLab = tvLab;
    this.tvOnline = tvOnline;
    this.tvQueue = tvQueue;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no layout params generated by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false and attaches separately below; passing parent
    // still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.adapter_my_place_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyPlaceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so on a break id names exactly the view that failed; for
    // example, if btn_change is found but iv_pic is not, the block exits at the second check with
    // id holding R.id.iv_pic.
    missingId: {
      id = R.id.btn_change;
      BLTextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.line_hint;
      AppCompatTextView lineHint = ViewBindings.findChildViewById(rootView, id);
      if (lineHint == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_driving;
      AppCompatTextView tvDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvDriving == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      BLTextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_online;
      AppCompatTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_queue;
      AppCompatTextView tvQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a BLConstraintLayout.
      return new AdapterMyPlaceItemBinding((BLConstraintLayout) rootView, btnChange, ivPic,
          lineHint, tv1, tvDriving, tvLab, tvOnline, tvQueue, tvTips, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, such as a name ending in id/iv_pic,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
