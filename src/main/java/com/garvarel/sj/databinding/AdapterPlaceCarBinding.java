/*
 * Binds the adapter_place_car layout, exposing twelve child views plus the BLConstraintLayout root
 * as final fields. The inflate overloads build the view tree and delegate to bind. bind resolves
 * the children by id in declaration order and only then invokes the private constructor, so a
 * constructed binding never holds a null view. Nothing is cached or shared between instances: each
 * call to bind yields a new binding over the given views.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class AdapterPlaceCarBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use BLConstraintLayout methods
   * without casting.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCar;

  @NonNull
  public final ShapeableImageView ivCar;

  @NonNull
  public final ShapeableImageView ivLock;

  /**
   * A second BLConstraintLayout, obtained by the layout_offline id lookup rather than by casting
   * the root.
   */
  @NonNull
  public final BLConstraintLayout layoutOffline;

  @NonNull
  public final AppCompatTextView tvElectricity;

  @NonNull
  public final BLTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOffline;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final BLTextView tvState;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final BLView viewRedDot;

  /**
   * Takes thirteen views in the same order bind resolves them; adding a view to the layout means
   * extending this signature, the field list and bind together.
   */
  private AdapterPlaceCarBinding(@NonNull BLConstraintLayout rootView, @NonNull BLTextView btnCar,
      @NonNull ShapeableImageView ivCar, @NonNull ShapeableImageView ivLock,
      @NonNull BLConstraintLayout layoutOffline, @NonNull AppCompatTextView tvElectricity,
      @NonNull BLTextView tvIdle, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOffline, @NonNull AppCompatTextView tvSpeed,
      @NonNull BLTextView tvState, @NonNull AppCompatTextView tvStyle, @NonNull BLView viewRedDot) {
    this.rootView = rootView;
    this.btnCar = btnCar;
    this.ivCar = ivCar;
    this.ivLock = ivLock;
    this.layoutOffline = layoutOffline;
    this.tvElectricity = tvElectricity;
    this.tvIdle = tvIdle;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvSpeed = tvSpeed;
    this.tvState = tvState;
    this.tvStyle = tvStyle;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlaceCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlaceCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // without adding it; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.adapter_place_car, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlaceCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; for example, if btn_car, iv_car and iv_lock are found but
    // layout_offline is absent, the block exits with id equal to R.id.layout_offline and the
    // remaining eight views are never searched.
    missingId: {
      id = R.id.btn_car;
      BLTextView btnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnCar == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ShapeableImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ShapeableImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layout_offline;
      BLConstraintLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      AppCompatTextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      BLTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      AppCompatTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_state;
      BLTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_style;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      BLView viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the root cast fails with
      // ClassCastException if the layout root has another type.
      return new AdapterPlaceCarBinding((BLConstraintLayout) rootView, btnCar, ivCar, ivLock,
          layoutOffline, tvElectricity, tvIdle, tvName, tvOffline, tvSpeed, tvState, tvStyle,
          viewRedDot);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
