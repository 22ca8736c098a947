package com.garvarel.sj.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garvarel.sj.R;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a mode icon on demand; mode 0 gives the time-mode drawable, any other mode the other
 * one.
 */
public final class BillingIconProvider implements Function0 {
    public final int mode;
    public final Context context;

    public BillingIconProvider(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.mode) {
            case 0:
                int i = BillingSelectDialog.DEFAULT_VALUE;
                // ContextCompat.getDrawable may return null.
                return ContextCompat.getDrawable(context, R.drawable.icon_lysc_time_mode);
            default:
                int i2 = BillingSelectDialog.DEFAULT_VALUE;
                return ContextCompat.getDrawable(context, R.drawable.icon_zdywb_mode);
        }
    }
}
