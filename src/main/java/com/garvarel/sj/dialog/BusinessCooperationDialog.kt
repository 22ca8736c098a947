/*
 * Centered popup showing the wechat and email strings with copy icons: onCreate fills both texts
 * and sends the two copy icons and the confirm button to BusinessCooperationClickListener with
 * codes 0, 1 and 2. copyToClipboard puts a string on the clipboard and shows a toast.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogBusinessCooperationBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class BusinessCooperationDialog(
    context: FragmentActivity,
    @JvmField val wechat: String?,
    @JvmField val email: String?
) : CenterPopupView(context) {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_business_cooperation

    override fun getMaxWidth(): Int {
        val windowWidth = getWindowWidth(context)
        // The width is four fifths of the window width using integer division, e.g. 1080 px gives
        // 864.
        return windowWidth * 4 / 5
    }


    fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Setting the primary clip replaces whatever the clipboard held; "text" is only the clip's
        // label.
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show("复制成功")
    }

    override fun onCreate() {

        val binding = DialogBusinessCooperationBinding.bind(popupImplView)

        // A null wechat or email leaves the TextView empty.
        binding.tvWechat.text = wechat

        binding.tvEmail.text = email

        // 复制微信
        binding.ivCopyWechat.clicks(BusinessCooperationClickListener(this,0))

        // 复制邮箱
        binding.ivCopyEmail.clicks(BusinessCooperationClickListener(this,1))

        // 关闭弹窗
        binding.btnConfirm.clicks(BusinessCooperationClickListener(this,2))
    }
}
