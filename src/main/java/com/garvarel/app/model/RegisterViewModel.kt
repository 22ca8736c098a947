/*
 * Backs the registration screen. register builds its request from whichever of uid and agent_id
 * are non-empty and publishes the reply on registerEvent. observe connects six events to handlers
 * tied to the activity or to this view model. Three of the events carry @JvmField, so Java code
 * reads them as plain fields without getters.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityRegisterBinding
import com.garvarel.sj.ui.activity.RegisterActivity

class RegisterViewModel : BaseViewModel<ActivityRegisterBinding>() {
    
    @JvmField
    val sendCodeEvent = SingleLiveEvent<Any>()
    val agentEvent = SingleLiveEvent<Any>()
    @JvmField
    val loginEvent = SingleLiveEvent<Any>()
    val successEvent = SingleLiveEvent<Any>()
    val errorEvent = SingleLiveEvent<Any>()
    @JvmField
    val registerEvent = SingleLiveEvent<Any>()
    
    fun register(uid: String, agent_id: String) {
        val params = LinkedHashMap<String, Any>()
        // Empty strings are left out instead of being sent blank. For example, register("42", "")
        // sends only uid, and two empty strings send an empty map.
        if (uid != "") params["uid"] = uid
        if (agent_id != "") params["agent_id"] = agent_id
        launchRequest(RegisterRequest(this, params), registerEvent)
    }
    
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a RegisterActivity.
        val act = activity as RegisterActivity
        sendCodeEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(activity, 12)))
        successEvent.observe(owner, ObserverFunctionAdapter(RegisterPhoneFiller(this, activity, 0)))
        errorEvent.observe(owner, ObserverFunctionAdapter(RegisterPhoneFiller(this, activity, 1)))
        agentEvent.observe(owner, ObserverFunctionAdapter(coil.disk.b(9, this)))
        loginEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(activity, 13)))
        registerEvent.observe(owner, GlobalEventObserver(5))
    }
}
