package com.garvarel.sj.ui.driving.rocker.model;

/**
 * FIXED: the pad stays at the centre of its half of the screen. FLOATING: the pad centres itself
 * where the finger first touches down.
 */
public enum PadStyle {
    FIXED,
    FLOATING
}
