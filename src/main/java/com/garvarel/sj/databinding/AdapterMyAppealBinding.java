/*
 * Binds the adapter_my_appeal layout, rooted in a BLLinearLayout, to an image view, a nested
 * BLLinearLayout and six text views. The inflate overloads build the tree and hand it to bind,
 * which resolves all eight children by id in a fixed order. On success the private constructor
 * stores each view in a final field; on the first missing view, bind throws instead of returning a
 * partly filled holder.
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

public final class AdapterMyAppealBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  /**
   * A nested layout of the same class as the root. It is looked up by its own id, so it is never
   * the root view itself.
   */
  @NonNull
  public final BLLinearLayout llHandleResult;

  @NonNull
  public final AppCompatTextView tvHandleResult;

  @NonNull
  public final AppCompatTextView tvReservationAddr;

  @NonNull
  public final AppCompatTextView tvReservationNumber;

  @NonNull
  public final AppCompatTextView tvReservationState;

  @NonNull
  public final AppCompatTextView tvReservationTime;

  @NonNull
  public final AppCompatTextView tvReservationType;

  private AdapterMyAppealBinding(@NonNull BLLinearLayout rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull BLLinearLayout llHandleResult,
      @NonNull AppCompatTextView tvHandleResult, @NonNull AppCompatTextView tvReservationAddr,
      @NonNull AppCompatTextView tvReservationNumber, @NonNull AppCompatTextView tvReservationState,
      @NonNull AppCompatTextView tvReservationTime, @NonNull AppCompatTextView tvReservationType) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.llHandleResult = llHandleResult;
    this.tvHandleResult = tvHandleResult;
    this.tvReservationAddr = tvReservationAddr;
    this.tvReservationNumber = tvReservationNumber;
    this.tvReservationState = tvReservationState;
    this.tvReservationTime = tvReservationTime;
    this.tvReservationType = tvReservationType;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and addView below attaches the view.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_my_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyAppealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Eight lookups run in the order shown, and the first null ends the search. If iv_copy is
    // present but ll_handle_result is not, no text view is searched and the message names
    // ll_handle_result.
    missingId: {
      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_handle_result;
      // findChildViewById searches the descendants of the root, not the root itself. Views nested
      // deeper, such as inside this layout, are still found by id.
      BLLinearLayout llHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (llHandleResult == null) {
        break missingId;
      }

      id = R.id.tv_handle_result;
      // The assignment target fixes the expected class. A view of another type under this id
      // throws ClassCastException here.
      AppCompatTextView tvHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResult == null) {
        break missingId;
      }

      id = R.id.tv_reservation_addr;
      AppCompatTextView tvReservationAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationAddr == null) {
        break missingId;
      }

      id = R.id.tv_reservation_number;
      AppCompatTextView tvReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationNumber == null) {
        break missingId;
      }

      id = R.id.tv_reservation_state;
      AppCompatTextView tvReservationState = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationState == null) {
        break missingId;
      }

      id = R.id.tv_reservation_time;
      AppCompatTextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTime == null) {
        break missingId;
      }

      id = R.id.tv_reservation_type;
      AppCompatTextView tvReservationType = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a BLLinearLayout.
      return new AdapterMyAppealBinding((BLLinearLayout) rootView, ivCopy, llHandleResult,
          tvHandleResult, tvReservationAddr, tvReservationNumber, tvReservationState,
          tvReservationTime, tvReservationType);
    }
    // id still holds the value set just before the failing lookup, which is then turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
