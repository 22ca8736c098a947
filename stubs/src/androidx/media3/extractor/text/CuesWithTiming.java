// Stand-in for Media3's CuesWithTiming (androidx.media3.extractor.text): cues and the time they
// start at, in microseconds.
package androidx.media3.extractor.text;

public final class CuesWithTiming {
    public final long startTimeUs;

    public CuesWithTiming(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }
}
