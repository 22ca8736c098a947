/*
 * Binds the dialog_out_scope_tip layout, a LinearLayoutCompat root with a title text view and a
 * cancel view, into final fields. inflate passes the tree to bind, which looks up title and then
 * tv_cancel. It throws, naming the first one not found, rather than returning a binding with a
 * null field.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.sj.R;
import com.noober.background.view.BLTextView;

public final class DialogOutScopeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final BLTextView tvCancel;

  private DialogOutScopeTipBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView title,
      @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutScopeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes wait until something adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutScopeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_out_scope_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutScopeTipBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after this block knows which one failed.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; other root types throw ClassCastException
      // here.
      return new DialogOutScopeTipBinding((LinearLayoutCompat) rootView, title, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
