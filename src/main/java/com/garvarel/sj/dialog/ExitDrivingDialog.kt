/*
 * Shows a centered dialog with cancel, report-fault and exit buttons, capped at three quarters of
 * the window width. Each button is bound to an ExitDrivingClickListener carrying this dialog and
 * an index 0, 1 or 2 that tells the buttons apart.
 */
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
    val reportCallback: () -> Unit,
    val exitCallback: () -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_exit_driving

    override fun getMaxWidth(): Int = getWindowWidth(context) * 3 / 4

    override fun onCreate() {
        val binding = DialogExitDrivingBinding.bind(popupImplView)

        // Cancel only closes; report and exit close the dialog, then run their callbacks.
        binding.btnCancel.clicks(ExitDrivingClickListener(this, 0))
        binding.btnReportFault.clicks(ExitDrivingClickListener(this, 1))
        binding.btnExit.clicks(ExitDrivingClickListener(this, 2))
    }
}
