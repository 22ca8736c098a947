/*
 * Two static helpers: one renders a millisecond duration as minutes and seconds, the other formats
 * the current time in the default locale.
 */
package com.garvarel.sj.ui.driving.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {
    /**
     * Output is mm:ss, and minutes are not wrapped at 60: 3,725,000 ms gives 3725 s, 62 min and 5
     * s, so "62:05"; leftover milliseconds are dropped.
     */
    public static String formatHHmmssTime(long mseconds) {
        long seconds = mseconds / 1000;
        long min = seconds / 60;
        long ss = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", min, ss);
    }

    /**
     * @return String,格式yyyy-MM-dd HH:mm:ss
     */
    public static String getDateyMdHms() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sf.format(System.currentTimeMillis());
    }
}
