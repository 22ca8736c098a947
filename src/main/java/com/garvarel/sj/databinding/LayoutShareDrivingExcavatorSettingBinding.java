/*
 * Binds the views of the layout_share_driving_excavator_setting layout to typed, non-null fields,
 * so callers reach them without repeated ID lookups. Either inflate method inflates the layout and
 * hands its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * looks up each required child by ID in a fixed order. It stops at the first one that is absent
 * and throws a NullPointerException naming that ID; otherwise it passes every view to the private
 * constructor. The resulting object holds only these references, and getRoot returns the same root
 * that the lookups searched.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageButton;
import com.noober.background.view.BLLinearLayout;

/**
 * Implements ViewBinding, whose one required method is getRoot. Instances come only from bind
 * because the constructor is private, so a binding never exists with a required view missing. All
 * fields are final and assigned once, so nothing in the binding changes after bind returns.
 * Holding the binding keeps every bound view reachable for as long as the binding is held.
 */
public final class LayoutShareDrivingExcavatorSettingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. It is the same view
     * that bind searched, cast to ConstraintLayout, so a root of any other class fails that cast
     * in bind rather than anywhere here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button bound from ID btn_rear_position_close. It is the first lookup in bind, so when this
     * ID is absent the exception names it before any other view is checked.
     */
    @NonNull
    public final AppCompatButton btnRearPositionClose;

    /**
     * Button bound from ID btn_rear_position_left_top. The lookup result is typed as
     * AppCompatButton, so the layout must declare that class or a subclass for this ID, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnRearPositionLeftTop;

    /**
     * Button bound from ID btn_rear_position_right_top, the last of the three AppCompatButton
     * lookups that open the chain in bind.
     */
    @NonNull
    public final AppCompatButton btnRearPositionRightTop;

    /**
     * Image button bound from ID btn_speed_left_down and typed as the library class BLImageButton,
     * so a plain ImageButton under this ID would fail the assignment in bind.
     */
    @NonNull
    public final BLImageButton btnSpeedLeftDown;

    /**
     * Image button bound from ID btn_speed_left_down1. It is a separate required view from
     * btnSpeedLeftDown, and bind checks each of them for null on its own.
     */
    @NonNull
    public final BLImageButton btnSpeedLeftDown1;

    /**
     * Image button bound from ID btn_speed_left_up. It is non-null once bind returns, so callers
     * can set listeners on it without a null check.
     */
    @NonNull
    public final BLImageButton btnSpeedLeftUp;

    /**
     * Image button bound from ID btn_speed_left_up1, looked up right after btn_speed_left_up.
     */
    @NonNull
    public final BLImageButton btnSpeedLeftUp1;

    /**
     * Image button bound from ID btn_speed_right_down. Unlike the left side, the fields hold no
     * numbered right-down counterpart.
     */
    @NonNull
    public final BLImageButton btnSpeedRightDown;

    /**
     * Image button bound from ID btn_speed_right_up, the first of three right-up IDs, each bound
     * to its own field.
     */
    @NonNull
    public final BLImageButton btnSpeedRightUp;

    /**
     * Image button bound from ID btn_speed_right_up1, which is required just like the unnumbered
     * btn_speed_right_up.
     */
    @NonNull
    public final BLImageButton btnSpeedRightUp1;

    /**
     * Image button bound from ID btn_speed_right_up2, the last BLImageButton lookup before the
     * chain moves on to the side containers.
     */
    @NonNull
    public final BLImageButton btnSpeedRightUp2;

    /**
     * Container bound from ID ctl_left and typed as BLConstraintLayout. The lookup searches the
     * whole tree below the root, so this view may sit at any depth in the layout.
     */
    @NonNull
    public final BLConstraintLayout ctlLeft;

    /**
     * Container bound from ID ctl_right, checked immediately after ctl_left.
     */
    @NonNull
    public final BLConstraintLayout ctlRight;

    /**
     * View bound from ID divider_setting and held as a plain View, so any view class in the layout
     * satisfies the lookup.
     */
    @NonNull
    public final View dividerSetting;

    /**
     * Image view bound from ID iv_close. The binding holds only the view; any click handling is
     * attached by whoever uses the binding.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Image view bound from ID iv_operator_setting_badge_ctl_left. The two badge IDs are looked up
     * one after the other, left before right.
     */
    @NonNull
    public final AppCompatImageView ivOperatorSettingBadgeCtlLeft;

    /**
     * Image view bound from ID iv_operator_setting_badge_ctl_right, typed as AppCompatImageView
     * like the other badge.
     */
    @NonNull
    public final AppCompatImageView ivOperatorSettingBadgeCtlRight;

    /**
     * Scroll container bound from ID layout_general_container and typed as the androidx
     * NestedScrollView, which bind also spells out by its fully qualified name.
     */
    @NonNull
    public final NestedScrollView layoutGeneralContainer;

    /**
     * Scroll container bound from ID layout_remote_container, typed the same way as
     * layoutGeneralContainer and checked right after it.
     */
    @NonNull
    public final NestedScrollView layoutRemoteContainer;

    /**
     * Panel bound from ID layout_setting_tab_panel. It is held as a framework LinearLayout rather
     * than the LinearLayoutCompat used for the ll_ fields, so the layout must use LinearLayout or
     * a subclass for this ID.
     */
    @NonNull
    public final LinearLayout layoutSettingTabPanel;

    /**
     * View bound from ID line1, held as a plain View like dividerSetting, so only its presence
     * matters.
     */
    @NonNull
    public final View line1;

    /**
     * View bound from ID line2, required in the same way as line1.
     */
    @NonNull
    public final View line2;

    /**
     * View bound from ID line3, the last of the three plain View lookups.
     */
    @NonNull
    public final View line3;

    /**
     * Layout bound from ID ll and typed as BLLinearLayout. It opens the run of ll lookups in bind
     * and is the only one of them that is not a LinearLayoutCompat.
     */
    @NonNull
    public final BLLinearLayout ll;

    /**
     * Layout bound from ID ll_control. LinearLayoutCompat does not extend the framework
     * LinearLayout, so the layout must declare LinearLayoutCompat or a subclass here.
     */
    @NonNull
    public final LinearLayoutCompat llControl;

    /**
     * Layout bound from ID ll_direction, typed as LinearLayoutCompat like its neighbours.
     */
    @NonNull
    public final LinearLayoutCompat llDirection;

    /**
     * Layout bound from ID ll_rear_camera_buttons. It is looked up before ll_rear_camera_section
     * because the IDs are checked in field order, not in layout nesting order.
     */
    @NonNull
    public final LinearLayoutCompat llRearCameraButtons;

    /**
     * Layout bound from ID ll_rear_camera_section, required even when a caller only ever uses the
     * buttons row.
     */
    @NonNull
    public final LinearLayoutCompat llRearCameraSection;

    /**
     * Layout bound from ID ll_retreat, typed as LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat llRetreat;

    /**
     * Layout bound from ID ll_rotate_reverse, typed as LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat llRotateReverse;

    /**
     * Layout bound from ID ll_video_resolution, the last ll lookup before the radio buttons.
     */
    @NonNull
    public final LinearLayoutCompat llVideoResolution;

    /**
     * Radio button bound from ID rb_app_control. Its checked state is whatever the layout and the
     * caller set; the binding reads or stores none of it.
     */
    @NonNull
    public final RadioButton rbAppControl;

    /**
     * Radio button bound from ID rb_handle_control, looked up right after rb_app_control.
     */
    @NonNull
    public final RadioButton rbHandleControl;

    /**
     * Radio button bound from ID rb_high_definition, typed as the framework RadioButton.
     */
    @NonNull
    public final RadioButton rbHighDefinition;

    /**
     * Radio button bound from ID rb_normal_definition, a separate required view from the other
     * definition buttons.
     */
    @NonNull
    public final RadioButton rbNormalDefinition;

    /**
     * Radio button bound from ID rb_outdoor_definition, typed as the framework RadioButton.
     */
    @NonNull
    public final RadioButton rbOutdoorDefinition;

    /**
     * Radio button bound from ID rb_steering_wheel_control. Because lookups follow field order, it
     * is checked between the definition buttons rather than next to the other control buttons.
     */
    @NonNull
    public final RadioButton rbSteeringWheelControl;

    /**
     * Radio button bound from ID rb_super_definition, the last rb lookup in bind.
     */
    @NonNull
    public final RadioButton rbSuperDefinition;

    /**
     * Radio button bound from ID rd_setting_general, looked up before rd_setting_remote.
     */
    @NonNull
    public final RadioButton rdSettingGeneral;

    /**
     * Radio button bound from ID rd_setting_remote, typed as the framework RadioButton.
     */
    @NonNull
    public final RadioButton rdSettingRemote;

    /**
     * Radio group bound from ID rg_remote_control. bind does not check which buttons sit inside
     * it.
     */
    @NonNull
    public final RadioGroup rgRemoteControl;

    /**
     * Radio group bound from ID rg_setting_tab, looked up after every radio button.
     */
    @NonNull
    public final RadioGroup rgSettingTab;

    /**
     * Switch bound from ID switch_accelerator_reverse, typed as the framework
     * android.widget.Switch, so a compat or material switch under this ID would fail the
     * assignment.
     */
    @NonNull
    public final Switch switchAcceleratorReverse;

    /**
     * Switch bound from ID switch_direction_reverse, with the same class requirement as the other
     * switches.
     */
    @NonNull
    public final Switch switchDirectionReverse;

    /**
     * Switch bound from ID switch_rotate_reverse, the last of the three framework Switch lookups.
     */
    @NonNull
    public final Switch switchRotateReverse;

    /**
     * Text view bound from ID tv_operator_set. Its lookup is the last one, so the constructor runs
     * only after it is found.
     */
    @NonNull
    public final TextView tvOperatorSet;

    /**
     * Private, so bind is the only way to create a binding. It stores every argument without
     * checks because bind has already rejected null for each child. The argument order must match
     * the order bind passes them in: many parameters share a type, so a swapped pair would still
     * compile but bind the wrong views.
     */
    private LayoutShareDrivingExcavatorSettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRearPositionClose,
            @NonNull AppCompatButton btnRearPositionLeftTop,
            @NonNull AppCompatButton btnRearPositionRightTop,
            @NonNull BLImageButton btnSpeedLeftDown,
            @NonNull BLImageButton btnSpeedLeftDown1,
            @NonNull BLImageButton btnSpeedLeftUp,
            @NonNull BLImageButton btnSpeedLeftUp1,
            @NonNull BLImageButton btnSpeedRightDown,
            @NonNull BLImageButton btnSpeedRightUp,
            @NonNull BLImageButton btnSpeedRightUp1,
            @NonNull BLImageButton btnSpeedRightUp2,
            @NonNull BLConstraintLayout ctlLeft,
            @NonNull BLConstraintLayout ctlRight,
            @NonNull View dividerSetting,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivOperatorSettingBadgeCtlLeft,
            @NonNull AppCompatImageView ivOperatorSettingBadgeCtlRight,
            @NonNull NestedScrollView layoutGeneralContainer,
            @NonNull NestedScrollView layoutRemoteContainer,
            @NonNull LinearLayout layoutSettingTabPanel,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull View line3,
            @NonNull BLLinearLayout ll,
            @NonNull LinearLayoutCompat llControl,
            @NonNull LinearLayoutCompat llDirection,
            @NonNull LinearLayoutCompat llRearCameraButtons,
            @NonNull LinearLayoutCompat llRearCameraSection,
            @NonNull LinearLayoutCompat llRetreat,
            @NonNull LinearLayoutCompat llRotateReverse,
            @NonNull LinearLayoutCompat llVideoResolution,
            @NonNull RadioButton rbAppControl,
            @NonNull RadioButton rbHandleControl,
            @NonNull RadioButton rbHighDefinition,
            @NonNull RadioButton rbNormalDefinition,
            @NonNull RadioButton rbOutdoorDefinition,
            @NonNull RadioButton rbSteeringWheelControl,
            @NonNull RadioButton rbSuperDefinition,
            @NonNull RadioButton rdSettingGeneral,
            @NonNull RadioButton rdSettingRemote,
            @NonNull RadioGroup rgRemoteControl,
            @NonNull RadioGroup rgSettingTab,
            @NonNull Switch switchAcceleratorReverse,
            @NonNull Switch switchDirectionReverse,
            @NonNull Switch switchRotateReverse,
            @NonNull TextView tvOperatorSet) {
        // Stored exactly as bind passed it, already cast to ConstraintLayout.
        this.rootView = rootView;
        this.btnRearPositionClose = btnRearPositionClose;
        this.btnRearPositionLeftTop = btnRearPositionLeftTop;
        this.btnRearPositionRightTop = btnRearPositionRightTop;
        this.btnSpeedLeftDown = btnSpeedLeftDown;
        this.btnSpeedLeftDown1 = btnSpeedLeftDown1;
        this.btnSpeedLeftUp = btnSpeedLeftUp;
        this.btnSpeedLeftUp1 = btnSpeedLeftUp1;
        this.btnSpeedRightDown = btnSpeedRightDown;
        this.btnSpeedRightUp = btnSpeedRightUp;
        this.btnSpeedRightUp1 = btnSpeedRightUp1;
        this.btnSpeedRightUp2 = btnSpeedRightUp2;
        this.ctlLeft = ctlLeft;
        this.ctlRight = ctlRight;
        this.dividerSetting = dividerSetting;
        this.ivClose = ivClose;
        this.ivOperatorSettingBadgeCtlLeft = ivOperatorSettingBadgeCtlLeft;
        this.ivOperatorSettingBadgeCtlRight = ivOperatorSettingBadgeCtlRight;
        this.layoutGeneralContainer = layoutGeneralContainer;
        this.layoutRemoteContainer = layoutRemoteContainer;
        this.layoutSettingTabPanel = layoutSettingTabPanel;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.ll = ll;
        this.llControl = llControl;
        this.llDirection = llDirection;
        this.llRearCameraButtons = llRearCameraButtons;
        this.llRearCameraSection = llRearCameraSection;
        this.llRetreat = llRetreat;
        this.llRotateReverse = llRotateReverse;
        this.llVideoResolution = llVideoResolution;
        this.rbAppControl = rbAppControl;
        this.rbHandleControl = rbHandleControl;
        this.rbHighDefinition = rbHighDefinition;
        this.rbNormalDefinition = rbNormalDefinition;
        this.rbOutdoorDefinition = rbOutdoorDefinition;
        this.rbSteeringWheelControl = rbSteeringWheelControl;
        this.rbSuperDefinition = rbSuperDefinition;
        this.rdSettingGeneral = rdSettingGeneral;
        this.rdSettingRemote = rdSettingRemote;
        this.rgRemoteControl = rgRemoteControl;
        this.rgSettingTab = rgSettingTab;
        this.switchAcceleratorReverse = switchAcceleratorReverse;
        this.switchDirectionReverse = switchDirectionReverse;
        this.switchRotateReverse = switchRotateReverse;
        // After this last assignment every field is non-null, which is what the field annotations
        // promise to callers.
        this.tvOperatorSet = tvOperatorSet;
    }

    /**
     * Returns the view that bind searched, not a copy. Adding it to a parent or a window therefore
     * shows the same view tree that the fields point into.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater builds no
     * LayoutParams from the root's layout attributes, and placing the root is left to the caller
     * through getRoot.
     */
    @NonNull
    public static LayoutShareDrivingExcavatorSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. With a null parent, true would
        // reach parent.addView and throw.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds the root to parent, then binds it. When attachToParent
     * is true, parent must be non-null, because addView is called on it without a check.
     */
    @NonNull
    public static LayoutShareDrivingExcavatorSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets LayoutInflater build LayoutParams for the root
        // from parent while leaving attachment to the next step. The returned view is the layout's
        // own root, not parent.
        View root = inflater.inflate(R.layout.layout_share_driving_excavator_setting, parent, false);
        // Attaching here rather than through the inflate flag keeps root equal to the layout's own
        // root in both cases. bind needs that view to search it and cast it to ConstraintLayout;
        // with the flag set, inflate would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw at this point. With attachToParent true, the root has already been
        // added to parent when that happens.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds every required ID, not only one produced by inflate
     * here. Each null check guards every later lookup, so the first absent ID ends the chain and
     * later IDs are never checked. Example: if btn_rear_position_close and
     * btn_rear_position_left_top are found but btn_rear_position_right_top is not, id still holds
     * R.id.btn_rear_position_right_top when control reaches the throw.
     */
    @NonNull
    public static LayoutShareDrivingExcavatorSettingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and never after it, so whenever a check fails it
        // holds the ID of the view that was not found; the message built after the chain depends
        // on this.
        int id = R.id.btn_rear_position_close;
        // findChildViewById searches the views below rootView and returns null when none has the
        // ID. The result type is inferred from the variable, so a view of an incompatible class
        // under the ID throws ClassCastException here instead of yielding null.
        AppCompatButton btnRearPositionClose = ViewBindings.findChildViewById(rootView, id);
        // Only a non-null result lets the chain continue; a null here skips every remaining lookup
        // and falls through to the throw.
        if (btnRearPositionClose != null) {
            id = R.id.btn_rear_position_left_top;
            AppCompatButton btnRearPositionLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (btnRearPositionLeftTop != null) {
                id = R.id.btn_rear_position_right_top;
                AppCompatButton btnRearPositionRightTop = ViewBindings.findChildViewById(rootView, id);
                if (btnRearPositionRightTop != null) {
                    // The speed buttons all expect BLImageButton. The first one missing among the
                    // eight is the only one reported.
                    id = R.id.btn_speed_left_down;
                    BLImageButton btnSpeedLeftDown = ViewBindings.findChildViewById(rootView, id);
                    if (btnSpeedLeftDown != null) {
                        id = R.id.btn_speed_left_down1;
                        BLImageButton btnSpeedLeftDown1 = ViewBindings.findChildViewById(rootView, id);
                        if (btnSpeedLeftDown1 != null) {
                            id = R.id.btn_speed_left_up;
                            BLImageButton btnSpeedLeftUp = ViewBindings.findChildViewById(rootView, id);
                            if (btnSpeedLeftUp != null) {
                                id = R.id.btn_speed_left_up1;
                                BLImageButton btnSpeedLeftUp1 = ViewBindings.findChildViewById(rootView, id);
                                if (btnSpeedLeftUp1 != null) {
                                    id = R.id.btn_speed_right_down;
                                    BLImageButton btnSpeedRightDown = ViewBindings.findChildViewById(rootView, id);
                                    if (btnSpeedRightDown != null) {
                                        id = R.id.btn_speed_right_up;
                                        BLImageButton btnSpeedRightUp = ViewBindings.findChildViewById(rootView, id);
                                        if (btnSpeedRightUp != null) {
                                            id = R.id.btn_speed_right_up1;
                                            BLImageButton btnSpeedRightUp1 = ViewBindings.findChildViewById(rootView, id);
                                            if (btnSpeedRightUp1 != null) {
                                                id = R.id.btn_speed_right_up2;
                                                BLImageButton btnSpeedRightUp2 = ViewBindings.findChildViewById(rootView, id);
                                                if (btnSpeedRightUp2 != null) {
                                                    // The side containers follow the image buttons, so a
                                                    // layout lacking them fails at ctl_left before
                                                    // divider_setting is tried.
                                                    id = R.id.ctl_left;
                                                    BLConstraintLayout ctlLeft = ViewBindings.findChildViewById(rootView, id);
                                                    if (ctlLeft != null) {
                                                        id = R.id.ctl_right;
                                                        BLConstraintLayout ctlRight = ViewBindings.findChildViewById(rootView, id);
                                                        if (ctlRight != null) {
                                                            // divider_setting is assigned to a plain View, so
                                                            // this lookup only checks that the ID exists, never
                                                            // the view's class.
                                                            id = R.id.divider_setting;
                                                            View dividerSetting = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerSetting != null) {
                                                                id = R.id.iv_close;
                                                                AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                                                                if (ivClose != null) {
                                                                    id = R.id.iv_operator_setting_badge_ctl_left;
                                                                    AppCompatImageView ivOperatorSettingBadgeCtlLeft =
                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivOperatorSettingBadgeCtlLeft != null) {
                                                                        id = R.id.iv_operator_setting_badge_ctl_right;
                                                                        AppCompatImageView ivOperatorSettingBadgeCtlRight =
                                                                                ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivOperatorSettingBadgeCtlRight != null) {
                                                                            // The scroll containers use the fully qualified
                                                                            // androidx NestedScrollView name, the same class the
                                                                            // fields import, so the two always agree.
                                                                            id = R.id.layout_general_container;
                                                                            androidx.core.widget.NestedScrollView layoutGeneralContainer =
                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutGeneralContainer != null) {
                                                                                id = R.id.layout_remote_container;
                                                                                androidx.core.widget.NestedScrollView layoutRemoteContainer =
                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutRemoteContainer != null) {
                                                                                    // layout_setting_tab_panel must be a framework
                                                                                    // LinearLayout or a subclass. A LinearLayoutCompat
                                                                                    // under this ID would throw ClassCastException,
                                                                                    // since it does not extend LinearLayout.
                                                                                    id = R.id.layout_setting_tab_panel;
                                                                                    LinearLayout layoutSettingTabPanel =
                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutSettingTabPanel != null) {
                                                                                        // The three line views, like divider_setting, only
                                                                                        // need to exist; any View subclass passes.
                                                                                        id = R.id.line1;
                                                                                        View line1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (line1 != null) {
                                                                                            id = R.id.line2;
                                                                                            View line2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (line2 != null) {
                                                                                                id = R.id.line3;
                                                                                                View line3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (line3 != null) {
                                                                                                // From ll onward the nesting continues without
                                                                                                // further indentation, but each if still encloses
                                                                                                // every lookup and the return below it, exactly as
                                                                                                // above.
                                                                                                id = R.id.ll;
                                                                                                BLLinearLayout ll =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ll != null) {
                                                                                                // The ll_ lookups expect LinearLayoutCompat, which
                                                                                                // is not interchangeable with the framework
                                                                                                // LinearLayout expected for
                                                                                                // layout_setting_tab_panel.
                                                                                                id = R.id.ll_control;
                                                                                                LinearLayoutCompat llControl =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llControl != null) {
                                                                                                id = R.id.ll_direction;
                                                                                                LinearLayoutCompat llDirection =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llDirection != null) {
                                                                                                id = R.id.ll_rear_camera_buttons;
                                                                                                LinearLayoutCompat llRearCameraButtons =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llRearCameraButtons != null) {
                                                                                                id = R.id.ll_rear_camera_section;
                                                                                                LinearLayoutCompat llRearCameraSection =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llRearCameraSection != null) {
                                                                                                id = R.id.ll_retreat;
                                                                                                LinearLayoutCompat llRetreat =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llRetreat != null) {
                                                                                                id = R.id.ll_rotate_reverse;
                                                                                                LinearLayoutCompat llRotateReverse =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llRotateReverse != null) {
                                                                                                id = R.id.ll_video_resolution;
                                                                                                LinearLayoutCompat llVideoResolution =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (llVideoResolution != null) {
                                                                                                // Radio buttons are looked up before the radio
                                                                                                // groups, so a layout missing both a button and a
                                                                                                // group reports the button.
                                                                                                id = R.id.rb_app_control;
                                                                                                RadioButton rbAppControl =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbAppControl != null) {
                                                                                                id = R.id.rb_handle_control;
                                                                                                RadioButton rbHandleControl =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbHandleControl != null) {
                                                                                                id = R.id.rb_high_definition;
                                                                                                RadioButton rbHighDefinition =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbHighDefinition != null) {
                                                                                                id = R.id.rb_normal_definition;
                                                                                                RadioButton rbNormalDefinition =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbNormalDefinition != null) {
                                                                                                id = R.id.rb_outdoor_definition;
                                                                                                RadioButton rbOutdoorDefinition =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbOutdoorDefinition != null) {
                                                                                                id = R.id.rb_steering_wheel_control;
                                                                                                RadioButton rbSteeringWheelControl =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbSteeringWheelControl != null) {
                                                                                                id = R.id.rb_super_definition;
                                                                                                RadioButton rbSuperDefinition =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbSuperDefinition != null) {
                                                                                                id = R.id.rd_setting_general;
                                                                                                RadioButton rdSettingGeneral =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rdSettingGeneral != null) {
                                                                                                id = R.id.rd_setting_remote;
                                                                                                RadioButton rdSettingRemote =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rdSettingRemote != null) {
                                                                                                // The two RadioGroup lookups come after every
                                                                                                // RadioButton one. bind does not check that any
                                                                                                // button is a child of either group.
                                                                                                id = R.id.rg_remote_control;
                                                                                                RadioGroup rgRemoteControl =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rgRemoteControl != null) {
                                                                                                id = R.id.rg_setting_tab;
                                                                                                RadioGroup rgSettingTab =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rgSettingTab != null) {
                                                                                                // The switches must be framework Switch views.
                                                                                                // SwitchCompat does not extend Switch, so one
                                                                                                // declared under these IDs would fail the
                                                                                                // assignment.
                                                                                                id = R.id.switch_accelerator_reverse;
                                                                                                Switch switchAcceleratorReverse =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (switchAcceleratorReverse != null) {
                                                                                                id = R.id.switch_direction_reverse;
                                                                                                Switch switchDirectionReverse =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (switchDirectionReverse != null) {
                                                                                                id = R.id.switch_rotate_reverse;
                                                                                                Switch switchRotateReverse =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (switchRotateReverse != null) {
                                                                                                // tv_operator_set is the last lookup; only when it
                                                                                                // is found does construction happen.
                                                                                                id = R.id.tv_operator_set;
                                                                                                TextView tvOperatorSet =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvOperatorSet != null) {
                                                                                                // rootView is cast only here, after every child has
                                                                                                // been found. A root of the wrong class therefore
                                                                                                // surfaces as ClassCastException, not as the
                                                                                                // missing-view exception, and only when all IDs are
                                                                                                // present. The arguments follow the constructor's
                                                                                                // parameter order one for one.
                                                                                                return new LayoutShareDrivingExcavatorSettingBinding(
                                                                                                        (ConstraintLayout) rootView,
                                                                                                        btnRearPositionClose,
                                                                                                        btnRearPositionLeftTop,
                                                                                                        btnRearPositionRightTop,
                                                                                                        btnSpeedLeftDown,
                                                                                                        btnSpeedLeftDown1,
                                                                                                        btnSpeedLeftUp,
                                                                                                        btnSpeedLeftUp1,
                                                                                                        btnSpeedRightDown,
                                                                                                        btnSpeedRightUp,
                                                                                                        btnSpeedRightUp1,
                                                                                                        btnSpeedRightUp2,
                                                                                                        ctlLeft,
                                                                                                        ctlRight,
                                                                                                        dividerSetting,
                                                                                                        ivClose,
                                                                                                        ivOperatorSettingBadgeCtlLeft,
                                                                                                        ivOperatorSettingBadgeCtlRight,
                                                                                                        layoutGeneralContainer,
                                                                                                        layoutRemoteContainer,
                                                                                                        layoutSettingTabPanel,
                                                                                                        line1,
                                                                                                        line2,
                                                                                                        line3,
                                                                                                        ll,
                                                                                                        llControl,
                                                                                                        llDirection,
                                                                                                        llRearCameraButtons,
                                                                                                        llRearCameraSection,
                                                                                                        llRetreat,
                                                                                                        llRotateReverse,
                                                                                                        llVideoResolution,
                                                                                                        rbAppControl,
                                                                                                        rbHandleControl,
                                                                                                        rbHighDefinition,
                                                                                                        rbNormalDefinition,
                                                                                                        rbOutdoorDefinition,
                                                                                                        rbSteeringWheelControl,
                                                                                                        rbSuperDefinition,
                                                                                                        rdSettingGeneral,
                                                                                                        rdSettingRemote,
                                                                                                        rgRemoteControl,
                                                                                                        rgSettingTab,
                                                                                                        switchAcceleratorReverse,
                                                                                                        switchDirectionReverse,
                                                                                                        switchRotateReverse,
                                                                                                        tvOperatorSet);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into a full
        // resource name of the form package:id/entry, so for rb_super_definition the entry part is
        // rb_super_definition.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the fixed text followed by that name; for a layout missing
        // iv_close it ends in id/iv_close. Only the first missing ID is named, so once that view
        // exists, a later missing one is reported on the next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
