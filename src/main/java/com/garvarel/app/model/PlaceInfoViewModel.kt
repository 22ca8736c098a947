/*
 * Passes each non-null PlaceBean posted to dataEvent to a ResultHandler built for the
 * PlaceInfoActivity.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.databinding.ActivityPlaceInfoBinding
import com.garvarel.sj.ui.activity.PlaceInfoActivity

class PlaceInfoViewModel: BaseViewModel<ActivityPlaceInfoBinding>() {
    val dataEvent = SingleLiveEvent<PlaceBean>()

    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // observe must receive a PlaceInfoActivity, or this cast throws ClassCastException.
        val mActivity = activity as PlaceInfoActivity
        val observer = Observer { event: PlaceBean ->
            event?.let {
                // Null emissions are skipped, and each PlaceBean gets a fresh handler built with
                // the number 11.
                ResultHandler(mActivity, 11)(it)
            }
        }
        dataEvent.observe(owner, observer)
    }
}
