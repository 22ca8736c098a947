package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.garvarel.mylibrary.utils.getWindowWidth
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.DialogExitDrivingBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class ExitDrivingDialog(
    activity: AppCompatActivity,
    val cancelCallback: () -> Unit,
    val reportCallback: () -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_exit_driving

    override fun getMaxWidth(): Int = getWindowWidth(context) * 3 / 4

    override fun onCreate() {
        val binding = DialogExitDrivingBinding.bind(popupImplView)

        // Cancel and report only invoke their callbacks; closing the dialog is left to them.
        binding.btnCancel.clicks {
            cancelCallback.invoke()
        }
        binding.btnReportFault.clicks {
            reportCallback.invoke()
        }

        binding.btnExit.clicks {
            // Exit closes the dialog and finishes the host activity. The cast holds because the
            // constructor only accepts an AppCompatActivity.
            dismiss()
            (context as AppCompatActivity).finish()
        }
    }
}
