/*
 * Click handler for a booking success dialog's two buttons: mode 0 runs clickListener and any
 * other mode runs callback. In both cases the action runs before the dialog is dismissed.
 */
package com.garvarel.sj.dialog;

import android.view.View;

public final class BookingSuccessClickListener implements View.OnClickListener {
    public final int mode;
    public final BookingSuccessDialog dialog;

    public BookingSuccessClickListener(BookingSuccessDialog bookingSuccessDialog, int i) {
        this.mode = i;
        this.dialog = bookingSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BookingSuccessDialog dialog2 = this.dialog;
                dialog2.clickListener.invoke();
                dialog2.dismiss();
                return;
            // Any mode other than 0 lands here.
            default:
                BookingSuccessDialog dialog3 = this.dialog;
                dialog3.callback.invoke();
                dialog3.dismiss();
                return;
        }
    }
}
