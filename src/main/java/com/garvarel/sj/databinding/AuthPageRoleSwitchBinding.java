/*
 * Binds the auth_page_role_switch layout: a LinearLayout root holding a nested LinearLayout and
 * one TextView. Both inflate overloads lead into bind, which looks up the two children by ID and
 * throws if either is absent. A returned binding therefore always has both fields set.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;

public final class AuthPageRoleSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authLlRoleSwitch;

  @NonNull
  public final TextView tvAuthRole;

  private AuthPageRoleSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authLlRoleSwitch, @NonNull TextView tvAuthRole) {
    this.rootView = rootView;
    this.authLlRoleSwitch = authLlRoleSwitch;
    this.tvAuthRole = tvAuthRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPageRoleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPageRoleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.auth_page_role_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPageRoleSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the ID that was not found.
    // auth_ll_role_switch is checked before tv_auth_role.
    missingId: {
      id = R.id.auth_ll_role_switch;
      LinearLayout authLlRoleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (authLlRoleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_auth_role;
      TextView tvAuthRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthRole == null) {
        break missingId;
      }

      return new AuthPageRoleSwitchBinding((LinearLayout) rootView, authLlRoleSwitch, tvAuthRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
