/*
 * Sets the custom dialog's message during a global layout pass, because the TextView's width is
 * only known once it has been laid out. When the dialog is cancelable the text is simply centered;
 * otherwise the text's measured width decides between centered text and start-aligned text with a
 * leading indent.
 */
package com.garvarel.sj.dialog;

import android.graphics.Paint;
import android.view.ViewTreeObserver;

import com.garvarel.sj.databinding.DialogCustomBinding;

public final class CustomTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomDialog dialog;
    public final DialogCustomBinding binding;

    public CustomTextLayoutListener(CustomDialog dialog, DialogCustomBinding dialogCustomBinding) {
        this.dialog = dialog;
        this.binding = dialogCustomBinding;
    }

    @Override
    public final void onGlobalLayout() {
        String str;
        Paint paint;
        float measureText;
        boolean z2 = this.dialog.cancelable;
        DialogCustomBinding dialogCustomBinding = this.binding;
        str = this.dialog.content;
        if (z2) {
            dialogCustomBinding.tvContent.setText(str);
            dialogCustomBinding.tvContent.setGravity(17);
        } else {
            paint = dialogCustomBinding.tvContent.getPaint();
            // The paint's size is synced to the view's text size so the measured width matches
            // what the view will draw.
            paint.setTextSize(dialogCustomBinding.tvContent.getTextSize());
            measureText = paint.measureText(str);
            // Example: text measuring 600px in a 400px-wide view would wrap, so it gets two
            // full-width spaces as a first-line indent and gravity 8388611 (Gravity.START). Text
            // measuring 300px stays centered with gravity 17 (Gravity.CENTER).
            if (measureText > dialogCustomBinding.tvContent.getWidth()) {
                dialogCustomBinding.tvContent.setText("　　" + str);
                dialogCustomBinding.tvContent.setGravity(8388611);
                return;
            }
            dialogCustomBinding.tvContent.setText(str);
            dialogCustomBinding.tvContent.setGravity(17);
        }
    }
}
