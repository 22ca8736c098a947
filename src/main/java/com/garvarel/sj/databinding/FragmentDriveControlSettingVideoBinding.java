/*
 * Holds the views of fragment_drive_control_setting_video. inflate builds the tree, and bind finds
 * seventeen children under the root in field order and casts the root to NestedScrollView. The
 * views are seven AppCompatButtons, four AppCompatEditText inputs, two LinearLayoutCompat
 * sections, two AppCompatTextView labels and two BLTextView save views. The binding only stores
 * them and sets no text, state or listener. A missing id stops bind at that view and throws a
 * NullPointerException naming it.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;

/**
 * The video page: definition buttons and rear-position buttons each in a LinearLayoutCompat
 * (the callers set LinearLayoutCompat.LayoutParams margins on them), and the WiFi fields.
 */
public final class FragmentDriveControlSettingVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three rear-position views are AppCompatButtons, looked up first in bind in the order
   * close, left top, right top.
   */
  @NonNull
  public final AppCompatButton btnRearPositionClose;

  @NonNull
  public final AppCompatButton btnRearPositionLeftTop;

  @NonNull
  public final AppCompatButton btnRearPositionRightTop;

  /**
   * Rear and main WiFi name and password inputs. This class never reads or writes their text.
   */
  @NonNull
  public final AppCompatEditText etRearWifiName;

  @NonNull
  public final AppCompatEditText etRearWifiPwd;

  @NonNull
  public final AppCompatEditText etWifiName;

  @NonNull
  public final AppCompatEditText etWifiPwd;

  /**
   * Section containers typed LinearLayoutCompat. bind finds them right after the four text inputs
   * and changes nothing about them.
   */
  @NonNull
  public final LinearLayoutCompat llRearCameraSection;

  @NonNull
  public final LinearLayoutCompat llRearWifiSection;

  /**
   * The four definition fields are typed AppCompatButton, not RadioButton, so they have no checked
   * state of their own.
   */
  @NonNull
  public final AppCompatButton rdHighDefinition;

  @NonNull
  public final AppCompatButton rdNormalDefinition;

  @NonNull
  public final AppCompatButton rdOutdoorDefinition;

  @NonNull
  public final AppCompatButton rdSuperDefinition;

  /**
   * Two plain labels, looked up after all buttons and before the save views.
   */
  @NonNull
  public final AppCompatTextView tvBackCameraPosition;

  @NonNull
  public final AppCompatTextView tvFrontCameraVal;

  /**
   * Save views are BLTextView. A view of another type under these ids fails with
   * ClassCastException at lookup, not with the missing-view message.
   */
  @NonNull
  public final BLTextView tvRearWifiSave;

  @NonNull
  public final BLTextView tvWifiSave;

  /**
   * Called only from bind, once all seventeen lookups have returned non-null views.
   */
  private FragmentDriveControlSettingVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnRearPositionClose,
      @NonNull AppCompatButton btnRearPositionLeftTop,
      @NonNull AppCompatButton btnRearPositionRightTop, @NonNull AppCompatEditText etRearWifiName,
      @NonNull AppCompatEditText etRearWifiPwd, @NonNull AppCompatEditText etWifiName,
      @NonNull AppCompatEditText etWifiPwd, @NonNull LinearLayoutCompat llRearCameraSection,
      @NonNull LinearLayoutCompat llRearWifiSection, @NonNull AppCompatButton rdHighDefinition,
      @NonNull AppCompatButton rdNormalDefinition, @NonNull AppCompatButton rdOutdoorDefinition,
      @NonNull AppCompatButton rdSuperDefinition, @NonNull AppCompatTextView tvBackCameraPosition,
      @NonNull AppCompatTextView tvFrontCameraVal, @NonNull BLTextView tvRearWifiSave,
      @NonNull BLTextView tvWifiSave) {
    this.rootView = rootView;
    this.btnRearPositionClose = btnRearPositionClose;
    this.btnRearPositionLeftTop = btnRearPositionLeftTop;
    this.btnRearPositionRightTop = btnRearPositionRightTop;
    this.etRearWifiName = etRearWifiName;
    this.etRearWifiPwd = etRearWifiPwd;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.llRearCameraSection = llRearCameraSection;
    this.llRearWifiSection = llRearWifiSection;
    this.rdHighDefinition = rdHighDefinition;
    this.rdNormalDefinition = rdNormalDefinition;
    this.rdOutdoorDefinition = rdOutdoorDefinition;
    this.rdSuperDefinition = rdSuperDefinition;
    this.tvBackCameraPosition = tvBackCameraPosition;
    this.tvFrontCameraVal = tvFrontCameraVal;
    this.tvRearWifiSave = tvRearWifiSave;
    this.tvWifiSave = tvWifiSave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveControlSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveControlSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root is returned. parent only shapes layout params unless
    // attachToParent is true, in which case it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_drive_control_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveControlSettingVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a break jumps out it holds the view that was
      // missing. Views found earlier in the same call are simply dropped.
      id = R.id.btn_rear_position_close;
      AppCompatButton btnRearPositionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRearPositionClose == null) {
        break missingId;
      }

      id = R.id.btn_rear_position_left_top;
      AppCompatButton btnRearPositionLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRearPositionLeftTop == null) {
        break missingId;
      }

      id = R.id.btn_rear_position_right_top;
      AppCompatButton btnRearPositionRightTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRearPositionRightTop == null) {
        break missingId;
      }

      id = R.id.et_rear_wifi_name;
      AppCompatEditText etRearWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etRearWifiName == null) {
        break missingId;
      }

      id = R.id.et_rear_wifi_pwd;
      AppCompatEditText etRearWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etRearWifiPwd == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      AppCompatEditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      AppCompatEditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      // If ll_rear_camera_section is absent, the three buttons and four inputs found so far are
      // discarded and the message names ll_rear_camera_section.
      id = R.id.ll_rear_camera_section;
      LinearLayoutCompat llRearCameraSection = ViewBindings.findChildViewById(rootView, id);
      if (llRearCameraSection == null) {
        break missingId;
      }

      id = R.id.ll_rear_wifi_section;
      LinearLayoutCompat llRearWifiSection = ViewBindings.findChildViewById(rootView, id);
      if (llRearWifiSection == null) {
        break missingId;
      }

      // Lookups follow the ids' alphabetical order, so the definition buttons are sought as high,
      // normal, outdoor, super.
      id = R.id.rd_high_definition;
      AppCompatButton rdHighDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rdHighDefinition == null) {
        break missingId;
      }

      id = R.id.rd_normal_definition;
      AppCompatButton rdNormalDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rdNormalDefinition == null) {
        break missingId;
      }

      id = R.id.rd_outdoor_definition;
      AppCompatButton rdOutdoorDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rdOutdoorDefinition == null) {
        break missingId;
      }

      id = R.id.rd_super_definition;
      AppCompatButton rdSuperDefinition = ViewBindings.findChildViewById(rootView, id);
      if (rdSuperDefinition == null) {
        break missingId;
      }

      id = R.id.tv_back_camera_position;
      AppCompatTextView tvBackCameraPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCameraPosition == null) {
        break missingId;
      }

      id = R.id.tv_front_camera_val;
      AppCompatTextView tvFrontCameraVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontCameraVal == null) {
        break missingId;
      }

      // The two save views are checked last, and tv_rear_wifi_save comes before tv_wifi_save, so
      // if both are absent the rear one is reported.
      id = R.id.tv_rear_wifi_save;
      BLTextView tvRearWifiSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRearWifiSave == null) {
        break missingId;
      }

      id = R.id.tv_wifi_save;
      BLTextView tvWifiSave = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSave == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after every lookup succeeds, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new FragmentDriveControlSettingVideoBinding((NestedScrollView) rootView,
          btnRearPositionClose, btnRearPositionLeftTop, btnRearPositionRightTop, etRearWifiName,
          etRearWifiPwd, etWifiName, etWifiPwd, llRearCameraSection, llRearWifiSection,
          rdHighDefinition, rdNormalDefinition, rdOutdoorDefinition, rdSuperDefinition,
          tvBackCameraPosition, tvFrontCameraVal, tvRearWifiSave, tvWifiSave);
    }
    // Converts the int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
