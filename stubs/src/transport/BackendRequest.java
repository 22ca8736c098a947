// Stand-in for Firebase datatransport's CCT backend request (the app names it
// transport.BackendRequest): the URL a batch is posted to, its optional API key and its events.
package transport;

import java.net.URL;

public final class BackendRequest {
    public final URL url;
    public final Object events;
    public final String apiKey;

    public BackendRequest(URL url, Object events, String apiKey) {
        this.url = url;
        this.events = events;
        this.apiKey = apiKey;
    }
}
