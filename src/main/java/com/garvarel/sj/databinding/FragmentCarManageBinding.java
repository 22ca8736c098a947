/*
 * Binds the fragment_car_manage layout to typed fields: an AppCompatImageView, a RecyclerView and
 * a ViewPager2 under a FrameLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id, so a returned binding always holds all three views, and
 * its fields never change after construction.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvarel.mylibrary.R;

public final class FragmentCarManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final ViewPager2 vp;

  private FragmentCarManageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnAdd,
      @NonNull RecyclerView rcTab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rcTab = rcTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachment is deferred; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_car_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarManageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The lookups run in the order btn_add, rc_tab, vp and stop at the first miss; if btn_add and
    // rc_tab are found but vp is not, id still equals R.id.vp, so the message names vp.
    missingId: {
      id = R.id.btn_add;
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rc_tab;
      RecyclerView rcTab = ViewBindings.findChildViewById(rootView, id);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCarManageBinding((FrameLayout) rootView, btnAdd, rcTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
