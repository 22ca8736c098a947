/*
 * Binds the fragment_my_place_item layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. bind needs only one child lookup, for rc. The root itself is not looked up,
 * because the search covers only views beneath it.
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

public final class FragmentMyPlaceItemBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rc;

  /**
   * Always the same instance as the root returned by getRoot, so state set through either field is
   * shared.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentMyPlaceItemBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentMyPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlaceItemBinding bind(@NonNull View rootView) {
    int id;
    // Only rc can be missing here, so a thrown message always names rc.
    missingId: {
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // The root layout is also the refresh view.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      // A root of any other class makes the cast throw ClassCastException before an instance
      // exists.
      return new FragmentMyPlaceItemBinding((SmartRefreshLayout) rootView, rc, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
