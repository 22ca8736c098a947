/*
 * Binds the dialog_custom layout, with the same fields and lookup order as the dialog_custom_2
 * binding. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind resolves both buttons, the content text and the title, and treats the root itself as
 * ctl. It throws with the first missing view's resource name.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogCustomBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLTextView btnCancel;

    @NonNull
    public final BLTextView btnConfirm;

    /**
     * Holds the root view itself, so it is identical to what getRoot returns.
     */
    @NonNull
    public final BLConstraintLayout ctl;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogCustomBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm,
            @NonNull BLConstraintLayout ctl, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ctl = ctl;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, and attaching happens separately below. Passing
        // true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Four lookups in fixed order, and the first null breaks out with its id still set. If
        // rootView is not a ViewGroup, the first lookup already fails, so btn_cancel is reported.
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

            // Taken from the root by a cast because findChildViewById does not match the root's
            // own id. A root that is not a BLConstraintLayout throws ClassCastException here.
            BLConstraintLayout ctl = (BLConstraintLayout) rootView;

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = com.garvarel.mylibrary.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Passes the root both as rootView and as ctl, giving two references to the same view.
            return new DialogCustomBinding((BLConstraintLayout) rootView, btnCancel, btnConfirm,
                    ctl, tvContent, tvTitle);
        }
        // id holds the missing view's id. For example, it holds the library tv_title id when the
        // other three views were found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name of the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
