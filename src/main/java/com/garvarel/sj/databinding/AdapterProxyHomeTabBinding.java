/*
 * Wraps the adapter_proxy_home_tab layout: a FrameLayout root holding a plain TextView and a
 * ScaleTransitionPagerTitleView. Both inflate paths end in bind, which resolves tv_badge and then
 * tv_title before constructing the binding. Either the binding holds both views or an exception is
 * thrown.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.garvarel.sj.widget.ScaleTransitionPagerTitleView;

public final class AdapterProxyHomeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final ScaleTransitionPagerTitleView tvTitle;

  private AdapterProxyHomeTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBadge,
      @NonNull ScaleTransitionPagerTitleView tvTitle) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProxyHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProxyHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens through addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_proxy_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProxyHomeTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup result is assigned to the declared type, so a tv_title view of a different
      // class fails with ClassCastException here rather than later.
      ScaleTransitionPagerTitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterProxyHomeTabBinding((FrameLayout) rootView, tvBadge, tvTitle);
    }
    // Reached only via a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
