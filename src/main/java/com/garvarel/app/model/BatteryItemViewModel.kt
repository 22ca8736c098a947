/*
 * Holds a battery screen's single event and subscribes it to a handler bound to the
 * BatteryItemFragment.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.FragmentBatteryItemBinding
import com.garvarel.sj.ui.fragment.BatteryItemFragment

/**
 * Battery screen model; its single event reaches UiUpdateHandler type 0.
 */
class BatteryItemViewModel :BaseViewModel<FragmentBatteryItemBinding>() {
    val batteryEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast throws ClassCastException for any other fragment and smart-casts fragment, so
        // UiUpdateHandler below receives the typed BatteryItemFragment.
        fragment as BatteryItemFragment
        batteryEvent.observe(owner, FunctionObserverAdapter(2, UiUpdateHandler(fragment, 0)))
    }
}
