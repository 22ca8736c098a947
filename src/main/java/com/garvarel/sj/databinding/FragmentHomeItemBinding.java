/*
 * Binds the fragment_home_item layout, whose root is a SmartRefreshLayout. inflate creates the
 * layout and hands its root to bind. bind looks up one child, rc, and reuses the root for
 * refreshView. If the lookup fails, bind throws a NullPointerException that names the missing id.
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

public final class FragmentHomeItemBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rc;

  /**
   * Holds the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentHomeItemBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rc,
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
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the SmartRefreshLayout root rather than
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child. So it is taken by casting rootView
      // rather than by a lookup, which would search only below the root.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      return new FragmentHomeItemBinding((SmartRefreshLayout) rootView, rc, refreshView);
    }
    // Reached only when rc is missing. id still holds R.id.rc here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
