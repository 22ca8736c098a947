// Stand-in for a Google Play services connection observer (the app names it
// apiclient.ChannelResetDetailObserver): callback is told the result of a connection.
package apiclient;

import com.google.android.gms.common.ConnectionResult;

public class ChannelResetDetailObserver {
    public Callback callback;

    /** Told the result of a connection attempt. */
    public interface Callback {
        void onConnectionResult(ConnectionResult result);
    }
}
