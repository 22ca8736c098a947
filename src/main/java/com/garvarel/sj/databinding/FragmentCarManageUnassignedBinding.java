/*
 * Binds the fragment_car_manage_unassigned layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. inflate builds the tree and hands it to bind, which checks the one required child
 * and returns the binding, or throws with the missing resource's name.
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

public final class FragmentCarManageUnassignedBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentCarManageUnassignedBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentCarManageUnassignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarManageUnassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_manage_unassigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarManageUnassignedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // rc is the only view looked up, so reaching the code after this block always means rc was not
    // found.
    missingId: {
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // The refresh view is the root itself, so it needs no lookup; refreshView and getRoot return
      // the same object, and a root of another type throws ClassCastException.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      return new FragmentCarManageUnassignedBinding((SmartRefreshLayout) rootView, rc, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
