/*
 * Shows one community list in a vertical RecyclerView. initData fills the adapter once, and the
 * refresh listener refills it through the same loadItems. initView must create the adapter first,
 * because loadItems reads the lateinit field.
 */
package com.garvarel.sj.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.garvarel.sj.adapter.CommunityAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentCommunityItemBinding
import com.garvarel.app.model.CommunityItemViewModel

class CommunityItemFragment : BaseFragment<CommunityItemViewModel, FragmentCommunityItemBinding>() {


    private lateinit var adapter: CommunityAdapter

    override fun initClick() {
        binding.refresh.u(OnRefreshListener {
            loadItems()
        })
    }

    override fun initData() {
        loadItems()
    }


    fun loadItems() {
        val items = mutableListOf<String>()
        items.add("")
        items.add("")
        items.add("")
        items.add("")
        items.add("")
        items.add("")
        // Each call submits a new six-entry list, so a refresh replaces the shown entries rather
        // than adding to them.
        adapter.submitList(items)
    }

    override fun initView() {
        arguments?.getString("type")
        adapter = CommunityAdapter()
        binding.rc.layoutManager = LinearLayoutManager(context)
        binding.rc.setAdapter(adapter)
    }


}
