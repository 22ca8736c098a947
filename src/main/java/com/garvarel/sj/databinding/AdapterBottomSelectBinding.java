/*
 * Binds the adapter_bottom_select layout, whose root is itself a BLTextView. bind does no child
 * lookups: it casts the root and stores the same object both as the root and as the tv field.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLTextView;

public final class AdapterBottomSelectBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tv;

  private AdapterBottomSelectBinding(@NonNull BLTextView rootView, @NonNull BLTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the BLTextView root. With attachToParent true, the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBottomSelectBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit null check is the only failure path other than the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv is not looked up by id; it is the root view itself, so the layout must have a BLTextView
    // as its root.
    BLTextView tv = (BLTextView) rootView;

    // rootView and tv refer to the same object, so getRoot() and tv return the same view.
    return new AdapterBottomSelectBinding((BLTextView) rootView, tv);
  }
}
