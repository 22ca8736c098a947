/*
 * Handles login-screen clicks: kinds 0 and 1 start the login, and every other kind toggles
 * passwordMode and reconfigures the shared input field and buttons to match the new mode.
 */
package app.activity.callbacks

import android.text.InputType
import android.view.View
import com.garvarel.sj.R
import com.garvarel.sj.ui.activity.LoginActivity

/**
 * 通用点击：0、1=登录(handleLoginEvent) 其他=登录方式切换(密码/验证码)
 */
class LoginClickHandler(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.handleLoginEvent()
            }
            1 -> {
                activity.handleLoginEvent()
            }
            else -> {
                activity.passwordMode = !activity.passwordMode
                val binding = activity.binding
                // The field is cleared on every toggle so text typed in one mode is not kept as
                // the entry for the other.
                binding.edtPassword.setText(null)
                if (activity.passwordMode) {
                    binding.btnVerification.visibility = View.GONE
                    // Masked text without suggestions for the password.
                    binding.edtPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    binding.edtPassword.hint = activity.getString(R.string.set_pay_pwd_input)
                    binding.btnSwitch.text = activity.getString(R.string.verification_code_login)
                    binding.btnForgetPassword.visibility = View.VISIBLE
                } else {
                    binding.btnVerification.visibility = View.VISIBLE
                    // Number-only input for the code.
                    binding.edtPassword.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    binding.edtPassword.hint = activity.getString(R.string.please_enter_verification_code)
                    binding.btnSwitch.text = activity.getString(R.string.password_login)
                    // INVISIBLE rather than GONE keeps the button's space, so the surrounding
                    // layout does not shift between modes.
                    binding.btnForgetPassword.visibility = View.INVISIBLE
                }
            }
        }
    }
}
