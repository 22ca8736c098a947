/*
 * Wraps one inflated settings layout and gives typed, final references to the views in it, so
 * callers need no findViewById calls or casts of their own. The path runs from either inflate
 * overload into bind. bind looks up every required view below the given root by its R.id value, in
 * the same order as the fields, and stops at the first absent one. Two included sub-layouts are
 * wrapped in their own binding types rather than kept as plain views. A successful bind passes
 * every reference to the private constructor, which stores each one once. A failed bind throws
 * NullPointerException naming the missing id.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from inflate or bind, and each field
 * is filled from a lookup that has already passed its null check.
 */
public final class LayoutShareDrivingSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the incoming view to ConstraintLayout
   * only after every child lookup has succeeded, so a root of another class fails there with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceleratorDynamicsAdd;

  @NonNull
  public final ImageView acceleratorDynamicsMinus;

  /**
   * The three rear-position fields are typed AppCompatButton. The generic lookup in bind assigns
   * into this type, so a view of an incompatible class under the same id throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final AppCompatButton btnRearPositionClose;

  @NonNull
  public final AppCompatButton btnRearPositionLeftTop;

  @NonNull
  public final AppCompatButton btnRearPositionRightTop;

  @NonNull
  public final ImageView directionDynamicsAdd;

  @NonNull
  public final ImageView directionDynamicsMinus;

  @NonNull
  public final ImageView directionMiddlePositionAdd;

  @NonNull
  public final ImageView directionMiddlePositionMinus;

  /**
   * Held as plain View, the widest type, so any class of view under this id satisfies the lookup.
   */
  @NonNull
  public final View dividerSetting;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView layoutGeneralContainer;

  /**
   * Holds a nested binding, not a view. Its own root is the view found under R.id.layoutLrup, and
   * callers reach that sub-layout's views through this object.
   */
  @NonNull
  public final LayoutOperatorLrudBinding layoutLrup;

  @NonNull
  public final NestedScrollView layoutParamContainer;

  @NonNull
  public final NestedScrollView layoutRemoteContainer;

  @NonNull
  public final LinearLayout layoutSettingTabPanel;

  /**
   * Like layoutLrup, this is a binding for an included sub-layout, built in bind from the view
   * found under R.id.layoutUplr.
   */
  @NonNull
  public final LayoutOperatorUdlrBinding layoutUplr;

  @NonNull
  public final LinearLayoutCompat llRearCameraButtons;

  @NonNull
  public final LinearLayoutCompat llRearCameraSection;

  @NonNull
  public final LinearLayoutCompat llVideoResolution;

  @NonNull
  public final RadioButton rbAppControl;

  @NonNull
  public final RadioButton rbHandleControl;

  /**
   * The four definition fields are AppCompatButton, not RadioButton, despite their prefix. They
   * therefore expose no checked state through this binding and do not take part in either
   * RadioGroup held here.
   */
  @NonNull
  public final AppCompatButton rbHighDefinition;

  @NonNull
  public final AppCompatButton rbNormalDefinition;

  @NonNull
  public final AppCompatButton rbOutdoorDefinition;

  @NonNull
  public final RadioButton rbSteeringWheelControl;

  @NonNull
  public final AppCompatButton rbSuperDefinition;

  @NonNull
  public final RadioButton rdSettingGeneral;

  @NonNull
  public final RadioButton rdSettingParam;

  @NonNull
  public final RadioButton rdSettingRemote;

  /**
   * rgRemoteControl and rgSettingTab are the only RadioGroup fields. The RadioButton fields are
   * looked up separately from the root, so they are reachable whether or not they sit inside one
   * of these groups.
   */
  @NonNull
  public final RadioGroup rgRemoteControl;

  @NonNull
  public final RadioGroup rgSettingTab;

  /**
   * The three SeekBar fields are paired in the layout names with add and minus image views and
   * with min, max and save text views. This binding only holds the references and wires no
   * listeners between them.
   */
  @NonNull
  public final SeekBar seekbarAcceleratorDynamics;

  @NonNull
  public final SeekBar seekbarDirectionDynamics;

  @NonNull
  public final SeekBar seekbarDirectionMiddlePosition;

  @NonNull
  public final Switch switchAcceleratorReverse;

  @NonNull
  public final Switch switchDirectionReverse;

  @NonNull
  public final Switch switchGuideLine;

  @NonNull
  public final TextView tvAcceleratorDynamics;

  @NonNull
  public final TextView tvAcceleratorDynamicsMin;

  @NonNull
  public final TextView tvAcceleratorMax;

  @NonNull
  public final TextView tvDirectionDynamics;

  @NonNull
  public final TextView tvDirectionDynamicsMin;

  @NonNull
  public final TextView tvDirectionMax;

  @NonNull
  public final TextView tvDirectionMiddlePosition;

  @NonNull
  public final TextView tvDirectionMiddlePositionMax;

  @NonNull
  public final TextView tvDirectionMiddlePositionMin;

  @NonNull
  public final TextView tvOperatorSet;

  @NonNull
  public final TextView tvSaveAcceleratorDynamics;

  @NonNull
  public final TextView tvSaveDirectionDynamics;

  @NonNull
  public final TextView tvSaveDirectionMiddlePosition;

  /**
   * Takes every reference positionally, in the same order as the argument list in bind. Many
   * neighbouring parameters share a type, such as the ImageView and TextView runs. Reordering
   * either side without the other therefore still compiles but silently stores one view in
   * another's field.
   */
  private LayoutShareDrivingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acceleratorDynamicsAdd, @NonNull ImageView acceleratorDynamicsMinus,
      @NonNull AppCompatButton btnRearPositionClose, @NonNull AppCompatButton btnRearPositionLeftTop,
      @NonNull AppCompatButton btnRearPositionRightTop, @NonNull ImageView directionDynamicsAdd,
      @NonNull ImageView directionDynamicsMinus, @NonNull ImageView directionMiddlePositionAdd,
      @NonNull ImageView directionMiddlePositionMinus, @NonNull View dividerSetting,
      @NonNull AppCompatImageView ivClose, @NonNull NestedScrollView layoutGeneralContainer,
      @NonNull LayoutOperatorLrudBinding layoutLrup, @NonNull NestedScrollView layoutParamContainer,
      @NonNull NestedScrollView layoutRemoteContainer, @NonNull LinearLayout layoutSettingTabPanel,
      @NonNull LayoutOperatorUdlrBinding layoutUplr, @NonNull LinearLayoutCompat llRearCameraButtons,
      @NonNull LinearLayoutCompat llRearCameraSection, @NonNull LinearLayoutCompat llVideoResolution,
      @NonNull RadioButton rbAppControl, @NonNull RadioButton rbHandleControl,
      @NonNull AppCompatButton rbHighDefinition, @NonNull AppCompatButton rbNormalDefinition,
      @NonNull AppCompatButton rbOutdoorDefinition, @NonNull RadioButton rbSteeringWheelControl,
      @NonNull AppCompatButton rbSuperDefinition, @NonNull RadioButton rdSettingGeneral,
      @NonNull RadioButton rdSettingParam, @NonNull RadioButton rdSettingRemote,
      @NonNull RadioGroup rgRemoteControl, @NonNull RadioGroup rgSettingTab,
      @NonNull SeekBar seekbarAcceleratorDynamics, @NonNull SeekBar seekbarDirectionDynamics,
      @NonNull SeekBar seekbarDirectionMiddlePosition, @NonNull Switch switchAcceleratorReverse,
      @NonNull Switch switchDirectionReverse, @NonNull Switch switchGuideLine,
      @NonNull TextView tvAcceleratorDynamics, @NonNull TextView tvAcceleratorDynamicsMin,
      @NonNull TextView tvAcceleratorMax, @NonNull TextView tvDirectionDynamics,
      @NonNull TextView tvDirectionDynamicsMin, @NonNull TextView tvDirectionMax,
      @NonNull TextView tvDirectionMiddlePosition, @NonNull TextView tvDirectionMiddlePositionMax,
      @NonNull TextView tvDirectionMiddlePositionMin, @NonNull TextView tvOperatorSet,
      @NonNull TextView tvSaveAcceleratorDynamics, @NonNull TextView tvSaveDirectionDynamics,
      @NonNull TextView tvSaveDirectionMiddlePosition) {
    // Stores each reference as given, with no null check here. The guarantee that nothing is null
    // comes entirely from the checks in bind before the constructor is called.
    this.rootView = rootView;
    this.acceleratorDynamicsAdd = acceleratorDynamicsAdd;
    this.acceleratorDynamicsMinus = acceleratorDynamicsMinus;
    this.btnRearPositionClose = btnRearPositionClose;
    this.btnRearPositionLeftTop = btnRearPositionLeftTop;
    this.btnRearPositionRightTop = btnRearPositionRightTop;
    this.directionDynamicsAdd = directionDynamicsAdd;
    this.directionDynamicsMinus = directionDynamicsMinus;
    this.directionMiddlePositionAdd = directionMiddlePositionAdd;
    this.directionMiddlePositionMinus = directionMiddlePositionMinus;
    this.dividerSetting = dividerSetting;
    this.ivClose = ivClose;
    this.layoutGeneralContainer = layoutGeneralContainer;
    this.layoutLrup = layoutLrup;
    this.layoutParamContainer = layoutParamContainer;
    this.layoutRemoteContainer = layoutRemoteContainer;
    this.layoutSettingTabPanel = layoutSettingTabPanel;
    this.layoutUplr = layoutUplr;
    this.llRearCameraButtons = llRearCameraButtons;
    this.llRearCameraSection = llRearCameraSection;
    this.llVideoResolution = llVideoResolution;
    this.rbAppControl = rbAppControl;
    this.rbHandleControl = rbHandleControl;
    this.rbHighDefinition = rbHighDefinition;
    this.rbNormalDefinition = rbNormalDefinition;
    this.rbOutdoorDefinition = rbOutdoorDefinition;
    this.rbSteeringWheelControl = rbSteeringWheelControl;
    this.rbSuperDefinition = rbSuperDefinition;
    this.rdSettingGeneral = rdSettingGeneral;
    this.rdSettingParam = rdSettingParam;
    this.rdSettingRemote = rdSettingRemote;
    this.rgRemoteControl = rgRemoteControl;
    this.rgSettingTab = rgSettingTab;
    this.seekbarAcceleratorDynamics = seekbarAcceleratorDynamics;
    this.seekbarDirectionDynamics = seekbarDirectionDynamics;
    this.seekbarDirectionMiddlePosition = seekbarDirectionMiddlePosition;
    this.switchAcceleratorReverse = switchAcceleratorReverse;
    this.switchDirectionReverse = switchDirectionReverse;
    this.switchGuideLine = switchGuideLine;
    this.tvAcceleratorDynamics = tvAcceleratorDynamics;
    this.tvAcceleratorDynamicsMin = tvAcceleratorDynamicsMin;
    this.tvAcceleratorMax = tvAcceleratorMax;
    this.tvDirectionDynamics = tvDirectionDynamics;
    this.tvDirectionDynamicsMin = tvDirectionDynamicsMin;
    this.tvDirectionMax = tvDirectionMax;
    this.tvDirectionMiddlePosition = tvDirectionMiddlePosition;
    this.tvDirectionMiddlePositionMax = tvDirectionMiddlePositionMax;
    this.tvDirectionMiddlePositionMin = tvDirectionMiddlePositionMin;
    this.tvOperatorSet = tvOperatorSet;
    this.tvSaveAcceleratorDynamics = tvSaveAcceleratorDynamics;
    this.tvSaveDirectionDynamics = tvSaveDirectionDynamics;
    this.tvSaveDirectionMiddlePosition = tvSaveDirectionMiddlePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call. This is the view a fragment or activity hands
    // to the framework as its content.
    return rootView;
  }

  @NonNull
  public static LayoutShareDrivingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. With no parent, LayoutInflater has
    // nothing from which to build layout params for the root, so the root's layout_ attributes are
    // not turned into params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDrivingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind must
    // receive the root itself. A non-null parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.layout_share_driving_setting, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView is called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind, so both inflate overloads share its lookups and its
    // error on a missing view.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one from inflate, so it also
   * serves a view a fragment inflated itself. No state outside the returned object is touched.
   * Calling it twice on the same root gives two bindings that reference the same views.
   */
  @NonNull
  public static LayoutShareDrivingSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block has one normal exit, the return at its end. Every break leaves the block
    // with id still holding the id just tried, which the code after the block turns into the error
    // message.
    missingId: {
      // id is assigned before each lookup and never reset. After a break it names exactly the view
      // that was absent. For example, if ivClose were missing, the lookups before it would succeed
      // and id would hold R.id.ivClose when control leaves the block.
      id = R.id.acceleratorDynamicsAdd;
      // findChildViewById is generic in its return type, so the assignment carries an unchecked
      // cast to ImageView. A view of another class under this id throws ClassCastException here
      // instead of breaking out.
      ImageView acceleratorDynamicsAdd = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDynamicsAdd == null) {
        break missingId;
      }

      id = R.id.acceleratorDynamicsMinus;
      ImageView acceleratorDynamicsMinus = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorDynamicsMinus == null) {
        break missingId;
      }

      id = R.id.btnRearPositionClose;
      AppCompatButton btnRearPositionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRearPositionClose == null) {
        break missingId;
      }

      id = R.id.btnRearPositionLeftTop;
      AppCompatButton btnRearPositionLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRearPositionLeftTop == null) {
        break missingId;
      }

      id = R.id.btnRearPositionRightTop;
      AppCompatButton btnRearPositionRightTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRearPositionRightTop == null) {
        break missingId;
      }

      id = R.id.directionDynamicsAdd;
      ImageView directionDynamicsAdd = ViewBindings.findChildViewById(rootView, id);
      if (directionDynamicsAdd == null) {
        break missingId;
      }

      id = R.id.directionDynamicsMinus;
      ImageView directionDynamicsMinus = ViewBindings.findChildViewById(rootView, id);
      if (directionDynamicsMinus == null) {
        break missingId;
      }

      id = R.id.directionMiddlePositionAdd;
      ImageView directionMiddlePositionAdd = ViewBindings.findChildViewById(rootView, id);
      if (directionMiddlePositionAdd == null) {
        break missingId;
      }

      id = R.id.directionMiddlePositionMinus;
      ImageView directionMiddlePositionMinus = ViewBindings.findChildViewById(rootView, id);
      if (directionMiddlePositionMinus == null) {
        break missingId;
      }

      id = R.id.dividerSetting;
      View dividerSetting = ViewBindings.findChildViewById(rootView, id);
      if (dividerSetting == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutGeneralContainer;
      NestedScrollView layoutGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralContainer == null) {
        break missingId;
      }

      id = R.id.layoutLrup;
      // An included layout is first found as a plain View, so only its presence is checked at this
      // step.
      View layoutLrup = ViewBindings.findChildViewById(rootView, id);
      if (layoutLrup == null) {
        break missingId;
      }
      // Wraps the included view in its own binding. The nested bind therefore runs at this point
      // in the sequence, before layoutParamContainer is looked up, and its result is what the
      // field stores.
      LayoutOperatorLrudBinding binding_layoutLrup = LayoutOperatorLrudBinding.bind(layoutLrup);

      id = R.id.layoutParamContainer;
      NestedScrollView layoutParamContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutParamContainer == null) {
        break missingId;
      }

      id = R.id.layoutRemoteContainer;
      NestedScrollView layoutRemoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoteContainer == null) {
        break missingId;
      }

      id = R.id.layoutSettingTabPanel;
      LinearLayout layoutSettingTabPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingTabPanel == null) {
        break missingId;
      }

      id = R.id.layoutUplr;
      // Same two-step handling as layoutLrup: find the included view, then build its binding.
      View layoutUplr = ViewBindings.findChildViewById(rootView, id);
      if (layoutUplr == null) {
        break missingId;
      }
      // The nested binding here is a different type from the one for layoutLrup, so the two
      // included sub-layouts expose different sets of views.
      LayoutOperatorUdlrBinding binding_layoutUplr = LayoutOperatorUdlrBinding.bind(layoutUplr);

      id = R.id.llRearCameraButtons;
      LinearLayoutCompat llRearCameraButtons = ViewBindings.findChildViewById(rootView, id);
      if (llRearCameraButtons == null) {
        break missingId;
      }

      id = R.id.llRearCameraSection;
      LinearLayoutCompat llRearCameraSection = ViewBindings.findChildViewById(rootView, id);
      if (llRearCameraSection == null) {
        break missingId;
      }

      id = R.id.llVideoResolution;
      LinearLayoutCompat llVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (llVideoResolution == null) {
        break missingId;
      }

      id = R.id.rbAppControl;
      RadioButton rbAppControl = ViewBindings.findChildViewById(rootView, id);
      if (rbAppControl == null) {
        break missingId;
      }

      id = R.id.rbHandleControl;
      RadioButton rbHandleControl = ViewBindings.findChildViewById(rootView, id);
      if (rbHandleControl == null) {
        break missingId;
      }

      id = R.id.rbHighDefinition;
      // Looked up as AppCompatButton to match the field, whatever the rb prefix suggests. A
      // RadioButton placed under this id would not satisfy the cast.
      AppCompatButton rbHighDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rbHighDefinition == null) {
        break missingId;
      }

      id = R.id.rbNormalDefinition;
      AppCompatButton rbNormalDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rbNormalDefinition == null) {
        break missingId;
      }

      id = R.id.rbOutdoorDefinition;
      AppCompatButton rbOutdoorDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rbOutdoorDefinition == null) {
        break missingId;
      }

      id = R.id.rbSteeringWheelControl;
      RadioButton rbSteeringWheelControl = ViewBindings.findChildViewById(rootView, id);
      if (rbSteeringWheelControl == null) {
        break missingId;
      }

      id = R.id.rbSuperDefinition;
      AppCompatButton rbSuperDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rbSuperDefinition == null) {
        break missingId;
      }

      // The three rdSetting buttons share the rgSettingTab naming, but this lookup runs straight
      // from the root like every other one, with no check of which group a button sits in.
      id = R.id.rdSettingGeneral;
      RadioButton rdSettingGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rdSettingGeneral == null) {
        break missingId;
      }

      id = R.id.rdSettingParam;
      RadioButton rdSettingParam = ViewBindings.findChildViewById(rootView, id);
      if (rdSettingParam == null) {
        break missingId;
      }

      id = R.id.rdSettingRemote;
      RadioButton rdSettingRemote = ViewBindings.findChildViewById(rootView, id);
      if (rdSettingRemote == null) {
        break missingId;
      }

      id = R.id.rgRemoteControl;
      RadioGroup rgRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (rgRemoteControl == null) {
        break missingId;
      }

      id = R.id.rgSettingTab;
      RadioGroup rgSettingTab = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingTab == null) {
        break missingId;
      }

      id = R.id.seekbarAcceleratorDynamics;
      SeekBar seekbarAcceleratorDynamics = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAcceleratorDynamics == null) {
        break missingId;
      }

      id = R.id.seekbarDirectionDynamics;
      SeekBar seekbarDirectionDynamics = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDirectionDynamics == null) {
        break missingId;
      }

      id = R.id.seekbarDirectionMiddlePosition;
      SeekBar seekbarDirectionMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDirectionMiddlePosition == null) {
        break missingId;
      }

      id = R.id.switchAcceleratorReverse;
      Switch switchAcceleratorReverse = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceleratorReverse == null) {
        break missingId;
      }

      id = R.id.switchDirectionReverse;
      Switch switchDirectionReverse = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectionReverse == null) {
        break missingId;
      }

      id = R.id.switchGuideLine;
      Switch switchGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (switchGuideLine == null) {
        break missingId;
      }

      id = R.id.tvAcceleratorDynamics;
      TextView tvAcceleratorDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorDynamics == null) {
        break missingId;
      }

      id = R.id.tvAcceleratorDynamicsMin;
      TextView tvAcceleratorDynamicsMin = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorDynamicsMin == null) {
        break missingId;
      }

      id = R.id.tvAcceleratorMax;
      TextView tvAcceleratorMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceleratorMax == null) {
        break missingId;
      }

      id = R.id.tvDirectionDynamics;
      TextView tvDirectionDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionDynamics == null) {
        break missingId;
      }

      id = R.id.tvDirectionDynamicsMin;
      TextView tvDirectionDynamicsMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionDynamicsMin == null) {
        break missingId;
      }

      id = R.id.tvDirectionMax;
      TextView tvDirectionMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionMax == null) {
        break missingId;
      }

      id = R.id.tvDirectionMiddlePosition;
      TextView tvDirectionMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionMiddlePosition == null) {
        break missingId;
      }

      id = R.id.tvDirectionMiddlePositionMax;
      TextView tvDirectionMiddlePositionMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionMiddlePositionMax == null) {
        break missingId;
      }

      id = R.id.tvDirectionMiddlePositionMin;
      TextView tvDirectionMiddlePositionMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionMiddlePositionMin == null) {
        break missingId;
      }

      id = R.id.tvOperatorSet;
      TextView tvOperatorSet = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorSet == null) {
        break missingId;
      }

      id = R.id.tvSaveAcceleratorDynamics;
      TextView tvSaveAcceleratorDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAcceleratorDynamics == null) {
        break missingId;
      }

      id = R.id.tvSaveDirectionDynamics;
      TextView tvSaveDirectionDynamics = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDirectionDynamics == null) {
        break missingId;
      }

      id = R.id.tvSaveDirectionMiddlePosition;
      // The last lookup. Reaching the return below means every field's view was found and every
      // cast held.
      TextView tvSaveDirectionMiddlePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDirectionMiddlePosition == null) {
        break missingId;
      }

      // The only path that creates an instance. The root is cast to ConstraintLayout only here, so
      // the child lookups above run before the root's class is checked.
      return new LayoutShareDrivingSettingBinding((ConstraintLayout) rootView,
          acceleratorDynamicsAdd, acceleratorDynamicsMinus, btnRearPositionClose,
          btnRearPositionLeftTop, btnRearPositionRightTop, directionDynamicsAdd,
          directionDynamicsMinus, directionMiddlePositionAdd, directionMiddlePositionMinus,
          dividerSetting, ivClose, layoutGeneralContainer, binding_layoutLrup, layoutParamContainer,
          layoutRemoteContainer, layoutSettingTabPanel, binding_layoutUplr, llRearCameraButtons,
          llRearCameraSection, llVideoResolution, rbAppControl, rbHandleControl, rbHighDefinition,
          rbNormalDefinition, rbOutdoorDefinition, rbSteeringWheelControl, rbSuperDefinition,
          rdSettingGeneral, rdSettingParam, rdSettingRemote, rgRemoteControl, rgSettingTab,
          seekbarAcceleratorDynamics, seekbarDirectionDynamics, seekbarDirectionMiddlePosition,
          switchAcceleratorReverse, switchDirectionReverse, switchGuideLine, tvAcceleratorDynamics,
          tvAcceleratorDynamicsMin, tvAcceleratorMax, tvDirectionDynamics, tvDirectionDynamicsMin,
          tvDirectionMax, tvDirectionMiddlePosition, tvDirectionMiddlePositionMax,
          tvDirectionMiddlePositionMin, tvOperatorSet, tvSaveAcceleratorDynamics,
          tvSaveDirectionDynamics, tvSaveDirectionMiddlePosition);
    }
    // Turns the numeric id left by the break into a readable name in the package:type/entry form
    // that getResourceName returns, such as one ending in id/ivClose, so the failure points at the
    // missing view rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException, not returned as null. Callers of inflate or
    // bind receive either a binding whose fields are all non-null or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
