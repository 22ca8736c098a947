/*
 * Forwards each value posted to resultData to a ResultHandler built for the DrivingOnlineActivity
 * with the number 5.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityDrivingOnlineBinding
import com.garvarel.sj.ui.activity.DrivingOnlineActivity

class DrivingOnlineViewModel: BaseViewModel<ActivityDrivingOnlineBinding>() {
    val resultData = SingleLiveEvent<Any>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mActivity = activity as DrivingOnlineActivity
        // There is no null check, so nulls pass through, and a new ResultHandler is created and
        // invoked for every emission.
        val observer = Observer { event: Any? ->
            ResultHandler(mActivity, 5)(event)
        }
        resultData.observe(owner, observer)
    }
}
