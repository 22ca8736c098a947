/*
 * Binds the fragment_carmanage_allocated layout: a SmartRefreshLayout root that also serves as
 * refreshView, plus a RecyclerView found by id. Either inflate overload inflates the layout and
 * then delegates to bind, so every instance comes from bind's checks and holds non-null views.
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

import com.garvarel.mylibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCarmanageAllocatedBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentCarmanageAllocatedBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rc, @NonNull SmartRefreshLayout refreshView) {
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
  public static FragmentCarmanageAllocatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarmanageAllocatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps its layout params without adding the view; addView
    // below does that only on request, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_carmanage_allocated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarmanageAllocatedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Only one child is checked, so the exception after this block can only name rc.
    missingId: {
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout; the same object fills both
      // rootView and refreshView.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      return new FragmentCarmanageAllocatedBinding((SmartRefreshLayout) rootView, rc, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
