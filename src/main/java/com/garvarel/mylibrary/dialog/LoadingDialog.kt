/*
 * Shows a centered popup built from the dialog_loading layout and binds its views once the popup
 * library has inflated that layout; the show and dismiss hooks add nothing.
 */
package com.garvarel.mylibrary.dialog

import android.content.Context
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.databinding.DialogLoadingBinding
import com.lxj.xpopup.core.CenterPopupView

class LoadingDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogLoadingBinding

    override fun getImplLayoutId(): Int{
        return R.layout.dialog_loading
    }

    override fun onCreate() {
        binding = DialogLoadingBinding.bind(popupImplView)
    }

    override fun beforeDismiss() {
    }

    override fun onShow() {
    }
}
