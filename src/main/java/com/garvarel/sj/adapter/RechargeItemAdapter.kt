/*
 * Shows recharge packages in a list where the selected package is drawn in the main color with a
 * main-color border, and the others are drawn in the text color with a gray border. Each bind sets
 * the texts, colors, background and a new click listener, so recycled rows never keep a previous
 * package's look. Selection is read from each bean's isSelected flag, and clicks are handed to a
 * RechargeClickListener built with this adapter, the bean and the bind position.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.sj.R
import com.garvarel.sj.bean.RechargePackageBean
import com.garvarel.sj.databinding.AdapterRechargeItemBinding
import com.garvarel.sj.utils.DrawableUtils.createBackground

class RechargeItemAdapter : BaseQuickAdapter<RechargePackageBean, RechargeItemAdapter.VH>() {
    var itemClickListener: ((RechargePackageBean, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: RechargePackageBean?) {
        // A null item binds nothing, which leaves a recycled row showing its previous content.
        item?.let { data ->
            holder.binding.apply {
                tvAmount.text = data.amount
                tvPrice.text = "¥${data.price}"
                
                // Handle send energy text
                val sendEnergyNum = data.sendEnergy?.trim()
                // The bonus line is hidden when sendEnergy is null, empty or exactly "0" after
                // trimming, so " 0 " is hidden but "0.0" is shown.
                if (sendEnergyNum.isNullOrEmpty() || sendEnergyNum == "0") {
                    tvSendEnergy.visibility = View.GONE
                } else {
                    tvSendEnergy.text = "送${sendEnergyNum}能量"
                    tvSendEnergy.visibility = View.VISIBLE
                }

                // Handle selected state
                val color = if (data.isSelected) {
                    root.context.getColor(R.color.mainColor)
                } else {
                    root.context.getColor(R.color.textColor)
                }
                
                tvAmount.setTextColor(color)
                tvPrice.setTextColor(color)

                root.background = if (data.isSelected) {
                    createBackground(root.context, R.color.white, 8f, strokeColor = R.color.mainColor, strokeWidth = 1f)
                } else {
                    createBackground(root.context, R.color.white, 8f, strokeColor = R.color.grayColor, strokeWidth = 1f)
                }

                // Set click listener: selects this package alone, then tells itemClickListener. The
                // position passed on is the one given at bind time.
                root.setOnClickListener(RechargeClickListener(this@RechargeItemAdapter, data, position, 0))
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    class VH(val binding: AdapterRechargeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(AdapterRechargeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
