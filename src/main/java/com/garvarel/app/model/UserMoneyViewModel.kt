/*
 * Observes moneyEvent for the user money screen, tied to the owner's lifecycle; this class
 * registers the handler but never posts a value itself.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.sj.databinding.ActivityUserMoneyBinding
import com.garvarel.sj.ui.activity.UserMoneyActivity

class UserMoneyViewModel : BaseViewModel<ActivityUserMoneyBinding>() {
    
    val moneyEvent = SingleLiveEvent<Any>()
    
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a UserMoneyActivity.
        val act = activity as UserMoneyActivity
        moneyEvent.observe(owner, FunctionObserverAdapter(24, coil.disk.b(10, this)))
    }
}
