/*
 * Binds the toolbar layout, which is inflated straight into a caller-supplied parent rather than
 * returned as its own root. inflate adds the layout's views to the parent and then binds the
 * parent, so getRoot returns that parent. bind looks up eight required children by id, in a fixed
 * order, and throws on the first one that is absent.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.noober.background.view.BLTextView;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final BLTextView tvRightShape;

  @NonNull
  public final BLTextView tvRightShape2;

  @NonNull
  public final AppCompatTextView tvRightText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  private LayoutToolbarBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRightIcon, @NonNull MaterialToolbar toolbar,
      @NonNull BLTextView tvRightShape, @NonNull BLTextView tvRightShape2,
      @NonNull AppCompatTextView tvRightText, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.toolbar = toolbar;
    this.tvRightShape = tvRightShape;
    this.tvRightShape2 = tvRightShape2;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The views are then found under parent, which is why parent, not a returned view, is
    // passed to bind.
    inflater.inflate(R.layout.layout_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with its id in id.
    int id;
    // Lookups run in field order. If, say, iv_back is found but iv_right_icon is not, id still
    // holds the iv_right_icon value at the break and the remaining six ids are never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = androidx.media3.cast.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right_shape;
      BLTextView tvRightShape = ViewBindings.findChildViewById(rootView, id);
      if (tvRightShape == null) {
        break missingId;
      }

      id = R.id.tv_right_shape2;
      BLTextView tvRightShape2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightShape2 == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      AppCompatTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is stored as a plain View with no cast, so any view
      // holding these children can be bound.
      return new LayoutToolbarBinding(rootView, ivBack, ivRightIcon, toolbar, tvRightShape,
          tvRightShape2, tvRightText, tvTitle, vLine);
    }
    // getResourceName turns the int id into its full resource name for the message; the exception
    // type matches a required view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
