/*
 * Shows allocated cars, passed in as a JSON string under "data", grouped into one sticky header
 * row per venue. initData groups the cars by venue and submits one header item per venue, with
 * that venue's cars held in the header's list. Pull-to-refresh reruns initData on the cars parsed
 * in initView, so it rebuilds the same grouping rather than fetching new data.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.garvarel.sj.R
import com.garvarel.sj.adapter.CarManageAllocatedAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.databinding.FragmentCarmanageAllocatedBinding
import com.garvarel.app.model.CarManageAllocatedViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CarManageAllocatedFragment :
    BaseFragment<CarManageAllocatedViewModel, FragmentCarmanageAllocatedBinding>() {
    lateinit var adapter: CarManageAllocatedAdapter
    var cars: MutableList<CarInfoBean>? = null

    override fun initView() {
        // Missing or empty data leaves cars null. initData then submits an empty list, and the
        // empty layout is shown.
        val jsonString = arguments?.getString("data")
        if (jsonString != null && jsonString.isNotEmpty()) {
            val type = object : TypeToken<MutableList<CarInfoBean>>() {}.type
            cars = Gson().fromJson<MutableList<CarInfoBean>>(jsonString, type)
        }

        adapter = CarManageAllocatedAdapter(viewLifecycleOwner.lifecycleScope)
        adapter.isStateViewEnable = true
        binding.rc.itemAnimator = DefaultItemAnimator()
        binding.rc.layoutManager = StickyHeadersLinearLayoutManager<CarManageAllocatedAdapter>(mContext)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        var curDatas = mutableListOf<CarInfoBean>()
        cars?.run {
            // Cars are grouped by venue_id, and a null id becomes the empty key. mutableMapOf
            // keeps insertion order, so headers follow the order in which each venue first
            // appears. For example, cars at venues A, B, A give header A with two cars, then
            // header B with one.
            val map:MutableMap<String,MutableList<CarInfoBean>> = mutableMapOf()
            for (car in this) {
                val siteId = car.venue_id ?: ""
                val siteList = map.getOrPut(siteId) { mutableListOf() }
                siteList.add(car)
            }

            val siteIds = map.keys
            for (siteId in siteIds) {
                val sites = map[siteId] ?: mutableListOf()
                // Cars with no venue_id fall under the empty key and are dropped here, so they get
                // no header.
                if (siteId.count() > 0 && sites.isNotEmpty()) {
                    // The header name comes from the last car in the group. If cars in one venue
                    // carry different venue_name values, the last one is shown.
                    val site = sites.lastOrNull()
                    val siteName = site?.venue_name
                    val header = CarInfoBean(siteName = siteName, siteId = siteId, venue_name = siteName)
                    header.isHeader = true
                    header.list?.addAll(sites)
                    if (header.list?.isNotEmpty() == true) {
                        header.isExpand = true
                    }
                    curDatas.add(header)
                }
            }
        }
        adapter.submitList(curDatas)
        // Expand every header that has cars under it
        if (curDatas.isNotEmpty()) {
            // Expanded state is set again on the adapter's own items, followed by a single
            // mergeSiteHeaders.
            val items = adapter.items
            if (items.isNotEmpty()) {
                for (item in items) {
                    if (item != null && item.isHeader && item.list?.isNotEmpty() == true) {
                        item.isExpand = true
                    }
                }
                adapter.mergeSiteHeaders()
            }
        }
        // Only when nothing was submitted: the empty layout is shown.
        if (adapter.items.isEmpty()) {
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(mContext, R.layout.adapter_empty)
        }
    }

    override fun initClick() {
        binding.refreshView.s()

        binding.refreshView.u(OnRefreshListener {
            initData()
            it.a()
        })
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        if (msg.what == R.id.msg_allocated_car_refresh) {
            binding.refreshView.h()
        }
    }
}
