/*
 * Keeps HomeFragment's tab list in step with its pager: each selected page scrolls the list to
 * that index and marks it selected, which needs tabAdapter set beforehand.
 */
package com.garvarel.sj.ui.fragment

import androidx.viewpager2.widget.ViewPager2

class HomePageChangeCallback(private val fragment: HomeFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.binding.rcTab.smoothScrollToPosition(position)
        fragment.tabAdapter.updateSelectedIndex(position)
    }

}
