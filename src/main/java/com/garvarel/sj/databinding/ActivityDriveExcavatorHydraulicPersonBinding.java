/*
 * Wraps one inflated copy of the activity_drive_excavator_hydraulic_person layout and exposes its
 * views as final fields, so callers reach them without repeated id lookups. A caller can call
 * inflate, which builds the view tree from the layout and hands it to bind, or can call bind
 * directly on a tree it already has. bind resolves each id under the given root in a fixed order.
 * Only when all are found does it run the private constructor, which stores each view once. A
 * missing id aborts with a NullPointerException naming the resource, so a half-filled binding is
 * never created.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.garvarel.sj.ui.driving.view.ZhifubaoFrameLayout;
import com.garvarel.sj.widget.RockerCustomView;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLImageButton;

/**
 * Instances come only from bind, since the constructor is private, and each one holds the views of
 * a single tree, so a new tree needs a new binding.
 */
public final class ActivityDriveExcavatorHydraulicPersonBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and every other field was
   * found somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLImageButton btnExcavatorIc;

  @NonNull
  public final BLImageButton btnSpeedLeftDown;

  @NonNull
  public final BLImageButton btnSpeedLeftUp;

  @NonNull
  public final BLImageButton btnSpeedRightDown;

  @NonNull
  public final BLImageButton btnSpeedRightUp;

  @NonNull
  public final BLImageButton btnSpeedRightUp1;

  @NonNull
  public final BLImageButton btnSpeedRightUp2;

  @NonNull
  public final BLCheckBox cbLight;

  @NonNull
  public final BLCheckBox cbOil;

  @NonNull
  public final AppCompatImageView ivCarStateIcon;

  @NonNull
  public final AppCompatImageView ivDriveControlMicOn;

  @NonNull
  public final AppCompatImageView ivDriveControlVolume;

  @NonNull
  public final AppCompatImageView ivDrivePower;

  @NonNull
  public final AppCompatImageView ivDriveSetting;

  @NonNull
  public final AppCompatImageView ivDriveSignal;

  @NonNull
  public final LinearLayoutCompat llDriveState;

  @NonNull
  public final RelativeLayout rlBigVideo;

  @NonNull
  public final RelativeLayout rlMicWrap;

  @NonNull
  public final RelativeLayout rlSmallVideo;

  /**
   * Not the same view as rootView: this is the child whose id is root, found below rootView, while
   * getRoot returns rootView itself, so listeners or layout changes meant for one must not be put
   * on the other.
   */
  @NonNull
  public final ZhifubaoFrameLayout root;

  @NonNull
  public final RockerCustomView rvLeft;

  @NonNull
  public final RockerCustomView rvRight;

  /**
   * Both SurfaceViews are found like any other child; nothing in this class touches their
   * surfaces, which are left for the caller to manage.
   */
  @NonNull
  public final SurfaceView sfHolder;

  @NonNull
  public final SurfaceView sfTwo;

  @NonNull
  public final AppCompatTextView tvCarBattery;

  @NonNull
  public final TextView tvCarState;

  @NonNull
  public final TextView tvCarVolt;

  @NonNull
  public final TextView tvChSendDebug;

  @NonNull
  public final AppCompatTextView tvDriveSpeed;

  @NonNull
  public final AppCompatTextView tvLight;

  @NonNull
  public final AppCompatTextView tvOil;

  @NonNull
  public final TextView tvTimePast;

  @NonNull
  public final View vCarStateDivider;

  @NonNull
  public final View vCarStateDot;

  /**
   * Takes rootView first, then the views in the same order as the fields, and bind passes them by
   * position. Swapping two parameters of the same type here without changing that call would
   * silently swap views, for example btnSpeedLeftDown and btnSpeedLeftUp.
   */
  private ActivityDriveExcavatorHydraulicPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull BLImageButton btnExcavatorIc, @NonNull BLImageButton btnSpeedLeftDown,
      @NonNull BLImageButton btnSpeedLeftUp, @NonNull BLImageButton btnSpeedRightDown,
      @NonNull BLImageButton btnSpeedRightUp, @NonNull BLImageButton btnSpeedRightUp1,
      @NonNull BLImageButton btnSpeedRightUp2, @NonNull BLCheckBox cbLight,
      @NonNull BLCheckBox cbOil, @NonNull AppCompatImageView ivCarStateIcon,
      @NonNull AppCompatImageView ivDriveControlMicOn,
      @NonNull AppCompatImageView ivDriveControlVolume, @NonNull AppCompatImageView ivDrivePower,
      @NonNull AppCompatImageView ivDriveSetting, @NonNull AppCompatImageView ivDriveSignal,
      @NonNull LinearLayoutCompat llDriveState, @NonNull RelativeLayout rlBigVideo,
      @NonNull RelativeLayout rlMicWrap, @NonNull RelativeLayout rlSmallVideo,
      @NonNull ZhifubaoFrameLayout root, @NonNull RockerCustomView rvLeft,
      @NonNull RockerCustomView rvRight, @NonNull SurfaceView sfHolder,
      @NonNull SurfaceView sfTwo, @NonNull AppCompatTextView tvCarBattery,
      @NonNull TextView tvCarState, @NonNull TextView tvCarVolt, @NonNull TextView tvChSendDebug,
      @NonNull AppCompatTextView tvDriveSpeed, @NonNull AppCompatTextView tvLight,
      @NonNull AppCompatTextView tvOil, @NonNull TextView tvTimePast,
      @NonNull View vCarStateDivider, @NonNull View vCarStateDot) {
    this.rootView = rootView;
    this.btnExcavatorIc = btnExcavatorIc;
    this.btnSpeedLeftDown = btnSpeedLeftDown;
    this.btnSpeedLeftUp = btnSpeedLeftUp;
    this.btnSpeedRightDown = btnSpeedRightDown;
    this.btnSpeedRightUp = btnSpeedRightUp;
    this.btnSpeedRightUp1 = btnSpeedRightUp1;
    this.btnSpeedRightUp2 = btnSpeedRightUp2;
    this.cbLight = cbLight;
    this.cbOil = cbOil;
    this.ivCarStateIcon = ivCarStateIcon;
    this.ivDriveControlMicOn = ivDriveControlMicOn;
    this.ivDriveControlVolume = ivDriveControlVolume;
    this.ivDrivePower = ivDrivePower;
    this.ivDriveSetting = ivDriveSetting;
    this.ivDriveSignal = ivDriveSignal;
    this.llDriveState = llDriveState;
    this.rlBigVideo = rlBigVideo;
    this.rlMicWrap = rlMicWrap;
    this.rlSmallVideo = rlSmallVideo;
    this.root = root;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.sfHolder = sfHolder;
    this.sfTwo = sfTwo;
    this.tvCarBattery = tvCarBattery;
    this.tvCarState = tvCarState;
    this.tvCarVolt = tvCarVolt;
    this.tvChSendDebug = tvChSendDebug;
    this.tvDriveSpeed = tvDriveSpeed;
    this.tvLight = tvLight;
    this.tvOil = tvOil;
    this.tvTimePast = tvTimePast;
    this.vCarStateDivider = vCarStateDivider;
    this.vCarStateDot = vCarStateDot;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view, typed as RelativeLayout because bind
   * casts it to that.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriveExcavatorHydraulicPersonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the layout's top view gets
    // no LayoutParams from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveExcavatorHydraulicPersonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is asked for. A given parent still supplies LayoutParams
    // for the new view, and inflate returns the layout's own top view rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_drive_excavator_hydraulic_person, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is used here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing the tree has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDriveExcavatorHydraulicPersonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last id
    // tried.
    int id;
    // The labeled block gives one exit for failures: each break skips the remaining lookups and
    // the constructor and jumps to the error path. Lookups run in field order, so only the first
    // missing id is reported; if both cb_light and cb_oil are absent, the message names cb_light.
    missingId: {
      // Each step sets id before its lookup, so a failed lookup leaves id naming exactly the view
      // that was not found.
      id = R.id.btn_excavator_ic;
      // Returns null when no view below rootView has this id. The result type is inferred from the
      // variable, so a view of a different class under this id fails with ClassCastException here
      // rather than taking the null path.
      BLImageButton btnExcavatorIc = ViewBindings.findChildViewById(rootView, id);
      if (btnExcavatorIc == null) {
        break missingId;
      }

      id = R.id.btn_speed_left_down;
      BLImageButton btnSpeedLeftDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedLeftDown == null) {
        break missingId;
      }

      id = R.id.btn_speed_left_up;
      BLImageButton btnSpeedLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedLeftUp == null) {
        break missingId;
      }

      id = R.id.btn_speed_right_down;
      BLImageButton btnSpeedRightDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedRightDown == null) {
        break missingId;
      }

      id = R.id.btn_speed_right_up;
      BLImageButton btnSpeedRightUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedRightUp == null) {
        break missingId;
      }

      id = R.id.btn_speed_right_up1;
      BLImageButton btnSpeedRightUp1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedRightUp1 == null) {
        break missingId;
      }

      id = R.id.btn_speed_right_up2;
      BLImageButton btnSpeedRightUp2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedRightUp2 == null) {
        break missingId;
      }

      id = R.id.cb_light;
      BLCheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.cb_oil;
      BLCheckBox cbOil = ViewBindings.findChildViewById(rootView, id);
      if (cbOil == null) {
        break missingId;
      }

      id = R.id.iv_car_state_icon;
      AppCompatImageView ivCarStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_drive_control_mic_on;
      AppCompatImageView ivDriveControlMicOn = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlMicOn == null) {
        break missingId;
      }

      id = R.id.iv_drive_control_volume;
      AppCompatImageView ivDriveControlVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlVolume == null) {
        break missingId;
      }

      id = R.id.iv_drive_power;
      AppCompatImageView ivDrivePower = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivePower == null) {
        break missingId;
      }

      id = R.id.iv_drive_setting;
      AppCompatImageView ivDriveSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveSetting == null) {
        break missingId;
      }

      id = R.id.iv_drive_signal;
      AppCompatImageView ivDriveSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveSignal == null) {
        break missingId;
      }

      id = R.id.ll_drive_state;
      LinearLayoutCompat llDriveState = ViewBindings.findChildViewById(rootView, id);
      if (llDriveState == null) {
        break missingId;
      }

      id = R.id.rl_big_video;
      RelativeLayout rlBigVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlBigVideo == null) {
        break missingId;
      }

      id = R.id.rl_mic_wrap;
      RelativeLayout rlMicWrap = ViewBindings.findChildViewById(rootView, id);
      if (rlMicWrap == null) {
        break missingId;
      }

      id = R.id.rl_small_video;
      RelativeLayout rlSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallVideo == null) {
        break missingId;
      }

      id = R.id.root;
      ZhifubaoFrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RockerCustomView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RockerCustomView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.sf_holder;
      SurfaceView sfHolder = ViewBindings.findChildViewById(rootView, id);
      if (sfHolder == null) {
        break missingId;
      }

      id = R.id.sf_two;
      SurfaceView sfTwo = ViewBindings.findChildViewById(rootView, id);
      if (sfTwo == null) {
        break missingId;
      }

      id = R.id.tv_car_battery;
      AppCompatTextView tvCarBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCarBattery == null) {
        break missingId;
      }

      id = R.id.tv_car_state;
      TextView tvCarState = ViewBindings.findChildViewById(rootView, id);
      if (tvCarState == null) {
        break missingId;
      }

      id = R.id.tv_car_volt;
      TextView tvCarVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVolt == null) {
        break missingId;
      }

      id = R.id.tv_ch_send_debug;
      TextView tvChSendDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvChSendDebug == null) {
        break missingId;
      }

      id = R.id.tv_drive_speed;
      AppCompatTextView tvDriveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveSpeed == null) {
        break missingId;
      }

      id = R.id.tv_light;
      AppCompatTextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_oil;
      AppCompatTextView tvOil = ViewBindings.findChildViewById(rootView, id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tv_time_past;
      TextView tvTimePast = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePast == null) {
        break missingId;
      }

      id = R.id.v_car_state_divider;
      View vCarStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCarStateDivider == null) {
        break missingId;
      }

      // Last lookup; on success control falls through to the constructor call, which is the
      // block's only normal exit.
      id = R.id.v_car_state_dot;
      View vCarStateDot = ViewBindings.findChildViewById(rootView, id);
      if (vCarStateDot == null) {
        break missingId;
      }

      // Reached only when all lookups found a view, so every argument is non-null; rootView is
      // cast only at this point.
      return new ActivityDriveExcavatorHydraulicPersonBinding((RelativeLayout) rootView,
          btnExcavatorIc, btnSpeedLeftDown, btnSpeedLeftUp, btnSpeedRightDown, btnSpeedRightUp,
          btnSpeedRightUp1, btnSpeedRightUp2, cbLight, cbOil, ivCarStateIcon, ivDriveControlMicOn,
          ivDriveControlVolume, ivDrivePower, ivDriveSetting, ivDriveSignal, llDriveState,
          rlBigVideo, rlMicWrap, rlSmallVideo, root, rvLeft, rvRight, sfHolder, sfTwo, tvCarBattery,
          tvCarState, tvCarVolt, tvChSendDebug, tvDriveSpeed, tvLight, tvOil, tvTimePast,
          vCarStateDivider, vCarStateDot);
    }
    // Only reached through a break out of missingId, so id still holds the resource that failed.
    // With the names as declared, a missing cb_oil gives "Missing required view with ID:
    // com.garvarel.sj:id/cb_oil". NullPointerException is the type callers must catch to handle a
    // layout that lacks a view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every path that does return from bind returns a
    // complete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
