/*
 * Lists announcement rows vertically. At start and on every pull-to-refresh, it submits the same
 * six placeholder entries to the adapter.
 */
package com.garvarel.sj.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.garvarel.sj.adapter.AnnouncementItemAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentAnnouncementItemBinding
import com.garvarel.app.model.AnnouncementItemViewModel

class AnnouncementItemFragment :
    BaseFragment<AnnouncementItemViewModel, FragmentAnnouncementItemBinding>() {
    lateinit var adapter: AnnouncementItemAdapter

    override fun initView() {
        adapter = AnnouncementItemAdapter()
        val type = arguments?.getString("type")
        binding.rc.layoutManager = LinearLayoutManager(context)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        loadPlaceholders()
    }

    /**
     * Each call builds a new list, so submitList receives a fresh instance rather than the one the
     * adapter already holds.
     */
    fun loadPlaceholders() {
        val data = mutableListOf<String>()
        data.add("")
        data.add("")
        data.add("")
        data.add("")
        data.add("")
        data.add("")
        adapter.submitList(data)
    }

    override fun initClick() {
        binding.refresh.u(OnRefreshListener {
            loadPlaceholders()
            it.a()
        })
    }
}
