/*
 * Balance screen that requests the user's balance and links a horizontal tab strip to a ViewPager2
 * of three BatteryItemFragment pages. initView creates both adapters, so it must run before
 * initClick and initData, which use the lateinit tabAdapter and pagerAdapter. Tapping a tab moves
 * the pager, and the pager's page callback updates the tab highlight, so taps and swipes take one
 * path.
 */
package com.garvarel.sj.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.mylibrary.R
import com.garvarel.sj.adapter.HomeTabAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.ActivityUserMoneyBinding
import com.garvarel.app.model.UserMoneyRequestCoroutine
import com.garvarel.app.model.UserMoneyViewModel
import com.garvarel.sj.ui.fragment.BatteryItemFragment
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 我的余额
 */
@Route(path = "/app/UserMoneyActivity")
class UserMoneyActivity : BaseActivity<UserMoneyViewModel, ActivityUserMoneyBinding>() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var tabAdapter: HomeTabAdapter

    private lateinit var pagerAdapter: PagerAdapter
    override fun initClick() = with(binding) {
        //充值
        btnRecharge.clicks{
            ARouter.getInstance().build("/app/UserRechargeActivity").navigation()
        }
        // 点击切换
        tabAdapter.setOnItemClickListener { _, _, position ->
            binding.viewpager.setCurrentItem(position, false)
        }
        // The tab strip is scrolled and re-marked here for both taps and swipes, keeping strip and
        // pager on the same index.
        viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                rcTab.smoothScrollToPosition(position)
                tabAdapter.updateSelectedIndex(position)
            }
        })
    }

    override fun initData() {
        val params = mutableMapOf<String, Any>()
        params["uid"] = UserSession.uid
        viewModel.launchRequest(UserMoneyRequestCoroutine(viewModel, params, null), viewModel.moneyEvent)
        val list = ArrayList<TabBean>()
        list.add(TabBean("0", "全部"))
        list.add(TabBean("1", "充值"))
        list.add(TabBean("2", "消费"))
        tabAdapter.submitList(list)
        val fragments = ArrayList<Fragment>()
        // Builds one page per tab in the same order, with each tab's itemValue passed as the
        // "tabId" argument, so a tab's position equals its page's position.
        list.forEach { bean ->
            val fragment = BatteryItemFragment()
            val bundle = Bundle()
            bundle.putString("tabId", bean.itemValue)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        pagerAdapter.setItems(fragments)
        // With three pages the limit is 2, so once created, every page stays alive on either side
        // of the current one.
        binding.viewpager.offscreenPageLimit = fragments.size - 1
    }

    override fun initView() {
        viewModel.setTitleAndColor(R.string.myBalance, R.color.white)
        tabAdapter = HomeTabAdapter()
        binding.rcTab.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rcTab.adapter = tabAdapter
        pagerAdapter = PagerAdapter(supportFragmentManager, lifecycle)
        // Swiping is allowed, which is why the tab highlight is driven by the page callback rather
        // than by the tab click listener.
        binding.viewpager.isUserInputEnabled = true
        binding.viewpager.adapter = pagerAdapter

    }

}
