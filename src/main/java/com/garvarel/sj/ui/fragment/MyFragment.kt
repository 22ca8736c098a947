/*
 * Backs the personal screen, which does no view setup or startup load of its own. initClick wires
 * each button to an action. The user info is reloaded through loadMineInfo on every onResume and
 * whenever a msg_user_info_refresh event arrives.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.R
import com.garvarel.sj.databinding.FragmentMyBinding
import com.garvarel.app.model.MyViewModel
import app.ui.MyFragmentAction
import app.ui.NavigationAction

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {
    override fun initView() {

    }

    override fun initClick() {
        // Each button runs its own action. The NavigationAction indices 0 to 5 each map to a
        // different destination.
        // The personal version page; nothing else in the app opens its route.
        binding.btnSwitch.clicks { ARouter.getInstance().build("/app/PersonalActivity").navigation() }
        // MyFragmentAction receives this fragment plus a code (1, 2 or 3 here), while
        // NavigationAction receives only an index.
        binding.ivAvatar.clicks(MyFragmentAction(this, 1))

        binding.llUserBatteries.clicks(NavigationAction(0))

        binding.btnChangeArea.clicks(NavigationAction(1))

        binding.btnMyYy.clicks(NavigationAction(2))

        binding.btnMyAppeal.clicks(NavigationAction(3))

        binding.btnDrivingRecord.clicks(NavigationAction(4))

        binding.btnOnlineService.clicks(MyFragmentAction(this, 2))

        binding.btnBusiness.clicks(MyFragmentAction(this, 3))

        binding.btnSetting.clicks(NavigationAction(5))
    }

    override fun initData() {

    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when(msg.what){
            R.id.msg_user_info_refresh->{
                // Other code can ask for a reload while the fragment stays visible, without
                // waiting for the next onResume.
                viewModel.loadMineInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, including the first showing, which initData
        // leaves without a load of its own.
        viewModel.loadMineInfo()
    }

}
