package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityMyAppointmentBinding
import com.garvarel.sj.ui.activity.MyAppointmentActivity

class MyAppointmentViewModel: BaseViewModel<ActivityMyAppointmentBinding>() {
    val dataEvent = SingleLiveEvent<Map<String, Any>>()
    val cancelEvent = SingleLiveEvent<Map<String, Any>>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is anything other than
        // MyAppointmentActivity.
        val mActivity = activity as MyAppointmentActivity
        val observer = Observer { event: Map<String, Any> ->
            event?.let {
                
            }
        }
        dataEvent.observe(owner, observer)
        // cancelEvent gets its own observer, bound to the same owner as the dataEvent observer.
        val observer2 = Observer { event: Map<String, Any> ->
            event?.let {

            }
        }
        cancelEvent.observe(owner, observer2)
    }
}
