// Stand-in for the protobuf-lite message builder inside Google Play services' Cast library
// (obfuscated there; the app's TaskRunner calls its members by the short names): b is the message
// being built, d() prepares it for a change, b() returns it.
package com.google.android.gms.internal.cast;

public class LiteBuilder {
    public Object b;

    public LiteBuilder(Object message) {
        b = message;
    }

    public void d() {
    }

    public Object b() {
        return b;
    }
}
