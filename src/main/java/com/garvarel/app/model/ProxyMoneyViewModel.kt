/*
 * Observes moneyEvent for the proxy money screen, tied to the given owner's lifecycle; this class
 * registers the handler but never posts to the event itself.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.sj.databinding.ActivityProxyMoneyBinding
import com.garvarel.sj.ui.activity.ProxyMoneyActivity

class ProxyMoneyViewModel : BaseViewModel<ActivityProxyMoneyBinding>() {
    
    val moneyEvent = SingleLiveEvent<Any>()
    
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a ProxyMoneyActivity.
        val act = activity as ProxyMoneyActivity
        moneyEvent.observe(owner, FunctionObserverAdapter(20, coil.disk.b(7, this)))
    }
}
