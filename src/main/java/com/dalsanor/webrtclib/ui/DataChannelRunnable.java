package com.dalsanor.webrtclib.ui;

/**
 * Runnable dispatching on {@code kind}.
 *
 * <p>kind 0: shows the popup
 * <p>any other kind: scrolls the popup's log to its end
 */
public final class DataChannelRunnable implements Runnable {

    public final int kind;
    public final DataChannelPopup popup;

    public DataChannelRunnable(DataChannelPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void run() {
        // Every kind except 0 scrolls the log, so an unexpected kind value scrolls instead of
        // showing the popup.
        switch (kind) {
            case 0:
                popup.show();
                return;
            default:
                DataChannelPopup.invokeScrollToEnd(popup);
                return;
        }
    }
}
