package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivitySettingBinding
import com.garvarel.sj.ui.activity.SettingActivity
import com.garvarel.sj.utils.UserSession


class SettingViewModel : BaseViewModel<ActivitySettingBinding>() {
    
    var uid: String? = null
    
    val infoEvent = SingleLiveEvent<Any>()
    val updateEvent = SingleLiveEvent<Any>()
    val logoutEvent = SingleLiveEvent<Any>()
    val passwordEvent = SingleLiveEvent<Any>()
    
    /**
     * Stays 1 until updatePassword stores the caller's type.
     */
    var type: Int = 1
    
    val saveEvent = SingleLiveEvent<Any>()
    
    /**
     * loadSettings and saveSettings both post to saveEvent, so one observer handles either
     * response. Empty uid or agent_id is omitted from params.
     */
    fun loadSettings(uid: String, agent_id: String) {
        val params = LinkedHashMap<String, Any>()
        if (uid != "") params["uid"] = uid
        if (agent_id != "") params["agent_id"] = agent_id
        launchRequest(SettingRequestContinuation(this, params), saveEvent)
    }
    
    fun saveSettings(uid: String, agent_id: String) {
        val params = LinkedHashMap<String, Any>()
        if (uid != "") params["uid"] = uid
        if (agent_id != "") params["agent_id"] = agent_id
        launchRequest(SettingUpdateRequestContinuation(this, params), saveEvent)
    }
    
    /**
     * type is stored before the request, so it can still be read once passwordEvent fires. The
     * agent_id comes from the session, not the caller.
     */
    fun updatePassword(type: Int, password: String) {
        this.type = type
        val params = LinkedHashMap<String, Any>()
        UserSession.getInstance()
        params["agent_id"] = UserSession.getAgentId()
        params["password"] = password
        params["type"] = type
        launchRequest(
            SettingRequestCoroutine(this, params),
            passwordEvent
        )
    }
    
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // Only SettingActivity may be passed, or the cast throws ClassCastException.
        val act = activity as SettingActivity
        saveEvent.observe(owner, ActivityResultObserver(activity, 8))
        infoEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(activity, 15)))
        updateEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(activity, 16)))
        logoutEvent.observe(owner, ViewModelChangeObserver(this, 2))
        passwordEvent.observe(owner, ViewModelObserver(activity, this))
    }
}
