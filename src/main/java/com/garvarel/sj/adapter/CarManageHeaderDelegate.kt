/*
 * Binds the group header rows of the allocated-car list. Each header shows the venue name, the
 * number of entries in the bean's list and an arrow rotated by the bean's expanded flag. Tapping a
 * header passes the bean and the owning adapter to ClickDispatcher with kind 1, which flips the
 * flag and asks the adapter to merge its site headers again.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.databinding.AdapterCarManageAllocatedHeaderBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class CarManageHeaderDelegate(val adapter: CarManageAllocatedAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<CarInfoBean, RecyclerView.ViewHolder> {
    override fun onCreate(ctx: Context, p: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b = AdapterCarManageAllocatedHeaderBinding.inflate(LayoutInflater.from(ctx), p, false)
        return CarManageAllocatedAdapter.HeaderVH(b)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: CarInfoBean?) {
        val h = holder as CarManageAllocatedAdapter.HeaderVH
        val bean = data as CarInfoBean?
        if (bean != null) {
            val b = h.binding
            b.tvName.text = bean.venue_name
            // A group with three entries shows (3).
            b.tvStatus.text = "(${bean.list.size.toString().ifEmpty { "0" }})"
            b.ivJiao.rotation = if (bean.isExpand) 0f else -90f

            h.itemView.setOnClickListener(ClickDispatcher(bean, adapter, 1))
        }
    }
}
