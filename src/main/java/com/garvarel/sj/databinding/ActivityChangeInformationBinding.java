/*
 * Binds the change-information layout, whose root is a FrameLayout, to five typed fields: an
 * avatar container, a name container, the avatar image, and text views for the id and nickname
 * values. inflate builds the layout and delegates to bind. bind looks up each child in turn and
 * throws, naming the first absent id, so a returned instance always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityChangeInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a ConstraintLayout rather than a button widget, so callers get layout-level access to
   * it and not a Button's API.
   */
  @NonNull
  public final ConstraintLayout btnAvatar;

  @NonNull
  public final LinearLayoutCompat btnName;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvIdValue;

  @NonNull
  public final AppCompatTextView tvNicknameValue;

  private ActivityChangeInformationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnAvatar, @NonNull LinearLayoutCompat btnName,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatTextView tvIdValue,
      @NonNull AppCompatTextView tvNicknameValue) {
    this.rootView = rootView;
    this.btnAvatar = btnAvatar;
    this.btnName = btnName;
    this.ivAvatar = ivAvatar;
    this.tvIdValue = tvIdValue;
    this.tvNicknameValue = tvNicknameValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns this layout's root rather than
    // parent; parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_avatar, btn_name, iv_avatar, tv_id_value, tv_nickname_value. If,
   * say, the first two are found but iv_avatar is not, the exception names iv_avatar and the last
   * two are never searched.
   */
  @NonNull
  public static ActivityChangeInformationBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_avatar;
      ConstraintLayout btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btn_name;
      LinearLayoutCompat btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id_value;
      AppCompatTextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname_value;
      AppCompatTextView tvNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValue == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ActivityChangeInformationBinding((FrameLayout) rootView, btnAvatar, btnName,
          ivAvatar, tvIdValue, tvNicknameValue);
    }
    // id still holds the id whose lookup returned null, and it is turned into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
