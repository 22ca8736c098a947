/*
 * Routes clicks on WifiConfigPopup views to one of five static popup methods; the kind given at
 * construction picks which, so one listener class serves every button.
 */
package com.dalsanor.webrtclib.ui;

import android.view.View;

/**
 * Click listener for the WifiConfigPopup's views, dispatching on {@code kind}.
 */
public final class WifiConfigClickListener implements View.OnClickListener {

    public final int kind;
    public final WifiConfigPopup popup;

    public WifiConfigClickListener(WifiConfigPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 3 each have their own action; any other value, negative included, runs the
        // cancel handler instead of failing, so an unexpected kind acts as a cancel.
        switch (kind) {
            case 0:
                WifiConfigPopup.dismissOnClick(popup, v);
                return;
            case 1:
                WifiConfigPopup.onRefreshClick(popup, v);
                return;
            case 2:
                WifiConfigPopup.dismissPanelFromButton(popup, v);
                return;
            case 3:
                WifiConfigPopup.onConfigureClick(popup, v);
                return;
            default:
                WifiConfigPopup.onCancelClick(popup, v);
                return;
        }
    }
}
