/*
 * Binds the dialog_billing_select layout to sixteen typed child references under a
 * BLConstraintLayout root. These are a confirm button, three LinearLayoutCompat sections, two
 * RadioButtons and a RadioGroup, a RecyclerView, a NestedScrollView, five text views, a BLTextView
 * option and a plain spacer View. bind is the only construction path, and the inflate overloads
 * create the layout and hand its root to it. bind checks every child in a fixed order and returns
 * a binding only if all sixteen are found; otherwise it throws, naming the first missing ID.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * has succeeded, so no instance can hold a null field.
 */
public final class DialogBillingSelectBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final LinearLayoutCompat llOnce;

  @NonNull
  public final LinearLayoutCompat llPayType;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final RadioButton rbBattery;

  @NonNull
  public final RadioButton rbEnergy;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final RecyclerView rvOnce;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvOnceDesc;

  @NonNull
  public final AppCompatTextView tvOnceTitle;

  @NonNull
  public final AppCompatTextView tvTimeDesc;

  @NonNull
  public final BLTextView tvTimeOption;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so callers get no widget-specific methods; the lookup still requires
   * the ID to be present.
   */
  @NonNull
  public final View viewBillingSectionSpacer;

  private DialogBillingSelectBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnConfirm, @NonNull LinearLayoutCompat llOnce,
      @NonNull LinearLayoutCompat llPayType, @NonNull LinearLayoutCompat llTime,
      @NonNull RadioButton rbBattery, @NonNull RadioButton rbEnergy, @NonNull RadioGroup rgPay,
      @NonNull RecyclerView rvOnce, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView tvOnceDesc, @NonNull AppCompatTextView tvOnceTitle,
      @NonNull AppCompatTextView tvTimeDesc, @NonNull BLTextView tvTimeOption,
      @NonNull AppCompatTextView tvTimeTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewBillingSectionSpacer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llOnce = llOnce;
    this.llPayType = llPayType;
    this.llTime = llTime;
    this.rbBattery = rbBattery;
    this.rbEnergy = rbEnergy;
    this.rgPay = rgPay;
    this.rvOnce = rvOnce;
    this.scroll = scroll;
    this.tvOnceDesc = tvOnceDesc;
    this.tvOnceTitle = tvOnceTitle;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTimeOption = tvTimeOption;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.viewBillingSectionSpacer = viewBillingSectionSpacer;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached
    // and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that parent only informs layout params. The optional
    // attach happens in the next step, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_billing_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first. A null result breaks out with that ID intact,
    // skipping every later lookup and the constructor.
    missingId: {
      id = R.id.btn_confirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_once;
      LinearLayoutCompat llOnce = ViewBindings.findChildViewById(rootView, id);
      if (llOnce == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayoutCompat llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rb_battery;
      RadioButton rbBattery = ViewBindings.findChildViewById(rootView, id);
      if (rbBattery == null) {
        break missingId;
      }

      id = R.id.rb_energy;
      RadioButton rbEnergy = ViewBindings.findChildViewById(rootView, id);
      if (rbEnergy == null) {
        break missingId;
      }

      // rg_pay is looked up on its own, just like rb_battery and rb_energy; nothing here checks
      // that the two buttons sit inside that group.
      id = R.id.rg_pay;
      RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.rv_once;
      RecyclerView rvOnce = ViewBindings.findChildViewById(rootView, id);
      if (rvOnce == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_once_desc;
      AppCompatTextView tvOnceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceDesc == null) {
        break missingId;
      }

      id = R.id.tv_once_title;
      AppCompatTextView tvOnceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      AppCompatTextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_option;
      BLTextView tvTimeOption = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOption == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The spacer is the last lookup, so it is reported missing only when the fifteen IDs before
      // it were all found.
      id = R.id.view_billing_section_spacer;
      View viewBillingSectionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillingSectionSpacer == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed. A root that is not a
      // BLConstraintLayout throws ClassCastException rather than the missing-view error.
      return new DialogBillingSelectBinding((BLConstraintLayout) rootView, btnConfirm, llOnce,
          llPayType, llTime, rbBattery, rbEnergy, rgPay, rvOnce, scroll, tvOnceDesc, tvOnceTitle,
          tvTimeDesc, tvTimeOption, tvTimeTitle, tvTitle, viewBillingSectionSpacer);
    }
    // Only the break path reaches here; getResourceName maps the stored ID to its resource name,
    // which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
