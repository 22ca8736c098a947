// Stand-in for BackgroundLibrary's DrawableCreator: its Builder collects fill, stroke and corner
// settings and builds a GradientDrawable from them.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    /**
     * The library's Builder also offers gradient, pressed-state and ripple options. This one has
     * none of them, and build() always returns a single rectangular GradientDrawable.
     */
    public static class Builder {
        private Integer solidColor;
        private int strokeColor;
        private float strokeWidth;
        private float strokeDashWidth;
        private float strokeDashGap;
        private float[] radii;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeDashWidth(float width) {
            strokeDashWidth = width;
            return this;
        }

        public Builder setStrokeDashGap(float gap) {
            strokeDashGap = gap;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            return setCornersRadius(radius, radius, radius, radius);
        }

        /** Corners clockwise from the top left, as DrawableUtils passes them. */
        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            radii = new float[] {topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                drawable.setStroke((int) strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            }
            if (radii != null) {
                drawable.setCornerRadii(radii);
            }
            return drawable;
        }
    }
}
