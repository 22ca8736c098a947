/*
 * Connects three single-delivery events to a LiveStreamingActivity. Non-null dataEvent values go
 * straight to onData, statusEvent goes to ActivityResultObserver with the number 5, and errorEvent
 * gets an observer of its own. observe must receive that activity type or the cast throws.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityLiveStreamingBinding
import com.garvarel.sj.ui.activity.LiveStreamingActivity

class LiveStreamingViewModel: BaseViewModel<ActivityLiveStreamingBinding>() {
    val dataEvent = SingleLiveEvent<Any?>()
    val statusEvent = SingleLiveEvent<Any?>()
    val errorEvent = SingleLiveEvent<Map<String, Any>>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mActivity = activity as LiveStreamingActivity
        // Null dataEvent values are dropped before onData is called.
        val observer = Observer { event: Any? ->
            event?.let {
                // dataEvent feeds onData with the site list; a saved room goes to
                // ActivityResultObserver 5 (toast, finish).
                mActivity.onData(event)
            }
        }
        dataEvent.observe(owner, observer)
        statusEvent.observe(owner, ActivityResultObserver(mActivity, 5))
        errorEvent.observe(owner, Observer { event ->
            event?.let{

            }
        })
    }
}
