/*
 * Shows a list of unassigned cars that arrives as a JSON string in the "data" argument rather than
 * from a request. initView parses that argument into items and builds the adapter, and initData
 * then hands items to the adapter and sets an empty-state layout when nothing is listed. A refresh
 * message is passed on to refreshView, and the page counter grows by one on each refresh callback.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvarel.sj.R
import com.garvarel.sj.adapter.CarManageUnassignedAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.bean.CarInfoBean
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.garvarel.sj.databinding.FragmentCarManageUnassignedBinding
import com.garvarel.app.model.CarManageUnassignedViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CarManageUnassignedFragment :
    BaseFragment<CarManageUnassignedViewModel, FragmentCarManageUnassignedBinding>() {


    private lateinit var adapter: CarManageUnassignedAdapter

    /**
     * Starts at 1, and only the refresh listener changes it.
     */
    var page = 1

    /**
     * Stays null when "data" is absent or an empty string.
     */
    private var items: MutableList<CarInfoBean>? = null

    fun getAdapter(): CarManageUnassignedAdapter {
        return adapter
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            R.id.msg_unassigned_car_refresh -> {
                binding.refreshView.h()
            }
        }
    }

    override fun initClick() {
        binding.refreshView.s()
        binding.refreshView.u(OnRefreshListener {
            page++
        })
    }

    override fun initData() {
        getAdapter().submitList(items)
        // Checked after submitList so it reflects the list just handed over, e.g. "[]" in the
        // argument gives zero items and shows adapter_empty.
        if (getAdapter().items.isEmpty()) {
            getAdapter().isStateViewEnable = true
            getAdapter().setStateViewLayout(
                mContext,
                R.layout.adapter_empty
            )
        }
    }

    override fun initView() {
        arguments?.getString("data")?.let {
            if (it.isNotEmpty()) {
                // The TypeToken keeps the generic element type, so Gson builds CarInfoBean objects
                // rather than maps; malformed JSON makes fromJson throw here.
                items = Gson().fromJson(it, object : TypeToken<MutableList<CarInfoBean>>() {}.type)
            }
        }
        // Uses the view lifecycle's scope, which is cancelled when this fragment's view is
        // destroyed rather than when the fragment itself goes away.
        adapter = CarManageUnassignedAdapter(viewLifecycleOwner.lifecycleScope)
        getAdapter().isStateViewEnable = true
        binding.rc.itemAnimator = DefaultItemAnimator()
        binding.rc.layoutManager = LinearLayoutManager(mContext)
        binding.rc.setAdapter(getAdapter())

    }
}
