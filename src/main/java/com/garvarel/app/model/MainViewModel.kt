/*
 * Passes each non-null NoticeBean posted to dataEvent to a BoundCallback built from the activity,
 * the lifecycle owner and the number 4.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.BoundCallback
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.bean.NoticeBean
import com.garvarel.sj.databinding.ActivityMainBinding

class MainViewModel: BaseViewModel<ActivityMainBinding>() {
    val dataEvent = SingleLiveEvent<NoticeBean>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val observer = Observer { event: NoticeBean ->
            event?.let {
                // The activity is used without a cast, so any Activity type works here.
                BoundCallback(activity, owner, 4)(it)
            }
        }
        dataEvent.observe(owner, observer)
    }
}
