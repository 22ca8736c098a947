// Stand-in for Firebase datatransport's Logging (the app names it logging.Logger): debug lines
// under the "TransportRuntime." tag prefix.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }
}
