/*
 * Shows one classroom list in a vertical RecyclerView, filled on the first data load and again
 * from the refresh listener through the same loadItems. While the fragment is started it takes
 * part in back handling through BackPressHelper, and onPause calls BackPressHelper.release(). A
 * scroll listener records the first and last visible positions through the LinearLayoutManager
 * created in initView.
 */
package com.garvarel.sj.ui.fragment

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.garvarel.sj.adapter.ClassroomAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.databinding.FragmentClassroomItemBinding
import com.garvarel.app.model.ClassroomItemViewModel
import helper.BackPressHelper

class ClassroomItemFragment : BaseFragment<ClassroomItemViewModel, FragmentClassroomItemBinding>() {


    private lateinit var adapter: ClassroomAdapter

    /**
     * Updated on every scroll together with lastVisibleItem; both stay 0 until the first scroll
     * event.
     */
    private var firstVisibleItem = 0

    private var lastVisibleItem = 0

    /**
     * Kept as a field because the scroll listener queries it for visible positions.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun initClick() {
        binding.refresh.u(OnRefreshListener {
            loadItems()
        })
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@ClassroomItemFragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The result of canHandleBack becomes the enabled flag, so a false result switches
                // the callback off and later back presses go to the next callback or the activity.
                isEnabled = BackPressHelper.canHandleBack(activity)
            }
        })
        // Track the visible range of the list while it scrolls
        binding.rc.setOnScrollChangeListener { _, _, _, _, _ ->
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        }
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
        // Each call submits a fresh six-entry list, so a refresh replaces what was shown instead
        // of appending to it.
        adapter.submitList(items)
    }

    override fun initView() {
        arguments?.getString("type")
        adapter = ClassroomAdapter()
        linearLayoutManager = LinearLayoutManager(context)
        binding.rc.layoutManager = linearLayoutManager
        binding.rc.setAdapter(adapter)
    }

    override fun onPause() {
        super.onPause()
        BackPressHelper.release()
    }

}
