/*
 * Ties the item_billing_option layout, a single BLTextView with no children, to a binding whose
 * root and only field are that same view.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLTextView;

public final class ItemBillingOptionBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Always the same object as rootView, because the layout consists only of this view.
   */
  @NonNull
  public final BLTextView tvOption;

  private ItemBillingOptionBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_billing_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingOptionBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this is the only null check; it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup; a root of any other type throws ClassCastException.
    BLTextView tvOption = (BLTextView) rootView;

    return new ItemBillingOptionBinding((BLTextView) rootView, tvOption);
  }
}
