package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.databinding.DialogCustom2Binding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Two-button choice: a title, a cancel and an ok button. Each button dismisses the dialog, then
 * runs its action.
 */
@SuppressLint("ViewConstructor")
class ChooseDialog(
    context: Context,
    private val title: String,
    private val cancelTxt: String,
    private val cancel: () -> Unit,
    private val okTxt: String,
    private val ok: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_2

    override fun getMaxWidth(): Int = getWindowWidth(context) * 3 / 4

    override fun onCreate() {
        val binding = DialogCustom2Binding.bind(popupImplView)
        binding.tvTitle.text = title
        // The choice has no body text.
        binding.tvContent.visibility = View.GONE
        binding.btnCancel.text = cancelTxt
        binding.btnConfirm.text = okTxt
        binding.btnCancel.clicks {
            dismiss()
            cancel()
        }
        binding.btnConfirm.clicks {
            dismiss()
            ok()
        }
    }
}
