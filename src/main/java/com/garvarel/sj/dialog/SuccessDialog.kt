/*
 * Shows the success layout in a centered popup with its title cleared and hidden, so only the rest
 * of the layout appears.
 */
package com.garvarel.sj.dialog

import android.content.Context
import android.view.View
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogSuccessBinding
import com.lxj.xpopup.core.CenterPopupView

class SuccessDialog(
    context: Context,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_success

    override fun onCreate() {
        val binding = DialogSuccessBinding.bind(popupImplView)
        binding.tvTitle.text = null
        binding.tvTitle.visibility = View.GONE
    }

}
