// Stand-in for the Paint of coil's ExifUtils (private in coil 2.4.0) that draws a bitmap into its
// rotated or flipped copy.
package coil.decode;

import android.graphics.Paint;

public final class l_2 {
    public static final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private l_2() {
    }
}
