/*
 * Routes place lists for a home tab page to its fragment. Each non-null ListPlaceBean posted to
 * listData is handed to a new UiUpdateHandler built with the HomeItemFragment and the number 5.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.bean.ListPlaceBean
import com.garvarel.sj.databinding.FragmentHomeItemBinding
import com.garvarel.sj.ui.fragment.HomeItemFragment

class HomeItemViewModel : BaseViewModel<FragmentHomeItemBinding>() {
    val listData = SingleLiveEvent<ListPlaceBean>()
    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mFragment = fragment as HomeItemFragment
        val observer = Observer { event: ListPlaceBean ->
            event?.let {
                // Null emissions stop at the let and never reach the handler.
                UiUpdateHandler(mFragment, 5)(it)
            }
        }
        listData.observe(owner, observer)
    }
}
