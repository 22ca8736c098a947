/*
 * Loads the agent's balance for the withdrawal screen. loadWithdrawalInfo sends agent_id to
 * getAgentBalanceInfo through an inline request block and publishes the reply on submitEvent.
 * observe registers the activity's handlers for submitEvent and resultEvent, and resultEvent is
 * not posted from this class.
 */
package com.garvarel.app.model

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.BoundCallback
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.sj.databinding.ActivityProxyWithdrawalBinding
import com.garvarel.sj.ui.activity.ProxyWithdrawalActivity
import com.garvarel.sj.utils.UserSession


class ProxyWithdrawalViewModel : BaseViewModel<ActivityProxyWithdrawalBinding>() {
    
    val submitEvent = SingleLiveEvent<Any>()
    val resultEvent = SingleLiveEvent<Any>()
    
    fun loadWithdrawalInfo() {
        val params = LinkedHashMap<String, Any>()
        UserSession.getInstance()
        params["agent_id"] = UserSession.getAgentId()
        // The block captures params, and getApi is called inside it, so the API is fetched
        // whenever launchRequest runs the block.
        launchRequest(
            {
                val api = getApi()
                api.getAgentBalanceInfo(params)
            },
            submitEvent
        )
    }
    
    override fun observe(activity: Activity, owner: LifecycleOwner) {
        super.observe(activity, owner)
        // The cast throws ClassCastException if the activity is not a ProxyWithdrawalActivity.
        val act = activity as ProxyWithdrawalActivity
        submitEvent.observe(owner, FunctionObserverAdapter(21, BoundCallback(activity, this, 5)))
        resultEvent.observe(owner, ViewModelObserver(this, activity, 2))
    }
}
