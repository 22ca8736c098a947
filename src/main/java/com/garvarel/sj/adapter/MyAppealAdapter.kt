/*
 * Binds each complaint record to a row that shows its order number, venue, time and handling
 * state, plus the platform reply once the complaint is handled. BaseQuickAdapter calls
 * onCreateViewHolder to inflate a view-binding holder, then calls onBindViewHolder with that row's
 * item. The copy icon puts the order number on the system clipboard.
 */
package com.garvarel.sj.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.Kits
import com.garvarel.sj.bean.MyComplainBean
import com.garvarel.sj.databinding.AdapterMyAppealBinding

class MyAppealAdapter() :
    BaseQuickAdapter<MyComplainBean, MyAppealAdapter.VH>() {


    companion object {
        const val ITEM_TYPE = 0
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterMyAppealBinding =
            AdapterMyAppealBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: VH, position: Int, item: MyComplainBean?) {
        /**
         * A null item returns before any view is touched, so a recycled row keeps the text of
         * whatever it showed before.
         */
        val b = item ?: return
        /**
         * Times below 1000000000000 are taken as seconds and multiplied by 1000, so 1700000000
         * becomes 1700000000000 ms before formatting. A null or unparsable time shows an empty
         * string.
         */
        with(holder.binding) {
            // 预约编号
            tvReservationNumber.text = b.order_no

            // 场地名称
            tvReservationAddr.text = b.venue_name

            // 预约时间（秒级时间戳转为毫秒）
            tvReservationTime.text =
                b.time?.toLongOrNull()
                    ?.let { if (it < 1000000000000L) it * 1000 else it }
                    ?.let { Kits.Date.getYmdhms(it) } ?: ""


            // Only the string "2" counts as handled and shows the reply row, with a null reply
            // shown as empty. Any other value, null included, shows the pending text and hides the
            // row again on a recycled holder.
            if ("2" == b.appeal_status) {
                tvReservationState.text = "已处理"
                //处理结果
                llHandleResult.isVisible = true
                tvHandleResult.text = b.platform_reply ?: ""
            } else {
                tvReservationState.text = "待处理"
                llHandleResult.isGone = true
            }


            ivCopy.setOnClickListener {
                // 复制预约编号
                val clipboard = holder.itemView.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The lambda captures this bind's item, so after recycling the icon copies the
                // order number of the row now shown.
                clipboard.setPrimaryClip(ClipData.newPlainText("order_no", b.order_no))
            }


        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


}
