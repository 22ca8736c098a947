/*
 * Binds the dialog_custom_2 layout, which has two buttons, a content text and a title. The inflate
 * overloads build the tree and forward its root to bind. bind checks the four children by id and
 * also exposes the root a second time as ctl. A missing child stops binding with an exception
 * naming its resource.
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

public final class DialogCustom2Binding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLTextView btnCancel;

    @NonNull
    public final BLTextView btnConfirm;

    /**
     * Refers to the same object as rootView and getRoot, not to a separate child view.
     */
    @NonNull
    public final BLConstraintLayout ctl;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogCustom2Binding(@NonNull BLConstraintLayout rootView,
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
    public static DialogCustom2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustom2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and the check below attaches with addView. Attaching
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustom2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in order: btn_cancel, btn_confirm, tv_content, tv_title. The first one not
        // found is the one named in the error.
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

            // ctl comes from the root by a cast, not a lookup, because findChildViewById searches
            // only below the root and would never match the root's own id. This step sets no id,
            // so it cannot be the reported failure.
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

            // The root is cast again for the rootView argument, so ctl and rootView are the same
            // instance.
            return new DialogCustom2Binding((BLConstraintLayout) rootView, btnCancel, btnConfirm,
                    ctl, tvContent, tvTitle);
        }
        // This line is reached only by a break, so id names the missing view, such as
        // R.id.tv_content when both buttons were found.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null result, so every field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
