/*
 * Builds a five-tab community screen: DiscoveryTabAdapter drives a horizontal tab strip, and a
 * ViewPager2 holds one page per tab from CommunityPageFactory. initData adds tabs and pages in
 * matching order, so tab i and page i refer to the same section, and the two-way sync in initClick
 * depends on that. initView creates both adapters before initClick and initData use them, since
 * reading an unset lateinit throws.
 */
package com.garvarel.sj.ui.fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.adapter.DiscoveryTabAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.FragmentCommunityBinding
import com.garvarel.app.model.CommunityViewModel
import com.garvarel.sj.widget.PagerAdapter
import factory.CommunityPageFactory

class CommunityFragment : BaseFragment<CommunityViewModel, FragmentCommunityBinding>() {

    lateinit var tabAdapter: DiscoveryTabAdapter

    private lateinit var pagerAdapter: PagerAdapter

    override fun initClick() {
        // Setting currentItem fires onPageSelected, which updates the selected tab, so taps and
        // swipes share one path.
        tabAdapter.setOnItemClickListener { _, _, position -> binding.vp.currentItem = position }
        binding.vp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.rcTab.smoothScrollToPosition(position)
                tabAdapter.updateSelectedIndex(position)
            }
        }
        )
        binding.btnAdd.clicks { }
    }

    override fun initData() {
        val items = mutableListOf<TabBean>()
        items.add(TabBean("0", "新手专区"))
        items.add(TabBean("1", "遥控车专区"))
        items.add(TabBean("2", "遥控船专区"))
        items.add(TabBean("3", "挖机专区"))
        items.add(TabBean("4", "装载机专区"))
        tabAdapter.submitList(items)
        val fragments = mutableListOf<Fragment>()
        // One page is added per tab, five in all; if the counts differed, a tab would point at a
        // page index the pager does not have.
        fragments.add(CommunityPageFactory.create())
        fragments.add(CommunityPageFactory.create())
        fragments.add(CommunityPageFactory.create())
        fragments.add(CommunityPageFactory.create())
        fragments.add(CommunityPageFactory.create())

        pagerAdapter.setItems(fragments)
        // With five pages the limit is 4, so every page stays within the retained range of
        // whichever page is showing.
        binding.vp.offscreenPageLimit = fragments.size - 1
    }

    override fun initView() {
        tabAdapter = DiscoveryTabAdapter()
        binding.rcTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcTab.setAdapter(tabAdapter)
        pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        binding.vp.isUserInputEnabled = true
        binding.vp.setAdapter(pagerAdapter)
    }

}
