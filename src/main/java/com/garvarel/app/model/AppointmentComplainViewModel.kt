/*
 * Sends an order complaint tagged with the session uid, and wires the upload and complaint events
 * to their handlers once observe runs with an AppointmentComplainActivity.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.ActivityAppointmentComplainBinding
import com.garvarel.sj.ui.activity.AppointmentComplainActivity
import com.garvarel.sj.utils.UserSession

class AppointmentComplainViewModel :BaseViewModel<ActivityAppointmentComplainBinding>() {
    /**
     * orderNumber and imageUrl are kept for the screen; submitComplain takes its values as
     * arguments and does not read these fields.
     */
    var orderNumber: String? = null
    var imageUrl: String? = null
    val uploadEvent:SingleLiveEvent<Any> = SingleLiveEvent()
    val complainEvent:SingleLiveEvent<Any> = SingleLiveEvent()
    fun submitComplain(
        orderNo: String,
        imgUrl:String?=null,
        content: String){
        val r_params = HashMap<String, Any?>()
        r_params["order_no"] = orderNo
        r_params["uid"] = UserSession.getInstance().uid
        // With no picture the image key is still put, with a null value.
        r_params["image"] = imgUrl
        r_params["content"] = content
        launchRequest(AppointmentComplainRequestContinuation(this, r_params, null), complainEvent)
    }
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        activity as AppointmentComplainActivity
        uploadEvent.observe(owner, ObserverFunctionAdapter(coil.disk.b(2, this)))
        complainEvent.observe(owner, ActivityResultObserver(activity, 3))
    }

}
