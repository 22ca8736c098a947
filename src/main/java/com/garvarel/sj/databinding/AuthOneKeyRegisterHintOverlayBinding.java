/*
 * Binds the auth_one_key_register_hint_overlay layout, which exposes no child views, only its
 * FrameLayout root; inflate delegates to bind, and bind just wraps the root.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvarel.sj.R;

public final class AuthOneKeyRegisterHintOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AuthOneKeyRegisterHintOverlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthOneKeyRegisterHintOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthOneKeyRegisterHintOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_one_key_register_hint_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthOneKeyRegisterHintOverlayBinding bind(@NonNull View rootView) {
    // No child lookup would otherwise touch rootView, and casting null to FrameLayout succeeds.
    // This explicit check therefore turns a null argument into a named NullPointerException
    // instead of a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AuthOneKeyRegisterHintOverlayBinding((FrameLayout) rootView);
  }
}
