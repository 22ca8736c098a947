/*
 * Holds the agent profile screen's state. loadMyInfo queries the agent's info and reports on
 * infoEvent, while uploadHeadShot sends a new head shot and reports on updateEvent. observe ties
 * four events to the fragment's lifecycle, and headShotEvent and clearEvent are observed here but
 * not posted from this class.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.bean.BalanceInfoBean
import com.garvarel.sj.databinding.FragmentProxyMyBinding
import com.garvarel.sj.ui.fragment.ProxyMyFragment
import com.garvarel.sj.utils.UserSession


class ProxyMyViewModel : BaseViewModel<FragmentProxyMyBinding>() {
    
    /**
     * uploadHeadShot sets this before its request starts, so it holds the newest head shot whether
     * or not the upload succeeds.
     */
    var headShot: String? = null
    var balanceInfo: BalanceInfoBean? = null
    
    val infoEvent = SingleLiveEvent<Any>()
    val headShotEvent = SingleLiveEvent<Any>()
    val updateEvent = SingleLiveEvent<Any>()
    val clearEvent = SingleLiveEvent<Any>()
    
    fun uploadHeadShot(headShot: String) {
        this.headShot = headShot
        val params = HashMap<String, Any>()
        UserSession.getInstance()
        params["agent_id"] = UserSession.getAgentId()
        params["head_shot"] = headShot
        launchRequest(
            ProxyMyHashParamsCoroutine(this, params),
            updateEvent
        )
    }
    
    fun loadMyInfo() {
        val params = LinkedHashMap<String, Any>()
        UserSession.getInstance()
        params["agent_id"] = UserSession.getAgentId()
        launchRequest(
            ProxyMyQueryParamsCoroutine(this, params),
            infoEvent,
            false
        )
    }
    
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException for any Fragment that is not a ProxyMyFragment.
        val profileFragment = fragment as ProxyMyFragment
        // infoEvent and headShotEvent share ProxyMyResultCallback bound to this view model and
        // differ only in the integer passed to it.
        infoEvent.observe(owner, ObserverFunctionAdapter(ProxyMyResultCallback(this, 0)))
        headShotEvent.observe(owner, ObserverFunctionAdapter(ProxyMyResultCallback(this, 1)))
        updateEvent.observe(owner, ViewModelObserver(this, fragment, 1))
        clearEvent.observe(owner, GlobalEventObserver(4))
    }
}
