/*
 * Pads a view so its bottom clears the navigation bar, keeping the fixed left, top and right
 * paddings given at construction. Each time insets arrive, the bottom padding becomes the
 * navigation-bar height plus extraBottomPadding, and the insets are returned as received so other
 * handlers still see them.
 */
package com.garvarel.sj.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 加载底部导航栏高度的监听事件
 */
class BottomInsetsListener(
    private val dialog: BillingSelectDialog,
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val extraBottomPadding: Int  // 在导航栏高度基础上再加的额外间距
) : androidx.core.view.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: androidx.core.view.WindowInsetsCompat
    ): androidx.core.view.WindowInsetsCompat {
        // 尝试获取底部导航栏高度
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            .takeIf { it > 0 }
            ?: run {
                // 备用方案：通过资源ID获取
                val resourceId = view.context.resources
                    .getIdentifier("navigation_bar_height", "dimen", "android")
                // A zero inset falls back to the system navigation_bar_height dimen; getIdentifier
                // gives 0 when it is absent, so the result is then just the extra, e.g. 0 + 16 =
                // 16 px.
                if (resourceId > 0) {
                    view.context.resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            }

        // 应用动态内边距（原边距 + 动态底部间距）
        view.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            bottom + extraBottomPadding
        )
        return insets
    }
}
