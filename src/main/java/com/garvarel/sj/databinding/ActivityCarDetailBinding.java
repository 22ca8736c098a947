/*
 * Binds the car-detail layout to typed fields covering the car's name, power, speed and tip text,
 * a mixed-control switch, and a password editor with its save button. Two included sub-layouts,
 * ll_car_channel and ll_car_settings, are exposed not as views but as their own
 * ViewCarChannelBinding and ViewCarSettingsBinding objects. inflate builds the layout and passes
 * its root to bind. bind checks every child in declaration order and wraps the two included ones
 * as it reaches them. It returns an instance only after all fifteen fields are resolved.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnSavePassword;

  @NonNull
  public final BLEditText edtPassword;

  /**
   * Holds the binding for the included channel sub-layout; that sub-layout's views are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final ViewCarChannelBinding llCarChannel;

  @NonNull
  public final BLLinearLayout llCarParams;

  /**
   * Same arrangement as llCarChannel, for the included settings sub-layout.
   */
  @NonNull
  public final ViewCarSettingsBinding llCarSettings;

  @NonNull
  public final LinearLayoutCompat llMixedControlTitle;

  @NonNull
  public final BLLinearLayout llPasswordSetting;

  @NonNull
  public final LinearLayoutCompat llPasswordTitle;

  @NonNull
  public final SwitchCompat switchMixedControl;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvCarPower;

  @NonNull
  public final AppCompatTextView tvCarSpeed;

  @NonNull
  public final AppCompatTextView tvCarTip;

  @NonNull
  public final AppCompatTextView tvPasswordSubtitle;

  @NonNull
  public final AppCompatTextView tvPasswordTitle;

  /**
   * Private, so bind is the only way in; it receives the two nested bindings already built.
   */
  private ActivityCarDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnSavePassword, @NonNull BLEditText edtPassword,
      @NonNull ViewCarChannelBinding llCarChannel, @NonNull BLLinearLayout llCarParams,
      @NonNull ViewCarSettingsBinding llCarSettings, @NonNull LinearLayoutCompat llMixedControlTitle,
      @NonNull BLLinearLayout llPasswordSetting, @NonNull LinearLayoutCompat llPasswordTitle,
      @NonNull SwitchCompat switchMixedControl, @NonNull AppCompatTextView tvCarName,
      @NonNull AppCompatTextView tvCarPower, @NonNull AppCompatTextView tvCarSpeed,
      @NonNull AppCompatTextView tvCarTip, @NonNull AppCompatTextView tvPasswordSubtitle,
      @NonNull AppCompatTextView tvPasswordTitle) {
    this.rootView = rootView;
    this.btnSavePassword = btnSavePassword;
    this.edtPassword = edtPassword;
    this.llCarChannel = llCarChannel;
    this.llCarParams = llCarParams;
    this.llCarSettings = llCarSettings;
    this.llMixedControlTitle = llMixedControlTitle;
    this.llPasswordSetting = llPasswordSetting;
    this.llPasswordTitle = llPasswordTitle;
    this.switchMixedControl = switchMixedControl;
    this.tvCarName = tvCarName;
    this.tvCarPower = tvCarPower;
    this.tvCarSpeed = tvCarSpeed;
    this.tvCarTip = tvCarTip;
    this.tvPasswordSubtitle = tvPasswordSubtitle;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns this layout's root rather than
    // parent, which bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_car_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetailBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save_password;
      BLTextView btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      BLEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ll_car_channel;
      // Found as a plain View because the id marks an included layout's root; its null check still
      // goes through this method's missing-id path.
      View llCarChannel = ViewBindings.findChildViewById(rootView, id);
      if (llCarChannel == null) {
        break missingId;
      }
      // Wraps the found view in its own binding right away, before the later ids are checked;
      // anything this call throws leaves bind directly, outside the missing-id path below.
      ViewCarChannelBinding binding_llCarChannel = ViewCarChannelBinding.bind(llCarChannel);

      id = R.id.ll_car_params;
      BLLinearLayout llCarParams = ViewBindings.findChildViewById(rootView, id);
      if (llCarParams == null) {
        break missingId;
      }

      id = R.id.ll_car_settings;
      View llCarSettings = ViewBindings.findChildViewById(rootView, id);
      if (llCarSettings == null) {
        break missingId;
      }
      // Same two-step handling as the channel include: look up, null-check, then bind the settings
      // sub-layout.
      ViewCarSettingsBinding binding_llCarSettings = ViewCarSettingsBinding.bind(llCarSettings);

      id = R.id.ll_mixed_control_title;
      LinearLayoutCompat llMixedControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMixedControlTitle == null) {
        break missingId;
      }

      id = R.id.ll_password_setting;
      BLLinearLayout llPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSetting == null) {
        break missingId;
      }

      id = R.id.ll_password_title;
      LinearLayoutCompat llPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTitle == null) {
        break missingId;
      }

      id = R.id.switch_mixed_control;
      SwitchCompat switchMixedControl = ViewBindings.findChildViewById(rootView, id);
      if (switchMixedControl == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      AppCompatTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_power;
      AppCompatTextView tvCarPower = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPower == null) {
        break missingId;
      }

      id = R.id.tv_car_speed;
      AppCompatTextView tvCarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSpeed == null) {
        break missingId;
      }

      id = R.id.tv_car_tip;
      AppCompatTextView tvCarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTip == null) {
        break missingId;
      }

      id = R.id.tv_password_subtitle;
      AppCompatTextView tvPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      AppCompatTextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, into the constructor; the cast
      // needs rootView to be the layout's LinearLayoutCompat root.
      return new ActivityCarDetailBinding((LinearLayoutCompat) rootView, btnSavePassword,
          edtPassword, binding_llCarChannel, llCarParams, binding_llCarSettings,
          llMixedControlTitle, llPasswordSetting, llPasswordTitle, switchMixedControl, tvCarName,
          tvCarPower, tvCarSpeed, tvCarTip, tvPasswordSubtitle, tvPasswordTitle);
    }
    // Reached only after a break, with id still set to the first absent view, e.g. R.id.tv_car_tip
    // if every view before it was found; the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
