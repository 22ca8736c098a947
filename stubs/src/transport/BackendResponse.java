// Stand-in for Firebase datatransport's CCT backend response (the app names it
// transport.BackendResponse): HTTP status, redirect URL if any, and the wait before the next send.
package transport;

import java.net.URL;

public final class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
