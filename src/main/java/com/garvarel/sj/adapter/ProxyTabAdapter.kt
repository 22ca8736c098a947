/*
 * Shows horizontal text tabs and highlights one as selected, with the selected tab bold and in its
 * selected state. The selected index starts at 0. setSelectedPosition changes it and redraws only
 * the old and new tabs.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.AdapterProxyTabBinding

class ProxyTabAdapter() :
    BaseQuickAdapter<TabBean, ProxyTabAdapter.VH>() {

    private var selectedPosition: Int = 0
    private var previousPosition: Int = 0

    class VH(
        parent: ViewGroup,
        val binding: AdapterProxyTabBinding = AdapterProxyTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: TabBean?) {
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        /**
         * Every tab but the last gets a 10dp end margin. The margin is set before the null check,
         * so it applies even to null items.
         */
        layoutParams.marginEnd = context.dpToPxInt(if (holder.layoutPosition == itemCount - 1) 0F else 10F)

        val b = item ?: return
        with(holder.binding) {
            tv.text = b.itemText
            // Selection is compared against layoutPosition, so the highlight follows the row's
            // current place in the layout.
            tv.isSelected = holder.layoutPosition == selectedPosition
            tv.typeface = if(holder.layoutPosition == selectedPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Selecting the tab that is already selected returns early. Moving from 0 to 3 stores 0 as
     * previous and rebinds rows 3 and 0, so 0 loses its bold text.
     */
    fun setSelectedPosition(k: Int) {
        if(selectedPosition == k){
            return
        }

        previousPosition = selectedPosition
        selectedPosition = k
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
    }

}
