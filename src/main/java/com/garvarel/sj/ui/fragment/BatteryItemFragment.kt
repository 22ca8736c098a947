/*
 * Requests one page of battery records for the current user, filtered by the tab id passed in
 * arguments, and sends the result to the view model's batteryEvent. The first load shows a loading
 * state. Pull-to-refresh resets page to 1 and reloads without it.
 */
package com.garvarel.sj.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.garvarel.sj.adapter.BatteryItemAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentBatteryItemBinding
import com.garvarel.app.model.BatteryItemLoadCoroutine
import com.garvarel.app.model.BatteryItemViewModel
import com.garvarel.sj.utils.UserSession
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class BatteryItemFragment :
    BaseFragment<BatteryItemViewModel, FragmentBatteryItemBinding>() {
    lateinit var adapter:BatteryItemAdapter
    var tabId:String? = null
    var page = 1

    override fun initView() {
        tabId = arguments?.getString("tabId")
        adapter = BatteryItemAdapter()
        binding.rc.layoutManager = LinearLayoutManager(context)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        loadData(true)
    }

    /**
     * The loading value is passed straight to launchRequest: initData passes true and refresh
     * passes false.
     */
    fun loadData(loading: Boolean) {
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = UserSession.getUid()
        // Tab "0" sends no type filter
        if (tabId != "0") {
            // A missing tabId is not "0" either, so it also reaches this line and puts type with a
            // null value.
            map["type"] = tabId
        }
        // The parameters are sent in insertion order: uid, then type, then page, then size.
        map["page"] = page
        map["size"] = 20
        viewModel.launchRequest(BatteryItemLoadCoroutine(viewModel, map, null), viewModel.batteryEvent, loading)
    }

    override fun initClick() {
        binding.refreshView.u(OnRefreshListener {
            page = 1
            loadData(false)
            it.a()
        })
    }
}
