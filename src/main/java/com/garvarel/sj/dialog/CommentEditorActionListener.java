/*
 * Submits a comment from the keyboard's action key. On action id 4, non-empty text goes to the
 * dialog's callback and the dialog closes.
 */
package com.garvarel.sj.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.sj.databinding.DialogCommentBinding;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final DialogCommentBinding binding;
    public final CommentDialog dialog;

    public CommentEditorActionListener(DialogCommentBinding dialogCommentBinding, CommentDialog dialog) {
        this.binding = dialogCommentBinding;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 4 is EditorInfo.IME_ACTION_SEND. Returning false for other actions leaves them to the
        // default handling.
        if (i != 4) {
            return false;
        }
        String valueOf = String.valueOf(this.binding.dialogEdt.getText());
        // Only a zero-length string is rejected, so whitespace-only text is still submitted.
        // Returning false after the toast keeps the dialog open.
        if (valueOf.length() == 0) {
            ToastUtil.INSTANCE.show(R.string.comment_empty_hint);
            return false;
        }
        this.dialog.callback.invoke(valueOf);
        this.dialog.dismiss();
        return true;
    }
}
