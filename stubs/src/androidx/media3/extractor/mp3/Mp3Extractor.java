// Stand-in for Media3's Mp3Extractor (androidx.media3.extractor.mp3): under the obfuscated name b
// the predicate of the ID3 frames it needs (REQUIRED_ID3_FRAME_PREDICATE): COMM and MLLT (COM and
// MLL in version 2).
package androidx.media3.extractor.mp3;

public final class Mp3Extractor {
    private Mp3Extractor() {
    }

    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
