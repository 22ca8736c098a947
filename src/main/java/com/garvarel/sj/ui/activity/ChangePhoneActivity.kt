/*
 * Shows the current phone number and wires the back, send-code and bind buttons to
 * ChangePhoneAction with codes 0, 1 and 2. initView also starts a uid-only request whose result
 * goes to checkEvent. It creates the VerificationCountDownTimer, which onDestroy cancels and
 * releases.
 */
package com.garvarel.sj.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityChangePhoneBinding
import com.garvarel.app.model.ChangePhoneSubmitContinuation
import com.garvarel.app.model.ChangePhoneViewModel
import com.garvarel.sj.utils.UserSession
import app.activity.callbacks.VerificationCountDownTimer
import app.activity.callbacks.ChangePhoneAction

@Route(path = "/app/ChangePhoneActivity")
class ChangePhoneActivity : BaseActivity<ChangePhoneViewModel, ActivityChangePhoneBinding>() {
    var countDownTimer: VerificationCountDownTimer? = null
    @JvmField
    var codeSent = false
    override fun initView() {
        val cachedUser = UserSession.getInstance().getUserBean()
        val currentPhone = cachedUser.phone?.trim().orEmpty()
        // A null or blank cached phone leaves the view's default text in place.
        if (currentPhone.isNotEmpty()) {
            binding.tvCurrentPhoneDisplay.setText(currentPhone)
        }
        val phoneViewModel = viewModel
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserSession.getUid()
        phoneViewModel.launchRequest(
            ChangePhoneSubmitContinuation(phoneViewModel, map, null),
            phoneViewModel.checkEvent,
            false
        )
        countDownTimer = VerificationCountDownTimer(this, 0)
    }

    override fun initData() {
    }

    override fun initClick() {
        binding.btnBack.clicks(ChangePhoneAction(this, 0))

        binding.btnVerification.clicks(ChangePhoneAction(this, 1))
        binding.btnBind.clicks(ChangePhoneAction(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer was built with this activity, so it is cancelled and the reference dropped
        // once the page is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
