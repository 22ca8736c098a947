// Stand-in for ARouter's logger (the app names it logging.RouterLog): info(tag, message) writes
// to the Android log.
package logging;

import android.util.Log;

public final class RouterLog {
    public static final RouterLog logger = new RouterLog();

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
