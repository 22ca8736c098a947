// Stand-in for Material's MaskableFrameLayout (com.google.android.material.carousel, newer than the
// Material 1.4.0 served here): under the obfuscated name a the corner transform of its shape, which
// clamps an absolute corner size to half the shorter side of the bounds (ClampedCornerSize).
package com.google.android.material.carousel;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class MaskableFrameLayout {
    private MaskableFrameLayout() {
    }

    public static CornerSize a(CornerSize cornerSize) {
        if (cornerSize instanceof AbsoluteCornerSize) {
            CornerSize target = cornerSize;
            return bounds -> Math.min(target.getCornerSize(bounds), Math.min(bounds.width(), bounds.height()) / 2f);
        }
        return cornerSize;
    }
}
