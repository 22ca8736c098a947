/*
 * Binds the adapter_driving_online layout: a BLLinearLayout root with one ShapeableImageView and
 * seven AppCompatTextView views below it, each held in a public final field. inflate creates the
 * view tree and passes it to bind. bind resolves every child by id in a fixed order and either
 * returns a fully populated binding or throws naming the first absent id. Because each child is
 * checked before construction, no child field of a built instance is null.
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

public final class AdapterDrivingOnlineBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as BLLinearLayout
   * instead of plain View.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvDrivingCar;

  @NonNull
  public final AppCompatTextView tvName;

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
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private AdapterDrivingOnlineBinding(@NonNull BLLinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatTextView tvDrivingCar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRemain,
      @NonNull AppCompatTextView tvReservationDate, @NonNull AppCompatTextView tvReservationNumber,
      @NonNull AppCompatTextView tvReservationType, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDrivingCar = tvDrivingCar;
    this.tvName = tvName;
    this.tvRemain = tvRemain;
    this.tvReservationDate = tvReservationDate;
    this.tvReservationNumber = tvReservationNumber;
    this.tvReservationType = tvReservationType;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDrivingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDrivingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attachToRoot stays false so attaching happens
    // once, below, on request. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.adapter_driving_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDrivingOnlineBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field order, which only decides the reported id when several are absent:
      // with both tv_name and tv_remain gone, the break fires at tv_name, so id holds tv_name.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_driving_car;
      AppCompatTextView tvDrivingCar = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingCar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // This is the last check; reaching the return means all eight children were found.
      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new AdapterDrivingOnlineBinding((BLLinearLayout) rootView, ivAvatar, tvDrivingCar,
          tvName, tvRemain, tvReservationDate, tvReservationNumber, tvReservationType, tvStartTime);
    }
    // Reached only through a break, so id holds the resource id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
