package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityChangePhoneBinding
import com.garvarel.sj.ui.activity.ChangePhoneActivity

class ChangePhoneViewModel: BaseViewModel<ActivityChangePhoneBinding>() {
    val verifyEvent = SingleLiveEvent<Map<String, Any>>()
    val updateEvent = SingleLiveEvent<Map<String, Any>>()
    val checkEvent = SingleLiveEvent<Map<String, Any>>()
    val resultEvent = SingleLiveEvent<Map<String, Any>>()
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if this view model is observed from any activity
        // other than ChangePhoneActivity.
        val mActivity = activity as ChangePhoneActivity
        verifyEvent.observe(owner, mActivity::verifyResult)
        checkEvent.observe(owner, mActivity::checkResult)
        updateEvent.observe(owner, Observer { event ->
            event?.let {

            }
        })
        resultEvent.observe(owner, Observer { event ->
            event?.let {

            }
        })
    }

    fun requestChangePhone(uid: String, agent_id: String) {
        val params = mutableMapOf<String, String>()
        // An empty uid or agent_id is left out of the map rather than sent blank. If both are
        // empty, the request carries an empty map.
        if (!uid.equals("")) {
            params["uid"] = uid
        }
        if (!agent_id.equals("")) {
            params["agent_id"] = agent_id
        }
        // The reply goes to resultEvent, not to verifyEvent or checkEvent.
        launchRequest({ EVENT_STATE.requestChangePhone(params) }, resultEvent)
    }
}
