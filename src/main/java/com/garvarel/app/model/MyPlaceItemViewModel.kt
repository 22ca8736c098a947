/*
 * Binds FragmentMyPlaceItemBinding through BaseViewModel. observe runs the base registration and
 * then requires the fragment to be a MyPlaceItemFragment, failing with ClassCastException
 * otherwise.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.databinding.FragmentMyPlaceItemBinding
import com.garvarel.sj.ui.fragment.MyPlaceItemFragment

class MyPlaceItemViewModel : BaseViewModel<FragmentMyPlaceItemBinding>(){

    init {
        SingleLiveEvent<Any>()
    }

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mFragment = fragment as MyPlaceItemFragment
    }
}
