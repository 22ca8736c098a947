/*
 * Shows a version update prompt with the version mark and scrollable release notes, at five sixths
 * of the window width. The version field must be set before the dialog is created or dismissed,
 * since both read it. Clicks go to UpdateDialogClickListener with indices 0, 1 and 2.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.bean.VersionBean
import com.garvarel.sj.databinding.DialogUpdateBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class UpdateDialog(context: Context) : CenterPopupView(context) {

    lateinit var version: VersionBean

    override fun dismiss() {
        // While the update is forced, every dismiss call on this dialog returns without closing
        // it.
        if (version.isForcedUpdate) return
        super.dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_update

    override fun getMaxWidth(): Int = getWindowWidth(context) * 5 / 6

    override fun onCreate() {
        val binding = DialogUpdateBinding.bind(popupImplView)
        binding.tvVersion.text = version.versionMark
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvContent.text = version.updateContent

        binding.tvRemind.clicks(UpdateDialogClickListener(this, 0))
        binding.ivClose.clicks(UpdateDialogClickListener(this, 1))
        binding.tvUpdate.clicks(UpdateDialogClickListener(this, 2))

        // 调整是否是强制更新，强制用户更新
        if (version.isForcedUpdate) {
            // A forced update shows the hint and removes the close icon, and the remind button is
            // hidden in both branches.
            binding.tvHint.visibility = View.VISIBLE
            binding.tvRemind.visibility = View.GONE
            binding.ivClose.visibility = View.GONE
        } else {
            binding.tvRemind.visibility = View.GONE // 隐藏“下次提醒我”按钮
        }
    }
}
