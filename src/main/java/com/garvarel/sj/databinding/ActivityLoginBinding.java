/*
 * Holds typed references to the views of the activity_login layout, whose root must be a
 * ConstraintLayout, with the layout and IDs resolved through the imported com.garvarel.mylibrary R
 * class. inflate inflates the layout, optionally adds it to a parent, and passes the root to bind;
 * bind can also be called directly on a root inflated elsewhere. bind resolves the twenty-three
 * required children in a fixed order and throws a NullPointerException naming the first one
 * absent. Removing or renaming any of these IDs in the layout therefore makes bind fail for every
 * caller.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * 登录页面
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the incoming view to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, unlike most btn-prefixed fields, so only image-view methods are
   * available on it; btnKs and btnWx share this type.
   */
  @NonNull
  public final AppCompatImageView btnDy;

  @NonNull
  public final AppCompatTextView btnForgetPassword;

  @NonNull
  public final AppCompatImageView btnKs;

  /**
   * btnLogin and btnType are BLTextView while the other text buttons are AppCompatTextView, so the
   * view types here must match what the layout declares for each ID.
   */
  @NonNull
  public final BLTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnOneKeyLogin;

  @NonNull
  public final AppCompatTextView btnPrivacyPolicy;

  @NonNull
  public final AppCompatTextView btnRegister;

  @NonNull
  public final AppCompatTextView btnSwitch;

  @NonNull
  public final BLTextView btnType;

  @NonNull
  public final AppCompatTextView btnUserAgreement;

  @NonNull
  public final AppCompatTextView btnVerification;

  @NonNull
  public final AppCompatImageView btnWx;

  @NonNull
  public final BLCheckBox cb;

  @NonNull
  public final BLEditText edtPassword;

  /**
   * A plain AppCompatEditText, unlike the BLEditText edtPassword; if the layout declares a
   * different class for this ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * A container view; bind requires it to exist as a LinearLayoutCompat, but the binding exposes
   * none of its children separately.
   */
  @NonNull
  public final LinearLayoutCompat llPrivacy;

  @NonNull
  public final AppCompatTextView tv86;

  @NonNull
  public final AppCompatTextView tvLine;

  /**
   * vLine, vLineLeft and vLineRight are typed only as View, so any behaviour beyond the base View
   * class needs a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  @NonNull
  public final BLView vPhone;

  /**
   * Private, so every instance comes from bind after all twenty-three lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDy, @NonNull AppCompatTextView btnForgetPassword,
      @NonNull AppCompatImageView btnKs, @NonNull BLTextView btnLogin,
      @NonNull AppCompatTextView btnOneKeyLogin, @NonNull AppCompatTextView btnPrivacyPolicy,
      @NonNull AppCompatTextView btnRegister, @NonNull AppCompatTextView btnSwitch,
      @NonNull BLTextView btnType, @NonNull AppCompatTextView btnUserAgreement,
      @NonNull AppCompatTextView btnVerification, @NonNull AppCompatImageView btnWx,
      @NonNull BLCheckBox cb, @NonNull BLEditText edtPassword, @NonNull AppCompatEditText edtPhone,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat llPrivacy,
      @NonNull AppCompatTextView tv86, @NonNull AppCompatTextView tvLine, @NonNull View vLine,
      @NonNull View vLineLeft, @NonNull View vLineRight, @NonNull BLView vPhone) {
    this.rootView = rootView;
    this.btnDy = btnDy;
    this.btnForgetPassword = btnForgetPassword;
    this.btnKs = btnKs;
    this.btnLogin = btnLogin;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRegister = btnRegister;
    this.btnSwitch = btnSwitch;
    this.btnType = btnType;
    this.btnUserAgreement = btnUserAgreement;
    this.btnVerification = btnVerification;
    this.btnWx = btnWx;
    this.cb = cb;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivLogo = ivLogo;
    this.llPrivacy = llPrivacy;
    this.tv86 = tv86;
    this.tvLine = tvLine;
    this.vLine = vLine;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
    this.vPhone = vPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent-built layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which bind needs; the attach follows by hand.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that failed. For
    // example, if btn_dy and btn_forget_password resolve but btn_ks does not, the third step
    // breaks and the message names btn_ks.
    missingId: {
      id = R.id.btn_dy;
      AppCompatImageView btnDy = ViewBindings.findChildViewById(rootView, id);
      if (btnDy == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      AppCompatTextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_ks;
      AppCompatImageView btnKs = ViewBindings.findChildViewById(rootView, id);
      if (btnKs == null) {
        break missingId;
      }

      id = R.id.btn_login;
      BLTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_one_key_login;
      AppCompatTextView btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      AppCompatTextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      AppCompatTextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_type;
      BLTextView btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.btn_user_agreement;
      AppCompatTextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      AppCompatTextView btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      AppCompatImageView btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.cb;
      BLCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.edt_password;
      BLEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayoutCompat llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_86;
      AppCompatTextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_line;
      AppCompatTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // com.garvarel.mylibrary.R is the same class as the imported R, so this ID resolves the same
      // way as the others.
      id = com.garvarel.mylibrary.R.id.v_line;
      // Typed as plain View, so this lookup succeeds whatever view class the layout uses for
      // v_line, as long as the ID exists.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_left;
      View vLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineRight == null) {
        break missingId;
      }

      id = R.id.v_phone;
      BLView vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child lookup has succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnDy, btnForgetPassword, btnKs,
          btnLogin, btnOneKeyLogin, btnPrivacyPolicy, btnRegister, btnSwitch, btnType,
          btnUserAgreement, btnVerification, btnWx, cb, edtPassword, edtPhone, ivLogo, llPrivacy,
          tv86, tvLine, vLine, vLineLeft, vLineRight, vPhone);
    }
    // Reached only through a break; the numeric ID becomes a package:id/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
