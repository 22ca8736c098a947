// Stand-in for GSYVideoPlayer's GSYVideoManager back/release helpers (the app names them
// helper.BackPressHelper). The stand-in player keeps no full-screen window of its own (its
// full-screen dialog closes on back by itself) and plays nothing, so canHandleBack has nothing to
// leave and release nothing to stop.
package helper;

import android.app.Activity;

public final class BackPressHelper {
    private BackPressHelper() {
    }

    /** backFromWindowFull: whether a full-screen player was left; none is held here. */
    public static boolean canHandleBack(Activity activity) {
        return false;
    }

    /** releaseAllVideos. */
    public static void release() {
    }
}
