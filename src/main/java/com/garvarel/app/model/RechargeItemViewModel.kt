/*
 * Relays results to the recharge item fragment. observe attaches a handler built from the fragment
 * to resultEvent, and this class never posts to that event itself.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.app.base.FunctionObserverAdapter
import com.garvarel.sj.databinding.FragmentRechargeItemBinding
import com.garvarel.sj.ui.fragment.RechargeItemFragment

class RechargeItemViewModel : BaseViewModel<FragmentRechargeItemBinding>() {
    
    val resultEvent = SingleLiveEvent<Any>()
    
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // The cast acts as a type check and throws ClassCastException for any other Fragment type.
        val act = fragment as RechargeItemFragment
        resultEvent.observe(owner, FunctionObserverAdapter(22, UiUpdateHandler(fragment, 10)))
    }
}
