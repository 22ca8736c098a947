/*
 * Shows CarInfoBean entries as site headers with their cars below, and headers stay pinned through
 * StickyHeaders. The item type is 0 for entries flagged isHeader and 1 otherwise. Each type is
 * bound by its own delegate, which gets this adapter. mergeSiteHeaders rebuilds the list so that
 * each site appears once.
 */
package com.garvarel.sj.adapter

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.databinding.AdapterCarManageAllocatedHeaderBinding
import com.garvarel.sj.databinding.AdapterCarManageUnassignedBinding
import com.jay.widget.StickyHeaders

class CarManageAllocatedAdapter(@JvmField val lifecycleScope: LifecycleCoroutineScope) : BaseMultiItemAdapter<CarInfoBean>(), StickyHeaders {

    companion object {
        const val initialType = 0
    }

    init {
        addItemType(0, CarManageHeaderDelegate(this))
        addItemType(1, CarManageViewDelegate(this))
        onItemViewType { position, list -> if (list[position].isHeader) 0 else 1 }
    }

    class HeaderVH(val binding: AdapterCarManageAllocatedHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemVH(val binding: AdapterCarManageUnassignedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun isStickyHeader(position: Int): Boolean {
        val item = getItem(position) ?: return false
        return item.isHeader
    }

    /**
     * Keeps the first header for each siteId in first-seen order and drops non-header entries and
     * headers with a null siteId. It moves new children of later duplicate headers into the kept
     * header's list, changing that list in place.
     */
    fun mergeSiteHeaders() {
        if (items.isEmpty()) return
        val siteMap = LinkedHashMap<String, CarInfoBean>()

        for (item in items) {
            val key = item?.siteId
            if (item != null && item.isHeader && key != null) {
                val existHeader = siteMap[key]
                if (existHeader == null) {
                    siteMap[key] = item
                } else {
                    // The id set is taken once per duplicate header. Children with a null id are
                    // always added, so headers A (ids 1,2) and B (ids 2,3) for one site merge into
                    // A with 1,2,3.
                    val existIds = existHeader.list.mapNotNull { it.id }.toSet()
                    for (child in item.list) {
                        if (child.id == null || !existIds.contains(child.id)) {
                            existHeader.list.add(child)
                        }
                    }
                }
            }
        }
        val newItems = ArrayList<CarInfoBean>()
        for (header in siteMap.values) {
            newItems.add(header)
            // Children are listed only under expanded headers that have them; collapsed headers
            // keep their merged list but show no children.
            if (header.isExpand && header.list.isNotEmpty()) {
                newItems.addAll(header.list)
            }
        }
        submitList(newItems)
    }

}
