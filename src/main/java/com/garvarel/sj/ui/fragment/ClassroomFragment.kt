/*
 * Builds a three-tab classroom screen: a horizontal tab strip driven by DiscoveryTabAdapter and a
 * ViewPager2 holding one ClassroomItemFragment per tab. initData adds tabs and pages in the same
 * order, so tab i matches page i, and the click listener and page callback rely on that to keep
 * the two in step. initView creates the adapters that initClick and initData use.
 */
package com.garvarel.sj.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.sj.adapter.DiscoveryTabAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.FragmentClassroomBinding
import com.garvarel.app.model.ClassroomViewModel
import com.garvarel.sj.widget.PagerAdapter

class ClassroomFragment : BaseFragment<ClassroomViewModel, FragmentClassroomBinding>() {

    lateinit var tabAdapter: DiscoveryTabAdapter

    private lateinit var pagerAdapter: PagerAdapter

    override fun initClick() {
        tabAdapter.setOnItemClickListener { _, _, position -> binding.vp.currentItem = position }
        binding.vp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.rcTab.smoothScrollToPosition(position)
                // Updating the selection here means the highlight follows swipes as well as tab
                // taps, since a tap also fires this callback.
                tabAdapter.updateSelectedIndex(position)
            }
        }
        )
    }

    override fun initData() {
        val items = mutableListOf<TabBean>()
        items.add(TabBean("0", "页面课程"))
        items.add(TabBean("1", "驾驶课程"))
        items.add(TabBean("2", "付费课程"))
        tabAdapter.submitList(items)
        val fragments = mutableListOf<Fragment>()
        // Each page gets its own Bundle with a "type" string, which ClassroomItemFragment reads in
        // initView.
        fragments.add(ClassroomItemFragment().apply {
            arguments = Bundle().apply { putString("type", "1") }
        })
        fragments.add(ClassroomItemFragment().apply {
            arguments = Bundle().apply { putString("type", "1") }
        })
        fragments.add(ClassroomItemFragment().apply {
            arguments = Bundle().apply { putString("type", "1") }
        })

        pagerAdapter.setItems(fragments)
        // With three pages the limit is 2, so from any page the other two stay within the retained
        // range while swiping.
        binding.vp.offscreenPageLimit = fragments.size - 1
    }

    override fun initView() {
        // initClick sets the tab click listener here, so the adapter has to exist first.
        tabAdapter = DiscoveryTabAdapter()
        binding.rcTab.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcTab.setAdapter(tabAdapter)
        pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        binding.vp.isUserInputEnabled = true
        binding.vp.setAdapter(pagerAdapter)
    }

}
