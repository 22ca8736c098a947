// Stand-in for Media3's Id3Decoder (androidx.media3.extractor.metadata.id3): its frame predicate
// type, and under the obfuscated name a the predicate that accepts no frame (NO_FRAMES_PREDICATE).
package androidx.media3.extractor.metadata.id3;

public final class Id3Decoder {
    private Id3Decoder() {
    }

    /** Tells whether the ID3 frame with the given version and id is to be decoded. */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
