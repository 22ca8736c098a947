// Stand-in for Google Play services' Cast Logger (com.google.android.gms.cast.internal.Logger):
// tag is the log tag, format(...) fills a message, b(message) logs it at debug level.
package com.google.android.gms.cast.internal;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public String format(String format, Object... args) {
        return String.format(format, args);
    }

    public void b(String message) {
        Log.d(tag, message);
    }
}
