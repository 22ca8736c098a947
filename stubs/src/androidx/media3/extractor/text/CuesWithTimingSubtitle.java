// Stand-in for Media3's CuesWithTimingSubtitle (androidx.media3.extractor.text): under the
// obfuscated name a the sort key of its cues, the start time with an unset time (C.TIME_UNSET)
// taken as 0.
package androidx.media3.extractor.text;

public final class CuesWithTimingSubtitle {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private CuesWithTimingSubtitle() {
    }

    public static Long a(CuesWithTiming cues) {
        return cues.startTimeUs == TIME_UNSET ? 0L : cues.startTimeUs;
    }
}
