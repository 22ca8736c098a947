/*
 * Click handler for a billing selection dialog, with one of two roles fixed by the constructor
 * used. The reset role acts only when enabled: it marks the dialog's time flag, clears the option
 * adapter's selection and refreshes the dialog's UI through the binding. The confirm role reads
 * the dialog's shared fields timeSelected, billingItem, selectedTimeIndex and billingMode, passes
 * two items and the mode to the dialog's listener, then dismisses.
 */
package com.garvarel.sj.dialog;

import android.view.View;

import com.garvarel.sj.bean.BillingItem;
import com.garvarel.sj.databinding.DialogBillingSelectBinding;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class BillingSelectClickListener implements View.OnClickListener {
    // 0: reset option selection, 1: confirm the selection
    public final int mode;
    public final boolean enabled;
    public final BillingSelectDialog dialog;
    /**
     * Holds a DialogBillingSelectBinding in mode 0 and a List of BillingItem in mode 1; each
     * constructor sets the mode and the matching type together, so the casts below line up.
     */
    public final Object data;

    public BillingSelectClickListener(boolean z, BillingSelectDialog billingSelectDialog, DialogBillingSelectBinding dialogBillingSelectBinding) {
        this.mode = 0;
        this.enabled = z;
        this.dialog = billingSelectDialog;
        this.data = dialogBillingSelectBinding;
    }

    public BillingSelectClickListener(BillingSelectDialog billingSelectDialog, boolean z, List list) {
        this.mode = 1;
        this.dialog = billingSelectDialog;
        this.enabled = z;
        this.data = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.data;
        boolean z = this.enabled;
        BillingSelectDialog billingSelectDialog = this.dialog;
        switch (this.mode) {
            case 0:
                if (!z) {
                    return;
                }
                billingSelectDialog.timeSelected = true;
                BillingOptionAdapter optionAdapter = billingSelectDialog.optionAdapter;
                // A position of -1 means no row is selected, and notifyDataSetChanged redraws
                // every row so the old highlight disappears.
                optionAdapter.setSelectedPosition(-1);
                optionAdapter.notifyDataSetChanged();
                billingSelectDialog.updateSelectionUi((DialogBillingSelectBinding) obj);
                return;
            default:
                // At most one of the two items is non-null. The first needs both timeSelected and
                // enabled, and the second needs timeSelected to be false. Example: with
                // timeSelected false, a three-item list and selectedTimeIndex 1, the listener gets
                // (null, list[1], billingMode).
                BillingItem billingItem = (billingSelectDialog.timeSelected && z) ? billingSelectDialog.billingItem : null;
                BillingItem billingItem2 = null;
                if (!billingSelectDialog.timeSelected) {
                    List list = (List) obj;
                    if (!list.isEmpty()) {
                        // getOrNull returns null for an index outside the list, for example index
                        // 5 on a three-item list, so a stale index yields null instead of
                        // throwing.
                        billingItem2 = (BillingItem) CollectionsKt.getOrNull(list, billingSelectDialog.selectedTimeIndex);
                    }
                }
                Integer num = billingSelectDialog.billingMode;
                billingSelectDialog.listener.invoke(billingItem, billingItem2, num);
                billingSelectDialog.dismiss();
                return;
        }
    }
}
