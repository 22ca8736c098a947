package com.garvarel.sj.adapter

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a route with no extras; ARouter starts it from the application, so context is not used.
 */
object Navigator {
    fun navigateNormal(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
