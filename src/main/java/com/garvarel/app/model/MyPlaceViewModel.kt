/*
 * Routes each non-null dataEvent value to a UiUpdateHandler built with the MyPlaceFragment and the
 * number 8.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.FragmentMyPlaceBinding
import com.garvarel.sj.ui.fragment.MyPlaceFragment

class MyPlaceViewModel: BaseViewModel<FragmentMyPlaceBinding>() {
    val dataEvent = SingleLiveEvent<Any>()

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Any fragment other than MyPlaceFragment makes this cast throw ClassCastException.
        val mFragment = fragment as MyPlaceFragment
        val observer = Observer { event: Any? ->
            event?.let {
                // Null values stop at the let, and each non-null one gets a fresh handler.
                UiUpdateHandler(mFragment, 8)(it)
            }
        }
        dataEvent.observe(owner, observer)
    }
}
