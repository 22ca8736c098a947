/*
 * Runs a twenty-second CountDownTimer while shown and writes the seconds left on each tick. The
 * confirm handler stops the timer, dismisses the dialog and posts OverTipEvent(true). The timer's
 * finish only dismisses and posts no event. The timer is kept in a field so onDestroyView can stop
 * it.
 */
package com.garvarel.sj.ui.driving.view

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garvarel.sj.databinding.LayoutOverTipBinding
import com.garvarel.sj.ui.driving.event.OverTipEvent
import org.greenrobot.eventbus.EventBus

/**
 * Shown in the last 20 seconds of the paid driving time, counting them down. Confirm hides it and
 * asks not to be shown again (OverTipEvent(true)); at the end it just closes.
 */
class OverTipDialog : DialogFragment() {

    private lateinit var binding: LayoutOverTipBinding
    private var timer: CountDownTimer? = null

    companion object {
        const val COUNT_DOWN_SECONDS = 20

        @JvmStatic
        fun onConfirmClicked(dialog: OverTipDialog, timer: CountDownTimer, v: View) {
            timer.cancel()
            dialog.dismiss()
            EventBus.getDefault().post(OverTipEvent(true))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only confirm or the end of the countdown can close it; back presses and outside taps do
        // nothing.
        isCancelable = false
        binding = LayoutOverTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val countDown = object : CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 19500 ms left shows 20s, 500 ms shows 1s, and 0s appears only at the
                // finish.
                binding.tvCountDown.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                binding.tvCountDown.text = "0s"
                // Uses the state-loss variant because the finish can arrive after the host has
                // saved its state, and a plain dismiss would throw there.
                dismissAllowingStateLoss()
            }
        }
        timer = countDown
        binding.tvConfirm.setOnClickListener { onConfirmClicked(this, countDown, it) }
        countDown.start()
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }
}
