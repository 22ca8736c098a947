/*
 * Lists online driving entries page by page for the signed-in agent. initData requests page 1 with
 * the loader shown. Each load-more from the refresh layout raises page and fetches the next page
 * without the loader. Every request sends agent_id, page and size to DrivingOnlineLoadCoroutine,
 * and the result goes into viewModel.resultData.
 */
package com.garvarel.sj.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.sj.R
import com.garvarel.sj.adapter.DrivingOnlineAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityDrivingOnlineBinding
import com.garvarel.app.model.DrivingOnlineLoadCoroutine
import com.garvarel.app.model.DrivingOnlineViewModel
import com.garvarel.sj.utils.UserSession
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener


@Route(path = "/app/DrivingOnlineActivity")
class DrivingOnlineActivity : BaseActivity<DrivingOnlineViewModel, ActivityDrivingOnlineBinding>() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var adapter: DrivingOnlineAdapter
    /**
     * Page to request next. It starts at 1 and is only ever raised in this class, never reset.
     */
    var page: Int = 1
    override fun initView() {
        viewModel.setTitle(R.string.driving_2)

        adapter = DrivingOnlineAdapter()
        binding.rc.layoutManager = LinearLayoutManager(this)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        loadData(true)
    }

    override fun initClick() {
        binding.refresh.u(OnLoadMoreListener {
            // Raised before loadData runs, so after the first load the first load-more asks for
            // page 2.
            page++
            loadData(false)
        })
    }

    fun loadData(showLoader: Boolean) {
        val map = LinkedHashMap<String, Any>()
        // Touch the session holder before the user id is read
        UserSession.instance
        UserSession.getInstance()
        map["agent_id"] = UserSession.getUserId()
        map["page"] = page
        // Fixed at 10 rows per request.
        map["size"] = 10
        viewModel.launchRequest(DrivingOnlineLoadCoroutine(viewModel, map, null), viewModel.resultData, showLoader)
    }
}
