/*
 * Drives the home fragment's tabs and banner. loadTabData sends the current UserSession uid
 * through launchRequest with userInfoEvent. observe must run first with a HomeFragment; it sends
 * non-null tab lists to BoundCallback and non-null banner lists to UiUpdateHandler, each built
 * anew per emission.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.BoundCallback
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.bean.HomeBannerBean
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.FragmentHomeBinding
import com.garvarel.sj.ui.fragment.HomeFragment
import com.garvarel.sj.utils.UserSession

class HomeViewModel : BaseViewModel<FragmentHomeBinding>() {
    val userInfoEvent = SingleLiveEvent<ArrayList<TabBean>>()
    val bannerData = SingleLiveEvent<ArrayList<HomeBannerBean>>()
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mFragment = fragment as HomeFragment
        val observer2 = Observer { event: ArrayList<HomeBannerBean> ->
            event?.let {
                // Only non-null banner lists reach the banner, and they are passed on unchanged.
                UiUpdateHandler(mFragment, 6)(it)
            }
        }
        bannerData.observe(owner, observer2)
        val observer1 = Observer { event: ArrayList<TabBean> ->
            event?.let {
                // Here this is the view model, not the fragment, because lambdas keep the
                // enclosing receiver; BoundCallback gets the fragment, the view model and the
                // number 3.
                BoundCallback(mFragment, this, 3)(it)
            }
        }
        userInfoEvent.observe(owner, observer1)
    }

    fun loadTabData(){
        // The map holds only uid, read from UserSession at call time, so a later sign-in changes
        // what the next call sends.
        val params = mutableMapOf<String, String>().apply {
            put("uid", UserSession.uid)
        }
        // The tab list reply goes to userInfoEvent, which builds the tabs and their pages.
        launchRequest({ EVENT_STATE.onHomeFeed(params) }, userInfoEvent)
    }
}
