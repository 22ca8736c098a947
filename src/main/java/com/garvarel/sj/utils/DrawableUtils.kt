/*
 * Builds rounded-rectangle background drawables with DrawableCreator. Every dp value is converted
 * to pixels through dpToPx, and both color and strokeColor are color resource ids resolved with
 * context.getColor.
 */
package com.garvarel.sj.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.garvarel.mylibrary.utils.dpToPx
import com.garvarel.sj.R
import com.noober.background.drawable.DrawableCreator

/**
 * 圆角drawable
 */
object DrawableUtils {
    /**
     * 创建背景
     */
    fun createBackground(
        context: Context,
        color: Int,
        radius: Float,
        bottom_left_radius: Float = 0f,
        top_left_radius: Float = 0f,
        strokeColor: Int = R.color.color_page_bg,
        strokeWidth: Float = 0f
    ): Drawable {
        val drawableCreator = DrawableCreator.Builder()
            .setSolidColor(context.getColor(color))
            .setStrokeColor(context.getColor(strokeColor))
            .setStrokeWidth(context.dpToPx(strokeWidth))
            .setStrokeDashGap(context.dpToPx(0f))
            .setStrokeDashWidth(context.dpToPx(0f))
        // A radius of 0 switches to per-corner mode, where only top_left_radius and
        // bottom_left_radius are applied and the other two corners stay 0. Any non-zero radius
        // rounds all corners equally and ignores those two arguments; for example, radius 6f gives
        // four 6dp corners.
        if (radius == 0f) {
            drawableCreator.setCornersRadius(
                context.dpToPx(top_left_radius),
                context.dpToPx(0f),
                context.dpToPx(0f),
                context.dpToPx(bottom_left_radius)
            )
        } else {
            drawableCreator.setCornersRadius(
                context.dpToPx(radius) //圆角
            )
        }
        return drawableCreator.build()
    }


}
