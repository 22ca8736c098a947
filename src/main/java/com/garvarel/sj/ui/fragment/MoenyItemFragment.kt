/*
 * Shows a pageable money list for one tabId in a vertical list with pull-to-refresh. loadData
 * builds request params from the current user, the tabId and the page. A
 * MoneyItemParamsContinuation then delivers the result to model.dataEvent. initData shows the
 * loading indicator, and refreshes do not.
 */
package com.garvarel.sj.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.garvarel.sj.adapter.MoneyItemAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentMoneyItemBinding
import com.garvarel.app.model.MoneyItemViewModel
import com.garvarel.app.model.MoneyItemParamsContinuation
import com.garvarel.sj.utils.UserSession
import com.scwang.smart.refresh.layout.listener.OnRefreshListener


class MoenyItemFragment : BaseFragment<MoneyItemViewModel, FragmentMoneyItemBinding>() {

    private var tabId: String? = null
    lateinit var adapter: MoneyItemAdapter
    var page = 1
    override fun initView() {
        arguments?.let {
            tabId = it.getString("tabId")
        }
        adapter = MoneyItemAdapter()
        binding.rc.layoutManager = LinearLayoutManager(context)
        binding.rc.adapter = adapter
    }

    override fun initClick() {
        binding.refreshView.u(OnRefreshListener {
            // The page is reset before loadData reads it into the params.
            page = 1
            loadData(false)
            it.a()
        })
    }

    override fun initData() {
        loadData(true)
    }


    private fun loadData(showLoading: Boolean) {
        val model = viewModel
        val type = tabId
        val currentPage = page
        val params = LinkedHashMap<String, Any?>()
        UserSession.getInstance()
        params["agent_id"] = UserSession.getUid()
        // "0" stands for all types, so no type filter is sent
        if (type != "0") {
            params["type"] = type
        }
        params["page"] = currentPage
        params["size"] = 20
        model.request(MoneyItemParamsContinuation(model, params, null), model.dataEvent, showLoading)
    }
}
