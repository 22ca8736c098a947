/*
 * Binds the adapter_car_manage_allocated_header layout, rooted at a LinearLayoutCompat, to four
 * typed views. The inflate overloads create the tree and pass its root to bind. bind checks each
 * child by id in order: ivJiao, ll, tv_name, then tv_status. It throws a NullPointerException
 * naming the first id it cannot find. Otherwise it builds the binding through the private
 * constructor, so getRoot and every field refer to views from the same inflated tree.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLLinearLayout;

public final class AdapterCarManageAllocatedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivJiao;

  @NonNull
  public final BLLinearLayout ll;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  private AdapterCarManageAllocatedHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivJiao, @NonNull BLLinearLayout ll,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivJiao = ivJiao;
    this.ll = ll;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCarManageAllocatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarManageAllocatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach false, so the layout root is
    // returned. A true attachToParent then adds that root by hand, and the parent must not be
    // null.
    View root = inflater.inflate(R.layout.adapter_car_manage_allocated_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarManageAllocatedHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Assigning id before each search means that after a break, id names the view that was absent.
    // If ll and tv_status are both missing, ll is reported because it is checked earlier.
    missingId: {
      id = R.id.ivJiao;
      AppCompatImageView ivJiao = ViewBindings.findChildViewById(rootView, id);
      if (ivJiao == null) {
        break missingId;
      }

      id = R.id.ll;
      BLLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; the root must be a LinearLayoutCompat for the
      // cast to pass.
      return new AdapterCarManageAllocatedHeaderBinding((LinearLayoutCompat) rootView, ivJiao, ll,
          tvName, tvStatus);
    }
    // The missing id is resolved to its resource name and appended to the message before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
