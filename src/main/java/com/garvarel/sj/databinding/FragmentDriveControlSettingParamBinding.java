/*
 * Holds typed references to the views of fragment_drive_control_setting_param, so calling code can
 * reach them without its own lookups. inflate turns the layout into a tree and passes its root to
 * bind. bind finds twenty-eight children under that root in a fixed order and hands them, with the
 * root cast to NestedScrollView, to the private constructor. The views form four sets with one
 * naming scheme: Add and Minus AppCompatTextViews, a SeekBar, three AppCompatTextViews for the
 * plain, Max and Min ids, and one BLTextView for save. The first id that cannot be found aborts
 * bind with a NullPointerException naming it, so no object is built with a missing view.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;

/**
 * Four bars of the car parameter page (direction and accelerator middle positions and
 * dynamics), each with its step buttons, range, value and save button.
 */
public final class FragmentDriveControlSettingParamBinding implements ViewBinding {
  /**
   * Private and typed as the root's class. bind produces it only by a cast, so a layout whose top
   * element is not a NestedScrollView fails with ClassCastException after all 28 lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Step views for the accelerator dynamics bar, looked up first and second in bind. They are
   * plain AppCompatTextViews, and this class sets no listener on them.
   */
  @NonNull
  public final AppCompatTextView acceleratorDynamicsAdd;

  @NonNull
  public final AppCompatTextView acceleratorDynamicsMinus;

  /**
   * The accelerator middle position pair comes next. Like every field here it is final and set
   * once in the constructor, so it refers to the same view for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView acceleratorMiddlePositionAdd;

  @NonNull
  public final AppCompatTextView acceleratorMiddlePositionMinus;

  /**
   * The direction pairs are checked after both accelerator pairs. bind looks up all eight
   * Add/Minus ids before any SeekBar, so a missing step view is reported even when a bar is also
   * absent.
   */
  @NonNull
  public final AppCompatTextView directionDynamicsAdd;

  @NonNull
  public final AppCompatTextView directionDynamicsMinus;

  @NonNull
  public final AppCompatTextView directionMiddlePositionAdd;

  @NonNull
  public final AppCompatTextView directionMiddlePositionMinus;

  /**
   * The four bars are typed android.widget.SeekBar. The binding sets no range, progress or
   * listener on them, so their starting state is whatever the layout declares.
   */
  @NonNull
  public final SeekBar seekbarAcceleratorDynamics;

  @NonNull
  public final SeekBar seekbarAcceleratorMiddlePosition;

  @NonNull
  public final SeekBar seekbarDirectionDynamics;

  @NonNull
  public final SeekBar seekbarDirectionMiddlePosition;

  /**
   * Value, Max and Min labels for each bar. They keep whatever text the layout gives them until
   * calling code writes to them.
   */
  @NonNull
  public final AppCompatTextView tvAcceleratorDynamics;

  @NonNull
  public final AppCompatTextView tvAcceleratorDynamicsMax;

  @NonNull
  public final AppCompatTextView tvAcceleratorDynamicsMin;

  @NonNull
  public final AppCompatTextView tvAcceleratorMiddlePosition;

  @NonNull
  public final AppCompatTextView tvAcceleratorMiddlePositionMax;

  @NonNull
  public final AppCompatTextView tvAcceleratorMiddlePositionMin;

  @NonNull
  public final AppCompatTextView tvDirectionDynamics;

  @NonNull
  public final AppCompatTextView tvDirectionDynamicsMax;

  @NonNull
  public final AppCompatTextView tvDirectionDynamicsMin;

  @NonNull
  public final AppCompatTextView tvDirectionMiddlePosition;

  @NonNull
  public final AppCompatTextView tvDirectionMiddlePositionMax;

  @NonNull
  public final AppCompatTextView tvDirectionMiddlePositionMin;

  /**
   * Save views use BLTextView rather than AppCompatTextView. The result of findChildViewById is
   * assigned to that type, so a view of another class under one of these ids fails with
   * ClassCastException at the lookup, not with the missing-view message.
   */
  @NonNull
  public final BLTextView tvSaveAcceleratorDynamics;

  @NonNull
  public final BLTextView tvSaveAcceleratorMiddlePosition;

  @NonNull
  public final BLTextView tvSaveDirectionDynamics;

  @NonNull
  public final BLTextView tvSaveDirectionMiddlePosition;

  private FragmentDriveControlSettingParamBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView acceleratorDynamicsAdd,
      @NonNull AppCompatTextView acceleratorDynamicsMinus,
      @NonNull AppCompatTextView acceleratorMiddlePositionAdd,
      @NonNull AppCompatTextView acceleratorMiddlePositionMinus,
      @NonNull AppCompatTextView directionDynamicsAdd,
      @NonNull AppCompatTextView directionDynamicsMinus,
      @NonNull AppCompatTextView directionMiddlePositionAdd,
      @NonNull AppCompatTextView directionMiddlePositionMinus,
      @NonNull SeekBar seekbarAcceleratorDynamics,
      @NonNull SeekBar seekbarAcceleratorMiddlePosition, @NonNull SeekBar seekbarDirectionDynamics,
      @NonNull SeekBar seekbarDirectionMiddlePosition,
      @NonNull AppCompatTextView tvAcceleratorDynamics,
      @NonNull AppCompatTextView tvAcceleratorDynamicsMax,
      @NonNull AppCompatTextView tvAcceleratorDynamicsMin,
      @NonNull AppCompatTextView tvAcceleratorMiddlePosition,
      @NonNull AppCompatTextView tvAcceleratorMiddlePositionMax,
      @NonNull AppCompatTextView tvAcceleratorMiddlePositionMin,
      @NonNull AppCompatTextView tvDirectionDynamics,
      @NonNull AppCompatTextView tvDirectionDynamicsMax,
      @NonNull AppCompatTextView tvDirectionDynamicsMin,
      @NonNull AppCompatTextView tvDirectionMiddlePosition,
      @NonNull AppCompatTextView tvDirectionMiddlePositionMax,
      @NonNull AppCompatTextView tvDirectionMiddlePositionMin,
      @NonNull BLTextView tvSaveAcceleratorDynamics,
      @NonNull BLTextView tvSaveAcceleratorMiddlePosition,
      @NonNull BLTextView tvSaveDirectionDynamics, @NonNull BLTextView tvSaveDirectionMiddlePosition) {
    this.rootView = rootView;
    this.acceleratorDynamicsAdd = acceleratorDynamicsAdd;
    this.acceleratorDynamicsMinus = acceleratorDynamicsMinus;
    this.acceleratorMiddlePositionAdd = acceleratorMiddlePositionAdd;
    this.acceleratorMiddlePositionMinus = acceleratorMiddlePositionMinus;
    this.directionDynamicsAdd = directionDynamicsAdd;
    this.directionDynamicsMinus = directionDynamicsMinus;
    this.directionMiddlePositionAdd = directionMiddlePositionAdd;
    this.directionMiddlePositionMinus = directionMiddlePositionMinus;
    this.seekbarAcceleratorDynamics = seekbarAcceleratorDynamics;
    this.seekbarAcceleratorMiddlePosition = seekbarAcceleratorMiddlePosition;
    this.seekbarDirectionDynamics = seekbarDirectionDynamics;
    this.seekbarDirectionMiddlePosition = seekbarDirectionMiddlePosition;
    this.tvAcceleratorDynamics = tvAcceleratorDynamics;
    this.tvAcceleratorDynamicsMax = tvAcceleratorDynamicsMax;
    this.tvAcceleratorDynamicsMin = tvAcceleratorDynamicsMin;
    this.tvAcceleratorMiddlePosition = tvAcceleratorMiddlePosition;
    this.tvAcceleratorMiddlePositionMax = tvAcceleratorMiddlePositionMax;
    this.tvAcceleratorMiddlePositionMin = tvAcceleratorMiddlePositionMin;
    this.tvDirectionDynamics = tvDirectionDynamics;
    this.tvDirectionDynamicsMax = tvDirectionDynamicsMax;
    this.tvDirectionDynamicsMin = tvDirectionDynamicsMin;
    this.tvDirectionMiddlePosition = tvDirectionMiddlePosition;
    this.tvDirectionMiddlePositionMax = tvDirectionMiddlePositionMax;
    this.tvDirectionMiddlePositionMin = tvDirectionMiddlePositionMin;
    this.tvSaveAcceleratorDynamics = tvSaveAcceleratorDynamics;
    this.tvSaveAcceleratorMiddlePosition = tvSaveAcceleratorMiddlePosition;
    this.tvSaveDirectionDynamics = tvSaveDirectionDynamics;
    this.tvSaveDirectionMiddlePosition = tvSaveDirectionMiddlePosition;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and is left detached.
   */
  @NonNull
  public static FragmentDriveControlSettingParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveControlSettingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the new root instead of parent. When
    // attachToParent is true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_drive_control_setting_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveControlSettingParamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so at any break id still names the view that
    // was not found. Lookups follow the parameter list: step pairs, SeekBars, labels, then save
    // views.
    missingId: {
      id = R.id.accelerator_dynamics_add;
      AppCompatTextView acceleratorDynamicsAdd = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDynamicsAdd == null) {
        break missingId;
      }

      id = R.id.accelerator_dynamics_minus;
      AppCompatTextView acceleratorDynamicsMinus = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDynamicsMinus == null) {
        break missingId;
      }

      id = R.id.accelerator_middle_position_add;
      AppCompatTextView acceleratorMiddlePositionAdd = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorMiddlePositionAdd == null) {
        break missingId;
      }

      id = R.id.accelerator_middle_position_minus;
      AppCompatTextView acceleratorMiddlePositionMinus = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorMiddlePositionMinus == null) {
        break missingId;
      }

      id = R.id.direction_dynamics_add;
      AppCompatTextView directionDynamicsAdd = ViewBindings.findChildViewById(rootView, id);
      if (directionDynamicsAdd == null) {
        break missingId;
      }

      id = R.id.direction_dynamics_minus;
      AppCompatTextView directionDynamicsMinus = ViewBindings.findChildViewById(rootView, id);
      if (directionDynamicsMinus == null) {
        break missingId;
      }

      id = R.id.direction_middle_position_add;
      AppCompatTextView directionMiddlePositionAdd = ViewBindings.findChildViewById(rootView, id);
      if (directionMiddlePositionAdd == null) {
        break missingId;
      }

      id = R.id.direction_middle_position_minus;
      AppCompatTextView directionMiddlePositionMinus = ViewBindings.findChildViewById(rootView, id);
      if (directionMiddlePositionMinus == null) {
        break missingId;
      }

      id = R.id.seekbar_accelerator_dynamics;
      SeekBar seekbarAcceleratorDynamics = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAcceleratorDynamics == null) {
        break missingId;
      }

      id = R.id.seekbar_accelerator_middle_position;
      SeekBar seekbarAcceleratorMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAcceleratorMiddlePosition == null) {
        break missingId;
      }

      // If seekbar_direction_dynamics is absent, bind breaks here at the third SeekBar with id
      // holding R.id.seekbar_direction_dynamics. The last SeekBar and the sixteen views after it,
      // seventeen lookups in all, are never run.
      id = R.id.seekbar_direction_dynamics;
      SeekBar seekbarDirectionDynamics = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDirectionDynamics == null) {
        break missingId;
      }

      id = R.id.seekbar_direction_middle_position;
      SeekBar seekbarDirectionMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDirectionMiddlePosition == null) {
        break missingId;
      }

      // Labels are sought per bar in the order plain, Max, Min, with the accelerator sets before
      // the direction sets, matching the field order.
      id = R.id.tv_accelerator_dynamics;
      AppCompatTextView tvAcceleratorDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorDynamics == null) {
        break missingId;
      }

      id = R.id.tv_accelerator_dynamics_max;
      AppCompatTextView tvAcceleratorDynamicsMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorDynamicsMax == null) {
        break missingId;
      }

      id = R.id.tv_accelerator_dynamics_min;
      AppCompatTextView tvAcceleratorDynamicsMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorDynamicsMin == null) {
        break missingId;
      }

      id = R.id.tv_accelerator_middle_position;
      AppCompatTextView tvAcceleratorMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorMiddlePosition == null) {
        break missingId;
      }

      id = R.id.tv_accelerator_middle_position_max;
      AppCompatTextView tvAcceleratorMiddlePositionMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorMiddlePositionMax == null) {
        break missingId;
      }

      id = R.id.tv_accelerator_middle_position_min;
      AppCompatTextView tvAcceleratorMiddlePositionMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorMiddlePositionMin == null) {
        break missingId;
      }

      id = R.id.tv_direction_dynamics;
      AppCompatTextView tvDirectionDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionDynamics == null) {
        break missingId;
      }

      id = R.id.tv_direction_dynamics_max;
      AppCompatTextView tvDirectionDynamicsMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionDynamicsMax == null) {
        break missingId;
      }

      id = R.id.tv_direction_dynamics_min;
      AppCompatTextView tvDirectionDynamicsMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionDynamicsMin == null) {
        break missingId;
      }

      id = R.id.tv_direction_middle_position;
      AppCompatTextView tvDirectionMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionMiddlePosition == null) {
        break missingId;
      }

      id = R.id.tv_direction_middle_position_max;
      AppCompatTextView tvDirectionMiddlePositionMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionMiddlePositionMax == null) {
        break missingId;
      }

      id = R.id.tv_direction_middle_position_min;
      AppCompatTextView tvDirectionMiddlePositionMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionMiddlePositionMin == null) {
        break missingId;
      }

      // Save views come last, so a missing BLTextView is detected only after all 24 earlier views
      // have been found.
      id = R.id.tv_save_accelerator_dynamics;
      BLTextView tvSaveAcceleratorDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAcceleratorDynamics == null) {
        break missingId;
      }

      id = R.id.tv_save_accelerator_middle_position;
      BLTextView tvSaveAcceleratorMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAcceleratorMiddlePosition == null) {
        break missingId;
      }

      id = R.id.tv_save_direction_dynamics;
      BLTextView tvSaveDirectionDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDirectionDynamics == null) {
        break missingId;
      }

      id = R.id.tv_save_direction_middle_position;
      BLTextView tvSaveDirectionMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDirectionMiddlePosition == null) {
        break missingId;
      }

      // The root cast happens only here, after all 28 lookups, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new FragmentDriveControlSettingParamBinding((NestedScrollView) rootView,
          acceleratorDynamicsAdd, acceleratorDynamicsMinus, acceleratorMiddlePositionAdd,
          acceleratorMiddlePositionMinus, directionDynamicsAdd, directionDynamicsMinus,
          directionMiddlePositionAdd, directionMiddlePositionMinus, seekbarAcceleratorDynamics,
          seekbarAcceleratorMiddlePosition, seekbarDirectionDynamics,
          seekbarDirectionMiddlePosition, tvAcceleratorDynamics, tvAcceleratorDynamicsMax,
          tvAcceleratorDynamicsMin, tvAcceleratorMiddlePosition, tvAcceleratorMiddlePositionMax,
          tvAcceleratorMiddlePositionMin, tvDirectionDynamics, tvDirectionDynamicsMax,
          tvDirectionDynamicsMin, tvDirectionMiddlePosition, tvDirectionMiddlePositionMax,
          tvDirectionMiddlePositionMin, tvSaveAcceleratorDynamics, tvSaveAcceleratorMiddlePosition,
          tvSaveDirectionDynamics, tvSaveDirectionMiddlePosition);
    }
    // getResourceName turns the stored int back into package:type/entry form, so the exception
    // names the missing view instead of a bare number. This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
