/*
 * Exposes the unassigned car list event and, in observe, passes each value to a fresh handler
 * bound to the CarManageUnassignedFragment. Any other fragment makes the cast throw
 * ClassCastException.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.FragmentCarManageUnassignedBinding
import com.garvarel.sj.ui.fragment.CarManageUnassignedFragment

/**
 * Unassigned car list model; unassignedEvent reaches UiUpdateHandler type 2.
 */
class CarManageUnassignedViewModel :BaseViewModel<FragmentCarManageUnassignedBinding>() {
    val unassignedEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        fragment as CarManageUnassignedFragment
        unassignedEvent.observe(owner) { UiUpdateHandler(fragment, 2)(it) }
    }
}
