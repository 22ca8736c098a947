/*
 * Binds the adapter_my_appointment layout, rooted in a BLConstraintLayout, to thirteen child
 * views: three BLTextView buttons, two image views, two container layouts and six text views. The
 * inflate overloads build the tree and delegate to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves each id in a fixed sequence and only calls the private constructor once
 * all thirteen are found. Otherwise it throws, naming the first id that had no view.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class AdapterMyAppointmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete BLConstraintLayout type, so callers can use that
   * class's API without a cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * The three button fields are BLTextView. A view of another class under their ids fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final BLTextView btnAppeal;

  @NonNull
  public final BLTextView btnCancelReservation;

  @NonNull
  public final BLTextView btnStatus;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final BLLinearLayout llActionButtons;

  /**
   * Typed as BLConstraintLayout, the same class as the root, while llActionButtons is a
   * BLLinearLayout. bind checks each against its own declared type.
   */
  @NonNull
  public final BLConstraintLayout llAppealRow;

  @NonNull
  public final AppCompatTextView tvAppealHint;

  @NonNull
  public final AppCompatTextView tvReservationAddr;

  @NonNull
  public final AppCompatTextView tvReservationNumber;

  @NonNull
  public final AppCompatTextView tvReservationTime;

  @NonNull
  public final AppCompatTextView tvReservationType;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  private AdapterMyAppointmentBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnAppeal, @NonNull BLTextView btnCancelReservation,
      @NonNull BLTextView btnStatus, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivStatus, @NonNull BLLinearLayout llActionButtons,
      @NonNull BLConstraintLayout llAppealRow, @NonNull AppCompatTextView tvAppealHint,
      @NonNull AppCompatTextView tvReservationAddr, @NonNull AppCompatTextView tvReservationNumber,
      @NonNull AppCompatTextView tvReservationTime, @NonNull AppCompatTextView tvReservationType,
      @NonNull AppCompatTextView tvVehicleName) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.btnCancelReservation = btnCancelReservation;
    this.btnStatus = btnStatus;
    this.ivCopy = ivCopy;
    this.ivStatus = ivStatus;
    this.llActionButtons = llActionButtons;
    this.llAppealRow = llAppealRow;
    this.tvAppealHint = tvAppealHint;
    this.tvReservationAddr = tvReservationAddr;
    this.tvReservationNumber = tvReservationNumber;
    this.tvReservationTime = tvReservationTime;
    this.tvReservationType = tvReservationType;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must add it and
    // supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here. attachToParent then
    // decides on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_my_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Thirteen lookups run top to bottom, and the first null breaks out. If btn_status and
    // tv_vehicle_name are both missing, the loop stops at the third lookup and the message names
    // btn_status; tv_vehicle_name is never searched.
    missingId: {
      id = R.id.btn_appeal;
      // findChildViewById is generic, so the BLTextView type is enforced by a cast at this
      // assignment. A mismatched view class throws ClassCastException, not the missing-view
      // exception.
      BLTextView btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.btn_cancel_reservation;
      BLTextView btnCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReservation == null) {
        break missingId;
      }

      id = R.id.btn_status;
      BLTextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      BLLinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      // The search covers all descendants of the root but never the root itself, so this container
      // must sit inside the root rather than be it.
      id = R.id.ll_appeal_row;
      BLConstraintLayout llAppealRow = ViewBindings.findChildViewById(rootView, id);
      if (llAppealRow == null) {
        break missingId;
      }

      id = R.id.tv_appeal_hint;
      AppCompatTextView tvAppealHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealHint == null) {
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

      id = R.id.tv_vehicle_name;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The layout root must be a BLConstraintLayout for this cast to succeed. The argument order
      // must match the private constructor's parameter order, since several parameters share a
      // type.
      return new AdapterMyAppointmentBinding((BLConstraintLayout) rootView, btnAppeal,
          btnCancelReservation, btnStatus, ivCopy, ivStatus, llActionButtons, llAppealRow,
          tvAppealHint, tvReservationAddr, tvReservationNumber, tvReservationTime, tvReservationType,
          tvVehicleName);
    }
    // Reached only by a break, so id names the view that caused the failure, formatted as
    // package:id/entry by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
