/*
 * Fetches home data for the current agent and relays the reply to the home fragment. fetchHomeData
 * builds the request and hands it to launchRequest, which publishes the result on resultEvent, and
 * observe registers the fragment's handler on that event.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.sj.databinding.FragmentProxyHomeBinding
import com.garvarel.sj.ui.fragment.ProxyHomeFragment
import com.garvarel.sj.utils.UserSession


class ProxyHomeViewModel : BaseViewModel<FragmentProxyHomeBinding>() {
    
    val resultEvent = SingleLiveEvent<Any>()
    
    fun fetchHomeData() {
        val params = LinkedHashMap<String, Any>()
        UserSession.getInstance()
        // agent_id is read from UserSession each time fetchHomeData runs, so a change of agent
        // shows up on the next fetch.
        params["agent_id"] = UserSession.getAgentId()
        launchRequest(
            ProxyHomeRequestCoroutine(this, params),
            resultEvent,
            false,
            null
        )
    }
    
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException for any Fragment that is not a ProxyHomeFragment.
        val homeFragment = fragment as ProxyHomeFragment
        resultEvent.observe(owner, FunctionObserverAdapter(19, UiUpdateHandler(fragment, 9)))
    }
}
