/*
 * Binds the views of the activity_register layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up sixteen required ids in a fixed order and only then calls the private
 * constructor. A missing id ends in a NullPointerException that names it, so every field of a
 * returned binding is non-null and assigned once.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnPrivacyPolicy;

  @NonNull
  public final BLTextView btnRegister;

  @NonNull
  public final AppCompatTextView btnUserAgreement;

  @NonNull
  public final AppCompatTextView btnVerification;

  @NonNull
  public final BLCheckBox cb;

  @NonNull
  public final BLEditText edtPassword;

  @NonNull
  public final BLEditText edtPasswordConfirm;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final BLEditText edtVerifyCode;

  @NonNull
  public final LinearLayoutCompat llPrivacy;

  @NonNull
  public final AppCompatTextView tv86;

  @NonNull
  public final AppCompatTextView tvRegisterHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final BLView vPhone;

  /**
   * Private, so bind is the only caller, and bind has already checked each argument against null;
   * the constructor only stores them.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnPrivacyPolicy,
      @NonNull BLTextView btnRegister, @NonNull AppCompatTextView btnUserAgreement,
      @NonNull AppCompatTextView btnVerification, @NonNull BLCheckBox cb,
      @NonNull BLEditText edtPassword, @NonNull BLEditText edtPasswordConfirm,
      @NonNull AppCompatEditText edtPhone, @NonNull BLEditText edtVerifyCode,
      @NonNull LinearLayoutCompat llPrivacy, @NonNull AppCompatTextView tv86,
      @NonNull AppCompatTextView tvRegisterHint, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine, @NonNull BLView vPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRegister = btnRegister;
    this.btnUserAgreement = btnUserAgreement;
    this.btnVerification = btnVerification;
    this.cb = cb;
    this.edtPassword = edtPassword;
    this.edtPasswordConfirm = edtPasswordConfirm;
    this.edtPhone = edtPhone;
    this.edtVerifyCode = edtVerifyCode;
    this.llPrivacy = llPrivacy;
    this.tv86 = tv86;
    this.tvRegisterHint = tvRegisterHint;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vPhone = vPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout, so it is the top of the
    // bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
    // layout attributes from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching, so the parent only supplies layout
    // parameters and inflate returns the layout's own root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, so the
    // code after the block knows which view was missing. Only the first missing id in this order
    // is reported; if btn_back through btn_user_agreement are found but btn_verification is not,
    // id is left at R.id.btn_verification and no later id is checked.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns a generic type, so if the layout changes this view to a class
      // that is not an AppCompatImageView, the assignment throws ClassCastException rather than
      // taking the missing-id path; the same holds for every lookup below.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      AppCompatTextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_register;
      BLTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.edt_password_confirm;
      BLEditText edtPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      BLEditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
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

      id = R.id.tv_register_hint;
      AppCompatTextView tvRegisterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHint == null) {
        break missingId;
      }

      id = com.garvarel.mylibrary.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.garvarel.mylibrary.R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_phone;
      BLView vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast assumes the layout's top
      // element is a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnBack, btnPrivacyPolicy,
          btnRegister, btnUserAgreement, btnVerification, cb, edtPassword, edtPasswordConfirm,
          edtPhone, edtVerifyCode, llPrivacy, tv86, tvRegisterHint, tvTitle, vLine, vPhone);
    }
    // Runs only after a break. getResourceName turns the int id back into its package:type/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
