/*
 * Reacts to the billing type radio group by storing the chosen mode on the dialog, rebuilding the
 * time option label and switching the option adapter to that mode.
 */
package com.garvarel.sj.dialog;

import android.widget.RadioGroup;

import com.garvarel.sj.databinding.DialogBillingSelectBinding;

public final class BillingTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final BillingSelectDialog dialog;
    public final DialogBillingSelectBinding binding;

    public BillingTypeCheckedListener(BillingSelectDialog dialog, DialogBillingSelectBinding dialogBillingSelectBinding) {
        this.dialog = dialog;
        this.binding = dialogBillingSelectBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        BillingSelectDialog billingSelectDialog = this.dialog;
        // The energy button maps to mode 2. Any other checked id maps to mode 1, including -1,
        // which RadioGroup passes when the group is cleared.
        billingSelectDialog.billingMode = i == this.binding.rbEnergy.getId() ? 2 : 1;
        this.binding.tvTimeOption.setText(this.dialog.formatItemText(billingSelectDialog.billingItem));
        BillingOptionAdapter optionAdapter = this.dialog.optionAdapter;
        // The adapter gets the mode just stored on the dialog and then redraws all its rows.
        optionAdapter.setMode(this.dialog.billingMode);
        optionAdapter.notifyDataSetChanged();
    }
}
