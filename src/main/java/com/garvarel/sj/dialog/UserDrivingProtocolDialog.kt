/*
 * Shows a centered terms popup. A null or blank title falls back to server_term, non-blank content
 * is rendered through TextLoader, and missing or blank content shows service_term_content instead.
 * Confirm posts onConfirm to the button's message queue instead of calling it at once.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.PlaceCarBillingAction
import com.garvarel.sj.databinding.DialogUserDrivingProtocolBinding
import com.garvarel.sj.utils.TextLoader
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class UserDrivingProtocolDialog(
    context: Context,
    private val title: String?,
    private val content: String?,
    val onConfirm: PlaceCarBillingAction?
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_driving_protocol
    }

    override fun onCreate() {
        val vb=DialogUserDrivingProtocolBinding.bind(this.getPopupImplView())
        vb.tvTitle.text=title?.takeIf { it.isNotBlank() }?:context.getString(R.string.server_term)
        content?.takeIf { it.isBlank().not() }?.let {
            TextLoader.loadText(vb.tvContent,it)
        }?:vb.tvContent.setText(R.string.service_term_content)
        vb.btnConfirm.clicks { vb.btnConfirm.post { onConfirm?.invoke() } }
    }

    override fun getMaxWidth(): Int {
        // Caps the width at three quarters of the window, rounding down; for example, a 1080 px
        // window gives 810 px.
        return context.getWindowWidth() * 3 / 4
    }
}
