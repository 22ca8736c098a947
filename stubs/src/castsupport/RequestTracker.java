// Stand-in for Google Play services' Cast RequestTracker (the app names it
// castsupport.RequestTracker): requestId is the request in flight (-1 for none), finish(status)
// ends it; lock is shared by all trackers.
package castsupport;

public class RequestTracker {
    public static final Object lock = new Object();
    public long requestId = -1L;

    public void finish(int status) {
        requestId = -1L;
    }
}
