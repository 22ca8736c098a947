/*
 * Binds the dialog_comment layout, whose root holds a text input and an image view. The inflate
 * overloads create the tree and hand its root to bind. bind looks up both children and throws with
 * the name of the first one missing.
 */
package com.garvarel.sj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvarel.mylibrary.R;
import com.noober.background.view.BLLinearLayout;

public final class DialogCommentBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final AppCompatEditText dialogEdt;

    @NonNull
    public final AppCompatImageView dialogSend;

    private DialogCommentBinding(@NonNull BLLinearLayout rootView,
            @NonNull AppCompatEditText dialogEdt, @NonNull AppCompatImageView dialogSend) {
        this.rootView = rootView;
        this.dialogEdt = dialogEdt;
        this.dialogSend = dialogSend;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, and addView does it only when asked. In that case, a parent
        // must be given.
        View root = inflater.inflate(R.layout.dialog_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With two lookups, the message names dialog_edt if the input is missing, and dialog_send
        // only if the input exists but the image view does not.
        missingId: {
            id = R.id.dialog_edt;
            AppCompatEditText dialogEdt = ViewBindings.findChildViewById(rootView, id);
            if (dialogEdt == null) {
                break missingId;
            }

            id = R.id.dialog_send;
            AppCompatImageView dialogSend = ViewBindings.findChildViewById(rootView, id);
            if (dialogSend == null) {
                break missingId;
            }

            // The cast needs a BLLinearLayout root, and any other root type throws
            // ClassCastException.
            return new DialogCommentBinding((BLLinearLayout) rootView, dialogEdt, dialogSend);
        }
        // The id is read from the root's resources to build a package:type/entry name for the
        // error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
