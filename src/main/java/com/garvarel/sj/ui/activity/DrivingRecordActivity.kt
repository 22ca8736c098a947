/*
 * Shows a paged list of driving records whose request depends on the user's role. initData loads
 * page 1 with the loader shown. Each load-more from the refresh layout raises page and fetches the
 * next page quietly. loadData builds the shared page and size entries and picks one of two
 * coroutines. Both deliver into viewModel.dataEvent, so one result stream serves either role.
 */
package com.garvarel.sj.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.sj.R
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.garvarel.sj.adapter.DrivingRecordAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityDrivingRecordBinding
import com.garvarel.app.model.DrivingRecordLoadCoroutine
import com.garvarel.app.model.DrivingRecordRequestCoroutine
import com.garvarel.app.model.DrivingRecordViewModel
import com.garvarel.sj.utils.UserSession


@Route(path = "/app/DrivingRecordActivity")
class DrivingRecordActivity : BaseActivity<DrivingRecordViewModel, ActivityDrivingRecordBinding>() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var adapter: DrivingRecordAdapter
    /**
     * Page to request next. It starts at 1 and is not reset anywhere in this class.
     */
    var page: Int = 1

    override fun initView() {
        viewModel.setTitle(R.string.driving_record)

        adapter = DrivingRecordAdapter()
        binding.rc.layoutManager = LinearLayoutManager(this)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        loadData(true)
    }

    override fun initClick() {
        binding.refresh.u(OnLoadMoreListener {
            // Incremented before the call, so the first load-more after the initial load requests
            // page 2.
            page++
            loadData(false)

        })
    }

    /**
     * page and size are always sent. UserSession.isSuUserType("1") then picks the call: when true the user id goes as
     * uid to DrivingRecordLoadCoroutine, otherwise as agent_id to DrivingRecordRequestCoroutine.
     */
    fun loadData(showLoader: Boolean) {
        val map = LinkedHashMap<String, Any>()
        map["page"] = page
        // Both role branches send this same page size of 10.
        map["size"] = 10
        // Touch the session holder before the role is checked
        UserSession.instance
        if (UserSession.isSuUserType("1")) {
            UserSession.getInstance()
            map["uid"] = UserSession.getUserId()
            viewModel.launchRequest(DrivingRecordLoadCoroutine(viewModel, map, null), viewModel.dataEvent, showLoader)
        } else {
            UserSession.getInstance()
            map["agent_id"] = UserSession.getUserId()
            viewModel.launchRequest(DrivingRecordRequestCoroutine(viewModel, map, null), viewModel.dataEvent, showLoader)
        }
    }
}
