/*
 * Sends every dataEvent value to a ResultHandler built for the DrivingRecordActivity with the
 * number 6.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityDrivingRecordBinding
import com.garvarel.sj.ui.activity.DrivingRecordActivity

class DrivingRecordViewModel: BaseViewModel<ActivityDrivingRecordBinding>() {
    val dataEvent = SingleLiveEvent<Any?>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast fails with ClassCastException unless observe receives a DrivingRecordActivity.
        val mActivity = activity as DrivingRecordActivity
        // A fresh handler is built on each emission, and null values are passed on unfiltered.
        val observer = Observer { event: Any? ->
            ResultHandler(mActivity, 6).invoke(event)
        }
        dataEvent.observe(owner, observer)
    }
}
