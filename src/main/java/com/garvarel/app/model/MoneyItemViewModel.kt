/*
 * Forwards every dataEvent value to a UiUpdateHandler created per emission with the
 * MoenyItemFragment and the number 7.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.FragmentMoneyItemBinding
import com.garvarel.sj.ui.fragment.MoenyItemFragment

class MoneyItemViewModel : BaseViewModel<FragmentMoneyItemBinding>() {
    val dataEvent = SingleLiveEvent<Any>()

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Throws ClassCastException unless the fragment is a MoenyItemFragment.
        val mFragment = fragment as MoenyItemFragment
        // No null check, so a null value is handed to the handler as well.
        val observer = Observer { event: Any? ->
            UiUpdateHandler(mFragment, 7)(event)
        }
        dataEvent.observe(owner, observer)
    }
}
