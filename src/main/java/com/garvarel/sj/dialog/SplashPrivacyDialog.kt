/*
 * Shows the privacy agreement prompt on the custom dialog layout. The service and privacy names
 * inside the statement text are colored and made clickable through AgreementLinkSpan, and the two
 * buttons run the disagree or agree action. Neither button dismisses the dialog, so closing it is
 * left to those actions.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import app.activity.callbacks.PrivacyAgreementAction
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogCustomBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class SplashPrivacyDialog(
    context: Context,
    val scope: LifecycleCoroutineScope,
    @JvmField val agreeCallback: PrivacyAgreementAction,
    @JvmField val disagreeCallback: PrivacyAgreementAction,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_custom

    override fun getMaxWidth(): Int = getWindowWidth(context) * 3 / 4

    override fun onCreate() {
        val binding = DialogCustomBinding.bind(popupImplView)

        binding.tvTitle.text = context.getString(R.string.hint)

        // 1. 创建 SpannableStringBuilder，用于承载最终拼接好的文本
        val content = context.getString(R.string.splash_agree_statement_fmt)
        val spannableBuilder = SpannableStringBuilder(content)

        // 2. 获取可点击文本的原始文字内容（从字符串资源中提取，而非硬编码）
        val serviceMore = "《" + context.getString(R.string.push_alert_service_more) + "》"
        val privacyMore = "《" + context.getString(R.string.push_alert_privacy_more) + "》"

        // 3. 为不同部分设置不同的 ClickableSpan
        highlightLink(spannableBuilder, content, serviceMore, 4)
        highlightLink(spannableBuilder, content, privacyMore, 1)

        // 4. 将SpannableStringBuilder设置给TextView
        binding.tvContent.text = spannableBuilder

        // 5. 启用点击事件
        binding.tvContent.gravity = Gravity.START
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // 按钮
        binding.btnCancel.text = context.getString(R.string.disagree)
        binding.btnConfirm.text = context.getString(R.string.alert_continue)

        binding.btnCancel.clicks {
            disagreeCallback.invoke()
        }

        binding.btnConfirm.clicks {
            agreeCallback.invoke()
        }
    }

    fun highlightLink(
        spannableBuilder: SpannableStringBuilder,
        content: String,
        stringWithLink: String,
        type: Int,
    ) {
        // Only the first occurrence is spanned, and a name that is not found returns without any
        // span or color.
        val startIndex = content.indexOf(stringWithLink)
        if (startIndex < 0) return
        // For example, in "Read 《Terms》 now" the name "《Terms》" starts at 5 and has length 7, so
        // the spans cover 5 to 12.
        val endIndex = startIndex + stringWithLink.length
        // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered.
        val contentColor = ContextCompat.getColor(context, R.color.blue_5)

        // 设置 ClickableSpan，并处理点击事件
        spannableBuilder.setSpan(
            AgreementLinkSpan(this, type, 1),
            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置前景色
        spannableBuilder.setSpan(
            ForegroundColorSpan(contentColor),
            startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
