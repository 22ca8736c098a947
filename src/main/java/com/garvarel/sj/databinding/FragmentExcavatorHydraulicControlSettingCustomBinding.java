/*
 * Keeps typed references to the views of the fragment_excavator_hydraulic_control_setting_custom
 * layout, so callers use fields instead of repeated id lookups. Either inflate overload builds
 * that layout and passes its root to bind. bind finds every required child by id, in the order the
 * fields are declared, and only then calls the private constructor. An instance therefore exists
 * only when every view was found. The first missing id ends bind with a NullPointerException that
 * names it.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;

/**
 * 挖机液压控制系统设置
 */
public final class FragmentExcavatorHydraulicControlSettingCustomBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat once every lookup has succeeded. getRoot
   * returns it. bind throws ClassCastException if the layout root is some other type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider1;

  /**
   * The fields from here to tvOpenMin form three parallel sets, named center, close and open. Each
   * set has an add image, a del image, a LinearLayout, a seekbar and three text views (plain, Min
   * and Max). A new view in one set therefore needs its own field, constructor parameter and
   * lookup block, like its siblings.
   */
  @NonNull
  public final ImageView ivCenterAdd;

  @NonNull
  public final ImageView ivCenterDel;

  @NonNull
  public final ImageView ivCloseAdd;

  @NonNull
  public final ImageView ivCloseDel;

  @NonNull
  public final ImageView ivOpenAdd;

  @NonNull
  public final ImageView ivOpenDel;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpen;

  /**
   * Eight radio buttons, each kept in its own field and found by its own id in bind. Adding
   * another button needs a new field, a new constructor parameter and a new lookup block.
   */
  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rb4;

  @NonNull
  public final AppCompatRadioButton rb5;

  @NonNull
  public final AppCompatRadioButton rb6;

  @NonNull
  public final AppCompatRadioButton rb7;

  @NonNull
  public final AppCompatRadioButton rb8;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final AppCompatSeekBar seekbarCenter;

  @NonNull
  public final AppCompatSeekBar seekbarClose;

  @NonNull
  public final AppCompatSeekBar seekbarOpen;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCenterMax;

  @NonNull
  public final TextView tvCenterMin;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseMax;

  @NonNull
  public final TextView tvCloseMin;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenMax;

  @NonNull
  public final TextView tvOpenMin;

  @NonNull
  public final AppCompatTextView tvRemarkLeft;

  @NonNull
  public final AppCompatTextView tvRemarkRight;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private, so instances come only from bind after every view has been found. It just stores its
   * arguments and adds no checks of its own.
   */
  private FragmentExcavatorHydraulicControlSettingCustomBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull View divider1, @NonNull ImageView ivCenterAdd,
      @NonNull ImageView ivCenterDel, @NonNull ImageView ivCloseAdd,
      @NonNull ImageView ivCloseDel, @NonNull ImageView ivOpenAdd, @NonNull ImageView ivOpenDel,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llCenter, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llOpen, @NonNull AppCompatRadioButton rb1,
      @NonNull AppCompatRadioButton rb2, @NonNull AppCompatRadioButton rb3,
      @NonNull AppCompatRadioButton rb4, @NonNull AppCompatRadioButton rb5,
      @NonNull AppCompatRadioButton rb6, @NonNull AppCompatRadioButton rb7,
      @NonNull AppCompatRadioButton rb8, @NonNull RadioGroup rg,
      @NonNull AppCompatSeekBar seekbarCenter, @NonNull AppCompatSeekBar seekbarClose,
      @NonNull AppCompatSeekBar seekbarOpen, @NonNull TextView tvCenter,
      @NonNull TextView tvCenterMax, @NonNull TextView tvCenterMin, @NonNull TextView tvClose,
      @NonNull TextView tvCloseMax, @NonNull TextView tvCloseMin, @NonNull TextView tvOpen,
      @NonNull TextView tvOpenMax, @NonNull TextView tvOpenMin,
      @NonNull AppCompatTextView tvRemarkLeft, @NonNull AppCompatTextView tvRemarkRight,
      @NonNull TextView tvReset, @NonNull TextView tvSave, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ivCenterAdd = ivCenterAdd;
    this.ivCenterDel = ivCenterDel;
    this.ivCloseAdd = ivCloseAdd;
    this.ivCloseDel = ivCloseDel;
    this.ivOpenAdd = ivOpenAdd;
    this.ivOpenDel = ivOpenDel;
    this.llBtn = llBtn;
    this.llCenter = llCenter;
    this.llClose = llClose;
    this.llOpen = llOpen;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rb7 = rb7;
    this.rb8 = rb8;
    this.rg = rg;
    this.seekbarCenter = seekbarCenter;
    this.seekbarClose = seekbarClose;
    this.seekbarOpen = seekbarOpen;
    this.tvCenter = tvCenter;
    this.tvCenterMax = tvCenterMax;
    this.tvCenterMin = tvCenterMin;
    this.tvClose = tvClose;
    this.tvCloseMax = tvCloseMax;
    this.tvCloseMin = tvCloseMin;
    this.tvOpen = tvOpen;
    this.tvOpenMax = tvOpenMax;
    this.tvOpenMin = tvOpenMin;
    this.tvRemarkLeft = tvRemarkLeft;
    this.tvRemarkRight = tvRemarkRight;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower LinearLayoutCompat type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result. Because there is no parent, the root's
   * layout_ attributes from the XML are not turned into layout parameters.
   */
  @NonNull
  public static FragmentExcavatorHydraulicControlSettingCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcavatorHydraulicControlSettingCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters from parent.
    // It still returns the layout's own root rather than parent, and that root is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_excavator_hydraulic_control_setting_custom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point. If bind then throws for a missing view, the
    // root stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentExcavatorHydraulicControlSettingCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block jumps straight to the error path, with id still holding the
    // id that failed. Only the return at the end leaves the block normally.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if only tv_save were absent, all earlier lookups would succeed, and id would
      // hold R.id.tv_save when the block is left.
      id = R.id.divider1;
      // findChildViewById searches below rootView and returns null when no view there has this id.
      // The assignment to a typed local is an unchecked cast, so a view of another class with this
      // id fails with ClassCastException, not with the missing-view message.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_center_add;
      ImageView ivCenterAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAdd == null) {
        break missingId;
      }

      id = R.id.iv_center_del;
      ImageView ivCenterDel = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterDel == null) {
        break missingId;
      }

      id = R.id.iv_close_add;
      ImageView ivCloseAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdd == null) {
        break missingId;
      }

      id = R.id.iv_close_del;
      ImageView ivCloseDel = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDel == null) {
        break missingId;
      }

      id = R.id.iv_open_add;
      ImageView ivOpenAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAdd == null) {
        break missingId;
      }

      id = R.id.iv_open_del;
      ImageView ivOpenDel = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDel == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.rb1;
      AppCompatRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      AppCompatRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      AppCompatRadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      AppCompatRadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      AppCompatRadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      AppCompatRadioButton rb6 = ViewBindings.findChildViewById(rootView, id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rb7;
      AppCompatRadioButton rb7 = ViewBindings.findChildViewById(rootView, id);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rb8;
      AppCompatRadioButton rb8 = ViewBindings.findChildViewById(rootView, id);
      if (rb8 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.seekbar_center;
      AppCompatSeekBar seekbarCenter = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCenter == null) {
        break missingId;
      }

      id = R.id.seekbar_close;
      AppCompatSeekBar seekbarClose = ViewBindings.findChildViewById(rootView, id);
      if (seekbarClose == null) {
        break missingId;
      }

      id = R.id.seekbar_open;
      AppCompatSeekBar seekbarOpen = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOpen == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_center_max;
      TextView tvCenterMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMax == null) {
        break missingId;
      }

      id = R.id.tv_center_min;
      TextView tvCenterMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMin == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_close_max;
      TextView tvCloseMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMax == null) {
        break missingId;
      }

      id = R.id.tv_close_min;
      TextView tvCloseMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseMin == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_max;
      TextView tvOpenMax = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMax == null) {
        break missingId;
      }

      id = R.id.tv_open_min;
      TextView tvOpenMin = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMin == null) {
        break missingId;
      }

      id = R.id.tv_remark_left;
      AppCompatTextView tvRemarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLeft == null) {
        break missingId;
      }

      id = R.id.tv_remark_right;
      AppCompatTextView tvRemarkRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkRight == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Casting rootView here is the only check
      // made on the root's own type.
      return new FragmentExcavatorHydraulicControlSettingCustomBinding((LinearLayoutCompat) rootView,
          divider1, ivCenterAdd, ivCenterDel, ivCloseAdd, ivCloseDel, ivOpenAdd, ivOpenDel, llBtn,
          llCenter, llClose, llOpen, rb1, rb2, rb3, rb4, rb5, rb6, rb7, rb8, rg, seekbarCenter,
          seekbarClose, seekbarOpen, tvCenter, tvCenterMax, tvCenterMin, tvClose, tvCloseMax,
          tvCloseMin, tvOpen, tvOpenMax, tvOpenMin, tvRemarkLeft, tvRemarkRight, tvReset, tvSave,
          tvSwitch);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps the @NonNull promise on its return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
