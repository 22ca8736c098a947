/*
 * Holds typed references to the views of the layout_drive_control_tong_dao_detail layout. These
 * are two seek bars with their min, max and value text views, add and minus icons for each, the
 * rbtn_ch3 to rbtn_ch8 radio buttons with a radio group, and further text views. Both inflate
 * overloads finish in bind, which checks every required id and only then calls the private
 * constructor, so a built instance holds no null field. The root itself is also exposed as
 * clTongDaoDetail, so one ConstraintLayout is reachable through that field and through getRoot.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;

/**
 * Implements ViewBinding. getRoot returns the same object that clTongDaoDetail holds.
 */
public final class LayoutDriveControlTongDaoDetailBinding implements ViewBinding {
  /**
   * Private root, set from the view given to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and
   * rootView always refer to one object.
   */
  @NonNull
  public final ConstraintLayout clTongDaoDetail;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivTdCloseAdd;

  @NonNull
  public final ImageView ivTdCloseMinus;

  @NonNull
  public final ImageView ivTdOpenAdd;

  @NonNull
  public final ImageView ivTdOpenMinus;

  @NonNull
  public final ImageView ivUpDown;

  @NonNull
  public final LinearLayout llGuanZhi;

  @NonNull
  public final LinearLayout llKaiZhi;

  @NonNull
  public final RadioButton rbtnCh3;

  @NonNull
  public final RadioButton rbtnCh4;

  @NonNull
  public final RadioButton rbtnCh5;

  @NonNull
  public final RadioButton rbtnCh6;

  @NonNull
  public final RadioButton rbtnCh7;

  @NonNull
  public final RadioButton rbtnCh8;

  /**
   * Found by its own id, separately from the rbtn_ch buttons. bind does not check where those
   * buttons sit in the hierarchy.
   */
  @NonNull
  public final RadioGroup rgChList;

  /**
   * This binding only holds the two seek bars and their min, max and value text views. It sets no
   * ranges, values or listeners, so keeping the labels in step with the bars is left to callers.
   */
  @NonNull
  public final SeekBar seekbarTdCloseVal;

  @NonNull
  public final SeekBar seekbarTdOpenVal;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTdCloseMax;

  @NonNull
  public final TextView tvTdCloseMin;

  @NonNull
  public final TextView tvTdCloseVal;

  @NonNull
  public final TextView tvTdOpenMax;

  @NonNull
  public final TextView tvTdOpenMin;

  @NonNull
  public final TextView tvTdOpenVal;

  /**
   * Private so that bind is the only creator. It receives the root twice, once as rootView and
   * once as clTongDaoDetail.
   */
  private LayoutDriveControlTongDaoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTongDaoDetail, @NonNull View divider1,
      @NonNull ImageView ivTdCloseAdd, @NonNull ImageView ivTdCloseMinus,
      @NonNull ImageView ivTdOpenAdd, @NonNull ImageView ivTdOpenMinus,
      @NonNull ImageView ivUpDown, @NonNull LinearLayout llGuanZhi,
      @NonNull LinearLayout llKaiZhi, @NonNull RadioButton rbtnCh3, @NonNull RadioButton rbtnCh4,
      @NonNull RadioButton rbtnCh5, @NonNull RadioButton rbtnCh6, @NonNull RadioButton rbtnCh7,
      @NonNull RadioButton rbtnCh8, @NonNull RadioGroup rgChList,
      @NonNull SeekBar seekbarTdCloseVal, @NonNull SeekBar seekbarTdOpenVal,
      @NonNull TextView tvReset, @NonNull TextView tvSave, @NonNull TextView tvSwitch,
      @NonNull TextView tvTdCloseMax, @NonNull TextView tvTdCloseMin,
      @NonNull TextView tvTdCloseVal, @NonNull TextView tvTdOpenMax,
      @NonNull TextView tvTdOpenMin, @NonNull TextView tvTdOpenVal) {
    this.rootView = rootView;
    this.clTongDaoDetail = clTongDaoDetail;
    this.divider1 = divider1;
    this.ivTdCloseAdd = ivTdCloseAdd;
    this.ivTdCloseMinus = ivTdCloseMinus;
    this.ivTdOpenAdd = ivTdOpenAdd;
    this.ivTdOpenMinus = ivTdOpenMinus;
    this.ivUpDown = ivUpDown;
    this.llGuanZhi = llGuanZhi;
    this.llKaiZhi = llKaiZhi;
    this.rbtnCh3 = rbtnCh3;
    this.rbtnCh4 = rbtnCh4;
    this.rbtnCh5 = rbtnCh5;
    this.rbtnCh6 = rbtnCh6;
    this.rbtnCh7 = rbtnCh7;
    this.rbtnCh8 = rbtnCh8;
    this.rgChList = rgChList;
    this.seekbarTdCloseVal = seekbarTdCloseVal;
    this.seekbarTdOpenVal = seekbarTdOpenVal;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSwitch = tvSwitch;
    this.tvTdCloseMax = tvTdCloseMax;
    this.tvTdCloseMin = tvTdCloseMin;
    this.tvTdCloseVal = tvTdCloseVal;
    this.tvTdOpenMax = tvTdOpenMax;
    this.tvTdOpenMin = tvTdOpenMin;
    this.tvTdOpenVal = tvTdOpenVal;
  }

  /**
   * Returns the inflated root, which is identical to clTongDaoDetail.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: there is no parent for layout parameters, and the root is not added to any
   * hierarchy.
   */
  @NonNull
  public static LayoutDriveControlTongDaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriveControlTongDaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies matching layout parameters here, because attaching is left false
    // and done by addView below. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_drive_control_tong_dao_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, as long as its root is a ConstraintLayout and it contains
   * every required id. Otherwise it throws instead of returning a partly filled binding.
   */
  @NonNull
  public static LayoutDriveControlTongDaoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before looking it up, so breaking out of this block leaves id naming
    // the first missing view. No later view is looked up after a miss.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing id could be reported.
      ConstraintLayout clTongDaoDetail = (ConstraintLayout) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ivTdCloseAdd;
      ImageView ivTdCloseAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTdCloseAdd == null) {
        break missingId;
      }

      id = R.id.ivTdCloseMinus;
      ImageView ivTdCloseMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivTdCloseMinus == null) {
        break missingId;
      }

      id = R.id.ivTdOpenAdd;
      ImageView ivTdOpenAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTdOpenAdd == null) {
        break missingId;
      }

      id = R.id.ivTdOpenMinus;
      ImageView ivTdOpenMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivTdOpenMinus == null) {
        break missingId;
      }

      id = R.id.ivUpDown;
      ImageView ivUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDown == null) {
        break missingId;
      }

      id = R.id.llGuanZhi;
      LinearLayout llGuanZhi = ViewBindings.findChildViewById(rootView, id);
      if (llGuanZhi == null) {
        break missingId;
      }

      id = R.id.llKaiZhi;
      LinearLayout llKaiZhi = ViewBindings.findChildViewById(rootView, id);
      if (llKaiZhi == null) {
        break missingId;
      }

      // The rbtn_ch buttons are checked in order from ch3 to ch8. If several are missing, only the
      // first one in that order is named.
      id = R.id.rbtn_ch3;
      RadioButton rbtnCh3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCh3 == null) {
        break missingId;
      }

      id = R.id.rbtn_ch4;
      RadioButton rbtnCh4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCh4 == null) {
        break missingId;
      }

      id = R.id.rbtn_ch5;
      RadioButton rbtnCh5 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCh5 == null) {
        break missingId;
      }

      id = R.id.rbtn_ch6;
      RadioButton rbtnCh6 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCh6 == null) {
        break missingId;
      }

      id = R.id.rbtn_ch7;
      RadioButton rbtnCh7 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCh7 == null) {
        break missingId;
      }

      id = R.id.rbtn_ch8;
      RadioButton rbtnCh8 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnCh8 == null) {
        break missingId;
      }

      id = R.id.rgChList;
      RadioGroup rgChList = ViewBindings.findChildViewById(rootView, id);
      if (rgChList == null) {
        break missingId;
      }

      id = R.id.seekbarTdCloseVal;
      SeekBar seekbarTdCloseVal = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTdCloseVal == null) {
        break missingId;
      }

      id = R.id.seekbarTdOpenVal;
      SeekBar seekbarTdOpenVal = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTdOpenVal == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvTdCloseMax;
      TextView tvTdCloseMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTdCloseMax == null) {
        break missingId;
      }

      id = R.id.tvTdCloseMin;
      TextView tvTdCloseMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTdCloseMin == null) {
        break missingId;
      }

      id = R.id.tvTdCloseVal;
      TextView tvTdCloseVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTdCloseVal == null) {
        break missingId;
      }

      id = R.id.tvTdOpenMax;
      TextView tvTdOpenMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTdOpenMax == null) {
        break missingId;
      }

      id = R.id.tvTdOpenMin;
      TextView tvTdOpenMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTdOpenMin == null) {
        break missingId;
      }

      id = R.id.tvTdOpenVal;
      TextView tvTdOpenVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTdOpenVal == null) {
        break missingId;
      }

      // Reached only after every lookup passed. The first two arguments are the same root view,
      // cast once here and once at the start of the block.
      return new LayoutDriveControlTongDaoDetailBinding((ConstraintLayout) rootView, clTongDaoDetail,
          divider1, ivTdCloseAdd, ivTdCloseMinus, ivTdOpenAdd, ivTdOpenMinus, ivUpDown, llGuanZhi,
          llKaiZhi, rbtnCh3, rbtnCh4, rbtnCh5, rbtnCh6, rbtnCh7, rbtnCh8, rgChList,
          seekbarTdCloseVal, seekbarTdOpenVal, tvReset, tvSave, tvSwitch, tvTdCloseMax,
          tvTdCloseMin, tvTdCloseVal, tvTdOpenMax, tvTdOpenMin, tvTdOpenVal);
    }
    // Example: if tvSave is absent, lookups through tvReset have passed, id holds R.id.tvSave, and
    // the message is the fixed prefix followed by a name of the form package:id/tvSave. tvSwitch
    // and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
