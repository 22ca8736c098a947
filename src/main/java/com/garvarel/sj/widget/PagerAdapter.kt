package com.garvarel.sj.widget

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a list of page fragments that setItems replaces. Pages are told apart by
 * their instance, so a replaced list creates its new fragments instead of keeping the old ones.
 */
class PagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    private var items: List<Fragment> = emptyList()

    /** The pages, in order. */
    val fragments: List<Fragment> get() = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<Fragment>) {
        items = list
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }
}
