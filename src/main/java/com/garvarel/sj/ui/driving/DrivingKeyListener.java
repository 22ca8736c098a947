/*
 * Sends a dialog's key events to a static handler by route: 0 goes to the excavator screen's
 * start-share tip, and any other value to the share driving screen. The returned boolean tells the
 * dialog whether the key is consumed.
 */
package com.garvarel.sj.ui.driving;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** 按 routeId 分派对话框按键事件。 */
public final class DrivingKeyListener implements DialogInterface.OnKeyListener {

    public final int routeId;

    public DrivingKeyListener(int routeId) { this.routeId = routeId; }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (routeId) {
            case 0: return DrivingExcavatorHydraulicActivity.onStartShareTipKey(dialog, keyCode, event);
            default: return ShareDrivingActivity.onDialogKey(dialog, keyCode, event);
        }
    }
}
