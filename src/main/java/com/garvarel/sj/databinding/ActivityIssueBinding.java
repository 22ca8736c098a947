/*
 * Binds the activity_issue layout to six typed child fields plus the root. inflate loads the
 * layout, adds it to a parent only on request, and calls bind. bind looks up each child in
 * declaration order and builds the binding only when all six are present. Otherwise it throws,
 * naming the first absent id.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final BLLinearLayout btnType;

  @NonNull
  public final BLEditText edt;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final AppCompatTextView tvItem;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private, so every instance comes from bind with all six views already found and type-checked.
   */
  private ActivityIssueBinding(@NonNull LinearLayoutCompat rootView, @NonNull BLTextView btnSubmit,
      @NonNull BLLinearLayout btnType, @NonNull BLEditText edt, @NonNull RecyclerView rc,
      @NonNull AppCompatTextView tvItem, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnType = btnType;
    this.edt = edt;
    this.rc = rc;
    this.tvItem = tvItem;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so bind receives the layout root, not the parent; when requested,
    // the root is added afterwards.
    View root = inflater.inflate(R.layout.activity_issue, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are missing, only the earliest in the
      // sequence is reported.
      id = R.id.btn_submit;
      // The assignment casts the found view, so a view with btn_submit but a class other than
      // BLTextView throws ClassCastException.
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_type;
      BLLinearLayout btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.edt;
      BLEditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.tv_item;
      AppCompatTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ActivityIssueBinding((LinearLayoutCompat) rootView, btnSubmit, btnType, edt, rc,
          tvItem, tvType);
    }
    // For example, a layout with btn_submit but no btn_type breaks at the second check, and the
    // message ends with :id/btn_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
