/*
 * Adds no events: observe only runs the base wiring and checks that the host is a
 * CarManageAllocatedFragment, throwing ClassCastException otherwise.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.FragmentCarmanageAllocatedBinding
import com.garvarel.sj.ui.fragment.CarManageAllocatedFragment

class CarManageAllocatedViewModel :BaseViewModel<FragmentCarmanageAllocatedBinding>() {
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        fragment as CarManageAllocatedFragment

    }
}
