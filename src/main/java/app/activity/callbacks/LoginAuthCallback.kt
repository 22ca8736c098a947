/*
 * Receives the one-tap login callbacks from the gateway auth SDK and routes them to LoginActivity.
 * Token results arrive as JSON strings, and their code field decides the next step. That step is
 * logging in with the token through the view model, reapplying the theme color, or passing the
 * code to LoginActivity.handleLoginResult. An exception while handling a token result shows a
 * login-failed message and dismisses the login page.
 */
package app.activity.callbacks

import android.content.Context
import android.util.Log
import logging.AppLogger
import com.garvarel.sj.R
import com.garvarel.sj.ui.activity.LoginActivity
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject

class LoginAuthCallback(private val activity: LoginActivity) : AuthUIControlClickListener, TokenResultListener {
    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        // Leave the login page for these UI control events
        if (code == "700010" || code == "700011") {
            val one = activity.authHelper
            one?.quitLoginPage()
        }
    }

    override fun onTokenFailed(data: String?) {
        AppLogger.instance.write(Log.DEBUG, null, "一键登录 onTokenFailed >> $data")
        runCatching {
            // A null payload becomes an empty object, so optString yields an empty code instead of
            // throwing.
            val json = JSONObject(data ?: "{}")
            val code = json.optString("code")
            LoginActivity.handleLoginResult(activity, code, json)
        }.onFailure {
            val error = activity.getString(R.string.oauth_pns_login_failed)
            activity.showErrorMessage(error)
            activity.dismissLoginPage()
        }
    }

    override fun onTokenSuccess(data: String?) {
        // runCatching also catches exceptions from loginBySpToken and handleLoginResult, not only
        // from JSON parsing, so those end in the same error path.
        runCatching {
            val json = JSONObject(data ?: "{}")
            val code = json.optString("code")
            AppLogger.instance.write(Log.DEBUG, null, "一键登录 onTokenSuccess code=$code")

            when (code) {
                "600000" -> {
                    val token = json.optString("token")
                    if (token.isNotEmpty()) {
                        val one = activity.viewModel
                        // A true loginMode is sent as "1" and false as "2".
                        val loginMode = if (activity.loginMode) "1" else "2"
                        one.loginBySpToken(token, loginMode)
                    } else {
                        AppLogger.log("一键登录 600000 但 token 为空")
                        activity.dismissLoginPage()
                        val error = activity.getString(R.string.oauth_pns_get_token_failed)
                        activity.showErrorMessage(error)
                    }
                }
                "600001" -> {
                    activity.applyColorDelayed(activity.getThemeColorRes())
                }
                else -> {
                    LoginActivity.handleLoginResult(activity, code, json)
                }
            }
        }.onFailure { e ->
            AppLogger.instance.write(Log.ERROR, e, "一键登录回调 JSON 解析失败")
            val error = activity.getString(R.string.oauth_pns_login_failed)
            activity.showErrorMessage(error)
            activity.dismissLoginPage()
        }
    }
}
