// Stand-in for the click listener Material's Snackbar.setAction wraps around the given listener
// (an anonymous class there, not reachable by name): runs the listener, then dismisses the bar
// with DISMISS_EVENT_ACTION. It sits in Snackbar's package to reach the protected dispatchDismiss.
package com.google.android.material.snackbar;

import android.view.View;

public final class SnackbarActionClick {
    private SnackbarActionClick() {
    }

    public static void onClick(Snackbar snackbar, View.OnClickListener listener, View v) {
        listener.onClick(v);
        snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
