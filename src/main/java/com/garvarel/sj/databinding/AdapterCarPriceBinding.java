/*
 * Gives typed access to the four views of a car price row: two image buttons and two BLEditText
 * fields inside a LinearLayoutCompat root. The inflate overloads build the layout and pass it to
 * bind, which finds the views by id in order and returns a binding only when all four are present,
 * otherwise throwing with the first missing id.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLEditText;

public final class AdapterCarPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnAdd;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final BLEditText edtMinute;

  @NonNull
  public final BLEditText edtPrice;

  /**
   * Private; bind is the one path that creates instances, after confirming each view exists.
   */
  private AdapterCarPriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnAdd, @NonNull AppCompatImageView btnDelete,
      @NonNull BLEditText edtMinute, @NonNull BLEditText edtPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.edtMinute = edtMinute;
    this.edtPrice = edtPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCarPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the row itself rather than the parent;
    // the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.adapter_car_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCarPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first: a row missing btn_add reports btn_add even if the edit fields are missing
      // too.
      id = R.id.btn_add;
      AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.edt_minute;
      BLEditText edtMinute = ViewBindings.findChildViewById(rootView, id);
      if (edtMinute == null) {
        break missingId;
      }

      id = R.id.edt_price;
      BLEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type makes this cast throw
      // ClassCastException.
      return new AdapterCarPriceBinding((LinearLayoutCompat) rootView, btnAdd, btnDelete, edtMinute,
          edtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
