/*
 * Shows the current user's places as a horizontal tab strip linked to a ViewPager2 below it.
 * initView wires both adapters, initData sends the first request with a loading dialog, and later
 * refresh messages resend it without one. Tab clicks move the pager, and pager swipes scroll to
 * and highlight the matching tab, so the two stay in step from either side.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ProxyTabAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentMyPlaceBinding
import com.garvarel.app.model.MyPlaceRequestContinuation
import com.garvarel.app.model.MyPlaceViewModel
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.PagerAdapter

import app.ui.NavigationAction

class MyPlaceFragment : BaseFragment<MyPlaceViewModel, FragmentMyPlaceBinding>() {

    lateinit var tabAdapter: ProxyTabAdapter
    lateinit var pagerAdapter: PagerAdapter

    override fun initView() {
        tabAdapter = ProxyTabAdapter()
        binding.rcTab.itemAnimator = DefaultItemAnimator()
        binding.rcTab.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcTab.adapter = tabAdapter

        pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        binding.vp.isUserInputEnabled = true
        binding.vp.adapter = pagerAdapter
    }

    override fun initData() {
        loadPlaces(true)
    }

    private fun loadPlaces(showDialog: Boolean) {
        // The request is keyed only by the logged-in user's id, and its result is delivered
        // through viewModel.dataEvent.
        val param = mutableMapOf<String, Any>()
        param["agent_id"] = UserSession.getUid()
        viewModel.launchRequest(MyPlaceRequestContinuation(viewModel, param, null), viewModel.dataEvent, showDialog)
    }

    override fun initClick() {
        // The tab position is used directly as the page index, so the tab list and the pager pages
        // must be in the same order.
        tabAdapter.setOnItemClickListener { _, _, position ->
            binding.vp.setCurrentItem(position, true)
        }
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Scrolling first brings the selected tab on screen before it is highlighted.
                binding.rcTab.smoothScrollToPosition(position)
                tabAdapter.setSelectedPosition(position)
            }
        })
        binding.btnAdd.clicks(NavigationAction(6))
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        if (msg.what == R.id.msg_my_place_refresh) loadPlaces(false)

    }
}
