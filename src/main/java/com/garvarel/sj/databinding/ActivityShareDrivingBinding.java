/*
 * Binds the views of the activity_share_driving layout to typed final fields, so callers reach
 * each one without their own findViewById calls. Both inflate overloads inflate the layout and end
 * in bind, and a caller holding an already inflated root can call bind directly. bind looks up
 * forty-five child views by id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names that id. Only when every lookup succeeds does it call the
 * private constructor, which stores each view in its field.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.noober.background.view.BLTextView;

/**
 * Instances can only come from bind, because the constructor is private, so any instance a caller
 * holds was built from a root that passed every one of the lookups.
 */
public final class ActivityShareDrivingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and assigned once in the constructor. bind returns an instance
   * only after every lookup found a view, so none of these fields is null on a built instance.
   */
  @NonNull
  public final CheckBox btnCh3;

  @NonNull
  public final CheckBox btnCh4;

  @NonNull
  public final CheckBox btnCh5;

  @NonNull
  public final CheckBox btnCh6;

  @NonNull
  public final CheckBox btnConstSpeed;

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
  public final AppCompatImageView ivGuideLine;

  @NonNull
  public final AppCompatImageView ivMic;

  @NonNull
  public final AppCompatImageView ivRepairs;

  @NonNull
  public final AppCompatImageView ivVolume;

  @NonNull
  public final RelativeLayout llConstSpeed;

  @NonNull
  public final LinearLayoutCompat llDriveState;

  @NonNull
  public final RadioButton rbtnHighLevel;

  @NonNull
  public final RadioButton rbtnLowLevel;

  @NonNull
  public final RadioButton rbtnMidLevel;

  @NonNull
  public final RadioGroup rgConstSpeedLevel;

  @NonNull
  public final RelativeLayout rlBigVideo;

  @NonNull
  public final RelativeLayout rlControlPanel;

  @NonNull
  public final RelativeLayout rlMicWrap;

  @NonNull
  public final CarVideoRl rlSmallVideo;

  @NonNull
  public final SeekBar seekbarConstSpeed;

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
  public final AppCompatTextView tvCh3;

  @NonNull
  public final AppCompatTextView tvCh4;

  @NonNull
  public final AppCompatTextView tvCh5;

  @NonNull
  public final AppCompatTextView tvCh6;

  @NonNull
  public final AppCompatTextView tvConstSpeed;

  @NonNull
  public final TextView tvConstSpeedVal;

  @NonNull
  public final AppCompatTextView tvDriveSpeed;

  @NonNull
  public final TextView tvOrignLatlng;

  @NonNull
  public final AppCompatTextView tvRepairs;

  @NonNull
  public final BLTextView tvTime;

  @NonNull
  public final TextView tvTimePast;

  @NonNull
  public final View vCarStateDivider;

  @NonNull
  public final View vCarStateDot;

  @NonNull
  public final View vChannelListBg;

  /**
   * Does no checks of its own because bind has already rejected any null view; it copies each
   * reference into the field of the same name. Adding a view to the binding means adding a field,
   * a parameter here, an assignment, a lookup in bind and an argument in the return call, each in
   * matching position.
   */
  private ActivityShareDrivingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox btnCh3,
      @NonNull CheckBox btnCh4, @NonNull CheckBox btnCh5, @NonNull CheckBox btnCh6,
      @NonNull CheckBox btnConstSpeed, @NonNull ZhifubaoFrameLayout flMicAnimation,
      @NonNull AppCompatImageView ivCarStateIcon, @NonNull AppCompatImageView ivDrivePower,
      @NonNull AppCompatImageView ivDriveSetting, @NonNull AppCompatImageView ivDriveSignal,
      @NonNull AppCompatImageView ivGuideLine, @NonNull AppCompatImageView ivMic,
      @NonNull AppCompatImageView ivRepairs, @NonNull AppCompatImageView ivVolume,
      @NonNull RelativeLayout llConstSpeed, @NonNull LinearLayoutCompat llDriveState,
      @NonNull RadioButton rbtnHighLevel, @NonNull RadioButton rbtnLowLevel,
      @NonNull RadioButton rbtnMidLevel, @NonNull RadioGroup rgConstSpeedLevel,
      @NonNull RelativeLayout rlBigVideo, @NonNull RelativeLayout rlControlPanel,
      @NonNull RelativeLayout rlMicWrap, @NonNull CarVideoRl rlSmallVideo,
      @NonNull SeekBar seekbarConstSpeed, @NonNull SurfaceView sfHolder,
      @NonNull SurfaceView sfTwo, @NonNull TextView tvAmapLatlng,
      @NonNull AppCompatTextView tvCarBattery, @NonNull TextView tvCarState,
      @NonNull TextView tvCarVolt, @NonNull AppCompatTextView tvCh3, @NonNull AppCompatTextView tvCh4,
      @NonNull AppCompatTextView tvCh5, @NonNull AppCompatTextView tvCh6,
      @NonNull AppCompatTextView tvConstSpeed, @NonNull TextView tvConstSpeedVal,
      @NonNull AppCompatTextView tvDriveSpeed, @NonNull TextView tvOrignLatlng,
      @NonNull AppCompatTextView tvRepairs, @NonNull BLTextView tvTime, @NonNull TextView tvTimePast,
      @NonNull View vCarStateDivider, @NonNull View vCarStateDot, @NonNull View vChannelListBg) {
    this.rootView = rootView;
    this.btnCh3 = btnCh3;
    this.btnCh4 = btnCh4;
    this.btnCh5 = btnCh5;
    this.btnCh6 = btnCh6;
    this.btnConstSpeed = btnConstSpeed;
    this.flMicAnimation = flMicAnimation;
    this.ivCarStateIcon = ivCarStateIcon;
    this.ivDrivePower = ivDrivePower;
    this.ivDriveSetting = ivDriveSetting;
    this.ivDriveSignal = ivDriveSignal;
    this.ivGuideLine = ivGuideLine;
    this.ivMic = ivMic;
    this.ivRepairs = ivRepairs;
    this.ivVolume = ivVolume;
    this.llConstSpeed = llConstSpeed;
    this.llDriveState = llDriveState;
    this.rbtnHighLevel = rbtnHighLevel;
    this.rbtnLowLevel = rbtnLowLevel;
    this.rbtnMidLevel = rbtnMidLevel;
    this.rgConstSpeedLevel = rgConstSpeedLevel;
    this.rlBigVideo = rlBigVideo;
    this.rlControlPanel = rlControlPanel;
    this.rlMicWrap = rlMicWrap;
    this.rlSmallVideo = rlSmallVideo;
    this.seekbarConstSpeed = seekbarConstSpeed;
    this.sfHolder = sfHolder;
    this.sfTwo = sfTwo;
    this.tvAmapLatlng = tvAmapLatlng;
    this.tvCarBattery = tvCarBattery;
    this.tvCarState = tvCarState;
    this.tvCarVolt = tvCarVolt;
    this.tvCh3 = tvCh3;
    this.tvCh4 = tvCh4;
    this.tvCh5 = tvCh5;
    this.tvCh6 = tvCh6;
    this.tvConstSpeed = tvConstSpeed;
    this.tvConstSpeedVal = tvConstSpeedVal;
    this.tvDriveSpeed = tvDriveSpeed;
    this.tvOrignLatlng = tvOrignLatlng;
    this.tvRepairs = tvRepairs;
    this.tvTime = tvTime;
    this.tvTimePast = tvTimePast;
    this.vCarStateDivider = vCarStateDivider;
    this.vCarStateDot = vCarStateDot;
    this.vChannelListBg = vChannelListBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root sits in no container and the
    // caller must add it to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // params from parent without attaching it, so bind always works on a tree that is not yet in
    // parent.
    View root = inflater.inflate(R.layout.activity_share_driving, parent, false);
    // Attachment is done here instead, after inflation; with attachToParent true the parent must
    // be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShareDrivingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with one
    // break, and id still holds the id that failed. The block always ends in either a break or the
    // return, so the code after it runs only for a missing view.
    missingId: {
      // Order only decides which missing view gets reported: with btnCh3 and btnCh4 present but
      // btnCh5 absent, the block breaks after the third lookup, id equals R.id.btnCh5, and later
      // views such as tvTime are never searched.
      id = R.id.btnCh3;
      CheckBox btnCh3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCh3 == null) {
        break missingId;
      }

      id = R.id.btnCh4;
      CheckBox btnCh4 = ViewBindings.findChildViewById(rootView, id);
      if (btnCh4 == null) {
        break missingId;
      }

      id = R.id.btnCh5;
      CheckBox btnCh5 = ViewBindings.findChildViewById(rootView, id);
      if (btnCh5 == null) {
        break missingId;
      }

      id = R.id.btnCh6;
      CheckBox btnCh6 = ViewBindings.findChildViewById(rootView, id);
      if (btnCh6 == null) {
        break missingId;
      }

      id = R.id.btnConstSpeed;
      CheckBox btnConstSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnConstSpeed == null) {
        break missingId;
      }

      id = R.id.flMicAnimation;
      ZhifubaoFrameLayout flMicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flMicAnimation == null) {
        break missingId;
      }

      id = R.id.ivCarStateIcon;
      AppCompatImageView ivCarStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarStateIcon == null) {
        break missingId;
      }

      id = R.id.ivDrivePower;
      AppCompatImageView ivDrivePower = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivePower == null) {
        break missingId;
      }

      id = R.id.ivDriveSetting;
      AppCompatImageView ivDriveSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveSetting == null) {
        break missingId;
      }

      id = R.id.ivDriveSignal;
      AppCompatImageView ivDriveSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveSignal == null) {
        break missingId;
      }

      id = R.id.ivGuideLine;
      AppCompatImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = R.id.ivMic;
      AppCompatImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivRepairs;
      AppCompatImageView ivRepairs = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairs == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.llConstSpeed;
      RelativeLayout llConstSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llConstSpeed == null) {
        break missingId;
      }

      id = R.id.llDriveState;
      LinearLayoutCompat llDriveState = ViewBindings.findChildViewById(rootView, id);
      if (llDriveState == null) {
        break missingId;
      }

      id = R.id.rbtnHighLevel;
      RadioButton rbtnHighLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbtnHighLevel == null) {
        break missingId;
      }

      id = R.id.rbtnLowLevel;
      RadioButton rbtnLowLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbtnLowLevel == null) {
        break missingId;
      }

      id = R.id.rbtnMidLevel;
      RadioButton rbtnMidLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMidLevel == null) {
        break missingId;
      }

      // Each lookup is an independent search from rootView, so the order of the lookups has no
      // effect on which views are found, only on which missing one is reported first.
      id = R.id.rgConstSpeedLevel;
      RadioGroup rgConstSpeedLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgConstSpeedLevel == null) {
        break missingId;
      }

      id = R.id.rlBigVideo;
      RelativeLayout rlBigVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlBigVideo == null) {
        break missingId;
      }

      id = R.id.rlControlPanel;
      RelativeLayout rlControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlControlPanel == null) {
        break missingId;
      }

      id = R.id.rlMicWrap;
      RelativeLayout rlMicWrap = ViewBindings.findChildViewById(rootView, id);
      if (rlMicWrap == null) {
        break missingId;
      }

      id = R.id.rlSmallVideo;
      // findChildViewById is generic and the result is cast to the declared type when it is
      // assigned. If the view under this id is not a CarVideoRl or a subclass of it, bind fails
      // with ClassCastException here rather than with the missing-view message.
      CarVideoRl rlSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallVideo == null) {
        break missingId;
      }

      id = R.id.seekbarConstSpeed;
      SeekBar seekbarConstSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarConstSpeed == null) {
        break missingId;
      }

      id = R.id.sfHolder;
      SurfaceView sfHolder = ViewBindings.findChildViewById(rootView, id);
      if (sfHolder == null) {
        break missingId;
      }

      id = R.id.sfTwo;
      SurfaceView sfTwo = ViewBindings.findChildViewById(rootView, id);
      if (sfTwo == null) {
        break missingId;
      }

      id = R.id.tvAmapLatlng;
      TextView tvAmapLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvAmapLatlng == null) {
        break missingId;
      }

      id = R.id.tvCarBattery;
      AppCompatTextView tvCarBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCarBattery == null) {
        break missingId;
      }

      id = R.id.tvCarState;
      TextView tvCarState = ViewBindings.findChildViewById(rootView, id);
      if (tvCarState == null) {
        break missingId;
      }

      id = R.id.tvCarVolt;
      TextView tvCarVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVolt == null) {
        break missingId;
      }

      id = R.id.tvCh3;
      AppCompatTextView tvCh3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh3 == null) {
        break missingId;
      }

      id = R.id.tvCh4;
      AppCompatTextView tvCh4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh4 == null) {
        break missingId;
      }

      id = R.id.tvCh5;
      AppCompatTextView tvCh5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh5 == null) {
        break missingId;
      }

      id = R.id.tvCh6;
      AppCompatTextView tvCh6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh6 == null) {
        break missingId;
      }

      id = R.id.tvConstSpeed;
      AppCompatTextView tvConstSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvConstSpeed == null) {
        break missingId;
      }

      id = R.id.tvConstSpeedVal;
      TextView tvConstSpeedVal = ViewBindings.findChildViewById(rootView, id);
      if (tvConstSpeedVal == null) {
        break missingId;
      }

      id = R.id.tvDriveSpeed;
      AppCompatTextView tvDriveSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveSpeed == null) {
        break missingId;
      }

      id = R.id.tvOrignLatlng;
      TextView tvOrignLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvOrignLatlng == null) {
        break missingId;
      }

      id = R.id.tvRepairs;
      AppCompatTextView tvRepairs = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairs == null) {
        break missingId;
      }

      id = R.id.tvTime;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimePast;
      TextView tvTimePast = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePast == null) {
        break missingId;
      }

      id = R.id.vCarStateDivider;
      View vCarStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCarStateDivider == null) {
        break missingId;
      }

      id = R.id.vCarStateDot;
      View vCarStateDot = ViewBindings.findChildViewById(rootView, id);
      if (vCarStateDot == null) {
        break missingId;
      }

      id = R.id.vChannelListBg;
      View vChannelListBg = ViewBindings.findChildViewById(rootView, id);
      if (vChannelListBg == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups returned a view. The root is cast to
      // RelativeLayout only at this point, so a root of another type passes every lookup and then
      // fails with ClassCastException.
      return new ActivityShareDrivingBinding((RelativeLayout) rootView, btnCh3, btnCh4, btnCh5,
          btnCh6, btnConstSpeed, flMicAnimation, ivCarStateIcon, ivDrivePower, ivDriveSetting,
          ivDriveSignal, ivGuideLine, ivMic, ivRepairs, ivVolume, llConstSpeed, llDriveState,
          rbtnHighLevel, rbtnLowLevel, rbtnMidLevel, rgConstSpeedLevel, rlBigVideo,
          rlControlPanel, rlMicWrap, rlSmallVideo, seekbarConstSpeed, sfHolder, sfTwo, tvAmapLatlng,
          tvCarBattery, tvCarState, tvCarVolt, tvCh3, tvCh4, tvCh5, tvCh6, tvConstSpeed,
          tvConstSpeedVal, tvDriveSpeed, tvOrignLatlng, tvRepairs, tvTime, tvTimePast,
          vCarStateDivider, vCarStateDot, vChannelListBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/btnCh5, so the message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID: package:id/btnCh5". Nothing
    // catches it here, so it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
