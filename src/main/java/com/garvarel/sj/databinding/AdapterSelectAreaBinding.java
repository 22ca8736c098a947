/*
 * Binds the adapter_select_area layout, exposing six children plus a cl field that is the root
 * BLConstraintLayout itself. inflate creates the view tree, and bind resolves the children by id.
 * bind then passes the root twice to the private constructor, once as rootView and once as cl.
 * Both fields therefore reference one object, so changes made through cl affect the view getRoot
 * returns.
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
import com.noober.background.view.BLConstraintLayout;

public final class AdapterSelectAreaBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Same instance as rootView; bind does not look it up by id.
   */
  @NonNull
  public final BLConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvCarNum;

  @NonNull
  public final AppCompatTextView tvChildNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUserPrice;

  private AdapterSelectAreaBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout cl, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvCarNum,
      @NonNull AppCompatTextView tvChildNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUserPrice) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvCarNum = tvCarNum;
    this.tvChildNum = tvChildNum;
    this.tvName = tvName;
    this.tvUserPrice = tvUserPrice;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is created without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true the root is attached by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view doubles as the "cl" container.
      BLConstraintLayout cl = (BLConstraintLayout) rootView;
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      AppCompatTextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_child_num;
      AppCompatTextView tvChildNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChildNum == null) {
        break missingId;
      }

      // For example, if every earlier view is found but tv_name is missing, id holds R.id.tv_name
      // at the break and tv_user_price is never searched.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_price;
      AppCompatTextView tvUserPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrice == null) {
        break missingId;
      }

      // Passes rootView again for the root parameter; cl was already cast from the same reference
      // above.
      return new AdapterSelectAreaBinding((BLConstraintLayout) rootView, cl, ivPic, ivSelect,
          tvCarNum, tvChildNum, tvName, tvUserPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
