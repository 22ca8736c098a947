/*
 * Binds the adapter_home_item layout: a BLConstraintLayout root with ten views below it, including
 * a MaterialCardView, two AppCompatImageView, three BLTextView, two AppCompatTextView and two
 * plain View fields. inflate creates the tree and passes it to bind. bind looks up each child by
 * id in field order and either builds a binding with every field set or throws a
 * NullPointerException naming the first absent id. The public fields are final, so a binding
 * always refers to the views found at bind time.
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
import com.google.android.material.card.MaterialCardView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class AdapterHomeItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Declared as plain View, so the binding exposes only View methods for it; its concrete class is
   * whatever the layout declares.
   */
  @NonNull
  public final View bottomGradient;

  @NonNull
  public final AppCompatImageView btnDriving;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Also a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View greenDot;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final BLTextView tvDriving;

  @NonNull
  public final BLTextView tvLab;

  @NonNull
  public final BLTextView tvOnline;

  @NonNull
  public final AppCompatTextView tvQueue;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind, which null-checks every child first, is the only way to create an
   * instance.
   */
  private AdapterHomeItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull View bottomGradient, @NonNull AppCompatImageView btnDriving,
      @NonNull MaterialCardView cardView, @NonNull View greenDot, @NonNull AppCompatImageView ivPic,
      @NonNull BLTextView tvDriving, @NonNull BLTextView tvLab, @NonNull BLTextView tvOnline,
      @NonNull AppCompatTextView tvQueue, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.btnDriving = btnDriving;
    this.cardView = cardView;
    this.greenDot = greenDot;
    this.ivPic = ivPic;
    this.tvDriving = tvDriving;
    this.tvLab = tvLab;
    this.tvOnline = tvOnline;
    this.tvQueue = tvQueue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; the addView below attaches when asked and
    // throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.adapter_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and that order decides the reported id: if card_view and iv_pic
    // are both missing, the break fires at card_view and the message names it.
    missingId: {
      id = R.id.bottom_gradient;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.btn_driving;
      AppCompatImageView btnDriving = ViewBindings.findChildViewById(rootView, id);
      if (btnDriving == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.green_dot;
      View greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_driving;
      BLTextView tvDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvDriving == null) {
        break missingId;
      }

      id = R.id.tv_lab;
      BLTextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_online;
      BLTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_queue;
      AppCompatTextView tvQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvQueue == null) {
        break missingId;
      }

      // Final lookup; getting past it means all ten children exist.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout; another root type throws
      // ClassCastException.
      return new AdapterHomeItemBinding((BLConstraintLayout) rootView, bottomGradient, btnDriving,
          cardView, greenDot, ivPic, tvDriving, tvLab, tvOnline, tvQueue, tvTitle);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
