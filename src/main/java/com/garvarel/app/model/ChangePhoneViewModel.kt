/*
 * Wires the phone-change screen's four single-delivery events to their handlers and sends the
 * change request. observe must run first, with a ChangePhoneActivity, or the cast throws.
 * requestChangePhone hands its request to launchRequest together with resultEvent, whose observer
 * logs the session out for whatever value arrives.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.databinding.ActivityChangePhoneBinding
import com.garvarel.sj.ui.activity.ChangePhoneActivity

class ChangePhoneViewModel: BaseViewModel<ActivityChangePhoneBinding>() {
    val verifyEvent = SingleLiveEvent<Any?>()
    val updateEvent = SingleLiveEvent<Any?>()
    val checkEvent = SingleLiveEvent<Any?>()
    val resultEvent = SingleLiveEvent<Any?>()
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mActivity = activity as ChangePhoneActivity
        verifyEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(mActivity, 3)))
        checkEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(mActivity, 4)))
        // Unlike the two observers above, this one is built from the view model itself rather than
        // from the activity.
        updateEvent.observe(owner, ViewModelChangeObserver(this, 1))
        // The value is ignored, so a null result also triggers logout.
        resultEvent.observe(owner, Observer { event ->
            UserSession.getInstance().logout()
        })
    }

    fun requestChangePhone(uid: String, agent_id: String) {
        val params = mutableMapOf<String, String>()
        // Only an exact empty string is dropped. requestChangePhone("", "a7") sends just
        // agent_id=a7, a blank "  " uid is still sent, and with both empty the map goes out empty.
        if (!uid.equals("")) {
            params["uid"] = uid
        }
        if (!agent_id.equals("")) {
            params["agent_id"] = agent_id
        }
        launchRequest({ EVENT_STATE.requestChangePhone(params) }, resultEvent)
    }
}
