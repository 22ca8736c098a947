/*
 * Loads and dispatches the profile data for a MyFragment. loadMineInfo sends the current uid
 * through launchRequest with mineInfoEvent and a false flag. observe passes each non-null
 * MineInfoBean to coil.disk.b along with the number 6 and this view model.
 */
package com.garvarel.app.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.app.base.BaseViewModel
import com.garvarel.sj.bean.MineInfoBean
import com.garvarel.sj.databinding.FragmentMyBinding
import com.garvarel.sj.ui.fragment.MyFragment
import com.garvarel.sj.utils.UserSession

class MyViewModel: BaseViewModel<FragmentMyBinding>() {
    /**
     * Exposed to Java as a plain field; nothing in this class assigns it.
     */
    @JvmField
    var mineInfo: MineInfoBean? = null
    val mineInfoEvent = SingleLiveEvent<MineInfoBean>()

    override fun observe(fragment: Fragment, owner: LifecycleOwner) {
        super.observe(fragment, owner)
        val mFragment = fragment as MyFragment
        val mineInfoObserver = Observer { event: MineInfoBean ->
            event?.let {
                coil.disk.b(6, this)(it)
            }
        }
        mineInfoEvent.observe(owner, mineInfoObserver)
    }

    fun loadMineInfo(){
        val params = mutableMapOf<String, String>().apply {
            // uid is read from UserSession when the call is made, so each call uses the session
            // current at that moment.
            put("uid", UserSession.uid)
        }
        launchRequest({ EVENT_STATE.onMineInfo(params) }, mineInfoEvent, false)
    }
}
