/*
 * Gives callers typed references to the views of R.layout.view_car_settings: eight choice buttons,
 * five ConstraintLayout rows and four matching seek-bar groups. inflate inflates the layout and
 * passes the root to bind. bind can also take a tree already present in another hierarchy, without
 * inflating anything. bind looks up all 41 required children in a fixed order, stopping at the
 * first one missing with a NullPointerException that names its id, and otherwise passes everything
 * to the private constructor. The binding holds references only, so selected states, progress
 * values and label text all live in the views and change through these final fields.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Holds the views of R.layout.view_car_settings, the car settings block that
 * activity_car_detail includes as ll_car_settings: video definition, rear camera and remote
 * choices (selected state shows the choice) and four value bars with their save buttons.
 */
public final class ViewCarSettingsBinding implements ViewBinding {
  /**
   * Root of the block. bind casts the view it receives to BLLinearLayout, so binding a tree whose
   * root is another class fails with ClassCastException, but only after all 41 child lookups have
   * succeeded.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * The eight choice buttons (three camera, one remote, four video) are BLTextView rather than
   * checkable buttons. Which choice shows as chosen is whatever state the code using these fields
   * sets on them.
   */
  @NonNull
  public final BLTextView btnCameraOff;

  @NonNull
  public final BLTextView btnCameraTopLeft;

  @NonNull
  public final BLTextView btnCameraTopRight;

  @NonNull
  public final BLTextView btnOperationAppRemote;

  @NonNull
  public final BLTextView btnVideoHd;

  @NonNull
  public final BLTextView btnVideoOutdoor;

  @NonNull
  public final BLTextView btnVideoSd;

  @NonNull
  public final BLTextView btnVideoSuperClear;

  /**
   * The rows carry suffixes 1, 3, 4, 5 and 6, while the seek-bar groups below use only 1, 4, 5 and
   * 6. clDirectionMiddle3 is therefore bound with no seek bar, step icons, labels or save control
   * of its own in this binding.
   */
  @NonNull
  public final ConstraintLayout clDirectionMiddle1;

  @NonNull
  public final ConstraintLayout clDirectionMiddle3;

  @NonNull
  public final ConstraintLayout clDirectionMiddle4;

  @NonNull
  public final ConstraintLayout clDirectionMiddle5;

  @NonNull
  public final ConstraintLayout clDirectionMiddle6;

  /**
   * Step icons, one add and one minus for each seek bar with the same suffix. They are
   * BLImageView, so the layout must declare them with that class for the cast in bind to pass.
   */
  @NonNull
  public final BLImageView ivSeekAdd1;

  @NonNull
  public final BLImageView ivSeekAdd4;

  @NonNull
  public final BLImageView ivSeekAdd5;

  @NonNull
  public final BLImageView ivSeekAdd6;

  @NonNull
  public final BLImageView ivSeekMinus1;

  @NonNull
  public final BLImageView ivSeekMinus4;

  @NonNull
  public final BLImageView ivSeekMinus5;

  @NonNull
  public final BLImageView ivSeekMinus6;

  /**
   * android.widget.SeekBar holds an integer progress from its minimum up to getMax(). Any mapping
   * from that progress to a displayed value is done by code using these fields, not by the
   * binding.
   */
  @NonNull
  public final SeekBar seekbar1;

  @NonNull
  public final SeekBar seekbar4;

  @NonNull
  public final SeekBar seekbar5;

  @NonNull
  public final SeekBar seekbar6;

  /**
   * Text views paired by suffix with the seek bars: a middle label and a minimum and maximum label
   * for each. The binding sets no text on them.
   */
  @NonNull
  public final AppCompatTextView tvSeekMiddle1;

  @NonNull
  public final AppCompatTextView tvSeekMiddle4;

  @NonNull
  public final AppCompatTextView tvSeekMiddle5;

  @NonNull
  public final AppCompatTextView tvSeekMiddle6;

  @NonNull
  public final AppCompatTextView tvSeekbarMaxValue1;

  @NonNull
  public final AppCompatTextView tvSeekbarMaxValue4;

  @NonNull
  public final AppCompatTextView tvSeekbarMaxValue5;

  @NonNull
  public final AppCompatTextView tvSeekbarMaxValue6;

  @NonNull
  public final AppCompatTextView tvSeekbarMinValue1;

  @NonNull
  public final AppCompatTextView tvSeekbarMinValue4;

  @NonNull
  public final AppCompatTextView tvSeekbarMinValue5;

  @NonNull
  public final AppCompatTextView tvSeekbarMinValue6;

  /**
   * One save control per seek-bar group, matched by suffix. Each is BLTextView, so a plain
   * TextView with the same id would fail the cast in bind.
   */
  @NonNull
  public final BLTextView tvZwwtSave1;

  @NonNull
  public final BLTextView tvZwwtSave4;

  @NonNull
  public final BLTextView tvZwwtSave5;

  @NonNull
  public final BLTextView tvZwwtSave6;

  /**
   * Private, so every instance comes from bind, which calls this only after all 41 lookups
   * returned a view. The parameters are positional and arrive in runs of one type, such as eight
   * BLTextView, four SeekBar and twelve AppCompatTextView. Passing two same-typed arguments in the
   * wrong order still compiles, but leaves a field pointing at the wrong view, for example
   * seekbar4 holding the view for suffix 5.
   */
  private ViewCarSettingsBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView btnCameraOff,
      @NonNull BLTextView btnCameraTopLeft, @NonNull BLTextView btnCameraTopRight,
      @NonNull BLTextView btnOperationAppRemote, @NonNull BLTextView btnVideoHd,
      @NonNull BLTextView btnVideoOutdoor, @NonNull BLTextView btnVideoSd,
      @NonNull BLTextView btnVideoSuperClear, @NonNull ConstraintLayout clDirectionMiddle1,
      @NonNull ConstraintLayout clDirectionMiddle3, @NonNull ConstraintLayout clDirectionMiddle4,
      @NonNull ConstraintLayout clDirectionMiddle5, @NonNull ConstraintLayout clDirectionMiddle6,
      @NonNull BLImageView ivSeekAdd1, @NonNull BLImageView ivSeekAdd4,
      @NonNull BLImageView ivSeekAdd5, @NonNull BLImageView ivSeekAdd6,
      @NonNull BLImageView ivSeekMinus1, @NonNull BLImageView ivSeekMinus4,
      @NonNull BLImageView ivSeekMinus5, @NonNull BLImageView ivSeekMinus6,
      @NonNull SeekBar seekbar1, @NonNull SeekBar seekbar4, @NonNull SeekBar seekbar5,
      @NonNull SeekBar seekbar6, @NonNull AppCompatTextView tvSeekMiddle1,
      @NonNull AppCompatTextView tvSeekMiddle4, @NonNull AppCompatTextView tvSeekMiddle5,
      @NonNull AppCompatTextView tvSeekMiddle6, @NonNull AppCompatTextView tvSeekbarMaxValue1,
      @NonNull AppCompatTextView tvSeekbarMaxValue4, @NonNull AppCompatTextView tvSeekbarMaxValue5,
      @NonNull AppCompatTextView tvSeekbarMaxValue6, @NonNull AppCompatTextView tvSeekbarMinValue1,
      @NonNull AppCompatTextView tvSeekbarMinValue4, @NonNull AppCompatTextView tvSeekbarMinValue5,
      @NonNull AppCompatTextView tvSeekbarMinValue6, @NonNull BLTextView tvZwwtSave1,
      @NonNull BLTextView tvZwwtSave4, @NonNull BLTextView tvZwwtSave5,
      @NonNull BLTextView tvZwwtSave6) {
    this.rootView = rootView;
    this.btnCameraOff = btnCameraOff;
    this.btnCameraTopLeft = btnCameraTopLeft;
    this.btnCameraTopRight = btnCameraTopRight;
    this.btnOperationAppRemote = btnOperationAppRemote;
    this.btnVideoHd = btnVideoHd;
    this.btnVideoOutdoor = btnVideoOutdoor;
    this.btnVideoSd = btnVideoSd;
    this.btnVideoSuperClear = btnVideoSuperClear;
    this.clDirectionMiddle1 = clDirectionMiddle1;
    this.clDirectionMiddle3 = clDirectionMiddle3;
    this.clDirectionMiddle4 = clDirectionMiddle4;
    this.clDirectionMiddle5 = clDirectionMiddle5;
    this.clDirectionMiddle6 = clDirectionMiddle6;
    this.ivSeekAdd1 = ivSeekAdd1;
    this.ivSeekAdd4 = ivSeekAdd4;
    this.ivSeekAdd5 = ivSeekAdd5;
    this.ivSeekAdd6 = ivSeekAdd6;
    this.ivSeekMinus1 = ivSeekMinus1;
    this.ivSeekMinus4 = ivSeekMinus4;
    this.ivSeekMinus5 = ivSeekMinus5;
    this.ivSeekMinus6 = ivSeekMinus6;
    this.seekbar1 = seekbar1;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.seekbar6 = seekbar6;
    this.tvSeekMiddle1 = tvSeekMiddle1;
    this.tvSeekMiddle4 = tvSeekMiddle4;
    this.tvSeekMiddle5 = tvSeekMiddle5;
    this.tvSeekMiddle6 = tvSeekMiddle6;
    this.tvSeekbarMaxValue1 = tvSeekbarMaxValue1;
    this.tvSeekbarMaxValue4 = tvSeekbarMaxValue4;
    this.tvSeekbarMaxValue5 = tvSeekbarMaxValue5;
    this.tvSeekbarMaxValue6 = tvSeekbarMaxValue6;
    this.tvSeekbarMinValue1 = tvSeekbarMinValue1;
    this.tvSeekbarMinValue4 = tvSeekbarMinValue4;
    this.tvSeekbarMinValue5 = tvSeekbarMinValue5;
    this.tvSeekbarMinValue6 = tvSeekbarMinValue6;
    this.tvZwwtSave1 = tvZwwtSave1;
    this.tvZwwtSave4 = tvZwwtSave4;
    this.tvZwwtSave5 = tvZwwtSave5;
    this.tvZwwtSave6 = tvZwwtSave6;
  }

  /**
   * Returns the same view bind was given, now typed as BLLinearLayout. Every child field lies
   * inside it.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater cannot turn the root element's layout_*
   * attributes into layout params and they are dropped. When the block's size should come from a
   * known container, use the three-argument form instead.
   */
  @NonNull
  public static ViewCarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflate returns this block's own root
    // instead of the parent, and bind gets the view it expects. The parent, when given, is still
    // used to create the root's layout params. Attaching is done separately below, keeping the
    // return value the same in both cases.
    View root = inflater.inflate(R.layout.view_car_settings, parent, false);
    // When the flag is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a BLLinearLayout holding these ids. This lets an
   * already-inflated block be bound without inflating it again.
   */
  @NonNull
  public static ViewCarSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so after any break it holds the id that was not
    // found. The catch-all code after the block uses it to build the message, and only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.btn_camera_off;
      // findChildViewById searches beneath rootView for the id and returns the view cast to the
      // local's type. A null result means the id is absent and ends the block.
      BLTextView btnCameraOff = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraOff == null) {
        break missingId;
      }

      id = R.id.btn_camera_top_left;
      BLTextView btnCameraTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraTopLeft == null) {
        break missingId;
      }

      id = R.id.btn_camera_top_right;
      BLTextView btnCameraTopRight = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraTopRight == null) {
        break missingId;
      }

      id = R.id.btn_operation_app_remote;
      BLTextView btnOperationAppRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationAppRemote == null) {
        break missingId;
      }

      id = R.id.btn_video_hd;
      BLTextView btnVideoHd = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoHd == null) {
        break missingId;
      }

      id = R.id.btn_video_outdoor;
      BLTextView btnVideoOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoOutdoor == null) {
        break missingId;
      }

      id = R.id.btn_video_sd;
      BLTextView btnVideoSd = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSd == null) {
        break missingId;
      }

      id = R.id.btn_video_super_clear;
      BLTextView btnVideoSuperClear = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSuperClear == null) {
        break missingId;
      }

      // Row lookups begin here, after the eight buttons. A layout missing both a button and a row
      // therefore reports only the button.
      id = R.id.cl_direction_middle1;
      ConstraintLayout clDirectionMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle1 == null) {
        break missingId;
      }

      id = R.id.cl_direction_middle3;
      ConstraintLayout clDirectionMiddle3 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle3 == null) {
        break missingId;
      }

      id = R.id.cl_direction_middle4;
      ConstraintLayout clDirectionMiddle4 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle4 == null) {
        break missingId;
      }

      id = R.id.cl_direction_middle5;
      ConstraintLayout clDirectionMiddle5 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle5 == null) {
        break missingId;
      }

      id = R.id.cl_direction_middle6;
      ConstraintLayout clDirectionMiddle6 = ViewBindings.findChildViewById(rootView, id);
      if (clDirectionMiddle6 == null) {
        break missingId;
      }

      id = R.id.iv_seek_add1;
      BLImageView ivSeekAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd1 == null) {
        break missingId;
      }

      id = R.id.iv_seek_add4;
      BLImageView ivSeekAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd4 == null) {
        break missingId;
      }

      id = R.id.iv_seek_add5;
      BLImageView ivSeekAdd5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd5 == null) {
        break missingId;
      }

      id = R.id.iv_seek_add6;
      BLImageView ivSeekAdd6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekAdd6 == null) {
        break missingId;
      }

      id = R.id.iv_seek_minus1;
      BLImageView ivSeekMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMinus1 == null) {
        break missingId;
      }

      id = R.id.iv_seek_minus4;
      BLImageView ivSeekMinus4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMinus4 == null) {
        break missingId;
      }

      id = R.id.iv_seek_minus5;
      BLImageView ivSeekMinus5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMinus5 == null) {
        break missingId;
      }

      id = R.id.iv_seek_minus6;
      BLImageView ivSeekMinus6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekMinus6 == null) {
        break missingId;
      }

      // For example, if all 21 earlier views are present but seekbar1 is missing, the block breaks
      // here and the message names seekbar1. The other three seek bars and every later view are
      // left unchecked.
      id = R.id.seekbar1;
      SeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar4;
      SeekBar seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar5;
      SeekBar seekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.seekbar6;
      SeekBar seekbar6 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar6 == null) {
        break missingId;
      }

      id = R.id.tv_seek_middle1;
      AppCompatTextView tvSeekMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekMiddle1 == null) {
        break missingId;
      }

      id = R.id.tv_seek_middle4;
      AppCompatTextView tvSeekMiddle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekMiddle4 == null) {
        break missingId;
      }

      id = R.id.tv_seek_middle5;
      AppCompatTextView tvSeekMiddle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekMiddle5 == null) {
        break missingId;
      }

      id = R.id.tv_seek_middle6;
      AppCompatTextView tvSeekMiddle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekMiddle6 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max_value1;
      AppCompatTextView tvSeekbarMaxValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMaxValue1 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max_value4;
      AppCompatTextView tvSeekbarMaxValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMaxValue4 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max_value5;
      AppCompatTextView tvSeekbarMaxValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMaxValue5 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max_value6;
      AppCompatTextView tvSeekbarMaxValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMaxValue6 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min_value1;
      AppCompatTextView tvSeekbarMinValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMinValue1 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min_value4;
      AppCompatTextView tvSeekbarMinValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMinValue4 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min_value5;
      AppCompatTextView tvSeekbarMinValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMinValue5 == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min_value6;
      AppCompatTextView tvSeekbarMinValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMinValue6 == null) {
        break missingId;
      }

      // The last four lookups are the save controls. A break at any of them means every one of the
      // 37 views before it was found.
      id = R.id.tv_zwwt_save1;
      BLTextView tvZwwtSave1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZwwtSave1 == null) {
        break missingId;
      }

      id = R.id.tv_zwwt_save4;
      BLTextView tvZwwtSave4 = ViewBindings.findChildViewById(rootView, id);
      if (tvZwwtSave4 == null) {
        break missingId;
      }

      id = R.id.tv_zwwt_save5;
      BLTextView tvZwwtSave5 = ViewBindings.findChildViewById(rootView, id);
      if (tvZwwtSave5 == null) {
        break missingId;
      }

      id = R.id.tv_zwwt_save6;
      BLTextView tvZwwtSave6 = ViewBindings.findChildViewById(rootView, id);
      if (tvZwwtSave6 == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. The root cast happens here, after the child
      // checks.
      return new ViewCarSettingsBinding((BLLinearLayout) rootView, btnCameraOff, btnCameraTopLeft,
          btnCameraTopRight, btnOperationAppRemote, btnVideoHd, btnVideoOutdoor, btnVideoSd,
          btnVideoSuperClear, clDirectionMiddle1, clDirectionMiddle3, clDirectionMiddle4,
          clDirectionMiddle5, clDirectionMiddle6, ivSeekAdd1, ivSeekAdd4, ivSeekAdd5, ivSeekAdd6,
          ivSeekMinus1, ivSeekMinus4, ivSeekMinus5, ivSeekMinus6, seekbar1, seekbar4, seekbar5,
          seekbar6, tvSeekMiddle1, tvSeekMiddle4, tvSeekMiddle5, tvSeekMiddle6, tvSeekbarMaxValue1,
          tvSeekbarMaxValue4, tvSeekbarMaxValue5, tvSeekbarMaxValue6, tvSeekbarMinValue1,
          tvSeekbarMinValue4, tvSeekbarMinValue5, tvSeekbarMinValue6, tvZwwtSave1, tvZwwtSave4,
          tvZwwtSave5, tvZwwtSave6);
    }
    // getResourceName turns the stored numeric id into its package:id/entry form. In the seekbar1
    // example the message therefore ends in id/seekbar1, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither bind nor inflate declares it and callers are
    // not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
