/*
 * Shows one home tab's items in a two-column staggered grid with pull-to-refresh. The tabId
 * argument chooses the path. With "10001", HomeItemShareAdapter gets a fixed list and no request
 * is made. Any other value, including null, uses HomeItemAdapter, fed by a
 * HomeItemRequestCoroutine whose result goes to listData. initData loads once with the loading
 * indicator, and each refresh reloads page 1 without it.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.sj.adapter.HomeItemAdapter
import com.garvarel.sj.adapter.HomeItemShareAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentHomeItemBinding
import com.garvarel.app.model.HomeItemViewModel
import com.garvarel.app.model.HomeItemRequestCoroutine
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.StaggeredSpacingItemDecoration
import com.scwang.smart.refresh.layout.listener.OnRefreshListener


class HomeItemFragment : BaseFragment<HomeItemViewModel, FragmentHomeItemBinding>() {

    /**
     * This is set only when tabId is not "10001". On that tab it stays uninitialized, and reading
     * it throws.
     */
    lateinit var adapter: HomeItemAdapter
    /**
     * This is set only when tabId is "10001", so it is the counterpart of adapter.
     */
    private lateinit var shareAdapter: HomeItemShareAdapter
    private var tabId: String? = null
    var page = 1
    override fun initView() {
        // With no arguments, tabId stays null and the HomeItemAdapter branch is taken.
        arguments?.let {
            tabId = it.getString("tabId")
        }
        if (tabId == "10001") {
            shareAdapter = HomeItemShareAdapter()
            shareAdapter.isStateViewEnable = true
            val manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            // GAP_HANDLING_NONE stops the manager from moving items between columns to close gaps.
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            binding.rc.layoutManager = manager
            binding.rc.addItemDecoration(
                StaggeredSpacingItemDecoration(
                    dpToPxInt(
                        mContext,
                        5f
                    )
                )
            )
            binding.rc.adapter = shareAdapter
        } else {
            adapter = HomeItemAdapter()
            adapter.isStateViewEnable = true
            // The grid setup matches the share branch; only the adapter type differs.
            val manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            binding.rc.layoutManager = manager
            binding.rc.addItemDecoration(
                StaggeredSpacingItemDecoration(
                    dpToPxInt(
                        mContext,
                        5f
                    )
                )
            )
            binding.rc.adapter = adapter
        }


    }

    override fun initClick() {
        binding.refreshView.s()
        binding.refreshView.u(OnRefreshListener {
            // The page must be reset before loadData, which copies it into the request params.
            page = 1
            // Passing false means a pulled refresh skips the loading indicator that initData
            // shows.
            loadData(false)
            it.a()
        })
    }

    override fun initData() {
        loadData(true)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
    }

    private fun loadData(showLoading: Boolean) {
        if (tabId == "10001") {
            // The share tab makes no request. It always submits the same three empty strings,
            // whatever the page.
            shareAdapter.submitList(arrayListOf("", "", ""))

        } else {
            val model = viewModel
            val currentPage = page
            val params = LinkedHashMap<String, Any?>()
            UserSession.getInstance()
            params["uid"] = UserSession.getUid()
            params["tabId"] = tabId
            // For example, page 1 and tabId "20" give params uid, tabId "20" and page 1, in that
            // order.
            params["page"] = currentPage
            model.request(HomeItemRequestCoroutine(model, params, null), model.listData, showLoading)
        }
    }

}
