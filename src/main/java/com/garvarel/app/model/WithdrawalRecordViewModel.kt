/*
 * Connects recordEvent to a handler built from the withdrawal record activity, scoped to the
 * owner's lifecycle; this class itself never posts to recordEvent.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.sj.databinding.ActivityWithdrawalRecordBinding
import com.garvarel.sj.ui.activity.WithdrawalRecordActivity

class WithdrawalRecordViewModel : BaseViewModel<ActivityWithdrawalRecordBinding>() {
    
    val recordEvent = SingleLiveEvent<Any>()
    
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a WithdrawalRecordActivity.
        val act = activity as WithdrawalRecordActivity
        recordEvent.observe(owner, FunctionObserverAdapter(25, ResultHandler(activity, 19)))
    }
}
