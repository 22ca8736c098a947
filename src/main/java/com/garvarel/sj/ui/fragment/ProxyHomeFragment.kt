/*
 * Hosts three tabs (places, car management and car alarms) in a ViewPager2 with a custom tab bar
 * whose titles and indicators are restyled whenever the page changes. Home data is fetched on
 * start and then every 15 seconds by a Runnable that reposts itself on a main-thread Handler. That
 * loop is restarted on resume and cancelled on destroy. Alarm reminder messages update a count
 * badge on the alarm tab.
 */
package com.garvarel.sj.ui.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.R
import com.garvarel.sj.databinding.FragmentProxyHomeBinding
import com.garvarel.app.model.ProxyHomeViewModel
import com.garvarel.sj.widget.PagerAdapter

class ProxyHomeFragment : BaseFragment<ProxyHomeViewModel, FragmentProxyHomeBinding>() {

    /**
     * The fragments are created once per host fragment and handed to the pager adapter, and their
     * order defines the tab indices used below.
     */
    private val tabFragments = arrayListOf<Fragment>(
        MyPlaceFragment(),
        CarManageFragment(),
        CarAlarmFragment()
    )

    /**
     * Getters because binding exists only once the view is created and changes when it is recreated. The three lists share indices
     * with tabFragments, so index 0 is the first tab.
     */
    private val tabLayouts get() = listOf(binding.tabPlaceContainer, binding.tabManageContainer, binding.tabAlarmContainer)
    private val tabTitles get() = listOf(binding.tabPlace, binding.tabCarManage, binding.tabCarAlarm)
    private val tabIndicators get() = listOf(binding.tabIndicator0, binding.tabIndicator1, binding.tabIndicator2)

    var selectedTab: Int = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Swipes and setCurrentItem calls both arrive here, so this is the single path that
        // restyles the tab bar.
        override fun onPageSelected(position: Int) = updateTabs(position)
    }

    override fun initView() {
        val pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        pagerAdapter.setItems(tabFragments)
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)

        tabLayouts.forEachIndexed { index, tab ->
            tab.setOnClickListener { binding.viewpager.setCurrentItem(index, true) }
        }

        // Applies the initial style before any page event arrives, for example index 0 after a
        // fresh view.
        updateTabs(binding.viewpager.currentItem)
        updateAlarmBadge(selectedTab)
    }

    override fun initData() {
        viewModel.fetchHomeData()
        // Removing before posting keeps a single refresh chain even when both initData and
        // onResume run.
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 15000)
    }

    override fun initClick() {}

    private fun updateTabs(position: Int) {
        val normalColor = resources.getColor(R.color.color_text_grey, null)
        val selectedColor = resources.getColor(R.color.color_text_title, null)
        tabTitles.forEachIndexed { index, textView ->
            val isSelected = index == position
            textView.setTextColor(if (isSelected) selectedColor else normalColor)
            // Example: position 1 gives the second title the title color at 15sp, while the others
            // stay grey at 14sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelected) 15f else 14f)
        }
        // INVISIBLE keeps the hidden indicators' space in the layout.
        tabIndicators.forEachIndexed { index, view ->
            view.visibility = if (index == position) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        if (msg.what == R.id.alarm_reminder) {
            // A missing or non-Int obj counts as zero, which hides the badge.
            val count = msg.obj as? Int ?: 0
            selectedTab = count
            updateAlarmBadge(count)
        }
    }

    fun updateAlarmBadge(count: Int) {
        binding.tabCarAlarmBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Examples: 0 hides the badge and leaves its text unchanged, 7 shows "7", and 150 shows
        // "99+".
        if (count > 0) binding.tabCarAlarmBadge.text = if (count > 99) "99+" else count.toString()
    }

    // ==================== 生命周期 ====================

    val handler = Handler(Looper.getMainLooper())

    private val refreshTask: Runnable = Runnable {
        viewModel.fetchHomeData()
        // 15秒后再次执行
        handler.postDelayed(refreshTask, 15000)
    }

    override fun onResume() {
        super.onResume()
        // 页面恢复可见时，重新启动任务
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 15000)
    }

    override fun onDestroy() {
        handler.removeCallbacks(refreshTask)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The callback is a field that outlives the view, so it is unregistered from the old pager
        // before the view goes away.
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }
}
