/*
 * Binds the adapter_recharge_item layout, whose root is a BLLinearLayout, exposing one
 * AppCompatImageView and three AppCompatTextViews as final fields. Both inflate overloads inflate
 * the layout and pass the root to bind. bind resolves the four children by id in a fixed order and
 * throws before construction if any is absent.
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

public final class AdapterRechargeItemBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete BLLinearLayout type.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFrontCameraScan;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSendEnergy;

  /**
   * Private so that only bind can create instances, after it has confirmed all four views exist.
   */
  private AdapterRechargeItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatImageView ivFrontCameraScan, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSendEnergy) {
    this.rootView = rootView;
    this.ivFrontCameraScan = ivFrontCameraScan;
    this.tvAmount = tvAmount;
    this.tvPrice = tvPrice;
    this.tvSendEnergy = tvSendEnergy;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the explicit addView below performs the
    // attach and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRechargeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: if both tv_price and tv_send_energy are
    // missing, the exception names tv_price because it is checked first.
    missingId: {
      id = R.id.iv_front_camera_scan;
      AppCompatImageView ivFrontCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontCameraScan == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send_energy;
      AppCompatTextView tvSendEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEnergy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a BLLinearLayout.
      return new AdapterRechargeItemBinding((BLLinearLayout) rootView, ivFrontCameraScan,
          tvAmount, tvPrice, tvSendEnergy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
