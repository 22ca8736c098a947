/*
 * Profile screen that reloads the user's info each time it resumes and whenever a user-info
 * refresh message arrives. Its buttons only attach click handlers: numbered navigation actions or
 * profile click listeners bound to this fragment.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.R
import com.garvarel.sj.databinding.FragmentProxyMyBinding
import com.garvarel.app.model.ProxyMyViewModel
import app.ui.NavigationAction
import ui.ProfileClickListener

class ProxyMyFragment : BaseFragment<ProxyMyViewModel, FragmentProxyMyBinding>() {
    private val items = mutableListOf<Any>()

    override fun initView() {

    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initData keeps the info current after the user returns from
        // another screen.
        viewModel.loadMyInfo()
    }

    override fun initClick() {
        binding.ivAvatar.clicks(ProfileClickListener(this, 0))
        binding.btnDrivingRecord.clicks(NavigationAction(7))
        binding.ctlMoney.clicks(ProfileClickListener(this, 1))
        binding.btnDriving.clicks(NavigationAction(8))
        binding.btnSetting.clicks(NavigationAction(5))
        binding.btnLive.clicks(NavigationAction(9))
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            R.id.msg_user_info_refresh -> {
                viewModel.loadMyInfo()
            }
        }
    }
}
