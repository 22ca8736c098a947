/*
 * Shows the agent's wallet: a horizontal tab strip above a ViewPager2 that holds one
 * MoenyItemFragment page per tab. initClick and initData use the lateinit adapters created in
 * initView, so initView must run first. Tab taps and page changes drive each other, which keeps
 * the strip and the pager in step. initData requests the wallet data for the logged-in uid into
 * moneyEvent and builds the pages.
 */
package com.garvarel.sj.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ActionClickListener
import com.garvarel.sj.adapter.HomeTabAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.ActivityProxyMoneyBinding
import com.garvarel.app.model.ProxyMoneyRequestCoroutine
import com.garvarel.app.model.ProxyMoneyViewModel
import com.garvarel.sj.ui.fragment.MoenyItemFragment
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.PagerAdapter

@Route(path = "/app/ProxyMoneyActivity")
class ProxyMoneyActivity : BaseActivity<ProxyMoneyViewModel, ActivityProxyMoneyBinding>() {

    lateinit var tabAdapter: HomeTabAdapter
    lateinit var pagerAdapter: PagerAdapter

    override fun initClick() {
        binding.btnSave.setOnClickListener(ActionClickListener(3, this))

        // Passing false switches off the scroll animation when a tab is tapped.
        tabAdapter.setOnItemClickListener { _, _, position ->
            binding.viewpager.setCurrentItem(position, false)
        }

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //同步适配器和rc
                binding.rcTab.smoothScrollToPosition(position)
                // onPageSelected fires for swipes as well as tab taps, so the highlight follows
                // either.
                tabAdapter.updateSelectedIndex(position)
            }
        })
    }

    override fun initData() {

        //请求钱包数据
        val params = LinkedHashMap<String, Any?>()
        // The logged-in uid is sent as agent_id, and the result is delivered to moneyEvent.
        params["agent_id"] = UserSession.uid
        viewModel.launchRequest(
            ProxyMoneyRequestCoroutine(viewModel, params, null),
            viewModel.moneyEvent
        )

        // The ids "0", "1" and "2" become each page's tabId argument. The order of this list fixes
        // both the tab order and the page order.
        val tabs = listOf(
            TabBean("0", "全部"),
            TabBean("1", "收入"),
            TabBean("2", "支出")
        )

        tabAdapter.submitList(tabs)

        val items: MutableList<Fragment> = ArrayList()
        // 根据分类数据创建Fragment
        tabs.forEach { tab ->
            items.add(
                MoenyItemFragment().apply {
                    arguments = Bundle().apply {
                        putString("tabId", tab.itemValue)
                    }
                }
            )
        }
        pagerAdapter.setItems(items)
        //设置预加载数量，避免重复创建
        binding.viewpager.setOffscreenPageLimit(items.size - 1)
    }


    override fun initView() {

        viewModel.setTitle(R.string.my_money)
        // The right-hand title action opens the withdrawal record screen by its route.
        viewModel.setRightText(R.string.withdrawal_record) {
            ARouter.getInstance().build("/app/WithdrawalRecordActivity").navigation()
        }


        tabAdapter = HomeTabAdapter()
        binding.rcTab.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        )
        binding.rcTab.setAdapter(tabAdapter)

        pagerAdapter = PagerAdapter(
            supportFragmentManager, lifecycle
        )

        // Swiping works alongside tab taps.
        binding.viewpager.setUserInputEnabled(true)
        binding.viewpager.setAdapter(pagerAdapter)
    }
}
