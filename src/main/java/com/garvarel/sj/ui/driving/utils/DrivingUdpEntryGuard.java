/*
 * Keeps one shared deadline, a millisecond timestamp, before which callers are told a neutral
 * period is running. Starting an exit period moves it to now plus 2 s and an entry period to now
 * plus 3 s, but only when that is later than the current deadline; clear sets it to 0 so the check
 * turns false.
 */
package com.garvarel.sj.ui.driving.utils;

public final class DrivingUdpEntryGuard {

    public static final DrivingUdpEntryGuard INSTANCE = new DrivingUdpEntryGuard();

    private DrivingUdpEntryGuard() {
    }

    private static final long EXIT_NEUTRAL_DURATION_MS = 2000L;
    private static final long ENTRY_NEUTRAL_DURATION_MS = 3000L;

    /**
     * 中立期截止时间（毫秒时间戳）。
     */
    private static volatile long neutralOnlyUntilMs;

    /**
     * 设置退出中立期。
     */
    public static final void startExitNeutralPeriod() {
        INSTANCE.extendNeutralPeriod(EXIT_NEUTRAL_DURATION_MS);
    }

    /**
     * 设置进入中立期。
     */
    public static final void startEntryNeutralPeriod() {
        INSTANCE.extendNeutralPeriod(ENTRY_NEUTRAL_DURATION_MS);
    }

    /**
     * Max keeps the longer of overlapping periods: entry at time t, then exit at t+500, gives
     * max(t+3000, t+2500) = t+3000.
     */
    private final void extendNeutralPeriod(long durationMs) {
        long until = System.currentTimeMillis() + durationMs;
        neutralOnlyUntilMs = Math.max(neutralOnlyUntilMs, until);
    }

    /**
     * 当前是否处于中立期内。
     */
    public static final boolean isInEntryNeutralPeriod() {
        // True during either kind of period, entry or exit; it compares against the wall clock, so
        // a change to system time shifts the result.
        return System.currentTimeMillis() < neutralOnlyUntilMs;
    }

    public static final void clear() {
        neutralOnlyUntilMs = 0L;
    }
}
