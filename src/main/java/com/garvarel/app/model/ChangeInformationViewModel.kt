/*
 * Saves a new head shot url for the session user, and routes the upload, save and name events to
 * their observers once observe runs with a ChangeInformationActivity.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.ActivityChangeInformationBinding
import com.garvarel.sj.ui.activity.ChangeInformationActivity
import com.garvarel.sj.utils.UserSession

class ChangeInformationViewModel :BaseViewModel<ActivityChangeInformationBinding>() {
    val uploadEvent:SingleLiveEvent<Any> = SingleLiveEvent()
    val saveEvent:SingleLiveEvent<Any> = SingleLiveEvent()
    val nameEvent:SingleLiveEvent<Any> = SingleLiveEvent()
    var headShotUrl :String?= null
    var pendingValue :String?=null

    fun updateHeadShot(headShot: String){
        // The url is stored before the request starts, so headShotUrl holds the new url whether or
        // not the save succeeds.
        headShotUrl = headShot
        val r_params = HashMap<String, Any>()
        r_params["uid"] = UserSession.getInstance().uid
        r_params["head_shot"] = headShot
        launchRequest(ChangeInfoRequestContinuation(this, r_params, null), saveEvent)
    }

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as ChangeInformationActivity
        uploadEvent.observe(owner, ObserverFunctionAdapter(coil.disk.b(4, this)))
        // saveEvent and nameEvent share ChangeInfoObserver and are told apart by type 0 and 1.
        saveEvent.observe(owner, ChangeInfoObserver(this, activity, 0))
        nameEvent.observe(owner, ChangeInfoObserver(this, activity, 1))
    }
}
