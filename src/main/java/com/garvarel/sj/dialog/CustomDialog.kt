package com.garvarel.sj.dialog

import com.garvarel.sj.utils.UserSession

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogCustomBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class CustomDialog(
    context: Context,
    titleArg: Any?,
    contentArg: Any?,
    cancelResId: Int = R.string.alert_cancel,
    confirmResId: Int = R.string.alert_confirm,
    contentColorArg: Int? = null,
    @JvmField val cancelable: Boolean = false,
    val cancelCallback: CancelCallback? = null,
    val send: () -> Unit,
) : CenterPopupView(context) {
    /**
     * An Int is read as a string resource id. Anything else goes through a string template, so a
     * null title becomes the text "null" and stays visible; only an empty string hides it.
     */
    private val title: String = when (titleArg) {
        is Int -> context.getString(titleArg)
        else -> "$titleArg"
    }
    @JvmField val content: String = when (contentArg) {
        is Int -> context.getString(contentArg)
        else -> "$contentArg"
    }
    private val cancelText: String = context.getString(cancelResId)
    private val confirmText: String = context.getString(confirmResId)
    private val cancelColor: Int = R.color.black_2

    private val confirmColor: Int? = null
    private val contentColor: Int? = contentColorArg
    private val maxWidth: Int? = null
    private val showCancel: Boolean = true

    abstract class CancelCallback {
        abstract fun onCancel()
    }

    override fun getImplLayoutId(): Int =
        if (UserSession.isSuUserType("1")) R.layout.dialog_custom
        else R.layout.dialog_custom_en

    /**
     * maxWidth is always null here, so the width is three quarters of the window, e.g. 1080 px
     * gives 810.
     */
    override fun getMaxWidth(): Int = maxWidth ?: getWindowWidth(context) * 3 / 4

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        val binding = DialogCustomBinding.bind(popupImplView)
        binding.tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
        contentColor?.let {
            binding.tvContent.setTextColor(ContextCompat.getColor(context, it))
        }

        //? 对 内容文字进行适配
        // 监听 TextView 的布局变化
        binding.tvContent.viewTreeObserver.addOnGlobalLayoutListener(
            CustomTextLayoutListener(this, binding)
        )

        binding.btnCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.btnCancel.text = cancelText
        binding.btnCancel.setTextColor(ContextCompat.getColor(context, cancelColor))

        binding.btnConfirm.text = confirmText
        confirmColor?.let {
            binding.btnConfirm.setTextColor(ContextCompat.getColor(context, it))
        }

        binding.btnCancel.clicks {
            // A given cancel callback replaces dismissal, so the dialog stays open unless the
            // callback closes it.
            cancelCallback?.onCancel() ?: dismiss()
        }

        binding.btnConfirm.clicks {
            // The dialog dismisses before send runs, so send runs while the popup is already
            // closing.
            dismiss()
            send.invoke()
        }
    }

}
