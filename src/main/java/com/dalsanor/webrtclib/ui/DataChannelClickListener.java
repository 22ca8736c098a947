/*
 * Routes clicks from several views to one of four static DataChannelPopup methods, so one listener
 * class serves every button; the kind fixed at construction picks the method, and the clicked view
 * is passed along.
 */
package com.dalsanor.webrtclib.ui;

import android.view.View;

/**
 * Click listener for the DataChannelPopup's views, dispatching on {@code kind}.
 */
public final class DataChannelClickListener implements View.OnClickListener {

    public final int kind;
    public final DataChannelPopup popup;

    public DataChannelClickListener(DataChannelPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 2 each select their own action; any other value, negative included, falls
        // through to sending a message.
        switch (kind) {
            case 0:
                DataChannelPopup.callDismissOnClick(popup, v);
                return;
            case 1:
                DataChannelPopup.callDismissFromPanel(popup, v);
                return;
            case 2:
                DataChannelPopup.callClearLog(popup, v);
                return;
            default:
                DataChannelPopup.callSendMessageClick(popup, v);
                return;
        }
    }
}
