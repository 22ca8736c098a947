/*
 * Binds the activity_driving_excavator_hydraulic layout to typed fields. inflate loads the layout,
 * may add it to a parent, and passes the root to bind, which looks up 37 child views by id in a
 * fixed order. bind calls the private constructor only when every lookup succeeds, so no instance
 * ever holds a null view field. If a lookup fails, bind throws an exception naming the first
 * absent id. Callers use getRoot() as the screen's content and reach each widget through the
 * public final fields, which keep the references found at bind time.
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
import com.garvarel.sj.ui.driving.view.CarVideoRl;
import com.garvarel.sj.ui.driving.view.ZhifubaoFrameLayout;
import com.garvarel.sj.widget.RockerCustomView;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLImageButton;
import com.noober.background.view.BLTextView;

/**
 * Holds one reference per id-bearing view of the layout plus the root. Instances can only come
 * from bind, through either inflate or a direct call, because the constructor is private.
 */
public final class ActivityDrivingExcavatorHydraulicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to RelativeLayout.
   * Callers therefore get the concrete layout type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this field is final and checked non-null in bind before
   * construction. It refers to the same view object inside rootView for the binding's whole life
   * and is never re-queried if the view tree changes later.
   */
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
  public final ZhifubaoFrameLayout flMicAnimation;

  @NonNull
  public final AppCompatImageView ivCarStateIcon;

  @NonNull
  public final AppCompatImageView ivDrivePower;

  @NonNull
  public final AppCompatImageView ivDriveSetting;

  @NonNull
  public final AppCompatImageView ivDriveSignal;

  @NonNull
  public final AppCompatImageView ivMic;

  @NonNull
  public final AppCompatImageView ivRepairs;

  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final LinearLayoutCompat llDriveState;

  @NonNull
  public final RelativeLayout rlBigVideo;

  @NonNull
  public final RelativeLayout rlMicWrap;

  @NonNull
  public final CarVideoRl rlSmallVideo;

  @NonNull
  public final RockerCustomView rvLeft;

  @NonNull
  public final RockerCustomView rvRight;

  /**
   * A SurfaceView's drawing surface is created asynchronously, so having this reference at bind
   * time does not mean the surface is ready to draw on. Drawing code has to wait for the
   * SurfaceHolder callback.
   */
  @NonNull
  public final SurfaceView sfHolder;

  @NonNull
  public final SurfaceView sfTwo;

  @NonNull
  public final TextView tvAmapLatlng;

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
  public final AppCompatTextView tvOil;

  @NonNull
  public final TextView tvOrignLatlng;

  @NonNull
  public final BLTextView tvTime;

  @NonNull
  public final TextView tvTimePast;

  @NonNull
  public final View vCarStateDivider;

  @NonNull
  public final View vCarStateDot;

  /**
   * Only stores its arguments. bind has already checked that none is null and that each has its
   * declared type, so the constructor does no checks of its own.
   */
  private ActivityDrivingExcavatorHydraulicBinding(@NonNull RelativeLayout rootView,
      @NonNull BLImageButton btnExcavatorIc, @NonNull BLImageButton btnSpeedLeftDown,
      @NonNull BLImageButton btnSpeedLeftUp, @NonNull BLImageButton btnSpeedRightDown,
      @NonNull BLImageButton btnSpeedRightUp, @NonNull BLImageButton btnSpeedRightUp1,
      @NonNull BLImageButton btnSpeedRightUp2, @NonNull BLCheckBox cbLight, @NonNull BLCheckBox cbOil,
      @NonNull ZhifubaoFrameLayout flMicAnimation, @NonNull AppCompatImageView ivCarStateIcon,
      @NonNull AppCompatImageView ivDrivePower, @NonNull AppCompatImageView ivDriveSetting,
      @NonNull AppCompatImageView ivDriveSignal, @NonNull AppCompatImageView ivMic,
      @NonNull AppCompatImageView ivRepairs, @NonNull AppCompatImageView ivVolume,
      @NonNull LinearLayoutCompat llDriveState, @NonNull RelativeLayout rlBigVideo,
      @NonNull RelativeLayout rlMicWrap, @NonNull CarVideoRl rlSmallVideo,
      @NonNull RockerCustomView rvLeft, @NonNull RockerCustomView rvRight,
      @NonNull SurfaceView sfHolder, @NonNull SurfaceView sfTwo, @NonNull TextView tvAmapLatlng,
      @NonNull AppCompatTextView tvCarBattery, @NonNull TextView tvCarState,
      @NonNull TextView tvCarVolt, @NonNull TextView tvChSendDebug,
      @NonNull AppCompatTextView tvDriveSpeed, @NonNull AppCompatTextView tvOil,
      @NonNull TextView tvOrignLatlng, @NonNull BLTextView tvTime, @NonNull TextView tvTimePast,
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
    this.flMicAnimation = flMicAnimation;
    this.ivCarStateIcon = ivCarStateIcon;
    this.ivDrivePower = ivDrivePower;
    this.ivDriveSetting = ivDriveSetting;
    this.ivDriveSignal = ivDriveSignal;
    this.ivMic = ivMic;
    this.ivRepairs = ivRepairs;
    this.ivVolume = ivVolume;
    this.llDriveState = llDriveState;
    this.rlBigVideo = rlBigVideo;
    this.rlMicWrap = rlMicWrap;
    this.rlSmallVideo = rlSmallVideo;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.sfHolder = sfHolder;
    this.sfTwo = sfTwo;
    this.tvAmapLatlng = tvAmapLatlng;
    this.tvCarBattery = tvCarBattery;
    this.tvCarState = tvCarState;
    this.tvCarVolt = tvCarVolt;
    this.tvChSendDebug = tvChSendDebug;
    this.tvDriveSpeed = tvDriveSpeed;
    this.tvOil = tvOil;
    this.tvOrignLatlng = tvOrignLatlng;
    this.tvTime = tvTime;
    this.tvTimePast = tvTimePast;
    this.vCarStateDivider = vCarStateDivider;
    this.vCarStateDot = vCarStateDot;
  }

  /**
   * Returns the same view that was passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for callers with no parent. A null parent means the inflater has no container from
   * which to build layout params for the root.
   */
  @NonNull
  public static ActivityDrivingExcavatorHydraulicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Loads the layout, adds it to the parent only on request, then hands it to bind.
   */
  @NonNull
  public static ActivityDrivingExcavatorHydraulicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are turned into params suited to that
    // parent. attach is always false so that inflate returns the layout root itself rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_driving_excavator_hydraulic, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. addView places the root after any existing children of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw at this point, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts an already-inflated view, such as one inflated elsewhere or reused. The view must be a
   * RelativeLayout containing every id below, or the call throws.
   */
  @NonNull
  public static ActivityDrivingExcavatorHydraulicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so at a break it still holds the id that failed. Code
    // after the block runs only on failure, because success returns from inside the block.
    missingId: {
      // Lookups run in declaration order, and the first failure stops the rest. A layout missing
      // several ids therefore reports only the earliest one in this sequence.
      id = R.id.btn_excavator_ic;
      // findChildViewById searches the descendants of rootView. Assigning its generic result to a
      // typed local casts it, so a view with this id but a different class throws
      // ClassCastException rather than breaking to the missing-id path.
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

      // The cast to ZhifubaoFrameLayout has the same effect as with the platform types: the layout
      // must declare that exact class, or a subclass of it, under fl_mic_animation.
      id = R.id.fl_mic_animation;
      ZhifubaoFrameLayout flMicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flMicAnimation == null) {
        break missingId;
      }

      id = R.id.iv_car_state_icon;
      AppCompatImageView ivCarStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarStateIcon == null) {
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

      id = R.id.iv_mic;
      AppCompatImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_repairs;
      AppCompatImageView ivRepairs = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairs == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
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

      // rl_small_video must be a CarVideoRl here, even though rl_big_video above is accepted as a
      // plain RelativeLayout.
      id = R.id.rl_small_video;
      CarVideoRl rlSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallVideo == null) {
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

      id = R.id.tv_amap_latlng;
      TextView tvAmapLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvAmapLatlng == null) {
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

      id = R.id.tv_oil;
      AppCompatTextView tvOil = ViewBindings.findChildViewById(rootView, id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tv_orign_latlng;
      TextView tvOrignLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvOrignLatlng == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // Last check. Reaching the return below means all 37 lookups found a view of the expected
      // type.
      id = R.id.v_car_state_dot;
      View vCarStateDot = ViewBindings.findChildViewById(rootView, id);
      if (vCarStateDot == null) {
        break missingId;
      }

      // rootView is cast only after all children were found. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, not the missing-view exception.
      return new ActivityDrivingExcavatorHydraulicBinding((RelativeLayout) rootView,
          btnExcavatorIc, btnSpeedLeftDown, btnSpeedLeftUp, btnSpeedRightDown, btnSpeedRightUp,
          btnSpeedRightUp1, btnSpeedRightUp2, cbLight, cbOil, flMicAnimation, ivCarStateIcon,
          ivDrivePower, ivDriveSetting, ivDriveSignal, ivMic, ivRepairs, ivVolume, llDriveState,
          rlBigVideo, rlMicWrap, rlSmallVideo, rvLeft, rvRight, sfHolder, sfTwo, tvAmapLatlng,
          tvCarBattery, tvCarState, tvCarVolt, tvChSendDebug, tvDriveSpeed, tvOil, tvOrignLatlng,
          tvTime, tvTimePast, vCarStateDivider, vCarStateDot);
    }
    // getResourceName returns the full package:type/entry form. For example, a layout lacking only
    // btn_speed_left_up passes the first two lookups and breaks at the third, so the message ends
    // with :id/btn_speed_left_up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
