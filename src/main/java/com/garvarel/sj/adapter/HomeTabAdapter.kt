/*
 * Drives a tab bar whose selected entry shows a visible indicator, bold text and the darker text
 * color, while the other entries hide the indicator and use the lighter color. updateSelectedIndex
 * records the old index and rebinds both the old and new rows, so only one tab appears selected.
 */
package com.garvarel.sj.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.garvarel.sj.R
import com.garvarel.sj.bean.TabBean
import com.garvarel.sj.databinding.AdapterHomeTabBinding

class HomeTabAdapter : BaseQuickAdapter<TabBean, HomeTabAdapter.VH>() {
    var selectedIndex: Int = 0
    /**
     * Kept only to know which row to rebind when the selection moves; callers cannot read it.
     */
    private var previousIndex = 0

    fun updateSelectedIndex(index: Int) {
        if (selectedIndex == index) return
        previousIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(selectedIndex)
        notifyItemChanged(previousIndex)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TabBean?) {
        item?.let {
            holder.binding.tvName.text = it.itemText
            // The selection check uses the bind position argument, so selectedIndex must be an
            // adapter position; GONE also removes the indicator's layout space.
            holder.binding.indicator.visibility =
                if (position == selectedIndex) android.view.View.VISIBLE else android.view.View.GONE
            holder.binding.tvName.typeface =
                if (position == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            holder.binding.tvName.setTextColor(
                if (position == selectedIndex) context.getColor(R.color.color_222222) else context.getColor(
                    R.color.color_999999
                )
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(val binding: AdapterHomeTabBinding) : ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            AdapterHomeTabBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
