/*
 * Ties the fragment_recharge_item layout to typed references: an edit field, three containers, a
 * RecyclerView and three text views. inflate builds the tree and passes its root to bind. bind
 * finds each child by ID in a fixed order and throws NullPointerException naming the first one it
 * cannot find.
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

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;

public final class FragmentRechargeItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only editable view bound here; it is a BLEditText, so it is found and cast like the other
   * children.
   */
  @NonNull
  public final BLEditText edtCustomAmount;

  @NonNull
  public final BLLinearLayout llAlipay;

  @NonNull
  public final BLLinearLayout llCustomAmount;

  @NonNull
  public final BLLinearLayout llWechat;

  /**
   * Bound only as a reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final AppCompatTextView tvCustomTitle;

  @NonNull
  public final AppCompatTextView tvPaymentTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentRechargeItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLEditText edtCustomAmount, @NonNull BLLinearLayout llAlipay,
      @NonNull BLLinearLayout llCustomAmount, @NonNull BLLinearLayout llWechat,
      @NonNull RecyclerView rc, @NonNull AppCompatTextView tvCustomTitle,
      @NonNull AppCompatTextView tvPaymentTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edtCustomAmount = edtCustomAmount;
    this.llAlipay = llAlipay;
    this.llCustomAmount = llCustomAmount;
    this.llWechat = llWechat;
    this.rc = rc;
    this.tvCustomTitle = tvCustomTitle;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToRoot stays false so the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_recharge_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.edt_custom_amount;
      // Returns null instead of throwing on a miss, which is what lets the check below break to
      // the shared error path.
      BLEditText edtCustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomAmount == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      BLLinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_custom_amount;
      BLLinearLayout llCustomAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCustomAmount == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      BLLinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      AppCompatTextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      AppCompatTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentRechargeItemBinding((LinearLayoutCompat) rootView, edtCustomAmount,
          llAlipay, llCustomAmount, llWechat, rc, tvCustomTitle, tvPaymentTitle, tvTitle);
    }
    // Turns the numeric ID into its resource name, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
