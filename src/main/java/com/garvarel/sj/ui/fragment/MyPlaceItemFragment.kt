/*
 * Lists the places of one category, taken from a JSON list passed in the fragment arguments
 * together with an integer type. The parsed list is kept in placeList and shown again on
 * pull-to-refresh or on a refresh message for the same type. Update and delete messages edit the
 * adapter's items in place by id. Whenever the adapter ends up empty, the empty-state layout is
 * shown.
 */
package com.garvarel.sj.ui.fragment

import android.os.Message
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvarel.sj.R
import com.garvarel.sj.adapter.MyPlaceItemAdapter
import com.garvarel.app.base.BaseFragment
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.databinding.FragmentMyPlaceItemBinding
import com.garvarel.app.model.MyPlaceItemViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyPlaceItemFragment : BaseFragment<MyPlaceItemViewModel, FragmentMyPlaceItemBinding>() {

    private lateinit var adapter: MyPlaceItemAdapter
    private var type: Int = 0
    private var placeList: List<PlaceBean>? = null

    override fun initView() {
        arguments?.let { bundle ->
            type = bundle.getInt("type")
            //接收类型必须一致，否则会失败
            val params = bundle.getString("data")
            if (params?.isNotEmpty() == true) {
                // A missing or empty "data" string leaves placeList null.
                placeList = Gson().fromJson<List<PlaceBean>>(params, object : TypeToken<List<PlaceBean>>() {}.type)
            }
        }

        adapter = MyPlaceItemAdapter(type, viewLifecycleOwner.lifecycleScope)
        adapter.isStateViewEnable = true
        binding.rc.itemAnimator = DefaultItemAnimator()
        binding.rc.layoutManager = LinearLayoutManager(mContext)
        binding.rc.adapter = adapter
    }

    override fun initData() {
        refreshData()
    }

    private fun refreshData() {
        // Resubmits the list parsed from the arguments and fetches nothing, so a refresh only
        // restores that list.
        adapter.submitList(placeList)
        if (adapter.items.isEmpty()) {
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(mContext, R.layout.adapter_empty)
        }
    }

    override fun initClick() {
        binding.refreshView.s()
        binding.refreshView.u(OnRefreshListener {
            refreshData()
            it.a()
        })
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.what) {
            R.id.msg_place_updated -> {
                val place = msg.obj as PlaceBean

                // msg.obj must hold a PlaceBean, or the cast throws. Matching is by id, so an
                // update for a place not in this list is ignored.
                val index = adapter.items.indexOfFirst { it.id == place.id }
                if (index != -1) {
                    adapter[index] = place
                    adapter.notifyItemChanged(index)
                }
            }

            R.id.msg_place_deleted -> {
                val placeId = msg.obj as String
                val index = adapter.items.indexOfFirst { it.id == placeId }
                if (index != -1) adapter.removeAt(index)

                if (adapter.items.isEmpty()) {
                    adapter.isStateViewEnable = true
                    adapter.setStateViewLayout(mContext, R.layout.adapter_empty)
                }
            }

            R.id.msg_place_list_refresh -> {
                val search_type = msg.obj as Int
                // Refresh messages carry the list type, so only the fragment created with that
                // type reloads.
                if (search_type == type) refreshData()
            }
        }
    }
}
