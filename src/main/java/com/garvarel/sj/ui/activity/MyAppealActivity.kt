/*
 * Shows the current user's appeals in pages of 10. initData loads page 1 with the loader shown.
 * Each load-more from the refresh layout raises page and fetches the next page without the loader.
 * Each request sends uid, page and size through MyAppealParamsContinuation, and the result goes
 * into viewModel.dataEvent.
 */
package com.garvarel.sj.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.garvarel.sj.adapter.MyAppealAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.databinding.ActivityMyAppealBinding
import com.garvarel.app.model.MyAppealParamsContinuation
import com.garvarel.app.model.MyAppealViewModel
import com.garvarel.sj.utils.UserSession


@Route(path = "/app/MyAppealActivity")
class MyAppealActivity : BaseActivity<MyAppealViewModel, ActivityMyAppealBinding>() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var adapter: MyAppealAdapter
    /**
     * Page to request next. It starts at 1 and only grows in this class.
     */
    var page: Int = 1
    override fun initView() {
        // The title comes from a literal string here rather than from a string resource.
        viewModel.setTitleText("\u6211\u7684\u7533\u8bc9")

        adapter = MyAppealAdapter()
        binding.rc.layoutManager = LinearLayoutManager(this)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        loadData(true)
    }

    override fun initClick() {
        binding.refresh.u(OnLoadMoreListener {
            // Raised before the call, so the first load-more asks for page 2.
            page++
            loadData(false)
        })
    }

    fun loadData(showLoader: Boolean) {
        val map = LinkedHashMap<String, Any>()
        // Touch the session holder before the user id is read
        UserSession.instance
        UserSession.getInstance()
        map["uid"] = UserSession.getUserId()
        map["page"] = page
        map["size"] = 10
        viewModel.launchRequest(MyAppealParamsContinuation(viewModel, map, null), viewModel.dataEvent, showLoader)
    }
}
