/*
 * Holds typed references to the views of the layout_excavator_control_setting layout: a divider, a
 * close icon, a tab panel, a radio group, four radio buttons and a ViewPager2. Both inflate
 * overloads end in bind, which finds each required view by id and builds the instance only when
 * none is missing. bind uses the same ids as the drive control settings binding, apart from
 * rdDriveControlSetting_param, which this layout is not required to contain.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvarel.sj.R;

/**
 * Implements ViewBinding so that getRoot hands the ConstraintLayout root to generic code.
 */
public final class LayoutExcavatorControlSettingBinding implements ViewBinding {
  /**
   * Private root, filled from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutSettingTabPanel;

  @NonNull
  public final RadioButton rdDriveControlSettingCustom;

  @NonNull
  public final RadioButton rdDriveControlSettingRemoteControl;

  @NonNull
  public final RadioButton rdDriveControlSettingVideo;

  @NonNull
  public final RadioButton rdDriveControlSettings;

  @NonNull
  public final RadioGroup rgDriveControlSetting;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutExcavatorControlSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout layoutSettingTabPanel,
      @NonNull RadioButton rdDriveControlSettingCustom,
      @NonNull RadioButton rdDriveControlSettingRemoteControl,
      @NonNull RadioButton rdDriveControlSettingVideo,
      @NonNull RadioButton rdDriveControlSettings, @NonNull RadioGroup rgDriveControlSetting,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.layoutSettingTabPanel = layoutSettingTabPanel;
    this.rdDriveControlSettingCustom = rdDriveControlSettingCustom;
    this.rdDriveControlSettingRemoteControl = rdDriveControlSettingRemoteControl;
    this.rdDriveControlSettingVideo = rdDriveControlSettingVideo;
    this.rdDriveControlSettings = rdDriveControlSettings;
    this.rgDriveControlSetting = rgDriveControlSetting;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: layout parameters are not resolved against any container, and the
   * root stays detached.
   */
  @NonNull
  public static LayoutExcavatorControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExcavatorControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done by addView below. With
    // attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_excavator_control_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExcavatorControlSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view, and
    // the checks after it are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_setting_tab_panel;
      LinearLayout layoutSettingTabPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingTabPanel == null) {
        break missingId;
      }

      id = R.id.rdDriveControlSetting_custom;
      RadioButton rdDriveControlSettingCustom = ViewBindings.findChildViewById(rootView, id);
      if (rdDriveControlSettingCustom == null) {
        break missingId;
      }

      id = R.id.rdDriveControlSetting_remoteControl;
      RadioButton rdDriveControlSettingRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (rdDriveControlSettingRemoteControl == null) {
        break missingId;
      }

      id = R.id.rdDriveControlSetting_video;
      RadioButton rdDriveControlSettingVideo = ViewBindings.findChildViewById(rootView, id);
      if (rdDriveControlSettingVideo == null) {
        break missingId;
      }

      id = R.id.rdDriveControlSettings;
      RadioButton rdDriveControlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rdDriveControlSettings == null) {
        break missingId;
      }

      id = R.id.rg_drive_control_setting;
      RadioGroup rgDriveControlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rgDriveControlSetting == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all the
      // lookups have passed.
      return new LayoutExcavatorControlSettingBinding((ConstraintLayout) rootView, divider, ivClose,
          layoutSettingTabPanel, rdDriveControlSettingCustom, rdDriveControlSettingRemoteControl,
          rdDriveControlSettingVideo, rdDriveControlSettings, rgDriveControlSetting, viewPage);
    }
    // Example: if only viewPage is missing, every earlier lookup passes, id holds R.id.viewPage,
    // and the message ends with a name of the form package:id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
