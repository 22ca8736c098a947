/*
 * Gives typed access to the six views of the activity_user_recharge layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required child by id and
 * stops at the first one that is missing. Only when all six are found does it call the private
 * constructor, so each public field is set to a real view.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLTextView;

public final class ActivityUserRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnRecharge;

  @NonNull
  public final ConstraintLayout ctlMoney;

  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvWallet;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityUserRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnRecharge, @NonNull ConstraintLayout ctlMoney,
      @NonNull RecyclerView rcTab, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvWallet, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ctlMoney = ctlMoney;
    this.rcTab = rcTab;
    this.tvMoney = tvMoney;
    this.tvWallet = tvWallet;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root stays detached and is not given layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can build layout params
    // while still returning the layout's own root for bind. Attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. Lookups
    // run top to bottom: if tv_money and viewpager are both absent, the error names tv_money.
    missingId: {
      id = R.id.btn_recharge;
      BLTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ctl_money;
      ConstraintLayout ctlMoney = ViewBindings.findChildViewById(rootView, id);
      if (ctlMoney == null) {
        break missingId;
      }

      id = R.id.rc_tab;
      RecyclerView rcTab = ViewBindings.findChildViewById(rootView, id);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityUserRechargeBinding((ConstraintLayout) rootView, btnRecharge, ctlMoney,
          rcTab, tvMoney, tvWallet, viewpager);
    }
    // Turns the numeric id into its full package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
