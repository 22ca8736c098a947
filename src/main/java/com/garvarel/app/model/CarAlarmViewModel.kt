/*
 * Exposes the alarm list event and, in observe, passes each emitted value to a handler bound to
 * the CarAlarmFragment.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.FragmentCarAlarmBinding
import com.garvarel.sj.ui.fragment.CarAlarmFragment

/**
 * Alarm list model; alarmListEvent is handled by UiUpdateHandler type 1.
 */
class CarAlarmViewModel :BaseViewModel<FragmentCarAlarmBinding>() {
    val alarmListEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        fragment as CarAlarmFragment
        // The lambda builds a fresh UiUpdateHandler for every value rather than reusing one.
        alarmListEvent.observe(owner) { UiUpdateHandler(fragment, 1)(it) }
    }
}
