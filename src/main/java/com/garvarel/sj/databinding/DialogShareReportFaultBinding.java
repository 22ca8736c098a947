/*
 * Binds the dialog_share_report_fault layout to final fields: a FrameLayout root holding an input
 * box, a Flow helper, two containers, seven reason views and four other text views. Both inflate
 * overloads pass the tree to bind, which resolves all fifteen ids in a fixed order and calls the
 * private constructor only once every lookup has succeeded. The first id that cannot be found
 * stops the lookups and is reported by name in a NullPointerException, so the binding either holds
 * every view or is not created.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class DialogShareReportFaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLEditText etContent;

  /**
   * Flow is a ConstraintLayout helper, but it is still looked up and checked like the other views,
   * so the layout must give it the flow_reasons id.
   */
  @NonNull
  public final Flow flowReasons;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final ConstraintLayout layoutReasonTabs;

  /**
   * reasonBlack through reasonStuck are seven separate fields, one per reason view. The binding
   * keeps no list of them, so code that treats them as a group has to name each one.
   */
  @NonNull
  public final BLTextView reasonBlack;

  @NonNull
  public final BLTextView reasonLowPower;

  @NonNull
  public final BLTextView reasonNoControl;

  @NonNull
  public final BLTextView reasonNoSignal;

  @NonNull
  public final BLTextView reasonOther;

  @NonNull
  public final BLTextView reasonRoll;

  @NonNull
  public final BLTextView reasonStuck;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: instances come only from bind, after all fifteen views have been found.
   */
  private DialogShareReportFaultBinding(@NonNull FrameLayout rootView,
      @NonNull BLEditText etContent, @NonNull Flow flowReasons,
      @NonNull LinearLayoutCompat layoutContent, @NonNull ConstraintLayout layoutReasonTabs,
      @NonNull BLTextView reasonBlack, @NonNull BLTextView reasonLowPower,
      @NonNull BLTextView reasonNoControl, @NonNull BLTextView reasonNoSignal,
      @NonNull BLTextView reasonOther, @NonNull BLTextView reasonRoll,
      @NonNull BLTextView reasonStuck, @NonNull BLTextView tvCancel,
      @NonNull AppCompatTextView tvHint, @NonNull BLTextView tvSubmit,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flowReasons = flowReasons;
    this.layoutContent = layoutContent;
    this.layoutReasonTabs = layoutReasonTabs;
    this.reasonBlack = reasonBlack;
    this.reasonLowPower = reasonLowPower;
    this.reasonNoControl = reasonNoControl;
    this.reasonNoSignal = reasonNoSignal;
    this.reasonOther = reasonOther;
    this.reasonRoll = reasonRoll;
    this.reasonStuck = reasonStuck;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareReportFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareReportFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own FrameLayout root. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_share_report_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareReportFaultBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. The order here, et_content first and tv_title last, decides
    // which id the message names when several are absent; e.g. missing both reason_roll and
    // tv_hint reports reason_roll.
    missingId: {
      id = R.id.et_content;
      BLEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flow_reasons;
      Flow flowReasons = ViewBindings.findChildViewById(rootView, id);
      if (flowReasons == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_reason_tabs;
      ConstraintLayout layoutReasonTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutReasonTabs == null) {
        break missingId;
      }

      // Each of the seven reason lookups breaks out on its own, so one absent reason view prevents
      // the whole binding from being built.
      id = R.id.reason_black;
      BLTextView reasonBlack = ViewBindings.findChildViewById(rootView, id);
      if (reasonBlack == null) {
        break missingId;
      }

      id = R.id.reason_low_power;
      BLTextView reasonLowPower = ViewBindings.findChildViewById(rootView, id);
      if (reasonLowPower == null) {
        break missingId;
      }

      id = R.id.reason_no_control;
      BLTextView reasonNoControl = ViewBindings.findChildViewById(rootView, id);
      if (reasonNoControl == null) {
        break missingId;
      }

      id = R.id.reason_no_signal;
      BLTextView reasonNoSignal = ViewBindings.findChildViewById(rootView, id);
      if (reasonNoSignal == null) {
        break missingId;
      }

      id = R.id.reason_other;
      BLTextView reasonOther = ViewBindings.findChildViewById(rootView, id);
      if (reasonOther == null) {
        break missingId;
      }

      id = R.id.reason_roll;
      BLTextView reasonRoll = ViewBindings.findChildViewById(rootView, id);
      if (reasonRoll == null) {
        break missingId;
      }

      id = R.id.reason_stuck;
      BLTextView reasonStuck = ViewBindings.findChildViewById(rootView, id);
      if (reasonStuck == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogShareReportFaultBinding((FrameLayout) rootView, etContent, flowReasons,
          layoutContent, layoutReasonTabs, reasonBlack, reasonLowPower, reasonNoControl,
          reasonNoSignal, reasonOther, reasonRoll, reasonStuck, tvCancel, tvHint, tvSubmit, tvTitle);
    }
    // Reached only by a break; getResourceName turns the stored id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
