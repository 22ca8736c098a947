/*
 * Subscribes an alarm item fragment's two events once observe runs with a CarAlarmItemFragment.
 * Unlike the list fragments' models, its observers take no reference to the fragment.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.FragmentCarAlarmItemBinding
import com.garvarel.sj.ui.fragment.CarAlarmItemFragment

/**
 * Alarm item model: both results reload the alarm lists (GlobalEventObserver 0 and 1).
 */
class CarAlarmItemViewModel :BaseViewModel<FragmentCarAlarmItemBinding>() {
    val alarmEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    val dismissEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Throws ClassCastException for any other fragment before either event is subscribed.
        fragment as CarAlarmItemFragment
        alarmEvent.observe(owner, GlobalEventObserver(0))
        dismissEvent.observe(owner, GlobalEventObserver(1))
    }
}
