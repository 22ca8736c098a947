/*
 * One screen serves three flows, chosen by mode: 0 registers an account, 1 resets a forgotten
 * password, and any other value, null included, changes the password. initView sets the title,
 * button text and privacy rows from mode. For mode 2 it also recolors controls for user types
 * other than "1", fills in and locks the current phone number, and fires a request by uid or
 * agent_id. The five buttons route to RegisterAction with indices 0 to 4. The countdown timer is
 * created in initView and cancelled in onDestroy.
 */
package com.garvarel.sj.ui.activity

import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.activity.callbacks.RegisterAction
import app.activity.callbacks.VerificationCountDownTimer
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityRegisterBinding
import com.garvarel.app.model.RegisterRequestContinuation
import com.garvarel.app.model.RegisterUpdateCall
import com.garvarel.app.model.RegisterViewModel
import com.garvarel.sj.utils.DrawableUtils
import com.garvarel.sj.utils.UserSession


@Route(path = "/app/RegisterActivity")
class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegisterBinding>() {

    /**
     * Stays null until the injector copies the "data" extra. A null mode gets the change-password
     * title but skips the mode 2 setup, which requires exactly 2.
     */
    @JvmField
    var mode: Int? = null

    @JvmField
    var agreePrivacy = false

    /**
     * Nullable so that onDestroy can release it and repeat calls do nothing.
     */
    var countDownTimer: VerificationCountDownTimer? = null

    override fun initView() {
        binding.tvTitle.text = getString(
            when (mode) {
                0 -> R.string.register_a_new_account
                1 -> R.string.forget_the_password
                else -> R.string.modify_the_password
            }
        )

        binding.btnRegister.text = getString(
            if (mode == 0) R.string.register else R.string.complete
        )

        binding.llPrivacy.visibility =
            if (mode == 0) View.VISIBLE else View.GONE
        binding.tvRegisterHint.visibility =
            if (mode == 0) View.VISIBLE else View.GONE

        // 设置光标颜色（API 29+）
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // The orange agent cursor is used only when changing the password as a non-"1" user
            // type. Registration and reset always use the user cursor.
            val resId =
                if (mode == 2 && !UserSession.isSuUserType("1")) R.drawable.bg_cursor_agent else R.drawable.bg_cursor_user
            AppCompatResources.getDrawable(this, resId)?.let { drawable ->
                listOf(
                    binding.edtPhone,
                    binding.edtVerifyCode,
                    binding.edtPassword,
                    binding.edtPasswordConfirm,
                ).forEach { editText ->
                    editText.setTextCursorDrawable(drawable)
                }
            }
        }


        if (mode == 2) {
            if (!UserSession.isSuUserType("1")) {
                binding.btnVerification.setTextColor(getColor(R.color.mine_orange))
                binding.btnUserAgreement.setTextColor(getColor(R.color.mine_orange))
                binding.btnPrivacyPolicy.setTextColor(getColor(R.color.mine_orange))
                binding.btnRegister.background = DrawableUtils.createBackground(
                    this,
                    color = R.color.mine_orange,
                    radius = 12f
                )
                binding.btnRegister.setTextColor(getColor(R.color.white))
            }

            // trim and orEmpty turn a null or blank phone into empty text, which leaves the field
            // editable.
            val phone = UserSession.getInstance().getCurrentUser().phone?.trim().orEmpty()
            if (phone.isNotEmpty()) {
                binding.edtPhone.setText(phone)
                disablePhoneEdit()
            }
            // User type "1" asks by uid and posts to successEvent. Other types ask by agent_id and
            // post to errorEvent.
            if (UserSession.isSuUserType("1")) {
                val params = LinkedHashMap<String, Any?>()
                params["uid"] = UserSession.uid
                viewModel.launchRequest(
                    RegisterRequestContinuation(viewModel, params, null),
                    viewModel.successEvent
                )
            } else {
                val params = LinkedHashMap<String, Any?>()
                params["agent_id"] = UserSession.uid
                viewModel.launchRequest(
                    RegisterUpdateCall(viewModel, params, null),
                    viewModel.errorEvent
                )
            }
        }

        // Created in every mode, after all the view setup.
        countDownTimer = VerificationCountDownTimer(this, 2)
    }

    override fun initData() {

    }

    override fun initClick() {
        // All buttons share RegisterAction and differ only by the index, 0 to 4.
        binding.btnBack.clicks(RegisterAction(this, 0))
        binding.btnVerification.clicks(RegisterAction(this, 1))
        binding.btnUserAgreement.clicks(RegisterAction(this, 2))
        binding.btnPrivacyPolicy.clicks(RegisterAction(this, 3))
        binding.btnRegister.clicks(RegisterAction(this, 4))
    }

    /**
     * Switching off both kinds of focus and hiding the cursor keeps the prefilled number visible
     * but stops it from being edited.
     */
    fun disablePhoneEdit() {
        binding.edtPhone.apply {
            setFocusable(false)
            setFocusableInTouchMode(false)
            setCursorVisible(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the countdown once the screen is gone. Setting the field to null makes
        // a second call do nothing.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

}
