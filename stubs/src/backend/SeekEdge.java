// Stand-in for Firebase datatransport's TransportContext builder (the app names it
// backend.SeekEdge): backend name, extras and priority of a transport context.
package backend;

import priority.SeekPolicy;

public final class SeekEdge {
    public String backendName;
    public byte[] extras;
    public SeekPolicy priority;

    public SeekEdge build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName or priority");
        }
        return this;
    }
}
