/*
 * Holds the views of fragment_drive_control_setting_remote_control. inflate builds the layout, and
 * bind finds rd_close, rg_camera_position, rg_left_top and rg_right_top under the root, in that
 * order, before casting the root to LinearLayoutCompat. The binding only keeps references and sets
 * no checked state or listener.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;

/**
 * The remote-control page: one radio per way of control (app 4, handle 1, steering wheel 5)
 * inside rg_camera_position, so the callers get RadioGroup.LayoutParams for each.
 */
public final class FragmentDriveControlSettingRemoteControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton rdClose;

  @NonNull
  public final RadioGroup rgCameraPosition;

  /**
   * rgLeftTop and rgRightTop are typed RadioButton. rgCameraPosition is the only RadioGroup field.
   */
  @NonNull
  public final RadioButton rgLeftTop;

  @NonNull
  public final RadioButton rgRightTop;

  private FragmentDriveControlSettingRemoteControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton rdClose, @NonNull RadioGroup rgCameraPosition,
      @NonNull RadioButton rgLeftTop, @NonNull RadioButton rgRightTop) {
    this.rootView = rootView;
    this.rdClose = rdClose;
    this.rgCameraPosition = rgCameraPosition;
    this.rgLeftTop = rgLeftTop;
    this.rgRightTop = rgRightTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveControlSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveControlSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns the new root. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drive_control_setting_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveControlSettingRemoteControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the missing view. If rd_close is
      // found and rg_camera_position is absent, the error names rg_camera_position and the two
      // buttons after it are never sought.
      id = R.id.rd_close;
      RadioButton rdClose = ViewBindings.findChildViewById(rootView, id);
      if (rdClose == null) {
        break missingId;
      }

      id = R.id.rg_camera_position;
      RadioGroup rgCameraPosition = ViewBindings.findChildViewById(rootView, id);
      if (rgCameraPosition == null) {
        break missingId;
      }

      id = R.id.rg_left_top;
      RadioButton rgLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (rgLeftTop == null) {
        break missingId;
      }

      id = R.id.rg_right_top;
      RadioButton rgRightTop = ViewBindings.findChildViewById(rootView, id);
      if (rgRightTop == null) {
        break missingId;
      }

      return new FragmentDriveControlSettingRemoteControlBinding((LinearLayoutCompat) rootView,
          rdClose, rgCameraPosition, rgLeftTop, rgRightTop);
    }
    // Reached only by a break: the int id becomes its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
