/*
 * Shows a centered notice text with a close icon that dismisses it, sized to nearly the full
 * window width.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogNoticeBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class NoticeDialog(
    context: Context,
    private val content: String,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_notice

    override fun getMaxWidth(): Int {
        // Converts 30 dp to pixels. At density 3.0 this is 90 px, so a 1080 px window gives 1080 -
        // 180 = 900 px.
        val innerMargin = (30f * context.resources.displayMetrics.density).toInt()

        return getWindowWidth(context) - innerMargin * 2
    }

    override fun onCreate() {
        val binding = DialogNoticeBinding.bind(popupImplView)
        binding.tvContent.text = content

        // 监听 关闭 按钮
        binding.ivClose.clicks {
            dismiss()
        }
    }
}
