/*
 * Shows a centered message with one confirm button that closes it, and schedules a
 * MessageCountdownTask on the view's handler one second after creation. The content property
 * exposes the message read-only.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogMessageBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class MessageDialog(context: AppCompatActivity, private val message: String) :
    CenterPopupView(context) {
    val content: String
        get() = message

    override fun getImplLayoutId(): Int = R.layout.dialog_message

    override fun onCreate() {
        val binding = DialogMessageBinding.bind(popupImplView)
        binding.tvContent.text = message

        binding.btnConfirm.clicks {
            dismiss()
        }

        // The delay is in milliseconds, so the task first runs 1000 ms after onCreate.
        handler.postDelayed(MessageCountdownTask(this, binding), 1000)
    }

}
