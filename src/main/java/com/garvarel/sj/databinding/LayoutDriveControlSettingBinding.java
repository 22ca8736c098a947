/*
 * Holds typed references to the views of the layout_drive_control_setting layout, so callers do
 * not need their own findViewById calls. Callers either inflate through one of the two inflate
 * overloads or pass an already inflated root to bind. Both inflate paths end in bind, which
 * resolves every required view by id before calling the private constructor. An instance therefore
 * exists only when every required view was found, which is what the non-null markings on the
 * fields rely on.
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
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete layout.
 */
public final class LayoutDriveControlSettingBinding implements ViewBinding {
  /**
   * Private root, filled from the view handed to bind after a cast to ConstraintLayout and exposed
   * only through getRoot.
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
  public final RadioButton rdDriveControlSettingParam;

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
   * Private so that bind is the only creator, and bind calls it only after every lookup has
   * returned a view.
   */
  private LayoutDriveControlSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layoutSettingTabPanel,
      @NonNull RadioButton rdDriveControlSettingCustom,
      @NonNull RadioButton rdDriveControlSettingParam,
      @NonNull RadioButton rdDriveControlSettingRemoteControl,
      @NonNull RadioButton rdDriveControlSettingVideo,
      @NonNull RadioButton rdDriveControlSettings, @NonNull RadioGroup rgDriveControlSetting,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.layoutSettingTabPanel = layoutSettingTabPanel;
    this.rdDriveControlSettingCustom = rdDriveControlSettingCustom;
    this.rdDriveControlSettingParam = rdDriveControlSettingParam;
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
   * Inflates detached. With no parent, the root's layout parameters are not resolved against any
   * container, and nothing adds the root to a hierarchy.
   */
  @NonNull
  public static LayoutDriveControlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriveControlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets layout parameters matching that container, but
    // attaching is always left false here and done by addView below. Calling with attachToParent
    // true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_drive_control_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriveControlSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view.
    // Lookups stop at the first miss, so later ids are never checked.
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

      id = R.id.rdDriveControlSetting_param;
      RadioButton rdDriveControlSettingParam = ViewBindings.findChildViewById(rootView, id);
      if (rdDriveControlSettingParam == null) {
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

      // Reached only when all lookups succeeded. A root that is not a ConstraintLayout fails here
      // with ClassCastException, even though every child was found.
      return new LayoutDriveControlSettingBinding((ConstraintLayout) rootView, divider, ivClose,
          layoutSettingTabPanel, rdDriveControlSettingCustom, rdDriveControlSettingParam,
          rdDriveControlSettingRemoteControl, rdDriveControlSettingVideo, rdDriveControlSettings,
          rgDriveControlSetting, viewPage);
    }
    // Example: if the iv_close view is absent, divider has already passed and id still holds
    // R.id.iv_close. getResourceName turns that into a name of the form package:id/iv_close, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
