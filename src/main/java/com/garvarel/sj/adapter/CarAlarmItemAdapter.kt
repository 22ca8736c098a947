/*
 * Lists CarAlarmRecord entries, each with a venue image loaded through Coil and text fields that
 * fall back to a placeholder when null. The handled flag is fixed for the adapter's lifetime and
 * sets the button's label and selected state on every row. A button tap reaches onItemClick
 * through ClickDispatcher together with the record bound to that row.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.disk.b
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.sj.bean.CarAlarmRecord
import com.garvarel.sj.databinding.AdapterCarAlarmItemBinding

class CarAlarmItemAdapter(lifecycleScope: LifecycleCoroutineScope, val handled: Boolean) : BaseQuickAdapter<CarAlarmRecord, CarAlarmItemAdapter.VH>() {

    var onItemClick: b? = null

    class VH(val binding: AdapterCarAlarmItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterCarAlarmItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CarAlarmRecord?) {
        if (item == null) return
        holder.binding.run {
            val imageLoader = Coil.imageLoader(ivCar.context)
            val request = ImageRequest.Builder(ivCar.context)
                .data(item.venueImage)
                .target(ivCar)
                .build()
            imageLoader.enqueue(request)
            // Null fields show "未知场地" for the venue and "-" for the order number, user and
            // content; vehicleName is set as it is.
            tvSite.text = item.venueName ?: "未知场地"
            tvName.text = item.vehicleName
            tvId.text = "ID：${item.order_no ?: "-"}"
            tvUserName.text = "用户：${item.user_name ?: "-"}"
            tvFaultInfo.text = "内容：${item.text ?: "-"}"
            btnBind.text = if (handled) "处理完成" else "删除记录"
            // Selected is true only in the list that is not handled, so the two lists can style
            // the button differently.
            btnBind.isSelected = !handled
            btnBind.setOnClickListener(ClickDispatcher(this@CarAlarmItemAdapter, item))

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * onItemClick is read at tap time rather than at bind time, so a handler set or changed after
     * binding still applies. While it is null, taps do nothing.
     */
    private class ClickDispatcher(val adapter: CarAlarmItemAdapter, val item: CarAlarmRecord) : View.OnClickListener {
        override fun onClick(v: View) {
            adapter.onItemClick?.invoke(item)
        }
    }

}
