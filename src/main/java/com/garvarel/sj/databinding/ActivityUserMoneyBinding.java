/*
 * Binds the activity_user_money layout to six typed view fields under a ConstraintLayout root. The
 * inflate overloads inflate the layout and delegate to bind, which looks the views up by id in
 * field order. bind throws on the first view it cannot find and otherwise passes all of them to
 * the private constructor.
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

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;

public final class ActivityUserMoneyBinding implements ViewBinding {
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

  private ActivityUserMoneyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A failed lookup breaks to the error path with id still holding that view's id: if rcTab is
    // absent, id is R.id.rcTab, and tvMoney, tvWallet and viewpager are never searched.
    missingId: {
      id = R.id.btnRecharge;
      BLTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ctlMoney;
      ConstraintLayout ctlMoney = ViewBindings.findChildViewById(rootView, id);
      if (ctlMoney == null) {
        break missingId;
      }

      id = R.id.rcTab;
      RecyclerView rcTab = ViewBindings.findChildViewById(rootView, id);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups succeed. ctlMoney is
      // a separate ConstraintLayout found among the root's descendants, not the root itself.
      return new ActivityUserMoneyBinding((ConstraintLayout) rootView, btnRecharge, ctlMoney,
          rcTab, tvMoney, tvWallet, viewpager);
    }
    // getResourceName turns the failed id into a name of the form package:id/rcTab, and this name
    // is appended to the message of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
