/*
 * Ties the change-phone screen's layout to typed view references. inflate builds the view tree
 * from activity_change_phone and passes it to bind. bind looks up thirteen child views by id and
 * throws if any is missing. Callers reach each widget through the public final fields and use
 * getRoot as the view to show. Every field is set once in the constructor, so a binding always
 * reflects the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; its type is ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final BLButton btnBind;

  @NonNull
  public final AppCompatTextView btnVerification;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final BLEditText edtVerifyCode;

  @NonNull
  public final AppCompatTextView tv86;

  @NonNull
  public final AppCompatTextView tvCurrent86;

  @NonNull
  public final AppCompatTextView tvCurrentPhoneDisplay;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final BLView vCurrentPhone;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineCurrent;

  @NonNull
  public final BLView vPhone;

  /**
   * Private, so instances come only from bind, which has already found every argument in the same
   * tree.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull BLButton btnBind,
      @NonNull AppCompatTextView btnVerification, @NonNull AppCompatEditText edtPhone,
      @NonNull BLEditText edtVerifyCode, @NonNull AppCompatTextView tv86,
      @NonNull AppCompatTextView tvCurrent86, @NonNull AppCompatTextView tvCurrentPhoneDisplay,
      @NonNull AppCompatTextView tvTitle, @NonNull BLView vCurrentPhone, @NonNull View vLine,
      @NonNull View vLineCurrent, @NonNull BLView vPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBind = btnBind;
    this.btnVerification = btnVerification;
    this.edtPhone = edtPhone;
    this.edtVerifyCode = edtVerifyCode;
    this.tv86 = tv86;
    this.tvCurrent86 = tvCurrent86;
    this.tvCurrentPhoneDisplay = tvCurrentPhoneDisplay;
    this.tvTitle = tvTitle;
    this.vCurrentPhone = vCurrentPhone;
    this.vLine = vLine;
    this.vLineCurrent = vLineCurrent;
    this.vPhone = vPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called with no null
   * check.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflate returns the parent rather than the
    // inflated view when it attaches. Passing parent still lets the inflater build the root's
    // layout params, and the addView below does the attaching, so root is always the layout's own
    // top view.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. If the root is not a ConstraintLayout, the cast
   * throws ClassCastException; if any of the ids is absent, a NullPointerException names it.
   */
  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing resource
    // id. The return inside runs only when all thirteen lookups succeed, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      BLButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      AppCompatTextView btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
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

      id = R.id.tv_86;
      AppCompatTextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_current_86;
      AppCompatTextView tvCurrent86 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent86 == null) {
        break missingId;
      }

      id = R.id.tv_current_phone_display;
      AppCompatTextView tvCurrentPhoneDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhoneDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_current_phone;
      BLView vCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (vCurrentPhone == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_current;
      View vLineCurrent = ViewBindings.findChildViewById(rootView, id);
      if (vLineCurrent == null) {
        break missingId;
      }

      id = R.id.v_phone;
      BLView vPhone = ViewBindings.findChildViewById(rootView, id);
      if (vPhone == null) {
        break missingId;
      }

      // All lookups come before this cast, so a missing child is reported before a wrong root
      // type.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, btnBack, btnBind,
          btnVerification, edtPhone, edtVerifyCode, tv86, tvCurrent86, tvCurrentPhoneDisplay,
          tvTitle, vCurrentPhone, vLine, vLineCurrent, vPhone);
    }
    // For example, if v_line is absent but every earlier view exists, the message gives v_line's
    // full resource name, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
