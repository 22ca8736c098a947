// Stand-in for Media3's MP4 Track (androidx.media3.extractor.mp4): one track of a movie.
package androidx.media3.extractor.mp4;

public final class Track {
}
