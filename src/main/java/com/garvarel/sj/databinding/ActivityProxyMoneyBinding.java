/*
 * Holds the ten views of the activity_proxy_money layout under a ConstraintLayout root. inflate
 * inflates the layout without attaching it, adds it to the parent if asked, and then calls bind.
 * bind resolves each id in a fixed order and either builds the binding or throws with the resource
 * name of the first id it does not find. Fields are final and set only through the private
 * constructor, so a returned binding has every view non-null.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;

public final class ActivityProxyMoneyBinding implements ViewBinding {
  /**
   * Not looked up by id; bind casts its argument to ConstraintLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSave;

  /**
   * Also a ConstraintLayout, but a child found by id and a different view from the root.
   */
  @NonNull
  public final ConstraintLayout ctlMoney;

  @NonNull
  public final AppCompatImageView ivWallet;

  /**
   * rcTab and viewpager are only exposed here; the binding sets no adapter on either and does not
   * link them.
   */
  @NonNull
  public final RecyclerView rcTab;

  @NonNull
  public final AppCompatTextView tvFrozenMoney;

  @NonNull
  public final AppCompatTextView tvFrozenMoneyHint;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeHint;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Several parameters share the AppCompatTextView type, so a swapped argument in bind's return
   * would compile and silently bind the wrong view to a field.
   */
  private ActivityProxyMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSave, @NonNull ConstraintLayout ctlMoney,
      @NonNull AppCompatImageView ivWallet, @NonNull RecyclerView rcTab,
      @NonNull AppCompatTextView tvFrozenMoney, @NonNull AppCompatTextView tvFrozenMoneyHint,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeHint, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ctlMoney = ctlMoney;
    this.ivWallet = ivWallet;
    this.rcTab = rcTab;
    this.tvFrozenMoney = tvFrozenMoney;
    this.tvFrozenMoneyHint = tvFrozenMoneyHint;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; addView below attaches
    // the view and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_proxy_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProxyMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the error path after the block, where id still
    // names the lookup that failed.
    missingId: {
      id = R.id.btnSave;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ctlMoney;
      ConstraintLayout ctlMoney = ViewBindings.findChildViewById(rootView, id);
      if (ctlMoney == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.rcTab;
      RecyclerView rcTab = ViewBindings.findChildViewById(rootView, id);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.tvFrozenMoney;
      AppCompatTextView tvFrozenMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenMoney == null) {
        break missingId;
      }

      id = R.id.tvFrozenMoneyHint;
      AppCompatTextView tvFrozenMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenMoneyHint == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeHint;
      AppCompatTextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the return only when it and all earlier views are
      // found.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityProxyMoneyBinding((ConstraintLayout) rootView, btnSave, ctlMoney, ivWallet,
          rcTab, tvFrozenMoney, tvFrozenMoneyHint, tvMoney, tvTime, tvTimeHint, viewpager);
    }
    // For example, with every view present except tvTime, id is R.id.tvTime here and the message
    // ends with com.garvarel.sj:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
