/*
 * Builds a typed holder for the views of the activity_appointment_complain layout: inflate creates
 * the tree, and bind finds each required child by id in a fixed order. bind either returns an
 * instance with every field filled or throws, naming the first id it could not find. The seven
 * reason_* text views, the Flow helper, the content editor, the picture list and the submit button
 * are reached only through these fields, so a layout that drops any of these ids makes bind throw
 * at runtime.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * Every field below is final and non-null, filled once from bind's lookups, so holding an instance
 * means all the listed views were present.
 */
public final class ActivityAppointmentComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final BLEditText edtContent;

  /**
   * Flow is a ConstraintLayout helper view; it is looked up and must be present just like the
   * visible views.
   */
  @NonNull
  public final Flow flowReasons;

  @NonNull
  public final RecyclerView rcPic;

  @NonNull
  public final BLTextView reasonBlack;

  @NonNull
  public final BLTextView reasonCarFault;

  @NonNull
  public final BLTextView reasonCrash;

  @NonNull
  public final BLTextView reasonNoControl;

  @NonNull
  public final BLTextView reasonNoSignal;

  @NonNull
  public final BLTextView reasonOther;

  @NonNull
  public final BLTextView reasonRoll;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvImgTip;

  @NonNull
  public final AppCompatTextView tvReasonTitle;

  @NonNull
  public final AppCompatTextView tvStar2;

  @NonNull
  public final AppCompatTextView tvTitleImg;

  /**
   * Private: only bind calls it, after all lookups have succeeded.
   */
  private ActivityAppointmentComplainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnSubmit, @NonNull BLEditText edtContent, @NonNull Flow flowReasons,
      @NonNull RecyclerView rcPic, @NonNull BLTextView reasonBlack,
      @NonNull BLTextView reasonCarFault, @NonNull BLTextView reasonCrash,
      @NonNull BLTextView reasonNoControl, @NonNull BLTextView reasonNoSignal,
      @NonNull BLTextView reasonOther, @NonNull BLTextView reasonRoll, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvImgTip, @NonNull AppCompatTextView tvReasonTitle,
      @NonNull AppCompatTextView tvStar2, @NonNull AppCompatTextView tvTitleImg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtContent = edtContent;
    this.flowReasons = flowReasons;
    this.rcPic = rcPic;
    this.reasonBlack = reasonBlack;
    this.reasonCarFault = reasonCarFault;
    this.reasonCrash = reasonCrash;
    this.reasonNoControl = reasonNoControl;
    this.reasonNoSignal = reasonNoSignal;
    this.reasonOther = reasonOther;
    this.reasonRoll = reasonRoll;
    this.tvHint = tvHint;
    this.tvImgTip = tvImgTip;
    this.tvReasonTitle = tvReasonTitle;
    this.tvStar2 = tvStar2;
    this.tvTitleImg = tvTitleImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below, so the returned
    // root is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_appointment_complain, parent, false);
    // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentComplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below; success returns from inside the block, so
    // the lines after it run only when a view is missing.
    missingId: {
      // Order decides which id the error names: if both edt_content and reason_other are absent,
      // the break happens at edt_content, so that is the id reported.
      id = R.id.btn_submit;
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_content;
      BLEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.flow_reasons;
      Flow flowReasons = ViewBindings.findChildViewById(rootView, id);
      if (flowReasons == null) {
        break missingId;
      }

      id = R.id.rc_pic;
      RecyclerView rcPic = ViewBindings.findChildViewById(rootView, id);
      if (rcPic == null) {
        break missingId;
      }

      id = R.id.reason_black;
      BLTextView reasonBlack = ViewBindings.findChildViewById(rootView, id);
      if (reasonBlack == null) {
        break missingId;
      }

      id = R.id.reason_car_fault;
      BLTextView reasonCarFault = ViewBindings.findChildViewById(rootView, id);
      if (reasonCarFault == null) {
        break missingId;
      }

      id = R.id.reason_crash;
      BLTextView reasonCrash = ViewBindings.findChildViewById(rootView, id);
      if (reasonCrash == null) {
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

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_img_tip;
      AppCompatTextView tvImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTip == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      AppCompatTextView tvStar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_title_img;
      AppCompatTextView tvTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even when all the
      // children were found.
      return new ActivityAppointmentComplainBinding((LinearLayoutCompat) rootView, btnSubmit,
          edtContent, flowReasons, rcPic, reasonBlack, reasonCarFault, reasonCrash, reasonNoControl,
          reasonNoSignal, reasonOther, reasonRoll, tvHint, tvImgTip, tvReasonTitle, tvStar2,
          tvTitleImg);
    }
    // Converts the id held at the break into its resource name, so the message names the missing
    // entry (ending in id/edt_content in the example above) instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
