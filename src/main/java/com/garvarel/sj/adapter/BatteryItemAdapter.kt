/*
 * Shows MoneyItemBean entries as ledger rows. The type string decides whether a row reads as
 * spending or income, and that sets its label, sign and color. The type name and time are copied
 * from the bean as they are.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.sj.R
import com.garvarel.sj.bean.MoneyItemBean
import com.garvarel.sj.databinding.AdapterBatteryItemBinding

class BatteryItemAdapter : BaseQuickAdapter<MoneyItemBean, BatteryItemAdapter.VH>() {

    class VH(val binding: AdapterBatteryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterBatteryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MoneyItemBean?) {
        if (item == null) return
        // Only type "2" counts as spending; any other value, null included, is shown as income.
        // For example, type "2" with amount 5 shows "-5" in the tip color, and type "1" shows "+5"
        // in green.
        val isXF = item.type == "2"
        if (isXF) {
            holder.binding.run {
                tvTitle.text = "消费"
                tvMoney.text = "-${item.amount}"
                // Both branches set the color, so a recycled row never keeps the previous row's
                // color.
                tvMoney.setTextColor(context.getColor(R.color.tip))
            }
        } else {
            holder.binding.run {
                tvTitle.text = "收入"
                tvMoney.text = "+${item.amount}"
                tvMoney.setTextColor(context.getColor(R.color.green))
            }
        }
        holder.binding.run {
            tvType.text = item.type_name
            tvTime.text = item.time
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
