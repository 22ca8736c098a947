package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.sj.databinding.FragmentCarManageBinding
import com.garvarel.sj.ui.fragment.CarManageFragment

/**
 * Car list model; carListEvent reaches UiUpdateHandler type 3.
 */
class CarManageViewModel : BaseViewModel<FragmentCarManageBinding>() {
    val carListEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    /**
     * Loads the agent's cars (allocated and unassigned); loadState shows the loading dialog.
     */
    fun carList(map: Map<String, Any?>, loadState: Boolean) {
        launchRequest(CarManageParamsCall(this, map), carListEvent, loadState)
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        // Throws ClassCastException for any other fragment type.
        fragment as CarManageFragment
        carListEvent.observe(owner) { UiUpdateHandler(fragment, 3)(it) }
    }
}
