/*
 * Feeds two single-delivery events to a MyAppointmentActivity. Every dataEvent value, null
 * included, goes to a new ResultHandler with the number 10, and cancelEvent goes to
 * ActivityResultObserver with the number 6.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityMyAppointmentBinding
import com.garvarel.sj.ui.activity.MyAppointmentActivity

class MyAppointmentViewModel: BaseViewModel<ActivityMyAppointmentBinding>() {
    val dataEvent = SingleLiveEvent<Any?>()
    val cancelEvent = SingleLiveEvent<Any?>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException unless observe receives a MyAppointmentActivity.
        val mActivity = activity as MyAppointmentActivity
        val observer = Observer { event: Any? ->
            ResultHandler(mActivity, 10).invoke(event)
        }
        dataEvent.observe(owner, observer)
        cancelEvent.observe(owner, ActivityResultObserver(mActivity, 6))
    }
}
