/*
 * Binds the layout_over_tip view tree, a LinearLayoutCompat root holding a confirm BLTextView and
 * a countdown AppCompatTextView. inflate passes its view to bind, which requires both children and
 * otherwise throws a NullPointerException naming the absent one.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;

public final class LayoutOverTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCountDown;

  private LayoutOverTipBinding(@NonNull LinearLayoutCompat rootView, @NonNull BLTextView tvConfirm,
      @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added to parent by hand afterward, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_over_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverTipBinding bind(@NonNull View rootView) {
    int id;
    // tv_confirm is checked first, so when both children are missing the message names tv_confirm.
    missingId: {
      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a
      // LinearLayoutCompat then throws ClassCastException.
      return new LayoutOverTipBinding((LinearLayoutCompat) rootView, tvConfirm, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
