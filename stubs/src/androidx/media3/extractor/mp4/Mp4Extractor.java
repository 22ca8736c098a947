// Stand-in for Media3's Mp4Extractor (androidx.media3.extractor.mp4): under the obfuscated name a
// the track function it parses tracks with, which keeps each track as it is.
package androidx.media3.extractor.mp4;

public final class Mp4Extractor {
    private Mp4Extractor() {
    }

    public static Track a(Track track) {
        return track;
    }
}
