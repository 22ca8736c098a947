package com.garvarel.sj.ui.driving.rocker.listener;

/**
 * Callbacks of one on-screen joystick. onTouch reports the knob's deflection per axis in -1..1:
 * right and up are positive.
 */
public interface JoystickTouchViewListener {

    /** The knob went back to the centre. */
    void onReset();

    void onActionDown();

    void onActionUp();

    void onTouch(float pctX, float pctY);
}
