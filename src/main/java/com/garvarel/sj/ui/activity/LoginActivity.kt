/*
 * Runs the login screen and its one-key login. initView creates the send-code countdown and the
 * one-key auth helper, registering one LoginAuthCallback as both its result listener and its
 * UI-click listener. It also gives the view model a LoginAction session and a hook that closes the
 * auth page. initClick sends each button to a LoginClickHandler or a LoginAction built with a mode
 * number, or to the register route with an int extra. The role flag picks the colour that
 * applyColorDelayed paints, and the companion turns a one-key SDK result code into a message.
 */
package com.garvarel.sj.ui.activity

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.activity.callbacks.LoginAction
import app.activity.callbacks.LoginAuthCallback
import app.activity.callbacks.LoginClickHandler
import app.activity.callbacks.VerificationCountDownTimer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.app.base.BaseActivity
import com.garvarel.app.model.LoginViewModel
import com.garvarel.app.model.ResultHandler
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityLoginBinding
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.json.JSONObject

/**
 * 登录页：手机号 + 验证码或密码登录，用户（"1"）或代理（"2"），以及一键登录。
 * The pieces live in app/activity/callbacks (LoginAction, LoginClickHandler, LoginAuthCallback,
 * VerificationCountDownTimer mode 1) and ResultHandler cases 7 (code sent) and 8 (logged in).
 */
@Route(path = "/app/LoginActivity")
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /** The send-code countdown is running: no second code request until it ends. */
    @JvmField
    var codeCountdownRunning = false

    /** Password mode; false is verification-code mode. */
    @JvmField
    var passwordMode = false

    /** true logs in as a user ("1"), false as an agent ("2"). */
    @JvmField
    var loginMode = true

    /**
     * Null before initView and after onDestroy, so every use goes through a null-safe call.
     */
    @JvmField
    var authHelper: PhoneNumberAuthHelper? = null

    /**
     * Built in initView with mode 1 and cancelled in onDestroy.
     */
    @JvmField
    var countDownTimer: VerificationCountDownTimer? = null

    /**
     * Nothing in this class assigns it; applyColorDelayed tints it only when it is non-null.
     */
    @JvmField
    var protocolTextView: AppCompatTextView? = null

    // The one-key auth page's layout, in dp.
    val switchGap = 12
    val logoOffsetY = 60
    val logoHeight = 80
    val numFieldGap = 30
    val logBtnTopGap = 20
    val logBtnGap = 10
    val logBtnHeight = 48

    override fun initView() {
        countDownTimer = VerificationCountDownTimer(this, 1)
        val callback = LoginAuthCallback(this)
        // The same callback object receives both the helper's results and its UI clicks, so one
        // instance sees both streams.
        authHelper = PhoneNumberAuthHelper.getInstance(this, callback).apply {
            setUIClickListener(callback)
        }
        // Mode 0 is the session LoginAction the view model keeps; loginComplete closes the one-key
        // auth page through dismissLoginPage.
        viewModel.session = LoginAction(this, 0)
        viewModel.loginComplete = { dismissLoginPage() }
    }

    override fun initClick() {
        // Login and switch share LoginClickHandler with modes 0 and 2; the other buttons build a
        // fresh LoginAction on every click.
        binding.btnLogin.setOnClickListener(LoginClickHandler(this, 0))
        binding.btnSwitch.setOnClickListener(LoginClickHandler(this, 2))
        binding.btnVerification.clicks { LoginAction(this, 4).invoke() }
        binding.btnOneKeyLogin.clicks { LoginAction(this, 5).invoke() }
        binding.btnUserAgreement.clicks { LoginAction(this, 6).invoke() }
        binding.btnPrivacyPolicy.clicks { LoginAction(this, 7).invoke() }
        // Register and forget-password open the same route and differ only in the int extra data:
        // 0 for register, 1 for forget-password.
        binding.btnRegister.clicks {
            ARouter.getInstance().build("/app/RegisterActivity").withInt("data", 0).navigation()
        }
        binding.btnForgetPassword.clicks {
            ARouter.getInstance().build("/app/RegisterActivity").withInt("data", 1).navigation()
        }
        binding.btnType.clicks {
            // The flag flips first, so getThemeColorRes already returns the new role's colour.
            loginMode = !loginMode
            applyColorDelayed(getThemeColorRes())
        }
    }

    override fun initData() {
        // The first paint uses the default user role, because loginMode starts true.
        applyColorDelayed(getThemeColorRes())
    }

    override fun onDestroy() {
        // The countdown is cancelled and both helper listeners are set to null before
        // super.onDestroy runs.
        countDownTimer?.cancel()
        authHelper?.setAuthListener(null)
        authHelper?.setUIClickListener(null)
        authHelper = null
        super.onDestroy()
    }

    fun handleLoginEvent() {
        // Mode -1 is used only here; no button builds a LoginAction with it.
        LoginAction(this, -1).invoke()
    }

    /** loginEvent: the verification code was sent. */
    fun onLoginResult(result: Any?) {
        ResultHandler(this, 7).invoke(result)
    }

    /** codeEvent: the login's answer, by phone or one-key. */
    fun onLoginCodeResult(result: Any?) {
        ResultHandler(this, 8).invoke(result)
    }

    fun dismissLoginPage() {
        authHelper?.quitLoginPage()
    }

    fun showErrorMessage(message: String) {
        ToastUtil.show(message)
    }

    fun getThemeColorRes(): Int = if (loginMode) R.color.app else R.color.mine_orange

    /** Colours the role button and the auth page's protocol text once the views are laid out. */
    fun applyColorDelayed(colorRes: Int) {
        // The posted block reads loginMode when it runs, not when it is posted, so two quick
        // toggles paint the final role.
        binding.root.post {
            val color = ContextCompat.getColor(this, colorRes)
            // The label names the role the button switches to, so user mode shows switch_agencies.
            binding.btnType.text = getString(if (loginMode) R.string.switch_agencies else R.string.switch_users)
            binding.btnType.setTextColor(color)
            protocolTextView?.setTextColor(color)
        }
    }

    /**
     * Resources.getIdentifier returns 0 when no id of that name exists in this package.
     */
    fun findViewIdByName(name: String): Int = resources.getIdentifier(name, "id", packageName)

    /**
     * Each offset stacks the items above it. With these values the number field sits at
     * 60+80+30=170, the login button at 170+20=190, and the switch at 190+48+12=250.
     */
    fun buildAuthUIConfig(): AuthUIConfig = AuthUIConfig.Builder()
        .setLogoOffsetY(logoOffsetY)
        .setLogoHeight(logoHeight)
        .setNumFieldOffsetY(logoOffsetY + logoHeight + numFieldGap)
        .setLogBtnOffsetY(logoOffsetY + logoHeight + numFieldGap + logBtnTopGap)
        .setLogBtnHeight(logBtnHeight)
        .setSwitchOffsetY(logoOffsetY + logoHeight + numFieldGap + logBtnTopGap + logBtnHeight + switchGap)
        .create()

    companion object {
        /** Maps a one-key login SDK result code to the message shown, and leaves the auth page. */
        @JvmStatic
        fun handleLoginResult(activity: Activity, code: String, json: JSONObject) {
            // The cast throws ClassCastException for any other activity, so callers must pass a
            // LoginActivity.
            val login = activity as LoginActivity
            // Codes 700000 and 700001 give no message, and an empty code has its own message. Any
            // code not listed falls to the generic failure text.
            val message = when (code) {
                "700000", "700001" -> null // the user left the auth page or chose another way
                "600002" -> R.string.one_key_login_auth_page_failed
                "600004", "600007", "600008", "600024" -> R.string.one_key_login_env_unavailable
                "600011", "600012" -> R.string.one_key_login_token_failed
                "600013" -> R.string.one_key_login_carrier_unavailable
                "600014" -> R.string.one_key_login_carrier_limit
                "600015" -> R.string.one_key_login_timeout
                "" -> R.string.one_key_login_token_empty
                else -> R.string.one_key_login_failed
            }
            // The page is closed for every code, including the two cancel codes, before any toast
            // is shown.
            login.dismissLoginPage()
            message?.let { login.showErrorMessage(login.getString(it)) }
        }
    }
}
