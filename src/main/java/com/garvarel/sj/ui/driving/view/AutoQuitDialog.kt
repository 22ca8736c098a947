/*
 * Runs a ten-second CountDownTimer while the dialog is shown and writes the seconds left on each
 * tick. When the timer finishes it posts DriveQuitEvent(true). The cancel button's handler stops
 * the timer and posts DriveQuitEvent(false). The timer is kept in a field so onDestroyView can
 * stop it.
 */
package com.garvarel.sj.ui.driving.view

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garvarel.sj.databinding.LayoutAutoQuitDriveBinding
import com.garvarel.sj.ui.driving.event.DriveQuitEvent
import org.greenrobot.eventbus.EventBus

/**
 * Shown after a long time without input: counts down and then quits driving
 * (DriveQuitEvent(true)); the cancel button keeps driving (DriveQuitEvent(false)).
 */
class AutoQuitDialog : DialogFragment() {

    private lateinit var binding: LayoutAutoQuitDriveBinding
    private var timer: CountDownTimer? = null

    companion object {
        const val COUNT_DOWN_SECONDS = 10

        @JvmStatic
        fun onCancelClicked(dialog: AutoQuitDialog, timer: CountDownTimer, v: View) {
            // The timer is cancelled before dismissing so its finish cannot still post the quit
            // event after the user chose to stay.
            timer.cancel()
            dialog.dismiss()
            EventBus.getDefault().post(DriveQuitEvent(false))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps cannot close it, so only the countdown or the cancel
        // button ends it.
        isCancelable = false
        binding = LayoutAutoQuitDriveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val countDown = object : CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the shown number never reaches 0 before the finish: 9001 ms left
                // shows 10s, and 1 ms shows 1s.
                binding.tvCountDown.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                binding.tvCountDown.text = "0s"
                dismissAllowingStateLoss()
                EventBus.getDefault().post(DriveQuitEvent(true))
            }
        }
        timer = countDown
        binding.tvCancel.setOnClickListener { onCancelClicked(this, countDown, it) }
        countDown.start()
    }

    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }
}
