/*
 * Binds the views of the dialog_bottom_custom layout: two buttons, a text input, a list, a title,
 * a divider view and two containers. The inflate overloads create the tree and pass it to bind.
 * bind resolves all eight children in a fixed order and throws on the first one it cannot find.
 * The resulting object only holds view references and does nothing with them itself.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.garvarel.sj.widget.MaxHeightRecyclerView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * The private constructor is reached only from bind, so it receives views that have already been
 * checked for null.
 */
public final class DialogBottomCustomBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final BLTextView btnCancel;

    @NonNull
    public final BLTextView btnConfirm;

    @NonNull
    public final AppCompatEditText edtCarCode;

    @NonNull
    public final LinearLayoutCompat llBtn;

    @NonNull
    public final MaxHeightRecyclerView rc;

    @NonNull
    public final LinearLayoutCompat rlSearch;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Held as a plain View, so bind accepts any view type under this id without a cast failure.
     */
    @NonNull
    public final View vLine;

    private DialogBottomCustomBinding(@NonNull BLLinearLayout rootView,
            @NonNull BLTextView btnCancel, @NonNull BLTextView btnConfirm,
            @NonNull AppCompatEditText edtCarCode, @NonNull LinearLayoutCompat llBtn,
            @NonNull MaxHeightRecyclerView rc, @NonNull LinearLayoutCompat rlSearch,
            @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.edtCarCode = edtCarCode;
        this.llBtn = llBtn;
        this.rc = rc;
        this.rlSearch = rlSearch;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the method can attach with addView
        // itself. The parent still provides layout params.
        View root = inflater.inflate(R.layout.dialog_bottom_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomCustomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Eight lookups run in fixed order, and the first null leaves its id in id and breaks out,
        // skipping the rest. If rootView is not a ViewGroup, findChildViewById finds nothing, so
        // btn_cancel is the view reported.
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

            id = R.id.edt_car_code;
            AppCompatEditText edtCarCode = ViewBindings.findChildViewById(rootView, id);
            if (edtCarCode == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayoutCompat llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.rc;
            MaxHeightRecyclerView rc = ViewBindings.findChildViewById(rootView, id);
            if (rc == null) {
                break missingId;
            }

            id = R.id.rl_search;
            LinearLayoutCompat rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = com.garvarel.mylibrary.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.garvarel.mylibrary.R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast assumes a BLLinearLayout root, and any other layout root throws
            // ClassCastException.
            return new DialogBottomCustomBinding((BLLinearLayout) rootView, btnCancel, btnConfirm,
                    edtCarCode, llBtn, rc, rlSearch, tvTitle, vLine);
        }
        // id still holds the value set just before the failed lookup. For example, it holds
        // R.id.rc when every earlier view was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception, so a layout missing any of the eight views fails at
        // bind time rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
