/*
 * Binds the adapter_driving_record layout: a BLLinearLayout root with one ShapeableImageView, one
 * nested BLLinearLayout and thirteen AppCompatTextView views below it, each exposed as a public
 * final field. inflate builds the tree from the layout resource and passes it to bind, which
 * resolves all fifteen children by id in field order. The outcome is either a binding whose child
 * fields are all non-null or a NullPointerException naming the first id that could not be found.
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
import com.noober.background.view.BLLinearLayout;

public final class AdapterDrivingRecordBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as BLLinearLayout so callers keep the
   * concrete type.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * A BLLinearLayout inside the root, exposed on its own so callers can act on that container
   * separately from the root.
   */
  @NonNull
  public final BLLinearLayout llReason;

  @NonNull
  public final AppCompatTextView tvConsumption;

  @NonNull
  public final AppCompatTextView tvConsumptionHint;

  @NonNull
  public final AppCompatTextView tvDrivingCar;

  @NonNull
  public final AppCompatTextView tvDrivingPlace;

  @NonNull
  public final AppCompatTextView tvDrivingTime;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvRemain;

  @NonNull
  public final AppCompatTextView tvReservationDate;

  @NonNull
  public final AppCompatTextView tvReservationNumber;

  @NonNull
  public final AppCompatTextView tvReservationType;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked; the
   * argument order matches the lookup order in bind.
   */
  private AdapterDrivingRecordBinding(@NonNull BLLinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull BLLinearLayout llReason,
      @NonNull AppCompatTextView tvConsumption, @NonNull AppCompatTextView tvConsumptionHint,
      @NonNull AppCompatTextView tvDrivingCar, @NonNull AppCompatTextView tvDrivingPlace,
      @NonNull AppCompatTextView tvDrivingTime, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvRemain, @NonNull AppCompatTextView tvReservationDate,
      @NonNull AppCompatTextView tvReservationNumber, @NonNull AppCompatTextView tvReservationType,
      @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llReason = llReason;
    this.tvConsumption = tvConsumption;
    this.tvConsumptionHint = tvConsumptionHint;
    this.tvDrivingCar = tvDrivingCar;
    this.tvDrivingPlace = tvDrivingPlace;
    this.tvDrivingTime = tvDrivingTime;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvRemain = tvRemain;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationNumber = tvReservationNumber;
    this.tvReservationType = tvReservationType;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the same object passed to the constructor, the inflated or bound root view.
   */
  @NonNull
  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDrivingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params, with attachToRoot false; the
    // optional addView below does the attaching, and it throws NullPointerException if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_driving_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDrivingRecordBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break always leaves id naming the view just
      // looked for.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // findChildViewById searches everything below rootView, so a view nested inside another
      // container is still found from the root.
      id = R.id.ll_reason;
      BLLinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_consumption;
      AppCompatTextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

      id = R.id.tv_consumption_hint;
      AppCompatTextView tvConsumptionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionHint == null) {
        break missingId;
      }

      id = R.id.tv_driving_car;
      AppCompatTextView tvDrivingCar = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCar == null) {
        break missingId;
      }

      id = R.id.tv_driving_place;
      AppCompatTextView tvDrivingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingPlace == null) {
        break missingId;
      }

      id = R.id.tv_driving_time;
      AppCompatTextView tvDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_reason is searched from rootView, not from llReason, so it is found anywhere below the
      // root.
      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      AppCompatTextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_reservation_date;
      AppCompatTextView tvReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDate == null) {
        break missingId;
      }

      id = R.id.tv_reservation_number;
      AppCompatTextView tvReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationNumber == null) {
        break missingId;
      }

      id = R.id.tv_reservation_type;
      AppCompatTextView tvReservationType = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationType == null) {
        break missingId;
      }

      // Last of fifteen checks; passing it means no lookup broke out.
      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterDrivingRecordBinding((BLLinearLayout) rootView, ivAvatar, llReason,
          tvConsumption, tvConsumptionHint, tvDrivingCar, tvDrivingPlace, tvDrivingTime, tvEndTime,
          tvName, tvReason, tvRemain, tvReservationDate, tvReservationNumber, tvReservationType,
          tvStartTime);
    }
    // Only a break reaches this line, and id then holds the first missing view's id, e.g.
    // tv_consumption when that view is absent even if later ones are absent too; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
