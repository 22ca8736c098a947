/*
 * Exposes ten views of the activity_proxy_withdrawal layout under a ConstraintLayout root, among
 * them four edit fields and a BLTextView button. inflate inflates the layout with attaching left
 * to its own addView and passes the root to bind. bind looks up each id in order and either builds
 * the binding from all ten views or throws, naming the first id it did not find. The private
 * constructor is the only way to set the final fields, so no field of a returned binding is null.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityProxyWithdrawalBinding implements ViewBinding {
  /**
   * Not looked up; bind casts its argument to ConstraintLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSave;

  /**
   * Three edit fields are BLEditText while edtWithdrawAmount is an AppCompatEditText; each lookup
   * casts to its declared type, so the layout must use matching view classes.
   */
  @NonNull
  public final BLEditText edtBankCard;

  @NonNull
  public final BLEditText edtBankName;

  @NonNull
  public final BLEditText edtRealName;

  @NonNull
  public final AppCompatEditText edtWithdrawAmount;

  /**
   * layoutContent and the two BLLinearLayout fields are containers, yet bind requires each of them
   * just like the leaf views.
   */
  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final BLLinearLayout layoutWithdrawAmount;

  @NonNull
  public final BLLinearLayout layoutWithdrawTarget;

  @NonNull
  public final AppCompatTextView tvAvailableAmount;

  @NonNull
  public final AppCompatTextView tvWithdrawAll;

  /**
   * Parameters follow the lookup order in bind; the three BLEditText and the two BLLinearLayout
   * parameters share types, so a swap in the call would compile and bind views to the wrong
   * fields.
   */
  private ActivityProxyWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSave, @NonNull BLEditText edtBankCard, @NonNull BLEditText edtBankName,
      @NonNull BLEditText edtRealName, @NonNull AppCompatEditText edtWithdrawAmount,
      @NonNull LinearLayoutCompat layoutContent, @NonNull BLLinearLayout layoutWithdrawAmount,
      @NonNull BLLinearLayout layoutWithdrawTarget, @NonNull AppCompatTextView tvAvailableAmount,
      @NonNull AppCompatTextView tvWithdrawAll) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtBankCard = edtBankCard;
    this.edtBankName = edtBankName;
    this.edtRealName = edtRealName;
    this.edtWithdrawAmount = edtWithdrawAmount;
    this.layoutContent = layoutContent;
    this.layoutWithdrawAmount = layoutWithdrawAmount;
    this.layoutWithdrawTarget = layoutWithdrawTarget;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_proxy_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup skips the return and lands on the error path after the block.
    missingId: {
      id = R.id.btnSave;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The layout must give this id to a BLEditText; a view of another class throws
      // ClassCastException here rather than the missing-view message.
      id = R.id.edtBankCard;
      BLEditText edtBankCard = ViewBindings.findChildViewById(rootView, id);
      if (edtBankCard == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      BLEditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edtRealName;
      BLEditText edtRealName = ViewBindings.findChildViewById(rootView, id);
      if (edtRealName == null) {
        break missingId;
      }

      id = R.id.edtWithdrawAmount;
      AppCompatEditText edtWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutWithdrawAmount;
      BLLinearLayout layoutWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.layoutWithdrawTarget;
      BLLinearLayout layoutWithdrawTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawTarget == null) {
        break missingId;
      }

      id = R.id.tvAvailableAmount;
      AppCompatTextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      // This is the last of the ten lookups; only if it succeeds does control reach the return.
      id = R.id.tvWithdrawAll;
      AppCompatTextView tvWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type fails with
      // ClassCastException and not with the missing-view message.
      return new ActivityProxyWithdrawalBinding((ConstraintLayout) rootView, btnSave, edtBankCard,
          edtBankName, edtRealName, edtWithdrawAmount, layoutContent, layoutWithdrawAmount,
          layoutWithdrawTarget, tvAvailableAmount, tvWithdrawAll);
    }
    // For example, if only tvWithdrawAll is absent, id is R.id.tvWithdrawAll and the message ends
    // with com.garvarel.sj:id/tvWithdrawAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
