/*
 * Turns a numeric timestamp string, in seconds or milliseconds, into a date-time string through
 * Kits.Date, and returns an empty string when the input is null or not a whole number.
 */
package com.garvarel.sj.utils;

import com.garvarel.mylibrary.utils.Kits;

import kotlin.text.StringsKt;

public abstract class TimeFormatter {
    public static String formatTimestamp(String rawTimestamp) {
        Long timestampMillis = parseTimestampMillis(rawTimestamp);
        if (timestampMillis != null) {
            long millis = timestampMillis;
            return Kits.Date.INSTANCE.getYmdhms(millis);
        }
        return "";
    }

    // Values below 10^12 are taken as seconds and converted to milliseconds.
    public static Long parseTimestampMillis(String rawTimestamp) {
        Long seconds;
        // toLongOrNull rejects decimals, blanks and values beyond the long range, so all of these
        // yield null.
        if (rawTimestamp == null || (seconds = StringsKt.toLongOrNull(rawTimestamp)) == null) {
            return null;
        }
        long secondsValue = seconds;
        // For example, 1500 becomes 1500000 ms, while 1500000000000 is kept as it is.
        return secondsValue < 1000000000000L ? secondsValue * 1000 : seconds;
    }
}
