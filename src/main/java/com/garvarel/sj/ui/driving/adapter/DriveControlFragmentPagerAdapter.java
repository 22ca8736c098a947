/*
 * Feeds a ViewPager2 from a list of ready Fragment instances supplied by the caller.
 * createFragment hands back the stored instance rather than building a new one. Item ids come from
 * each fragment's hashCode, so containsItem can tell which pages still exist after setData swaps
 * the list.
 */
package com.garvarel.sj.ui.driving.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class DriveControlFragmentPagerAdapter extends FragmentStateAdapter {
    public static final String TAG = "DriveControlFragmentPagerAdapter";
    List<Fragment> data = new ArrayList<>();

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).hashCode();
    }

    /**
     * Linear scan over the current list, matching ids the same way getItemId derives them.
     * FragmentStateAdapter uses the answer to decide whether a page's saved state is kept.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : data) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Fragment> data) {
        // The list is kept by reference, so later changes the caller makes to it are shown only
        // after another notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    public DriveControlFragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
