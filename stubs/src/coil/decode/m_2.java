// Stand-in for coil's RESPECT_PERFORMANCE_MIME_TYPES (private in coil 2.4.0's ExifUtils): the MIME
// types whose EXIF orientation ExifOrientationPolicy.RESPECT_PERFORMANCE reads.
package coil.decode;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class m_2 {
    public static final Set<String> a = Collections.unmodifiableSet(
            new LinkedHashSet<>(Arrays.asList("image/jpeg", "image/webp", "image/heic", "image/heif")));

    private m_2() {
    }
}
