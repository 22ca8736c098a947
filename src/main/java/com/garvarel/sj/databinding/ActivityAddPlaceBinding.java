/*
 * Builds a typed holder for the views of the activity_add_place layout: the inflate methods create
 * the view tree and hand its root to bind, which finds each required child by id and stores it in
 * a public final field. bind checks the children one at a time in a fixed order and stops at the
 * first one it cannot find, turning that id into a resource name for the exception message. Every
 * field is set once in the private constructor, so an instance can only come from inflate or bind
 * and always has all views present. Callers reach the whole tree through getRoot and each child
 * through its field, with no further lookups.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * Holds a reference to every view whose id is listed in bind; all of them are required, so a
 * layout lacking any one of them cannot produce an instance.
 */
public final class ActivityAddPlaceBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; it is private and exposed through getRoot, which returns
   * it as the concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final BLTextView btnDelete;

  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final BLTextView btnTag;

  @NonNull
  public final BLTextView btnTime;

  @NonNull
  public final AppCompatCheckBox cbBillingNum;

  @NonNull
  public final AppCompatCheckBox cbBillingTime;

  @NonNull
  public final BLConstraintLayout ctl;

  @NonNull
  public final BLEditText edtIntroduction;

  @NonNull
  public final BLEditText edtName;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final LinearLayoutCompat llTitleIntro;

  @NonNull
  public final LinearLayoutCompat llTitleName;

  @NonNull
  public final LinearLayoutCompat llTitleTag;

  @NonNull
  public final LinearLayoutCompat llTitleTime;

  @NonNull
  public final RecyclerView rcPic;

  @NonNull
  public final RecyclerView rcPriceNum;

  @NonNull
  public final RecyclerView rcPriceTime;

  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tvBilling;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitleHint;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null before this runs.
   */
  private ActivityAddPlaceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomBar, @NonNull BLTextView btnDelete,
      @NonNull BLTextView btnSave, @NonNull BLTextView btnTag, @NonNull BLTextView btnTime,
      @NonNull AppCompatCheckBox cbBillingNum, @NonNull AppCompatCheckBox cbBillingTime,
      @NonNull BLConstraintLayout ctl, @NonNull BLEditText edtIntroduction,
      @NonNull BLEditText edtName, @NonNull LinearLayoutCompat llTitle,
      @NonNull LinearLayoutCompat llTitleIntro, @NonNull LinearLayoutCompat llTitleName,
      @NonNull LinearLayoutCompat llTitleTag, @NonNull LinearLayoutCompat llTitleTime,
      @NonNull RecyclerView rcPic, @NonNull RecyclerView rcPriceNum,
      @NonNull RecyclerView rcPriceTime, @NonNull AppCompatTextView tv0, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tvBilling, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitleHint) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnTag = btnTag;
    this.btnTime = btnTime;
    this.cbBillingNum = cbBillingNum;
    this.cbBillingTime = cbBillingTime;
    this.ctl = ctl;
    this.edtIntroduction = edtIntroduction;
    this.edtName = edtName;
    this.llTitle = llTitle;
    this.llTitleIntro = llTitleIntro;
    this.llTitleName = llTitleName;
    this.llTitleTag = llTitleTag;
    this.llTitleTime = llTitleTime;
    this.rcPic = rcPic;
    this.rcPriceNum = rcPriceNum;
    this.rcPriceTime = rcPriceTime;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBilling = tvBilling;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters
    // suited to parent without adding the view yet; adding happens below, so the returned root is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_add_place, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with a null parent and false this behaves like the one-argument
    // inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayoutCompat containing all the listed ids; it
   * does not inflate anything, so it can also wrap a view that was inflated elsewhere.
   */
  @NonNull
  public static ActivityAddPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to the error path with a single break; if
    // all lookups succeed the method returns from inside the block, so the code after it runs only
    // when a view is missing.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first one in the
      // sequence is reported; for example, if both btn_save and tv3 are absent, id still holds
      // R.id.btn_save at the break and the message names btn_save.
      id = R.id.bottom_bar;
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      BLTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_tag;
      BLTextView btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.btn_time;
      BLTextView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.cb_billing_num;
      AppCompatCheckBox cbBillingNum = ViewBindings.findChildViewById(rootView, id);
      if (cbBillingNum == null) {
        break missingId;
      }

      id = R.id.cb_billing_time;
      AppCompatCheckBox cbBillingTime = ViewBindings.findChildViewById(rootView, id);
      if (cbBillingTime == null) {
        break missingId;
      }

      id = R.id.ctl;
      BLConstraintLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.edt_introduction;
      BLEditText edtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduction == null) {
        break missingId;
      }

      id = R.id.edt_name;
      BLEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_intro;
      LinearLayoutCompat llTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (llTitleIntro == null) {
        break missingId;
      }

      id = R.id.ll_title_name;
      LinearLayoutCompat llTitleName = ViewBindings.findChildViewById(rootView, id);
      if (llTitleName == null) {
        break missingId;
      }

      id = R.id.ll_title_tag;
      LinearLayoutCompat llTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTag == null) {
        break missingId;
      }

      id = R.id.ll_title_time;
      LinearLayoutCompat llTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTime == null) {
        break missingId;
      }

      id = R.id.rc_pic;
      RecyclerView rcPic = ViewBindings.findChildViewById(rootView, id);
      if (rcPic == null) {
        break missingId;
      }

      id = R.id.rc_price_num;
      RecyclerView rcPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (rcPriceNum == null) {
        break missingId;
      }

      id = R.id.rc_price_time;
      RecyclerView rcPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (rcPriceTime == null) {
        break missingId;
      }

      id = R.id.tv0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_billing;
      AppCompatTextView tvBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvBilling == null) {
        break missingId;
      }

      // The fully qualified R here is the same class as the imported R, so this lookup behaves
      // like all the others.
      id = com.garvarel.mylibrary.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      AppCompatTextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityAddPlaceBinding((LinearLayoutCompat) rootView, bottomBar, btnDelete,
          btnSave, btnTag, btnTime, cbBillingNum, cbBillingTime, ctl, edtIntroduction, edtName,
          llTitle, llTitleIntro, llTitleName, llTitleTag, llTitleTime, rcPic, rcPriceNum,
          rcPriceTime, tv0, tv1, tv2, tv3, tvBilling, tvTitle, tvTitle1, tvTitleHint);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // in the example above the message ends in id/btn_save instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
