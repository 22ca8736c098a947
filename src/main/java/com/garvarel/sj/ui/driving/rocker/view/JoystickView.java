/*
 * Draws one joystick and turns touches into deflection callbacks. onTouchEvent fixes the pad
 * centre on touch-down. moveKnob clamps the finger's offset to the pad radius, stores the knob
 * position and reports x and y scaled to -1..1. release clears the touch and tells the listener.
 * onDraw shares the touching flag and the centre, and draws at the view's middle whenever no touch
 * is active.
 */
package com.garvarel.sj.ui.driving.rocker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.garvarel.sj.ui.driving.rocker.listener.JoystickTouchViewListener;
import com.garvarel.sj.ui.driving.rocker.model.PadStyle;

/**
 * One joystick: a pad circle and a knob that follows the finger inside it. The deflection is the
 * knob's offset from the pad centre divided by the pad radius, per axis.
 */
public class JoystickView extends View {
    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is 60 dp in pixels: at density 2 the pad radius is 120 px, and the knob radius
     * (padRadius / 2.5) is 48 px.
     */
    private final float padRadius;
    private PadStyle padStyle = PadStyle.FIXED;
    private JoystickTouchViewListener listener;
    private boolean controlEnabled = true;
    private boolean touching;
    private float centerX;
    private float centerY;
    private float knobX;
    private float knobY;

    public JoystickView(Context context) {
        super(context);
        padRadius = 60 * context.getResources().getDisplayMetrics().density;
        padPaint.setColor(0x55FFFFFF);
        knobPaint.setColor(0xCCFFFFFF);
    }

    public void setPadStyle(PadStyle padStyle) {
        this.padStyle = padStyle;
    }

    public void setListener(JoystickTouchViewListener listener) {
        this.listener = listener;
    }

    public void setControlEnabled(boolean enabled) {
        controlEnabled = enabled;
        // Ending an active touch here sends onActionUp and onReset, so the listener is not left
        // holding the last deflection.
        if (!enabled && touching) {
            release();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture, so while disabled the view receives no further
        // events of it.
        if (!controlEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (padStyle == PadStyle.FLOATING) {
                    centerX = event.getX();
                    centerY = event.getY();
                } else {
                    centerX = getWidth() / 2f;
                    centerY = getHeight() / 2f;
                }
                if (listener != null) {
                    listener.onActionDown();
                }
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move that has no preceding down in this view, or that comes after release, is
                // ignored.
                if (touching) {
                    moveKnob(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void moveKnob(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        float distance = (float) Math.hypot(dx, dy);
        // Clamps the offset to the pad edge while keeping its direction. With a radius of 120 px,
        // a finger 240 px right of centre gives dx 120 and reports onTouch(1, 0).
        if (distance > padRadius) {
            dx = dx * padRadius / distance;
            dy = dy * padRadius / distance;
        }
        knobX = centerX + dx;
        knobY = centerY + dy;
        invalidate();
        if (listener != null) {
            // Screen y grows downward, so dy is negated: with a radius of 120 px, a finger 60 px
            // above centre reports y 0.5.
            listener.onTouch(dx / padRadius, -dy / padRadius);
        }
    }

    private void release() {
        touching = false;
        invalidate();
        if (listener != null) {
            // On every release, onActionUp comes before onReset.
            listener.onActionUp();
            listener.onReset();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = touching ? centerX : getWidth() / 2f;
        float cy = touching ? centerY : getHeight() / 2f;
        canvas.drawCircle(cx, cy, padRadius, padPaint);
        canvas.drawCircle(touching ? knobX : cx, touching ? knobY : cy, padRadius / 2.5f, knobPaint);
    }
}
