package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.FragmentHomeBinding
import com.garvarel.sj.ui.fragment.HomeFragment
import com.garvarel.sj.utils.UserSession

class HomeViewModel : BaseViewModel<FragmentHomeBinding>() {
    val userInfoEvent = SingleLiveEvent<Map<String, Any>>()
    val bannerEvent = SingleLiveEvent<Map<String, Any>>()
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mFragment = fragment as HomeFragment
        val observer2 = Observer { event: Map<String, Any> ->
            event?.let {
                // Only non-null banner maps reach onBanner, and they are passed on unchanged.
                mFragment.onBanner(it)
            }
        }
        bannerEvent.observe(owner, observer2)
        val observer1 = Observer { event: Map<String, Any> ->
            event?.let {

            }
        }
        userInfoEvent.observe(owner, observer1)
    }

    fun loadHomeData(){
        val params = mutableMapOf<String, String>().apply {
            // uid is read from AppSession when the call is made, and it is sent even when empty.
            put("uid", UserSession.uid)
        }
        // The home feed reply goes to userInfoEvent, so it never reaches onBanner.
        launchRequest({ EVENT_STATE.onHomeFeed(params) }, userInfoEvent)
    }
}
