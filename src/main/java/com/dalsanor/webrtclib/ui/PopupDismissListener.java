package com.dalsanor.webrtclib.ui;

import android.widget.PopupWindow;

/**
 * Dismiss listener dispatching on {@code kind}.
 *
 * <p>kind 0: DataChannelPopup dismiss callback
 * <p>any other kind: WifiConfigPopup dismiss callback
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final int kind;
    public final Object owner;

    /**
     * Argument order is kind then owner, the reverse of the other dispatch classes.
     */
    public PopupDismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        // Any kind but 0 casts owner to WifiConfigPopup; a mismatched owner throws
        // ClassCastException during dismiss.
        switch (kind) {
            case 0:
                DataChannelPopup.callOnDismissCleanup((DataChannelPopup) owner);
                return;
            default:
                WifiConfigPopup.onPopupDismissed((WifiConfigPopup) owner);
                return;
        }
    }
}
