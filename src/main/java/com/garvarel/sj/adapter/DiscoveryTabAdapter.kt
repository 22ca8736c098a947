/*
 * Binds tab labels into a horizontal strip with one selected position. updateSelectedIndex moves
 * the selection and asks the list to rebind the old and new rows. onBindViewHolder compares each
 * row's layoutPosition with selectedIndex to choose the selected state and the bold typeface.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.AdapterDiscoveryTabBinding

class DiscoveryTabAdapter : BaseQuickAdapter<TabBean, DiscoveryTabAdapter.VH>() {
    /**
     * Position of the highlighted tab; assigning it directly skips the rebinding that
     * updateSelectedIndex triggers.
     */
    var selectedIndex: Int = 0
    var previousIndex: Int = 0
        private set

    /**
     * Returns early on the current index so no rows are rebound; otherwise both the new and old
     * rows are notified, so one gains the highlight and the other loses it.
     */
    fun updateSelectedIndex(index: Int) {
        if (selectedIndex == index) return
        previousIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(selectedIndex)
        notifyItemChanged(previousIndex)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TabBean?) {
        val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The margin uses itemCount at bind time, so a row bound as last keeps its zero end margin
        // until it is rebound.
        val pan = if (holder.layoutPosition == itemCount - 1) 0f else 10f   //最后一个不要右边距
        lp.marginEnd = dpToPxInt(context, pan)

        item?.let {
            holder.binding.tv.text = it.itemText
            holder.binding.tv.isSelected = holder.layoutPosition == selectedIndex
            holder.binding.tv.typeface =
                if (holder.layoutPosition == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    class VH(val binding: AdapterDiscoveryTabBinding) : ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterDiscoveryTabBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
