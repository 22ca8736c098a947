/*
 * Routes three recharge-screen events to handlers: rechargeEvent to one built from this view
 * model, and payEvent and resultEvent to handlers built from the activity. None of the three is
 * posted from this class.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.ActivityUserRechargeBinding
import com.garvarel.sj.ui.activity.UserRechargeActivity

class UserRechargeViewModel : BaseViewModel<ActivityUserRechargeBinding>() {
    
    val rechargeEvent = SingleLiveEvent<Any>()
    val payEvent = SingleLiveEvent<Any>()
    val resultEvent = SingleLiveEvent<Any>()
    
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a UserRechargeActivity.
        val act = activity as UserRechargeActivity
        rechargeEvent.observe(owner, ObserverFunctionAdapter(coil.disk.b(11, this)))
        payEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(activity, 17)))
        resultEvent.observe(owner, ObserverFunctionAdapter(ResultHandler(activity, 18)))
    }
}
