/*
 * Shows short toasts on the application context, so callers need no activity. Null or empty text
 * is skipped, and a string resource goes through the same check.
 */
package com.garvarel.mylibrary.utils

import android.widget.Toast
import com.garvarel.mylibrary.base.BaseApplication

/** Short toasts from anywhere, on the application context. */
object ToastUtil {
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun show(resId: Int) {
        show(BaseApplication.instance.getString(resId))
    }
}
