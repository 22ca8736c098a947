/*
 * Holds the one open loading popup in a lazily created singleton. showDialog opens a popup that a
 * touch outside cannot close, unless one is already showing. dismissDialog closes it and forgets
 * it.
 */
package com.garvarel.mylibrary.utils

import android.content.Context
import com.garvarel.mylibrary.dialog.LoadingDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Shows one LoadingDialog at a time while a request runs. */
class LoadingUtils private constructor() {
    companion object {
        @get:JvmName("instanceValue")
        val instance: LoadingUtils by lazy { LoadingUtils() }

        @JvmStatic
        fun getInstance(): LoadingUtils = instance
    }

    private var dialog: BasePopupView? = null

    fun showDialog(context: Context) {
        // Overlapping requests therefore share one popup, and the first dismiss closes it for all.
        if (dialog?.isShow == true) return
        dialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(context))
            .show()
    }

    fun cancelDialog() = dismissDialog()

    fun dismissDialog() {
        dialog?.dismiss()
        // With the field cleared, the next showDialog builds a fresh popup on its own context.
        dialog = null
    }
}
