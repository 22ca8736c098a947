/*
 * Wraps the adapter_empty_data layout, whose LinearLayoutCompat root is exposed twice, as getRoot
 * and as layoutEmpty, both pointing to the same view. inflate produces that view and bind checks
 * it for null and wraps it.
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

public final class AdapterEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  private AdapterEmptyDataBinding(@NonNull LinearLayoutCompat rootView,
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
  public static AdapterEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps the inflater build layout params while attachToRoot stays false; attaching
    // happens below only on request, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.adapter_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyDataBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id, because the root is the exposed view; a non-LinearLayoutCompat root throws
    // ClassCastException.
    LinearLayoutCompat layoutEmpty = (LinearLayoutCompat) rootView;

    return new AdapterEmptyDataBinding((LinearLayoutCompat) rootView, layoutEmpty);
  }
}
