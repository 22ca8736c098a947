/*
 * Holds typed references to the views of the fragment_proxy_home layout: four LinearLayouts, four
 * TextViews, three plain Views and a ViewPager2. inflate creates the layout and delegates to bind,
 * which looks up all twelve children by ID in field order. The binding is built only when every
 * lookup succeeds. The first missing view stops the lookups and is named in the thrown exception.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garvarel.sj.R;

/**
 * All twelve view fields are final and non-null, set once from bind's lookups.
 */
public final class FragmentProxyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tabAlarmContainer;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView tabCarAlarm;

  @NonNull
  public final TextView tabCarAlarmBadge;

  @NonNull
  public final TextView tabCarManage;

  /**
   * Declared as plain View, so the lookup accepts a view of any class for this ID, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View tabIndicator0;

  @NonNull
  public final View tabIndicator1;

  @NonNull
  public final View tabIndicator2;

  @NonNull
  public final LinearLayout tabManageContainer;

  @NonNull
  public final TextView tabPlace;

  @NonNull
  public final LinearLayout tabPlaceContainer;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; instances are built only by bind after every lookup has succeeded.
   */
  private FragmentProxyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tabAlarmContainer, @NonNull LinearLayout tabBar,
      @NonNull TextView tabCarAlarm, @NonNull TextView tabCarAlarmBadge,
      @NonNull TextView tabCarManage, @NonNull View tabIndicator0, @NonNull View tabIndicator1,
      @NonNull View tabIndicator2, @NonNull LinearLayout tabManageContainer,
      @NonNull TextView tabPlace, @NonNull LinearLayout tabPlaceContainer,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabAlarmContainer = tabAlarmContainer;
    this.tabBar = tabBar;
    this.tabCarAlarm = tabCarAlarm;
    this.tabCarAlarmBadge = tabCarAlarmBadge;
    this.tabCarManage = tabCarManage;
    this.tabIndicator0 = tabIndicator0;
    this.tabIndicator1 = tabIndicator1;
    this.tabIndicator2 = tabIndicator2;
    this.tabManageContainer = tabManageContainer;
    this.tabPlace = tabPlace;
    this.tabPlaceContainer = tabPlaceContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived layout params; the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static FragmentProxyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProxyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, so the root is added only
    // once, by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_proxy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProxyHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is the missing one when control leaves the
    // labelled block.
    int id;
    // For example, if the first eight lookups succeed and tab_manage_container is absent, the
    // break skips the remaining three lookups, and the exception names tab_manage_container.
    missingId: {
      id = R.id.tab_alarm_container;
      LinearLayout tabAlarmContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabAlarmContainer == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_car_alarm;
      TextView tabCarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tabCarAlarm == null) {
        break missingId;
      }

      id = R.id.tab_car_alarm_badge;
      TextView tabCarAlarmBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabCarAlarmBadge == null) {
        break missingId;
      }

      id = R.id.tab_car_manage;
      TextView tabCarManage = ViewBindings.findChildViewById(rootView, id);
      if (tabCarManage == null) {
        break missingId;
      }

      id = R.id.tab_indicator_0;
      View tabIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator0 == null) {
        break missingId;
      }

      id = R.id.tab_indicator_1;
      View tabIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator1 == null) {
        break missingId;
      }

      id = R.id.tab_indicator_2;
      View tabIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator2 == null) {
        break missingId;
      }

      id = R.id.tab_manage_container;
      LinearLayout tabManageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabManageContainer == null) {
        break missingId;
      }

      id = R.id.tab_place;
      TextView tabPlace = ViewBindings.findChildViewById(rootView, id);
      if (tabPlace == null) {
        break missingId;
      }

      id = R.id.tab_place_container;
      LinearLayout tabPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabPlaceContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only with all twelve views found; rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentProxyHomeBinding((ConstraintLayout) rootView, tabAlarmContainer, tabBar,
          tabCarAlarm, tabCarAlarmBadge, tabCarManage, tabIndicator0, tabIndicator1, tabIndicator2,
          tabManageContainer, tabPlace, tabPlaceContainer, viewpager);
    }
    // getResourceName converts the integer ID into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
