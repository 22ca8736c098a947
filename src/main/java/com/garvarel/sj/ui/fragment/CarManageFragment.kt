/*
 * Shows a horizontal tab strip above a ViewPager2 whose pages come from PagerAdapter, and keeps
 * the two in step both ways: tapping a tab moves the pager, and a page change scrolls the strip
 * and marks that tab selected. The car list is requested from the view model with the current
 * agent id. The first load in initData asks for a loading state, while a refresh message reloads
 * without one. initView has to create the adapters before initClick and initData use them.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ProxyTabAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentCarManageBinding
import com.garvarel.app.model.CarManageViewModel
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.PagerAdapter


class CarManageFragment : BaseFragment<CarManageViewModel, FragmentCarManageBinding>() {

    lateinit var tabAdapter: ProxyTabAdapter

    lateinit var pagerAdapter: PagerAdapter

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            // Passes false, so this reload asks for no loading state, unlike the first load in
            // initData.
            R.id.msg_car_manage_refresh -> {
                loadCarList(false)
            }
        }
    }

    override fun initClick() {
        // Setting currentItem fires onPageSelected below, so the tab highlight is updated in one
        // place for both taps and swipes.
        tabAdapter.setOnItemClickListener { _, _, position -> binding.vp.currentItem = position }
        binding.vp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Scrolling the strip to the page index keeps the selected tab on screen, e.g.
                // when swiping to page 4 of a strip that shows only three tabs at once.
                binding.rcTab.smoothScrollToPosition(position)
                tabAdapter.setSelectedPosition(position)
            }
        }
        )

        // The add button opens the add-car screen.
        binding.btnAdd.clicks { ARouter.getInstance().build("/app/AddCarActivity").navigation() }
    }

    override fun initData() {
        loadCarList(true)
    }

    fun loadCarList(showLoading: Boolean) {
        // The request map holds only agent_id, read from UserSession, and showLoading is passed
        // through as loadState.
        viewModel.carList(
            map = mutableMapOf<String, Any>().apply {
                UserSession.getInstance()
                put("agent_id", UserSession.getAgentId())
            },
            loadState = showLoading
        )
    }

    override fun initView() {
        // initClick sets the item click listener on this adapter, so it has to exist before then; reading an
        // unset lateinit throws.
        tabAdapter = ProxyTabAdapter()

        binding.rcTab.itemAnimator = DefaultItemAnimator()
        binding.rcTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcTab.setAdapter(tabAdapter)
        // The pager's fragments are owned by this fragment's childFragmentManager and follow its
        // lifecycle.
        pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        binding.vp.isUserInputEnabled = true
        binding.vp.setAdapter(pagerAdapter)
    }

}
