/*
 * Supplies one of two icons as a Drawable, loaded through ContextCompat from the context given at
 * construction: mode 0 yields icon_lysc_time_mode and any other mode yields icon_zdywb_mode.
 */
package com.garvarel.sj.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.garvarel.sj.R;

import kotlin.jvm.functions.Function0;

public final class BillingIconProvider implements Function0<Drawable> {
    public final int mode;
    public final Context context;

    public BillingIconProvider(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // The drawable is looked up on each invoke, since this class keeps no cached copy.
                return ContextCompat.getDrawable(context, R.drawable.icon_lysc_time_mode);
            default:
                return ContextCompat.getDrawable(context, R.drawable.icon_zdywb_mode);
        }
    }
}
