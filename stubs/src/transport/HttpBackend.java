// Stand-in for Firebase datatransport's CctTransportBackend (the app names it
// transport.HttpBackend): its read timeout and the data encoder whose target holds the JSON
// writer settings.
package transport;

public class HttpBackend {
    public final int readTimeout;
    public final Dispatcher dispatcher;

    public HttpBackend(int readTimeout, Dispatcher dispatcher) {
        this.readTimeout = readTimeout;
        this.dispatcher = dispatcher;
    }

    /** The backend's data encoder; target is the configuration it encodes with. */
    public static final class Dispatcher {
        public final Object target;

        public Dispatcher(Object target) {
            this.target = target;
        }
    }
}
