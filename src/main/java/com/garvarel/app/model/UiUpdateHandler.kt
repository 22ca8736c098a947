/*
 * Takes a response value of unknown type and writes it into one of several screens. The integer
 * type, fixed at construction, picks both how the value is cast and which fragment class it is
 * applied to. The handler is itself a function from Any? to Any, so it can be passed wherever a
 * result callback is expected. Paged lists (types 0, 2, 5 and 7) replace the adapter contents on
 * page 1 and append on later pages. Tabbed screens (types 1, 3 and 8) rebuild their pager pages
 * and tab titles from two sub-lists, showing each list's count in the title.
 */
package com.garvarel.app.model

import alarm.AlarmPages
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.sj.R
import com.garvarel.sj.bean.CarAlarmListBean
import com.garvarel.sj.bean.DepositItemBean
import com.garvarel.sj.bean.ListCarInfoBean
import com.garvarel.sj.bean.ListMoneyBean
import com.garvarel.sj.bean.ListPlaceBean
import com.garvarel.sj.bean.RechargePackageBean
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.ui.fragment.BatteryItemFragment
import com.garvarel.sj.ui.fragment.CarAlarmFragment
import com.garvarel.sj.ui.fragment.CarManageAllocatedFragment
import com.garvarel.sj.ui.fragment.CarManageFragment
import com.garvarel.sj.ui.fragment.CarManageUnassignedFragment
import com.garvarel.sj.ui.fragment.DiscoveryFragment
import com.garvarel.sj.ui.fragment.HomeFragment
import com.garvarel.sj.ui.fragment.HomeItemFragment
import com.garvarel.sj.ui.fragment.MoenyItemFragment
import com.garvarel.sj.ui.fragment.MyPlaceFragment
import com.garvarel.sj.ui.fragment.ProxyHomeFragment
import com.garvarel.sj.ui.fragment.RechargeItemFragment
import com.google.gson.Gson
import place.PlacePages

/**
 * 根据类型把接口返回的数据更新到对应的Fragment
 */
class UiUpdateHandler(val fragment: Fragment, val type: Int) : (Any?) -> Any {

    /**
     * The fragment cast is not checked against type, so the caller must pair type with the
     * matching fragment class or the as-cast throws ClassCastException. Nullable casts let a null
     * t through in every branch.
     */
    override fun invoke(t: Any?): Any {
        when (type) {
            0 -> {
                val data = t as ListMoneyBean?
                val ui = (fragment as BatteryItemFragment)
                // Page 1 replaces the whole list, so a refresh drops old rows; later pages append,
                // for example ten items on page 2 go after page 1's rows. A null response clears
                // the list on page 1 and leaves it unchanged on later pages.
                if (ui.page == 1) {
                    ui.adapter.submitList(data?.content)
                } else {
                    data?.content?.let { ui.adapter.addAll(it) }
                }
                // Checked after either path, so an empty first page, or a later page with nothing
                // loaded before, resets the adapter and shows the empty_view layout.
                if (ui.adapter.items.isEmpty()) {
                    ui.adapter.submitList(null)
                    ui.adapter.setStateViewLayout(ui.mContext, R.layout.empty_view)
                    ui.adapter.isStateViewEnable = true
                }
            }

            1 -> {
                val data = t as CarAlarmListBean?
                val offDispose = data?.offDispose ?: emptyList()
                val onDispose = data?.onDispose ?: emptyList()
                // Posts the unprocessed alarm count under the alarm_reminder id; for example,
                // three unprocessed alarms post 3.
                EventUtils.post(R.id.alarm_reminder, offDispose.size)
                // 创建页面集合
                val pages = mutableListOf<Fragment>(
                    AlarmPages.newPage(offDispose, true),  // 未处理
                    AlarmPages.newPage(onDispose, false)   // 已处理
                )
                // 更新数据
                val ui = (fragment as CarAlarmFragment)
                // Pages are set first, then the tabs are cleared and re-added in the same order,
                // so tab n matches page n. A title reads like "未处理 (3)".
                ui.pagerAdapter.setItems(pages)
                ui.tabAdapter.submitList(null)
                // 更新标题
                ui.tabAdapter.add(TabBean("0", "未处理 (${offDispose.size})"))
                ui.tabAdapter.add(TabBean("1", "已处理 (${onDispose.size})"))
            }

            2 -> {
                val data = t as ListCarInfoBean?
                val ui = (fragment as CarManageUnassignedFragment)
                // Same paging rule as type 0, but through getAdapter() and the records field.
                if (ui.page == 1) {
                    ui.getAdapter().submitList(data?.records)
                } else {
                    data?.records?.let { ui.getAdapter().addAll(it) }
                }
                if (ui.getAdapter().items.isEmpty()) {
                    ui.getAdapter().submitList(null)
                    ui.getAdapter().setStateViewLayout(ui.mContext, R.layout.empty_view)
                }
            }

            3 -> {
                val data = t as ListCarInfoBean?
                val offAllocate = data?.off_allocate ?: emptyList()
                val onAllocate = data?.on_allocate ?: emptyList()
                // Each child fragment gets its list as a JSON string under the "data" argument
                // key, so the child has to parse it back; an empty list serializes as "[]".
                val allocatedFragment = CarManageAllocatedFragment().apply {
                    arguments = Bundle().apply { putString("data", Gson().toJson(onAllocate)) }
                }
                val unassignedFragment = CarManageUnassignedFragment().apply {
                    arguments = Bundle().apply { putString("data", Gson().toJson(offAllocate)) }
                }
                // Allocated comes first and unassigned second, matching tab ids "0" then "1".
                val fragments = mutableListOf(allocatedFragment, unassignedFragment)
                val ui = (fragment as CarManageFragment)
                ui.pagerAdapter.setItems(fragments)
                ui.tabAdapter.submitList(null)
                ui.tabAdapter.add(TabBean("0", "已分配 (${onAllocate?.size})"))
                ui.tabAdapter.add(TabBean("1", "未分配 (${offAllocate?.size})"))
            }

            4 -> {
                // The banner list is passed as it is, so it may be null, unlike type 6, which
                // substitutes an empty list.
                val banners = t as List<Nothing>?
                (fragment as DiscoveryFragment).bannerAdapter?.setDatas(banners)
            }

            5 -> {
                val data = t as ListPlaceBean?
                val ui = (fragment as HomeItemFragment)
                if (ui.page == 1) {
                    ui.adapter.submitList(data?.venueList)
                } else {
                    data?.venueList?.let { ui.adapter.addAll(it) }
                }
                if (ui.adapter.items.isEmpty()) {
                    ui.adapter.submitList(null)
                    ui.adapter.setStateViewLayout(ui.mContext, R.layout.empty_view)
                }
            }

            6 -> {
                // A null banner list becomes an empty ArrayList, so setDatas always receives a
                // list.
                val banners = t as ArrayList<com.garvarel.sj.bean.HomeBannerBean>?
                (fragment as HomeFragment).bannerAdapter?.setDatas(banners?: arrayListOf())
            }

            7 -> {
                // Same paging and empty-state handling as type 0, applied to MoenyItemFragment.
                val data = t as ListMoneyBean?
                val ui = (fragment as MoenyItemFragment)
                if (ui.page == 1) {
                    ui.adapter.submitList(data?.content)
                } else {
                    data?.content?.let { ui.adapter.addAll(it) }
                }
                if (ui.adapter.items.isEmpty()) {
                    ui.adapter.submitList(null)
                    ui.adapter.setStateViewLayout(ui.mContext, R.layout.empty_view)
                    ui.adapter.isStateViewEnable = true
                }
            }

            8 -> {
                val data = t as ListPlaceBean?
                val onBusiness = data?.on_business ?: emptyList()
                val offBusiness = data?.off_business ?: emptyList()
                // 创建页面集合
                val pages = mutableListOf<Fragment>(
                    PlacePages.newPage(1, onBusiness), // 营业中
                    PlacePages.newPage(0, offBusiness) // 未营业
                )
                // 更新数据
                val ui = (fragment as MyPlaceFragment)
                // Pages are ordered in business, then out of business. The tab ids "1" and "0"
                // mirror the first argument passed to PlacePages.newPage for each page.
                ui.pagerAdapter.setItems(pages)
                ui.tabAdapter.submitList(null)
                // 更新标题
                ui.tabAdapter.add(TabBean("1", "营业中 (${onBusiness.size})"))
                ui.tabAdapter.add(TabBean("0", "未营业 (${offBusiness.size})"))
            }

            9 -> {
                // selectedTab takes the unprocessed alarm count, and the same count goes to
                // updateAlarmBadge; null data gives 0 for both.
                val data = t as CarAlarmListBean?
                (fragment as ProxyHomeFragment).selectedTab = data?.offDispose?.size ?: 0
                fragment.updateAlarmBadge(data?.offDispose?.size ?: 0)
                // After the badge update, posts the collapse_all_rider message with no payload.
                EventUtils.postMessage(R.id.collapse_all_rider)
            }

            else -> {
                // Every other type is treated as the recharge list. amount and price both take
                // paymentAmount, else amount, else 0. For example, amount 50 with no paymentAmount
                // gives "50" for both. Only the first package starts selected, and a missing
                // sendEnergy leaves it null.
                val packages = (t as List<DepositItemBean>?)?.mapIndexed { index, deposit ->
                    RechargePackageBean(
                        amount = (deposit.paymentAmount ?: deposit.amount ?: 0).toString(),
                        price = (deposit.paymentAmount ?: deposit.amount ?: 0).toString(),
                        activityId = deposit.activityId,
                        sendEnergy = deposit.sendEnergy?.toString(),
                        isSelected = index == 0
                    )
                }?: emptyList()
                (fragment as RechargeItemFragment).adapter.submitList(packages)
            }
        }
        // The result is always Unit; the handler works only through its side effects on the
        // fragment.
        return Unit
    }
}
