/*
 * Shares one OnTouchListener class between two activities. The stored type picks the handler, and
 * its boolean result is returned to the view, so that handler alone decides whether the touch is
 * consumed.
 */
package com.garvarel.sj.ui.driving;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Type 0 forwards to DrivingPageActivity, any other type to ShareDrivingActivity
public final class DrivingPageTouchListener implements View.OnTouchListener {
    public final AppCompatActivity activity;
    public final int type;

    public DrivingPageTouchListener(AppCompatActivity appCompatActivity, int i) {
        this.type = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // If the activity does not match the type, the cast fails with ClassCastException on the
        // first touch.
        switch (this.type) {
            case 0:
                return ((DrivingPageActivity) this.activity).onTalkTouch(view, motionEvent);
            default:
                return ShareDrivingActivity.onViewTouch((ShareDrivingActivity) this.activity, view, motionEvent);
        }
    }
}
