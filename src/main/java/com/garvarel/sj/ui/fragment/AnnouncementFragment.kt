/*
 * Shows announcements as a horizontal strip of tabs above a swipeable pager, with one
 * AnnouncementItemFragment page per tab. initView must run first, because initData and initClick
 * both use the two lateinit adapters it creates. Tapping a tab moves the pager, and each page
 * change scrolls the strip to that tab and marks it selected, so the strip and the pager stay on
 * the same index.
 */
package com.garvarel.sj.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.sj.adapter.DiscoveryTabAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.FragmentAnnouncementBinding
import com.garvarel.app.model.AnnouncementViewModel
import com.garvarel.sj.widget.PagerAdapter

class AnnouncementFragment :
    BaseFragment<AnnouncementViewModel, FragmentAnnouncementBinding>() {
    lateinit var tabAdapter:DiscoveryTabAdapter
    lateinit var pagerAdapter:PagerAdapter

    override fun initView() {
        tabAdapter = DiscoveryTabAdapter()
        binding.rcTab.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
        binding.rcTab.adapter = tabAdapter
        pagerAdapter = PagerAdapter(childFragmentManager,lifecycle)
        binding.vp.isUserInputEnabled = true
        binding.vp.adapter = pagerAdapter
    }

    override fun initData() {
        // The tab order here must match the page order below, because a tab's position is used
        // directly as the pager index.
        var tabs = mutableListOf<TabBean>()
        tabs.add(TabBean("0","平台公告"))
        tabs.add(TabBean("1","专区公告"))
        tabAdapter.submitList(tabs)

        var fragments = mutableListOf<Fragment>()
        fragments.add(AnnouncementItemFragment().apply {
            arguments = Bundle().apply {
                putString("type","1")
            }
        })
        fragments.add(AnnouncementItemFragment().apply {
            arguments = Bundle().apply {
                putString("type","1")
            }
        })
        pagerAdapter.setItems(fragments)
        // With two pages this is 1, so the page that is not on screen is kept alive. ViewPager2
        // does not accept 0, so the list must hold at least two pages.
        binding.vp.offscreenPageLimit = fragments.size - 1
    }

    override fun initClick() {
        tabAdapter.setOnItemClickListener { _, _, position ->
            this@AnnouncementFragment.binding.vp.setCurrentItem(position)
        }

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.rcTab.smoothScrollToPosition(position)
                tabAdapter.updateSelectedIndex(position)
            }
        })
    }
}
