/*
 * Wraps the fragment_battery_item layout. inflate builds the view tree and hands its root to bind,
 * which looks up the single required child and returns an object holding it together with the
 * root. Since the root is cast rather than searched for, a root of another type fails with
 * ClassCastException instead of the missing-view error.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root SmartRefreshLayout of fragment_battery_item is also the field refreshView; rc is the list inside it.
 */
public final class FragmentBatteryItemBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentBatteryItemBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rc,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.rc = rc;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of parent, while parent
    // still supplies layout params. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_battery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused, so refreshView and getRoot return one object.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      return new FragmentBatteryItemBinding((SmartRefreshLayout) rootView, rc, refreshView);
    }
    // With a single lookup, reaching this line means rc was absent, so the message always names
    // rc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
