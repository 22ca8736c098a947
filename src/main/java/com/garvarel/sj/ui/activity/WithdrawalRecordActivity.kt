/*
 * Lists the current user's withdrawal records, requesting page currentPage with 10 records per
 * request, with results delivered through viewModel.recordEvent. A pull-to-refresh resets
 * currentPage to 1 and reloads.
 */
package com.garvarel.sj.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.sj.R
import com.garvarel.sj.adapter.WithdrawalListAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityWithdrawalRecordBinding
import com.garvarel.app.model.WithdrawalRecordQueryCoroutine
import com.garvarel.app.model.WithdrawalRecordViewModel
import com.garvarel.sj.utils.UserSession
import com.scwang.smart.refresh.layout.listener.OnRefreshListener


@Route(path = "/app/WithdrawalRecordActivity")
class WithdrawalRecordActivity :
    BaseActivity<WithdrawalRecordViewModel, ActivityWithdrawalRecordBinding>() {

    lateinit var adapter: WithdrawalListAdapter
    /**
     * One-based page number sent as "page"; set back to 1 on refresh.
     */
    var currentPage: Int = 1

    override fun initView() {
        viewModel.setToolbarTitle(R.string.string_user_text_withdrawal_record)
        adapter = WithdrawalListAdapter()
        binding.rc.layoutManager = LinearLayoutManager(this)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        loadRecords(true)
    }

    override fun initClick() {
        binding.refresh
            .u(OnRefreshListener {
                currentPage = 1
                loadRecords(false)
            })
    }

    fun loadRecords(showLoading: Boolean) {
        val map = LinkedHashMap<String, Any>()
        UserSession.getInstance()
        // The user's uid goes under the agent_id key.
        map["agent_id"] = UserSession.getUid()
        map["page"] = currentPage
        map["size"] = 10
        // showLoading is true from initData and false from refresh, so the pull gesture's own
        // indicator is not doubled by a loading view.
        viewModel.launchRequest(
            WithdrawalRecordQueryCoroutine(viewModel, map, null),
            viewModel.recordEvent,
            showLoading
        )
    }
}
