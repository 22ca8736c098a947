package com.garvarel.sj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garvarel.sj.R;

import rocker.CallBackMode;
import rocker.RockerCallback;
import rocker.ScanDelegate;

/**
 * On-screen rocker of the excavator driving screens: a round area with a knob the finger drags.
 * It reports one of nine directions ({@link ScanDelegate}) together with the vertical and the
 * horizontal deflection (0 at the centre, 1 at the edge of the area), and onFinish on release.
 * A disabled view ignores touches.
 */
public class RockerCustomView extends View {

    /** Deflection below this share of the radius counts as CENTER. */
    private static final float CENTER_ZONE = 0.1f;

    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rockerRadius;

    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    /** Least time in ms between two reports of the same direction while moving. */
    private int repeatedCmdInterval;
    private RockerCallback rockerChangeListener;

    private float knobX;
    private float knobY;
    private ScanDelegate lastDirection;
    private long lastReportTime;

    public RockerCustomView(Context context) {
        this(context, null);
    }

    public RockerCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int areaColor = 0x33FFFFFF;
        int rockerColor = 0xCCFFFFFF;
        rockerRadius = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
            areaColor = a.getColor(R.styleable.RockerView_areaBackground, areaColor);
            rockerColor = a.getColor(R.styleable.RockerView_rockerBackground, rockerColor);
            rockerRadius = a.getDimension(R.styleable.RockerView_rockerRadius, 0);
            a.recycle();
        }
        areaPaint.setColor(areaColor);
        rockerPaint.setColor(rockerColor == 0 ? Color.WHITE : rockerColor);
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    public int getRepeatedCmdInterval() {
        return repeatedCmdInterval;
    }

    public void setRepeatedCmdInterval(int interval) {
        repeatedCmdInterval = interval;
    }

    public RockerCallback getRockerChangeListener() {
        return rockerChangeListener;
    }

    public void setRockerChangeListener(RockerCallback listener) {
        rockerChangeListener = listener;
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    private float knobRadius() {
        return rockerRadius > 0 ? rockerRadius : Math.min(getWidth(), getHeight()) / 6f;
    }

    /** How far the knob centre may leave the area centre. */
    private float travel() {
        return Math.max(1f, Math.min(getWidth(), getHeight()) / 2f - knobRadius());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        knobX = centerX();
        knobY = centerY();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX(), centerY(), Math.min(getWidth(), getHeight()) / 2f, areaPaint);
        canvas.drawCircle(knobX, knobY, knobRadius(), rockerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDirection = null;
                lastReportTime = 0;
                if (rockerChangeListener != null) {
                    rockerChangeListener.onStart();
                }
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                knobX = centerX();
                knobY = centerY();
                lastDirection = null;
                invalidate();
                if (rockerChangeListener != null) {
                    rockerChangeListener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveKnob(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        float travel = travel();
        float distance = (float) Math.hypot(dx, dy);
        if (distance > travel) {
            dx = dx * travel / distance;
            dy = dy * travel / distance;
            distance = travel;
        }
        knobX = centerX() + dx;
        knobY = centerY() + dy;
        invalidate();

        ScanDelegate direction = directionOf(dx, dy, distance / travel);
        float vertical = Math.min(1f, Math.abs(dy) / travel);
        float horizontal = Math.min(1f, Math.abs(dx) / travel);
        report(direction, vertical, horizontal);
    }

    private void report(ScanDelegate direction, float vertical, float horizontal) {
        if (rockerChangeListener == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        boolean changed = direction != lastDirection;
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && !changed) {
            return;
        }
        if (!changed && repeatedCmdInterval > 0 && now - lastReportTime < repeatedCmdInterval) {
            return;
        }
        lastDirection = direction;
        lastReportTime = now;
        rockerChangeListener.direction(direction, vertical, horizontal);
    }

    /**
     * Eight 45-degree sectors around the centre (screen y grows downwards), CENTER near it.
     */
    private static ScanDelegate directionOf(float dx, float dy, float deflection) {
        if (deflection < CENTER_ZONE) {
            return ScanDelegate.CENTER;
        }
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        if (angle < 22.5 || angle >= 337.5) return ScanDelegate.RIGHT;
        if (angle < 67.5) return ScanDelegate.RIGHT_UP;
        if (angle < 112.5) return ScanDelegate.UP;
        if (angle < 157.5) return ScanDelegate.LEFT_UP;
        if (angle < 202.5) return ScanDelegate.LEFT;
        if (angle < 247.5) return ScanDelegate.LEFT_DOWN;
        if (angle < 292.5) return ScanDelegate.DOWN;
        return ScanDelegate.RIGHT_DOWN;
    }
}
