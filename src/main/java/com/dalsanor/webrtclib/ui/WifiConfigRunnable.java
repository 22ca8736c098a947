package com.dalsanor.webrtclib.ui;

/**
 * Runnable for the WifiConfigPopup, dispatching on {@code kind}.
 *
 * <p>any kind other than 0 and 1: shows the popup
 */
public final class WifiConfigRunnable implements Runnable {

    public final int kind;
    public final WifiConfigPopup popup;

    public WifiConfigRunnable(WifiConfigPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void run() {
        // Kind 0 goes through callShowRunnable and kind 1 scrolls to the password; any other
        // value, including negatives, calls show() directly.
        switch (kind) {
            case 0:
                WifiConfigPopup.callShowRunnable(popup);
                return;
            case 1:
                WifiConfigPopup.scrollToPassword(popup);
                return;
            default:
                popup.show();
                return;
        }
    }
}
