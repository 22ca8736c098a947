/*
 * Holds VpAdapter, a ViewPager2 FragmentStateAdapter that serves pages from a caller-owned
 * fragment list. Position n returns the nth fragment, and the page count is the list size.
 */
package com.garvarel.sj.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerUtils {
    class VpAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        private val mList: ArrayList<Fragment>
    ) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * Returns the stored fragment instance itself rather than a new one, so mList must match
         * the pager's pages and hold every index below getItemCount.
         */
        override fun createFragment(position: Int): Fragment {
            return mList[position]
        }

        override fun getItemCount(): Int {
            return mList.size
        }
    }

}
