/*
 * Draws the text on one line with its characters spread across the full measured width, replacing
 * the standard TextView drawing with a single drawText call on a fresh Paint that copies the
 * view's text size and color.
 */
package com.garvarel.sj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlignedTextView extends AppCompatTextView {
    public AlignedTextView(Context context) {
        super(context);
    }

    public AlignedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AlignedTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Spreads the characters so that the text fills the full view width.
    @Override
    public final void onDraw(Canvas canvas) {
        String text = getText().toString();
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        paint.setAntiAlias(true);
        // Placing the baseline at half the canvas height minus the midpoint of ascent and descent
        // centres the glyphs vertically.
        int height = (int) ((((float) (canvas.getHeight() / 2)) - ((paint.descent() + paint.ascent()) / 2.0f)));
        float width = (float) getMeasuredWidth();
        float remainingWidth = width - paint.measureText(text);
        float letterSpacing = 0.0f;
        if (!TextUtils.isEmpty(getText()) && getText().length() > 1) {
            // Spacing is in ems: a width of 300, a text width of 200 and 5 characters give 100/4 =
            // 25 px per gap, which is 0.5 em at size 50; text wider than the view gives negative
            // spacing.
            letterSpacing = (remainingWidth / ((float) (text.length() - 1))) / paint.getTextSize();
        }
        float textSize = (letterSpacing * (-1.0f)) * getTextSize();
        // Shifts the drawing left by half of one gap, 12.5 px in that example; with zero spacing
        // there is no shift.
        canvas.translate(textSize / 2.0f, 0.0f);
        paint.setLetterSpacing(letterSpacing);
        canvas.drawText(text, 0.0f, (float) height, paint);
    }
}
