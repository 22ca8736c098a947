/*
 * Backs a RecyclerView list of billing options in which one row is highlighted. Each row shows an
 * item's time and battery plus a label picked by mode. Setting selectedPosition clamps the value
 * and redraws every row. Row clicks go to a ClickDispatcher built from the holder, this adapter
 * and the number 4.
 */
package com.garvarel.sj.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvarel.mylibrary.net.utils.BoundCallback
import com.garvarel.sj.R
import com.garvarel.sj.adapter.ClickDispatcher
import com.garvarel.sj.bean.BillingItem
import com.garvarel.sj.databinding.ItemBillingOptionBinding

class BillingOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed Any, but onBindViewHolder casts each element to BillingItem, so any other element
     * fails when bound.
     */
    val items = ArrayList<Any>()
    var selectedPosition = 0
        set(position) {
            // With three items, 7 becomes 2 and -5 becomes -1; -1 matches no row, so nothing is
            // highlighted. With no items lastIndex is -1, so every value becomes -1.
            field = when {
                position < 0 -> -1
                position > items.lastIndex -> items.lastIndex
                else -> position
            }
            // Refreshes the whole list because both the old and the new highlighted rows must
            // rebind.
            notifyDataSetChanged()
        }

    var mode = 1
    var itemClickListener: BoundCallback? = null

    class VH(val binding: ItemBillingOptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBillingOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).run {
            val item = items[position] as BillingItem
            val modeStr = binding.root.context.getString(
                when (this@BillingOptionAdapter.mode) {
                    1 -> {
                        R.string.remaining_power
                    }
                    else -> {
                        R.string.used_power
                    }
                }
            )
            binding.tvOption.text = binding.root.context.getString(
                R.string.billing_item_content,
                item.time ?: "--",
                item.battery ?: "--",
                modeStr
            )
            val bg = if (position == selectedPosition) R.drawable.selected_dialog_url else R.drawable.unselected_dialog_url
            binding.tvOption.isSelected = position == selectedPosition
            binding.tvOption.background = ContextCompat.getDrawable(
                binding.root.context,
                bg
            )
            // A new dispatcher is set on every bind, so a recycled view reports its current
            // holder.
            binding.tvOption.setOnClickListener(ClickDispatcher(this, this@BillingOptionAdapter, 4))
        }
    }

    override fun getItemCount(): Int =
        items.size
}
