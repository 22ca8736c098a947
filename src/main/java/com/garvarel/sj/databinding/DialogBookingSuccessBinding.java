/*
 * Gives typed access to the views of the dialog_booking_success layout, so callers reach each
 * child through a field instead of repeated lookups. Both inflate overloads inflate the layout,
 * may add it to a parent, and pass the root to bind. bind finds the ten required children, stops
 * at the first one that is absent and throws with that view's resource name. A binding keeps no
 * other state, and its views live as long as the inflated tree does.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * Only bind can build an instance because the constructor is private, so every field is set once
 * from a tree that has already been checked.
 */
public final class DialogBookingSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot with its concrete type rather than as a plain
     * View.
     */
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLTextView btnCancel;

    @NonNull
    public final BLTextView btnConfirm;

    @NonNull
    public final AppCompatImageView ivCar;

    @NonNull
    public final LinearLayoutCompat llInfo;

    @NonNull
    public final AppCompatTextView tvQueue;

    @NonNull
    public final AppCompatTextView tvSuccess;

    @NonNull
    public final AppCompatTextView tvTimeLabel;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTypeLabel;

    private DialogBookingSuccessBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm,
            @NonNull AppCompatImageView ivCar, @NonNull LinearLayoutCompat llInfo,
            @NonNull AppCompatTextView tvQueue, @NonNull AppCompatTextView tvSuccess,
            @NonNull AppCompatTextView tvTimeLabel, @NonNull AppCompatTextView tvTip,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTypeLabel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivCar = ivCar;
        this.llInfo = llInfo;
        this.tvQueue = tvQueue;
        this.tvSuccess = tvSuccess;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTypeLabel = tvTypeLabel;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from any container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here and attaching happens in the
        // next step. Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_booking_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookingSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in a fixed order, so when several views are absent the error names the
        // earliest one. For example, if btn_cancel is found but btn_confirm is not, id still holds
        // R.id.btn_confirm at the break.
        missingId: {
            id = R.id.btn_cancel;
            BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_car;
            AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tv_queue;
            AppCompatTextView tvQueue = ViewBindings.findChildViewById(rootView, id);
            if (tvQueue == null) {
                break missingId;
            }

            id = R.id.tv_success;
            AppCompatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }

            id = R.id.tv_time_label;
            AppCompatTextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = com.garvarel.mylibrary.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type_label;
            AppCompatTextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeLabel == null) {
                break missingId;
            }

            // The cast expects the layout root to be a BLConstraintLayout. Any other root type
            // throws ClassCastException here, after all ten children have already been found.
            return new DialogBookingSuccessBinding((BLConstraintLayout) rootView, btnCancel,
                    btnConfirm, ivCar, llInfo, tvQueue, tvSuccess, tvTimeLabel, tvTip, tvTitle,
                    tvTypeLabel);
        }
        // This line is reached only through a break, so id is the missing view's id.
        // getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is thrown rather than returned, so no field of a built binding is ever
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
