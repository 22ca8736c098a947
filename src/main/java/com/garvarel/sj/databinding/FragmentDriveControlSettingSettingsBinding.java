/*
 * Holds the views of fragment_drive_control_setting_settings, two of which are whole sub-layouts
 * wrapped in their own binding classes. bind finds each sub-layout's root by id and passes it to
 * that class's bind. It then finds the two SwitchCompat toggles, and only after that casts the
 * root to NestedScrollView.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;

/**
 * The car settings page: the two operator layouts and the direction and forward/reverse
 * toggles.
 */
public final class FragmentDriveControlSettingSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These fields hold nested bindings rather than views: callers reach the included children
   * through them, each built by LayoutOperatorLrudBinding.bind or LayoutOperatorUdlrBinding.bind.
   */
  @NonNull
  public final LayoutOperatorLrudBinding layoutLrup;

  @NonNull
  public final LayoutOperatorUdlrBinding layoutUplr;

  @NonNull
  public final SwitchCompat tgJinTuiReverse;

  @NonNull
  public final SwitchCompat tgOperatorReverse;

  private FragmentDriveControlSettingSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutOperatorLrudBinding layoutLrup, @NonNull LayoutOperatorUdlrBinding layoutUplr,
      @NonNull SwitchCompat tgJinTuiReverse, @NonNull SwitchCompat tgOperatorReverse) {
    this.rootView = rootView;
    this.layoutLrup = layoutLrup;
    this.layoutUplr = layoutUplr;
    this.tgJinTuiReverse = tgJinTuiReverse;
    this.tgOperatorReverse = tgOperatorReverse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveControlSettingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveControlSettingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drive_control_setting_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveControlSettingSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layoutLrup;
      View layoutLrup = ViewBindings.findChildViewById(rootView, id);
      if (layoutLrup == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before later ids are checked. If
      // that nested bind throws, this bind stops before layoutUplr or either switch is sought.
      LayoutOperatorLrudBinding binding_layoutLrup = LayoutOperatorLrudBinding.bind(layoutLrup);

      id = R.id.layoutUplr;
      View layoutUplr = ViewBindings.findChildViewById(rootView, id);
      if (layoutUplr == null) {
        break missingId;
      }
      LayoutOperatorUdlrBinding binding_layoutUplr = LayoutOperatorUdlrBinding.bind(layoutUplr);

      // A missing top-level id here takes the break path, and the message then names this layout's
      // id, such as tg_jin_tui_reverse.
      id = R.id.tg_jin_tui_reverse;
      SwitchCompat tgJinTuiReverse = ViewBindings.findChildViewById(rootView, id);
      if (tgJinTuiReverse == null) {
        break missingId;
      }

      id = R.id.tg_operator_reverse;
      SwitchCompat tgOperatorReverse = ViewBindings.findChildViewById(rootView, id);
      if (tgOperatorReverse == null) {
        break missingId;
      }

      // The root cast comes last, after both nested binds and both switch lookups have succeeded.
      return new FragmentDriveControlSettingSettingsBinding((NestedScrollView) rootView,
          binding_layoutLrup, binding_layoutUplr, tgJinTuiReverse, tgOperatorReverse);
    }
    // getResourceName maps the last id tried to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
