/*
 * Routes button clicks on a VideoControlOverlay to one of four static overlay methods, chosen by
 * the kind fixed at construction, so one listener class serves all the buttons.
 */
package com.dalsanor.webrtclib.ui;

import android.view.View;

/**
 * Click listener for the VideoControlOverlay's buttons, dispatching on {@code kind}.
 */
public final class VideoControlClickListener implements View.OnClickListener {

    public final int kind;
    public final VideoControlOverlay overlay;

    public VideoControlClickListener(VideoControlOverlay overlay, int kind) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 2 each map to their own action; any other value, including negative ones, is
        // handled as the data click.
        switch (kind) {
            case 0:
                VideoControlOverlay.callCloseClick(overlay, v);
                return;
            case 1:
                VideoControlOverlay.callResolutionClick(overlay, v);
                return;
            case 2:
                VideoControlOverlay.callWifiClick(overlay, v);
                return;
            default:
                VideoControlOverlay.callDataClick(overlay, v);
                return;
        }
    }
}
