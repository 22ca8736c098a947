/*
 * Binds the billing-confirm layout to typed fields so callers reach its pay button, balance, total
 * and section views without repeated lookups. A caller gets an instance from inflate, which builds
 * the layout and then hands its root to bind, or from bind directly on an already built view tree.
 * bind resolves every field up front, so an instance exists only when all twelve child views were
 * found. After that the fields are final and never change.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;

public final class ActivityBillingConfirmBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot; it is the same view the
   * child fields were searched under.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnPay;

  @NonNull
  public final LinearLayoutCompat llBalance;

  @NonNull
  public final LinearLayoutCompat llTimeBlock;

  @NonNull
  public final LinearLayoutCompat llTotal;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final BLTextView tvOption;

  @NonNull
  public final AppCompatTextView tvSectionDesc;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  @NonNull
  public final AppCompatTextView tvTotalLabel;

  @NonNull
  public final AppCompatTextView tvTotalTitle;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  /**
   * Private, so instances come only through bind, which passes every argument already checked to
   * be non-null.
   */
  private ActivityBillingConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnPay, @NonNull LinearLayoutCompat llBalance,
      @NonNull LinearLayoutCompat llTimeBlock, @NonNull LinearLayoutCompat llTotal,
      @NonNull AppCompatTextView tvBalanceTitle, @NonNull AppCompatTextView tvBalanceValue,
      @NonNull BLTextView tvOption, @NonNull AppCompatTextView tvSectionDesc,
      @NonNull AppCompatTextView tvSectionTitle, @NonNull AppCompatTextView tvTotalLabel,
      @NonNull AppCompatTextView tvTotalTitle, @NonNull AppCompatTextView tvTotalValue) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.llBalance = llBalance;
    this.llTimeBlock = llTimeBlock;
    this.llTotal = llTotal;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvOption = tvOption;
    this.tvSectionDesc = tvSectionDesc;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * Returns the narrower LinearLayoutCompat type, which the ViewBinding contract allows because
   * Java permits covariant return types.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is built standalone, with no parent to
   * supply layout params.
   */
  @NonNull
  public static ActivityBillingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return parent
    // instead of the layout's root, and bind needs the root; parent still lets the root's layout
    // params be generated from it.
    View root = inflater.inflate(R.layout.activity_billing_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first one that is absent.
   * rootView must be this layout's LinearLayoutCompat root, because the success path casts it. For
   * example, if btn_pay is found but ll_balance is not, id still holds R.id.ll_balance when the
   * block is left, and the exception names that resource.
   */
  @NonNull
  public static ActivityBillingConfirmBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_pay;
      BLTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayoutCompat llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_time_block;
      LinearLayoutCompat llTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTimeBlock == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayoutCompat llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      AppCompatTextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_option;
      BLTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_section_desc;
      AppCompatTextView tvSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      AppCompatTextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      AppCompatTextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      AppCompatTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityBillingConfirmBinding((LinearLayoutCompat) rootView, btnPay, llBalance,
          llTimeBlock, llTotal, tvBalanceTitle, tvBalanceValue, tvOption, tvSectionDesc,
          tvSectionTitle, tvTotalLabel, tvTotalTitle, tvTotalValue);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
