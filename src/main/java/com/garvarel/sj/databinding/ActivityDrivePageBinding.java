/*
 * Gives the driving page typed, null-checked references to its views, so callers read fields
 * instead of searching the tree. Both inflate methods build activity_drive_page and pass its top
 * view to bind, and a caller holding an already inflated view can call bind directly. bind looks
 * up each ID in turn. Either every view is found and handed to the private constructor, or the
 * first absent one ends the scan with a NullPointerException naming it. The fields are final, so a
 * binding keeps the same views for its whole life and holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.garvarel.sj.ui.driving.view.CarVideoRl;
import com.garvarel.sj.ui.driving.view.ZhifubaoFrameLayout;

/**
 * Views of the car driving page. The two video containers are the first two children of the
 * RelativeLayout root (the page swaps their RelativeLayout.LayoutParams and child order), each
 * holding its surface; base_drive_control hosts the on-screen pad, and root is the talk ripple
 * shown while the mic is held.
 */
public final class ActivityDrivePageBinding implements ViewBinding {
  /**
   * The top view passed to bind, cast to RelativeLayout. getRoot returns this one, not the field
   * named root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox btnCh3;

  @NonNull
  public final CheckBox btnCh4;

  @NonNull
  public final CheckBox btnCh5;

  @NonNull
  public final CheckBox btnCh6;

  @NonNull
  public final CheckBox btnCh7;

  @NonNull
  public final CheckBox btnCh8;

  @NonNull
  public final CheckBox btnConstSpeed;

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
  public final AppCompatImageView ivGuideLine;

  @NonNull
  public final RelativeLayout llConstSpeed;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioGroup rgConstSpeedLevel;

  /**
   * Typed as a plain RelativeLayout, while the small container is a CarVideoRl. Code that swaps
   * the two or treats them alike can use only RelativeLayout members on both.
   */
  @NonNull
  public final RelativeLayout rlBigVideo;

  @NonNull
  public final RelativeLayout rlMicWrap;

  @NonNull
  public final CarVideoRl rlSmallVideo;

  /**
   * A view found below the top view by the ID root. It is a different object from rootView.
   */
  @NonNull
  public final ZhifubaoFrameLayout root;

  @NonNull
  public final SeekBar seekbarConstSpeed;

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
  public final TextView tvConstSpeedVal;

  @NonNull
  public final AppCompatTextView tvDriveSpeed;

  @NonNull
  public final TextView tvTimePast;

  @NonNull
  public final View vCarStateDot;

  /**
   * Private, so instances come only from bind, after every view has been found. The arguments
   * follow the same order as the lookups there.
   */
  private ActivityDrivePageBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox btnCh3,
      @NonNull CheckBox btnCh4, @NonNull CheckBox btnCh5, @NonNull CheckBox btnCh6,
      @NonNull CheckBox btnCh7, @NonNull CheckBox btnCh8, @NonNull CheckBox btnConstSpeed,
      @NonNull AppCompatImageView ivCarStateIcon, @NonNull AppCompatImageView ivDriveControlMicOn,
      @NonNull AppCompatImageView ivDriveControlVolume, @NonNull AppCompatImageView ivDrivePower,
      @NonNull AppCompatImageView ivDriveSetting, @NonNull AppCompatImageView ivGuideLine,
      @NonNull RelativeLayout llConstSpeed, @NonNull RadioButton rbHigh, @NonNull RadioButton rbLow,
      @NonNull RadioButton rbMedium, @NonNull RadioGroup rgConstSpeedLevel,
      @NonNull RelativeLayout rlBigVideo, @NonNull RelativeLayout rlMicWrap,
      @NonNull CarVideoRl rlSmallVideo, @NonNull ZhifubaoFrameLayout root,
      @NonNull SeekBar seekbarConstSpeed, @NonNull SurfaceView sfHolder, @NonNull SurfaceView sfTwo,
      @NonNull AppCompatTextView tvCarBattery, @NonNull TextView tvCarState,
      @NonNull TextView tvCarVolt, @NonNull TextView tvConstSpeedVal,
      @NonNull AppCompatTextView tvDriveSpeed, @NonNull TextView tvTimePast,
      @NonNull View vCarStateDot) {
    // Only stores references; no listener, text or visibility is touched here.
    this.rootView = rootView;
    this.btnCh3 = btnCh3;
    this.btnCh4 = btnCh4;
    this.btnCh5 = btnCh5;
    this.btnCh6 = btnCh6;
    this.btnCh7 = btnCh7;
    this.btnCh8 = btnCh8;
    this.btnConstSpeed = btnConstSpeed;
    this.ivCarStateIcon = ivCarStateIcon;
    this.ivDriveControlMicOn = ivDriveControlMicOn;
    this.ivDriveControlVolume = ivDriveControlVolume;
    this.ivDrivePower = ivDrivePower;
    this.ivDriveSetting = ivDriveSetting;
    this.ivGuideLine = ivGuideLine;
    this.llConstSpeed = llConstSpeed;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMedium = rbMedium;
    this.rgConstSpeedLevel = rgConstSpeedLevel;
    this.rlBigVideo = rlBigVideo;
    this.rlMicWrap = rlMicWrap;
    this.rlSmallVideo = rlSmallVideo;
    this.root = root;
    this.seekbarConstSpeed = seekbarConstSpeed;
    this.sfHolder = sfHolder;
    this.sfTwo = sfTwo;
    this.tvCarBattery = tvCarBattery;
    this.tvCarState = tvCarState;
    this.tvCarVolt = tvCarVolt;
    this.tvConstSpeedVal = tvConstSpeedVal;
    this.tvDriveSpeed = tvDriveSpeed;
    this.tvTimePast = tvTimePast;
    this.vCarStateDot = vCarStateDot;
  }

  /**
   * Returns the top view from bind, the one to place on screen or in a container. When inflate's
   * attach flag is set, it is already a child of that parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach. The root comes back detached,
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityDrivePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's LayoutParams from its layout_ attributes,
   * even though adding the view is done separately below.
   */
  @NonNull
  public static ActivityDrivePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout's own top view. With true the inflater
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_drive_page, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs. Each lookup searches the children of rootView and
   * their descendants, never rootView itself, and a rootView that is not a ViewGroup finds
   * nothing.
   */
  @NonNull
  public static ActivityDrivePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    // For example, if btnCh5 is absent, btnCh3 and btnCh4 are found, the break leaves id at
    // R.id.btnCh5, and the exception below names that resource.
    missingId: {
      // Lookups follow the constructor's argument order and stop at the first miss. Only one
      // absent ID is reported, even when several are missing.
      id = R.id.btnCh3;
      // The result type is inferred from the variable. A view with this ID but of another class
      // fails with ClassCastException here instead of taking the missing-ID path.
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

      id = R.id.btnCh7;
      CheckBox btnCh7 = ViewBindings.findChildViewById(rootView, id);
      if (btnCh7 == null) {
        break missingId;
      }

      id = R.id.btnCh8;
      CheckBox btnCh8 = ViewBindings.findChildViewById(rootView, id);
      if (btnCh8 == null) {
        break missingId;
      }

      id = R.id.btnConstSpeed;
      CheckBox btnConstSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnConstSpeed == null) {
        break missingId;
      }

      id = R.id.ivCarStateIcon;
      AppCompatImageView ivCarStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarStateIcon == null) {
        break missingId;
      }

      id = R.id.ivDriveControlMicOn;
      AppCompatImageView ivDriveControlMicOn = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlMicOn == null) {
        break missingId;
      }

      id = R.id.ivDriveControlVolume;
      AppCompatImageView ivDriveControlVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveControlVolume == null) {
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

      id = R.id.ivGuideLine;
      AppCompatImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = R.id.llConstSpeed;
      RelativeLayout llConstSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llConstSpeed == null) {
        break missingId;
      }

      id = R.id.rbHigh;
      RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbHigh == null) {
        break missingId;
      }

      id = R.id.rbLow;
      RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rbMedium;
      RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
      if (rbMedium == null) {
        break missingId;
      }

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

      id = R.id.rlMicWrap;
      RelativeLayout rlMicWrap = ViewBindings.findChildViewById(rootView, id);
      if (rlMicWrap == null) {
        break missingId;
      }

      id = R.id.rlSmallVideo;
      CarVideoRl rlSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlSmallVideo == null) {
        break missingId;
      }

      // Resolved like any other descendant. Because the search skips rootView, giving only the top
      // element this ID would make this lookup fail.
      id = R.id.root;
      ZhifubaoFrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      id = R.id.tvTimePast;
      TextView tvTimePast = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePast == null) {
        break missingId;
      }

      id = R.id.vCarStateDot;
      View vCarStateDot = ViewBindings.findChildViewById(rootView, id);
      if (vCarStateDot == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded. A top view that is not a
      // RelativeLayout therefore throws ClassCastException here, never a missing-view error.
      return new ActivityDrivePageBinding((RelativeLayout) rootView, btnCh3, btnCh4, btnCh5, btnCh6,
          btnCh7, btnCh8, btnConstSpeed, ivCarStateIcon, ivDriveControlMicOn, ivDriveControlVolume,
          ivDrivePower, ivDriveSetting, ivGuideLine, llConstSpeed, rbHigh, rbLow, rbMedium,
          rgConstSpeedLevel, rlBigVideo, rlMicWrap, rlSmallVideo, root, seekbarConstSpeed, sfHolder,
          sfTwo, tvCarBattery, tvCarState, tvCarVolt, tvConstSpeedVal, tvDriveSpeed, tvTimePast,
          vCarStateDot);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller guarding against a layout without these views
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
