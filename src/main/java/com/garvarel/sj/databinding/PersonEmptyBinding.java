/*
 * Binds the empty-state person layout, whose root is a BLLinearLayout holding an add button.
 * Inflation ends in bind, which looks up the button by id and reuses the root view itself for
 * layoutPersonEmpty.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLLinearLayout;

public final class PersonEmptyBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout btnPersonAdd;

  @NonNull
  public final BLLinearLayout layoutPersonEmpty;

  private PersonEmptyBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout btnPersonAdd, @NonNull BLLinearLayout layoutPersonEmpty) {
    this.rootView = rootView;
    this.btnPersonAdd = btnPersonAdd;
    this.layoutPersonEmpty = layoutPersonEmpty;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false first keeps the returned view the layout's own root. Passing true for
   * attachToParent needs a non-null parent, since addView then runs on it.
   */
  @NonNull
  public static PersonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id in id.
    int id;
    missingId: {
      id = R.id.btn_person_add;
      BLLinearLayout btnPersonAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonAdd == null) {
        break missingId;
      }

      // layoutPersonEmpty needs no lookup because it is the root itself, so it and getRoot() refer
      // to the same object. The cast throws ClassCastException if the root is not a
      // BLLinearLayout.
      BLLinearLayout layoutPersonEmpty = (BLLinearLayout) rootView;

      return new PersonEmptyBinding((BLLinearLayout) rootView, btnPersonAdd, layoutPersonEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
