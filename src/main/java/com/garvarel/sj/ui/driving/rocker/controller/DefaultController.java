/*
 * Builds and drives the two joystick views of the driving screen inside a given RelativeLayout.
 * createViews must run first. It adds a view only for a side whose pad count is above zero. Every
 * other method acts only on views that exist and skips a null side, so calls made before
 * createViews, or for a side with count 0, do nothing. halfParams supplies the layout params at
 * creation, and showLocation reuses it to move each view to the other half.
 */
package com.garvarel.sj.ui.driving.rocker.controller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garvarel.sj.ui.driving.rocker.listener.JoystickTouchViewListener;
import com.garvarel.sj.ui.driving.rocker.model.PadStyle;
import com.garvarel.sj.ui.driving.rocker.view.JoystickView;

/**
 * The two driving joysticks in one RelativeLayout: each takes half of it. The left one is the
 * throttle, the right one the steering; showLocation(true) swaps their sides.
 */
public class DefaultController {
    private final Activity activity;
    private final RelativeLayout container;
    /**
     * The count is only compared with zero: any positive count gives one view, never more.
     */
    private final int leftPadCount;
    private final int rightPadCount;
    private JoystickView leftView;
    private JoystickView rightView;

    public DefaultController(Activity activity, RelativeLayout container, int leftPadCount, int rightPadCount) {
        this.activity = activity;
        this.container = container;
        this.leftPadCount = leftPadCount;
        this.rightPadCount = rightPadCount;
    }

    public void createViews() {
        if (leftPadCount > 0) {
            leftView = new JoystickView(activity);
            container.addView(leftView, halfParams(false));
        }
        if (rightPadCount > 0) {
            rightView = new JoystickView(activity);
            container.addView(rightView, halfParams(true));
        }
    }

    private RelativeLayout.LayoutParams halfParams(boolean alignRight) {
        // This is half the display width, not half the container: on a 1920 px wide display each
        // view is 960 px wide and as tall as the container.
        int width = activity.getResources().getDisplayMetrics().widthPixels / 2;
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each call builds a fresh params object with a single alignment rule, so an old rule
        // never lingers when showLocation flips sides.
        params.addRule(alignRight ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        return params;
    }

    public void setPadStyle(PadStyle padStyle) {
        if (leftView != null) {
            leftView.setPadStyle(padStyle);
        }
        if (rightView != null) {
            rightView.setPadStyle(padStyle);
        }
    }

    public void showViews(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (leftView != null) {
            leftView.setVisibility(visibility);
        }
        if (rightView != null) {
            rightView.setVisibility(visibility);
        }
    }

    public void setControlEnabled(boolean enabled) {
        if (leftView != null) {
            leftView.setControlEnabled(enabled);
        }
        if (rightView != null) {
            rightView.setControlEnabled(enabled);
        }
    }

    /**
     * reversed puts the throttle on the right and the steering on the left.
     */
    public void showLocation(boolean reversed) {
        // With reversed false the left view aligns left and the right view aligns right; with true
        // they swap. Each view keeps its listener, so the throttle callbacks follow the view to
        // its new side.
        if (leftView != null) {
            leftView.setLayoutParams(halfParams(reversed));
        }
        if (rightView != null) {
            rightView.setLayoutParams(halfParams(!reversed));
        }
    }

    public void setLeftTouchViewListener(JoystickTouchViewListener listener) {
        if (leftView != null) {
            leftView.setListener(listener);
        }
    }

    public void setRightTouchViewListener(JoystickTouchViewListener listener) {
        if (rightView != null) {
            rightView.setListener(listener);
        }
    }
}
