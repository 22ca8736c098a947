/*
 * Wraps the adapter_empty layout, whose root LinearLayoutCompat is also the only exposed view, so
 * layoutEmpty and getRoot return the same object. inflate builds the view and bind wraps it
 * without any child lookup.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garvarel.mylibrary.R;

public final class AdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  private AdapterEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyBinding bind(@NonNull View rootView) {
    // Explicit check, since casting null succeeds and would otherwise leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is layoutEmpty; a root of another type throws ClassCastException.
    LinearLayoutCompat layoutEmpty = (LinearLayoutCompat) rootView;

    return new AdapterEmptyBinding((LinearLayoutCompat) rootView, layoutEmpty);
  }
}
