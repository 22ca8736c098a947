/*
 * Ties the fragment_proxy_my layout to typed references to its views. Both inflate methods build
 * the view tree and pass its root to bind, which looks up fifteen child views by ID and hands
 * them, with the root, to the private constructor. Instances can only come from inflate or bind.
 * If any expected ID is absent, bind throws rather than returning a partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class FragmentProxyMyBinding implements ViewBinding {
  /**
   * Stays private and is reached through getRoot, whose return type narrows View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAvatar;

  @NonNull
  public final LinearLayoutCompat btnDeposit;

  @NonNull
  public final LinearLayoutCompat btnDriving;

  @NonNull
  public final LinearLayoutCompat btnDrivingRecord;

  @NonNull
  public final LinearLayoutCompat btnLive;

  @NonNull
  public final BLTextView btnMoney;

  @NonNull
  public final LinearLayoutCompat btnSetting;

  @NonNull
  public final ConstraintLayout ctlMoney;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final AppCompatImageView ivWalletLock;

  @NonNull
  public final AppCompatTextView tvBottomDesc;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null; the
   * constructor only stores them and keeps no other state.
   */
  private FragmentProxyMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAvatar, @NonNull LinearLayoutCompat btnDeposit,
      @NonNull LinearLayoutCompat btnDriving, @NonNull LinearLayoutCompat btnDrivingRecord,
      @NonNull LinearLayoutCompat btnLive, @NonNull BLTextView btnMoney,
      @NonNull LinearLayoutCompat btnSetting, @NonNull ConstraintLayout ctlMoney,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivWallet,
      @NonNull AppCompatImageView ivWalletLock, @NonNull AppCompatTextView tvBottomDesc,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvMoney,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnAvatar = btnAvatar;
    this.btnDeposit = btnDeposit;
    this.btnDriving = btnDriving;
    this.btnDrivingRecord = btnDrivingRecord;
    this.btnLive = btnLive;
    this.btnMoney = btnMoney;
    this.btnSetting = btnSetting;
    this.ctlMoney = ctlMoney;
    this.ivAvatar = ivAvatar;
    this.ivWallet = ivWallet;
    this.ivWalletLock = ivWalletLock;
    this.tvBottomDesc = tvBottomDesc;
    this.tvId = tvId;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProxyMyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the tree detached and without layout params from any
    // container; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProxyMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies matching layout params, and the
    // call returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_proxy_my, parent, false);
    // Attaching by hand keeps root pointing at the layout's top view; this branch calls into
    // parent, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProxyMyBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after an early break it names the first view that was
    // not found.
    int id;
    // Every failed lookup breaks to the one shared error path below; the success path returns
    // inside the block and never reaches that path.
    missingId: {
      id = R.id.btnAvatar;
      // findChildViewById searches below rootView, not rootView itself, and yields null on no
      // match; because the lookups run in this fixed order, the earliest missing ID is the one
      // reported.
      ConstraintLayout btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      LinearLayoutCompat btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btnDriving;
      LinearLayoutCompat btnDriving = ViewBindings.findChildViewById(rootView, id);
      if (btnDriving == null) {
        break missingId;
      }

      id = R.id.btnDrivingRecord;
      LinearLayoutCompat btnDrivingRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDrivingRecord == null) {
        break missingId;
      }

      id = R.id.btnLive;
      LinearLayoutCompat btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btnMoney;
      BLTextView btnMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnMoney == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      LinearLayoutCompat btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ctl_money;
      ConstraintLayout ctlMoney = ViewBindings.findChildViewById(rootView, id);
      if (ctlMoney == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet_lock;
      AppCompatImageView ivWalletLock = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletLock == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      AppCompatTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentProxyMyBinding((ConstraintLayout) rootView, btnAvatar, btnDeposit,
          btnDriving, btnDrivingRecord, btnLive, btnMoney, btnSetting, ctlMoney, ivAvatar,
          ivWallet, ivWalletLock, tvBottomDesc, tvId, tvMoney, tvName);
    }
    // For example, with btnAvatar found but btnDeposit absent, id equals R.id.btnDeposit and
    // getResourceName yields a package:id/btnDeposit style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
