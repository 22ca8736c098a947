/*
 * Binds wallet transaction rows. The type code picks an income or expense title, sign, color and
 * icon. The raw time string is normalised to milliseconds and formatted by Kits.Date.getYmdhms,
 * and the order-number view is hidden when that field is an empty string.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.Kits
import com.garvarel.sj.R
import com.garvarel.sj.bean.MoneyItemBean
import com.garvarel.sj.databinding.AdapterMoneyItemBinding

class MoneyItemAdapter : BaseQuickAdapter<MoneyItemBean, MoneyItemAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: MoneyItemBean?) {
        item?.let {
            // Type "1" is income, with a plus sign, its own color and the incoming icon; "2" is
            // expense, with a minus sign and the outgoing icon.
            val isIncome = it.type == "1"
            if (isIncome) {
                holder.binding.tvTitle.text = "收入"
                holder.binding.tvMoney.text = "+${it.amount}"
                holder.binding.tvMoney.setTextColor(context.getColor(R.color.color_17CE6F))
                holder.binding.ivType.setBackgroundResource(R.drawable.ic_in)
            } else if (it.type == "2") {
                holder.binding.tvTitle.text = "支出"
                holder.binding.tvMoney.text = "-${it.amount}"
                holder.binding.tvMoney.setTextColor(context.getColor(R.color.color_FF4D4D))
                holder.binding.ivType.setBackgroundResource(R.drawable.ic_out)
            }
            holder.binding.tvType.text = it.type_name
            //时间戳转ymdhms
            val timeStamp = it.time?.let { time ->
                time.toLongOrNull()?.let {
                    // Values below 1,000,000,000,000 are taken as seconds and scaled to
                    // milliseconds, so 1700000000 becomes 1700000000000; larger values are used as
                    // milliseconds. A non-numeric string yields null.
                    if (it < 1000000000000) {
                        it * 1000
                    } else {
                        it
                    }
                }
            }
            // A null or unparseable time is shown as an empty string rather than as a formatted
            // date.
            val time = it.time?.let { time -> timeStamp?.let { it1 -> Kits.Date.getYmdhms(it1) } } ?: ""
            holder.binding.tvTime.text = time

            // Only an exact empty string hides the order number; any other value makes the view
            // visible with that text.
            if (it.make_order_no == "") {
                holder.binding.tvOrderNo.visibility = android.view.View.GONE
            } else {
                holder.binding.tvOrderNo.text = it.make_order_no
                holder.binding.tvOrderNo.visibility = android.view.View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterMoneyItemBinding) : ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterMoneyItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
