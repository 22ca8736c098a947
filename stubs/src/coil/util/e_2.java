// Stand-in for coil's Dimension.toPx (internal in coil 2.4.0): a pixel dimension's size, else the
// bound an undefined dimension takes for the scale (FILL: Integer.MIN_VALUE, FIT: Integer.MAX_VALUE).
package coil.util;

import coil.size.Dimension;
import coil.size.Scale;

public final class e_2 {
    private e_2() {
    }

    public static int e(Dimension dimension, Scale scale) {
        if (dimension instanceof Dimension.Pixels) return ((Dimension.Pixels) dimension).px;
        switch (scale) {
            case FILL:
                return Integer.MIN_VALUE;
            case FIT:
                return Integer.MAX_VALUE;
            default:
                throw new IllegalStateException();
        }
    }
}
