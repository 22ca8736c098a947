/*
 * Gives callers typed references to the views of
 * R.layout.fragment_excavator_control_setting_settings, so they need no id lookups of their own.
 * Either inflate overload builds the tree and passes its root to bind. bind can also be called on
 * a tree that already exists. bind finds all 15 required children under that root and hands them,
 * with the root, to the private constructor, or throws NullPointerException naming the first one
 * it could not find. Every field is final and set once, so a binding points at the same views for
 * its whole life.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

/**
 * The excavator settings page: reverse and mixed-control toggles with their labels and
 * dividers, and the left/right operator cards with their badges.
 */
public final class FragmentExcavatorControlSettingSettingsBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to NestedScrollView only after every
   * child lookup has succeeded, so a layout with a different root class fails there with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two cards are BLConstraintLayout from the background library. The views with ids ctl_left
   * and ctl_right must be that class or a subclass, because bind assigns each lookup result to a
   * local of this type, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout ctlLeft;

  @NonNull
  public final BLConstraintLayout ctlRight;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerMixedControl;

  @NonNull
  public final AppCompatImageView ivOperatorSettingBadgeCtlLeft;

  @NonNull
  public final AppCompatImageView ivOperatorSettingBadgeCtlRight;

  @NonNull
  public final BLLinearLayout ll;

  /**
   * Four SwitchCompat toggles. The binding only holds them, so their checked state and listeners
   * are handled wherever these fields are used.
   */
  @NonNull
  public final SwitchCompat tgJinTuiReverse;

  @NonNull
  public final SwitchCompat tgMixedControl;

  @NonNull
  public final SwitchCompat tgOperatorReverse;

  @NonNull
  public final SwitchCompat tgRotateReverse;

  @NonNull
  public final AppCompatTextView tvMixedControl;

  @NonNull
  public final AppCompatTextView tvOperatorSet;

  @NonNull
  public final AppCompatTextView tvRotateReverse;

  /**
   * Private, so instances come only from bind, which reaches this call only when every argument
   * was found. Arguments are positional and several share a type (three View dividers, four
   * SwitchCompat), so swapping two of them still compiles but wires a field to the wrong view.
   */
  private FragmentExcavatorControlSettingSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull BLConstraintLayout ctlLeft, @NonNull BLConstraintLayout ctlRight,
      @NonNull View divider2, @NonNull View divider3, @NonNull View dividerMixedControl,
      @NonNull AppCompatImageView ivOperatorSettingBadgeCtlLeft,
      @NonNull AppCompatImageView ivOperatorSettingBadgeCtlRight, @NonNull BLLinearLayout ll,
      @NonNull SwitchCompat tgJinTuiReverse, @NonNull SwitchCompat tgMixedControl,
      @NonNull SwitchCompat tgOperatorReverse, @NonNull SwitchCompat tgRotateReverse,
      @NonNull AppCompatTextView tvMixedControl, @NonNull AppCompatTextView tvOperatorSet,
      @NonNull AppCompatTextView tvRotateReverse) {
    this.rootView = rootView;
    this.ctlLeft = ctlLeft;
    this.ctlRight = ctlRight;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerMixedControl = dividerMixedControl;
    this.ivOperatorSettingBadgeCtlLeft = ivOperatorSettingBadgeCtlLeft;
    this.ivOperatorSettingBadgeCtlRight = ivOperatorSettingBadgeCtlRight;
    this.ll = ll;
    this.tgJinTuiReverse = tgJinTuiReverse;
    this.tgMixedControl = tgMixedControl;
    this.tgOperatorReverse = tgOperatorReverse;
    this.tgRotateReverse = tgRotateReverse;
    this.tvMixedControl = tvMixedControl;
    this.tvOperatorSet = tvOperatorSet;
    this.tvRotateReverse = tvRotateReverse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so layout_* attributes
   * on the root element are not applied. Use the three-argument form when the root will go into a
   * known parent.
   */
  @NonNull
  public static FragmentExcavatorControlSettingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcavatorControlSettingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which is the view
    // bind needs. The parent is still used to create the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_excavator_control_setting_settings, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExcavatorControlSettingSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each lookup, so breaking out of this block leaves id holding the
    // view that was not found. Lookups run in the fixed order below, so only the first absent view
    // is reported and the later ones are never checked.
    missingId: {
      id = R.id.ctl_left;
      BLConstraintLayout ctlLeft = ViewBindings.findChildViewById(rootView, id);
      if (ctlLeft == null) {
        break missingId;
      }

      id = R.id.ctl_right;
      BLConstraintLayout ctlRight = ViewBindings.findChildViewById(rootView, id);
      if (ctlRight == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_mixed_control;
      View dividerMixedControl = ViewBindings.findChildViewById(rootView, id);
      if (dividerMixedControl == null) {
        break missingId;
      }

      id = R.id.iv_operator_setting_badge_ctl_left;
      AppCompatImageView ivOperatorSettingBadgeCtlLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorSettingBadgeCtlLeft == null) {
        break missingId;
      }

      id = R.id.iv_operator_setting_badge_ctl_right;
      AppCompatImageView ivOperatorSettingBadgeCtlRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOperatorSettingBadgeCtlRight == null) {
        break missingId;
      }

      id = R.id.ll;
      BLLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tg_jin_tui_reverse;
      SwitchCompat tgJinTuiReverse = ViewBindings.findChildViewById(rootView, id);
      if (tgJinTuiReverse == null) {
        break missingId;
      }

      id = R.id.tg_mixed_control;
      SwitchCompat tgMixedControl = ViewBindings.findChildViewById(rootView, id);
      if (tgMixedControl == null) {
        break missingId;
      }

      id = R.id.tg_operator_reverse;
      SwitchCompat tgOperatorReverse = ViewBindings.findChildViewById(rootView, id);
      if (tgOperatorReverse == null) {
        break missingId;
      }

      id = R.id.tg_rotate_reverse;
      SwitchCompat tgRotateReverse = ViewBindings.findChildViewById(rootView, id);
      if (tgRotateReverse == null) {
        break missingId;
      }

      id = R.id.tv_mixed_control;
      AppCompatTextView tvMixedControl = ViewBindings.findChildViewById(rootView, id);
      if (tvMixedControl == null) {
        break missingId;
      }

      id = R.id.tv_operator_set;
      AppCompatTextView tvOperatorSet = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorSet == null) {
        break missingId;
      }

      // For example, if every earlier view is found but tv_rotate_reverse is absent, the block
      // breaks here with id equal to R.id.tv_rotate_reverse.
      id = R.id.tv_rotate_reverse;
      AppCompatTextView tvRotateReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateReverse == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned a view.
      return new FragmentExcavatorControlSettingSettingsBinding((NestedScrollView) rootView,
          ctlLeft, ctlRight, divider2, divider3, dividerMixedControl, ivOperatorSettingBadgeCtlLeft,
          ivOperatorSettingBadgeCtlRight, ll, tgJinTuiReverse, tgMixedControl, tgOperatorReverse,
          tgRotateReverse, tvMixedControl, tvOperatorSet, tvRotateReverse);
    }
    // getResourceName turns the numeric id into its package:id/entry form. In the example above
    // the message therefore ends in id/tv_rotate_reverse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
