/*
 * Handles phone, verification-code and one-key login requests. observe ties loginEvent to
 * onLoginResult and codeEvent to onLoginCodeResult on a LoginActivity, skipping nulls.
 * loginByPhone sends its request through launchRequest with codeEvent, while loginBySpToken
 * launches oneKeyLoginRequest in viewModelScope. The companion's text turns a possibly blank
 * message into displayable text.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.activity.callbacks.LoginAction
import com.garvarel.mylibrary.base.BaseApplication
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.R
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityLoginBinding
import com.garvarel.sj.ui.activity.LoginActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel<ActivityLoginBinding>() {
    var session: LoginAction? = null
    var loginComplete: (() -> Unit)? = null
    @JvmField
    val loginEvent = SingleLiveEvent<Any?>()
    val codeEvent = SingleLiveEvent<Any?>()
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mActivity = activity as LoginActivity
        val observer1 = Observer { event: Any? ->
            event?.let {
                mActivity.onLoginResult(it)
            }
        }
        loginEvent.observe(owner, observer1)
        val observer2 = Observer { event: Any? ->
            event?.let {
                mActivity.onLoginCodeResult(it)
            }
        }
        codeEvent.observe(owner, observer2)
    }

    fun loginByPhone(phone: String, password: String, noteVerify: String, type: String) {
        // password and noteVerify go in only when they are not exactly empty. loginByPhone("p",
        // "", "1234", "1") sends phone, noteVerify and type, but no password.
        val params = mutableMapOf<String, String>().apply {
            put("phone", phone)
            if (!password.equals("")) {
                put("password", password)
            }
            if (!noteVerify.equals("")) {
                put("noteVerify", noteVerify)
            }
            put("type", type)
        }
        launchRequest({ EVENT_STATE.loginByPhone(params) }, codeEvent)
    }

    fun loginBySpToken(spToken: String, type: String) {
        val params = mutableMapOf<String, String>().apply {
            put("spToken", spToken)
            put("platform", "2")
            put("type", type)
        }
        // do not start a request once the view model scope has been cancelled
        if (viewModelScope.coroutineContext[Job]?.isActive == false) {
            return
        }
        viewModelScope.launch {
            // The params are copied into a LinkedHashMap typed String to Any?, which keeps the
            // spToken, platform, type insertion order.
            oneKeyLoginRequest(this@LoginViewModel, LinkedHashMap<String, Any?>(params))
        }
    }

    companion object {
        @JvmStatic
        fun LoginViewModel.text(id: String?): String {
            return id?.takeUnless { it.isBlank() }
                ?: BaseApplication.instance.getString(R.string.unknown_error)
        }
    }
}
