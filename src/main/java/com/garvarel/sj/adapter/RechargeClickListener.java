/*
 * Makes the tapped recharge package the only selected one. Action 0 marks each item as selected
 * exactly when its index equals the stored position, then refreshes the whole list. It then passes
 * the tapped data and position to the adapter's item click listener, if one is set. Any other
 * action does nothing.
 */
package com.garvarel.sj.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvarel.sj.bean.RechargePackageBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class RechargeClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;
    /**
     * The tapped package, cast to RechargePackageBean only when the listener is called.
     */
    public final Object data;
    public final int position;

    public RechargeClickListener(RecyclerView.Adapter adapter, Object data, int i, int actionType) {
        action = actionType;
        this.adapter = adapter;
        this.data = data;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int i = RechargeItemAdapter.DEFAULT_INDEX;
                RechargeItemAdapter rechargeItemAdapter = (RechargeItemAdapter) adapter;
                int i2 = 0;
                for (Object item : rechargeItemAdapter.getItems()) {
                    int i3 = i2 + 1;
                    // Guards the counted index against int overflow; for a list of ordinary size
                    // it never fires.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((RechargePackageBean) item).setSelected(i2 == position);
                    i2 = i3;
                }
                // A full refresh redraws both the new selection and the old one, whose position is
                // not tracked.
                rechargeItemAdapter.notifyDataSetChanged();
                // The listener is read after the refresh, so it runs with the selection already
                // updated.
                Function2<RechargePackageBean, Integer, Unit> callback = rechargeItemAdapter.getItemClickListener();
                if (callback != null) {
                    Integer index = position;
                    callback.invoke((RechargePackageBean) data, index);
                }
                break;
            }
            // The banner library's own item-click listener merged in here; the library keeps it as a
            // private member of its own, so nothing is left to run for it.
            default: {
            }
        }
    }
}
