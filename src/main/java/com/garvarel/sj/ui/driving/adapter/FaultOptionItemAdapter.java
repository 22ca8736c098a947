/*
 * Binds SimpleOption items into a list of fault choices. Each row shows the option text and
 * switches its background and text colour by the item's selected flag.
 */
package com.garvarel.sj.ui.driving.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.garvarel.sj.R;
import com.garvarel.sj.ui.driving.utils.SimpleOption;

public class FaultOptionItemAdapter extends BaseQuickAdapter<SimpleOption, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder helper, int position, SimpleOption item) {
        helper.setText(R.id.titleText, item.getContent());
        // Both branches set the background and the colour, so a recycled row never keeps the look
        // of the item it showed before.
        if(item.isSelected()){
            helper.setBackgroundResource(R.id.linearLayout, R.drawable.fault_option_selected);
            helper.setTextColor(R.id.titleText, Color.parseColor("#FF00A0E9"));
        }else{
            helper.setBackgroundResource(R.id.linearLayout, R.drawable.fault_option_unselected);
            helper.setTextColor(R.id.titleText, Color.parseColor("#FF333333"));
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        return new QuickViewHolder(R.layout.layout_item_fault_option, parent);
    }
}
