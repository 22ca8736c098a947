/*
 * Shows one list of car alarm records, which the parent passes in as a JSON string under "data",
 * along with an isUnprocessed flag that goes to the row adapter. Records are parsed once in
 * initView and submitted in initData. When the adapter ends up with no items, the empty-data
 * layout is shown in place of rows.
 */
package com.garvarel.sj.ui.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvarel.sj.R
import com.garvarel.sj.adapter.CarAlarmItemAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.bean.CarAlarmRecord
import coil.disk.b
import com.garvarel.sj.databinding.FragmentCarAlarmItemBinding
import com.garvarel.app.model.CarAlarmItemViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CarAlarmItemFragment :
    BaseFragment<CarAlarmItemViewModel, FragmentCarAlarmItemBinding>() {
    var data: MutableList<CarAlarmRecord>? = null
    var isUnprocessed:Boolean = false
    lateinit var adapter: CarAlarmItemAdapter

    override fun initView() {
        // A missing or empty string leaves data null, and that null is what initData passes to
        // submitList.
        val jsonString = arguments?.getString("data")
        // Missing arguments and a missing key both give false.
        isUnprocessed = arguments?.getBoolean("isUnprocessed",false) ?: false

        if (jsonString != null && jsonString.isNotEmpty()) {
            // The TypeToken subclass keeps the generic element type, which Gson needs in order to
            // build CarAlarmRecord objects instead of plain maps.
            val type = object : TypeToken<MutableList<CarAlarmRecord>>() {}.type
            data = Gson().fromJson<MutableList<CarAlarmRecord>>(jsonString, type)
        }

        adapter = CarAlarmItemAdapter(viewLifecycleOwner.lifecycleScope,isUnprocessed)
        // The row button hands its record to b's alarm branch, which processes or deletes it.
        adapter.onItemClick = b(14, this)
        adapter.isStateViewEnable = true
        binding.rc.itemAnimator = DefaultItemAnimator()
        binding.rc.layoutManager = LinearLayoutManager(mContext)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        adapter.submitList(data)

        // Only when the adapter's list is empty after submitting: the empty layout is shown.
        if (adapter.items.isEmpty()) {
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(mContext, R.layout.adapter_empty_data)
        }
    }

    override fun initClick() {
        binding.refreshView.s()

        binding.refreshView.u(OnRefreshListener {

        })
    }
}
