/*
 * An UpFetchSupport that drops any listener it is given, so it never stores one.
 */
package app.scroll;

import fetch.OnUpFetchListener;
import fetch.UpFetchSupport;

public final class EmptyFetchController implements UpFetchSupport {

    @Override
    public void setOnUpFetchListener(OnUpFetchListener listener) {
        // Intentionally empty - no fetch events
    }
}
