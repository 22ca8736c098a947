/*
 * Binds the adapter_money_item layout, whose root is a BLLinearLayout, to one image view and five
 * text views. Both inflate overloads create the tree and pass it to bind, and bind can also wrap a
 * tree inflated elsewhere. bind checks the six ids one after another and either builds the holder
 * through the private constructor or throws for the first id that has no view.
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
import com.noober.background.view.BLLinearLayout;

public final class AdapterMoneyItemBinding implements ViewBinding {
  /**
   * The root type differs from the child fields, so getRoot returns BLLinearLayout rather than a
   * generic View.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  private AdapterMoneyItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatImageView ivType, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that attachToParent alone decides whether addView
    // runs. With true it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMoneyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Six lookups run in the order shown. If tv_order_no and tv_type are both missing, the loop
    // stops at tv_order_no and only that id reaches the message.
    missingId: {
      id = R.id.iv_type;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment rather than returning null.
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Uses the fully qualified form of the same R class that is imported, so this lookup behaves
      // like the others.
      id = com.garvarel.mylibrary.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root of the layout must be a BLLinearLayout, or the cast throws ClassCastException.
      return new AdapterMoneyItemBinding((BLLinearLayout) rootView, ivType, tvMoney, tvOrderNo,
          tvTime, tvTitle, tvType);
    }
    // Reached only through a break, so id is the first id whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
