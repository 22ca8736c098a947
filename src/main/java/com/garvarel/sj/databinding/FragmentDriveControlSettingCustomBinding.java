/*
 * Binds the fragment_drive_control_setting_custom layout: a NestedScrollView root holding an
 * included section, an AppCompatImageView, a LinearLayoutCompat and a TextView. inflate builds the
 * tree and hands it to bind. bind looks up each child by id and wraps the included section in its
 * own LayoutDriveControlTongDaoDetailBinding, so callers reach that section's views through
 * clTongDaoDetail. A lookup miss stops bind with an exception naming the view's id.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;

public final class FragmentDriveControlSettingCustomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding for the included section rather than the raw view.
   */
  @NonNull
  public final LayoutDriveControlTongDaoDetailBinding clTongDaoDetail;

  @NonNull
  public final AppCompatImageView ivArrowTongDao;

  @NonNull
  public final LinearLayoutCompat llTdSet;

  @NonNull
  public final TextView tvTitle;

  private FragmentDriveControlSettingCustomBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutDriveControlTongDaoDetailBinding clTongDaoDetail,
      @NonNull AppCompatImageView ivArrowTongDao, @NonNull LinearLayoutCompat llTdSet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTongDaoDetail = clTongDaoDetail;
    this.ivArrowTongDao = ivArrowTongDao;
    this.llTdSet = llTdSet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveControlSettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveControlSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView below attaches when asked, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(com.garvarel.mylibrary.R.layout.fragment_drive_control_setting_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveControlSettingCustomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Ids are checked in the order cl_tong_dao_detail, iv_arrow_tong_dao, ll_td_set, tv_title; if
    // the first three are found but tv_title is not, id is R.id.tv_title when the block is left.
    missingId: {
      id = com.garvarel.mylibrary.R.id.cl_tong_dao_detail;
      View clTongDaoDetail = ViewBindings.findChildViewById(rootView, id);
      if (clTongDaoDetail == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups, so it is bound even if a later lookup then fails.
      LayoutDriveControlTongDaoDetailBinding binding_clTongDaoDetail = LayoutDriveControlTongDaoDetailBinding.bind(clTongDaoDetail);

      id = com.garvarel.mylibrary.R.id.iv_arrow_tong_dao;
      AppCompatImageView ivArrowTongDao = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTongDao == null) {
        break missingId;
      }

      id = com.garvarel.mylibrary.R.id.ll_td_set;
      LinearLayoutCompat llTdSet = ViewBindings.findChildViewById(rootView, id);
      if (llTdSet == null) {
        break missingId;
      }

      // R is imported as com.garvarel.mylibrary.R, so this id comes from the same class as the
      // fully qualified ids above.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentDriveControlSettingCustomBinding((NestedScrollView) rootView,
          binding_clTongDaoDetail, ivArrowTongDao, llTdSet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
