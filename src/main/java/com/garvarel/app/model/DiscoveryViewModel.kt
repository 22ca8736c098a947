/*
 * Holds the discovery fragment's dataEvent, a single-delivery event carrying a string-keyed map.
 * observe runs the base registration, casts the fragment to DiscoveryFragment (which throws
 * ClassCastException for any other fragment), and subscribes for the given lifecycle owner.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.FragmentDiscoveryBinding
import com.garvarel.sj.ui.fragment.DiscoveryFragment

class DiscoveryViewModel : BaseViewModel<FragmentDiscoveryBinding>() {
    val dataEvent = SingleLiveEvent<Map<String, Any>>()

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mFragment = fragment as DiscoveryFragment
        val observer = Observer { event: Map<String, Any> ->
            event?.let {

            }
        }
        dataEvent.observe(owner, observer)
    }
}
