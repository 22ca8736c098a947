/*
 * Hosts a tab strip and a pager for car alarms, and asks for the current user's alarm list, which
 * the view model publishes on alarmListEvent. Tab clicks move the pager, and page changes scroll
 * to and select the matching tab, so the two stay on one index. The first load in initData shows
 * the loading state. A msg_car_alarm_refresh message reloads the list without it.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ProxyTabAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentCarAlarmBinding
import com.garvarel.app.model.CarAlarmRequest
import com.garvarel.app.model.CarAlarmViewModel
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.PagerAdapter

class CarAlarmFragment :
    BaseFragment<CarAlarmViewModel, FragmentCarAlarmBinding>() {
    lateinit var tabAdapter: ProxyTabAdapter
    lateinit var pagerAdapter:PagerAdapter

    override fun initView() {
        tabAdapter = ProxyTabAdapter()
        binding.rcTab.itemAnimator = DefaultItemAnimator()
        binding.rcTab.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
        binding.rcTab.adapter = tabAdapter
        pagerAdapter = PagerAdapter(childFragmentManager, lifecycle)
        binding.vp.isUserInputEnabled = true
        binding.vp.adapter = pagerAdapter
    }

    override fun initData() {
        loadAlarms(true)
    }

    fun loadAlarms(loading: Boolean) {
        val map = LinkedHashMap<String, Any?>()
        // The current user's uid is sent under the key agent_id.
        map["agent_id"] = UserSession.getUid()
        // Results are posted to viewModel.alarmListEvent.
        viewModel.launchRequest(CarAlarmRequest(viewModel, map, null), viewModel.alarmListEvent, loading)
    }

    override fun initClick() {
        // The tab index is used as the pager position directly, so tabs and pages must be in the
        // same order.
        tabAdapter.setOnItemClickListener { _, _, index ->
            binding.vp.setCurrentItem(index)
        }

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.rcTab.smoothScrollToPosition(position)
                tabAdapter.setSelectedPosition(position)
            }
        })
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Every message passes through super.handleEvent first. Only this id triggers a reload
        // here.
        if (msg.what == R.id.msg_car_alarm_refresh) {
            loadAlarms(false)
        }
    }

}
