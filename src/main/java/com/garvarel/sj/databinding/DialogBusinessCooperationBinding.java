/*
 * Binds the dialog_business_cooperation layout: a confirm button, a title, two text rows in
 * LinearLayout containers and an image view beside each row. The inflate overloads inflate the
 * layout and forward the root to bind. bind looks up the eight children in a fixed order and
 * throws if any is absent, so a returned binding always has every field set. No behaviour is
 * attached to the views here, and the object only passes them on.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * Built only from bind through the private constructor, and every field is final and assigned
 * once.
 */
public final class DialogBusinessCooperationBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLTextView btnConfirm;

    @NonNull
    public final AppCompatImageView ivCopyEmail;

    @NonNull
    public final AppCompatImageView ivCopyWechat;

    /**
     * Typed as the framework LinearLayout, so the view under layout_email must be that class or a
     * subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutEmail;

    @NonNull
    public final LinearLayout layoutWechat;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvWechat;

    private DialogBusinessCooperationBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLTextView btnConfirm, @NonNull AppCompatImageView ivCopyEmail,
            @NonNull AppCompatImageView ivCopyWechat, @NonNull LinearLayout layoutEmail,
            @NonNull LinearLayout layoutWechat, @NonNull AppCompatTextView tvEmail,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWechat) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivCopyEmail = ivCopyEmail;
        this.ivCopyWechat = ivCopyWechat;
        this.layoutEmail = layoutEmail;
        this.layoutWechat = layoutWechat;
        this.tvEmail = tvEmail;
        this.tvTitle = tvTitle;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only supplies layout params, and attaching is done by addView
        // below. attachToParent set to true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_business_cooperation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBusinessCooperationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves exactly the missing view's id.
        // For example, with btn_confirm and iv_copy_email present but iv_copy_wechat absent, the
        // loop stops there and the later five lookups never run.
        missingId: {
            id = R.id.btn_confirm;
            BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_copy_email;
            AppCompatImageView ivCopyEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyEmail == null) {
                break missingId;
            }

            id = R.id.iv_copy_wechat;
            AppCompatImageView ivCopyWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyWechat == null) {
                break missingId;
            }

            id = R.id.layout_email;
            LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail == null) {
                break missingId;
            }

            id = R.id.layout_wechat;
            LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
            if (layoutWechat == null) {
                break missingId;
            }

            id = R.id.tv_email;
            AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = com.garvarel.mylibrary.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            AppCompatTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            // The cast requires a BLConstraintLayout root, and a different root type fails here
            // with ClassCastException.
            return new DialogBusinessCooperationBinding((BLConstraintLayout) rootView, btnConfirm,
                    ivCopyEmail, ivCopyWechat, layoutEmail, layoutWechat, tvEmail, tvTitle,
                    tvWechat);
        }
        // getResourceName converts the int id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Absence is thrown as NullPointerException rather than returned, so callers never see a
        // partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
