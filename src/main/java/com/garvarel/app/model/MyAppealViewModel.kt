/*
 * Sends every dataEvent value to a ResultHandler built for the MyAppealActivity with the number 9.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityMyAppealBinding
import com.garvarel.sj.ui.activity.MyAppealActivity

class MyAppealViewModel: BaseViewModel<ActivityMyAppealBinding>() {
    val dataEvent = SingleLiveEvent<Any?>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        val mActivity = activity as MyAppealActivity
        // Nulls are not filtered, and a new handler is created on each emission.
        val observer = Observer { event: Any? ->
            ResultHandler(mActivity, 9).invoke(event)
        }
        dataEvent.observe(owner, observer)
    }
}
