/*
 * Defers a WebRTCManager routine that takes a list. Operation 0 runs runFirstListTask and every
 * other code runs runSecondListTask, both getting the manager and raw List stored at construction.
 */
package com.dalsanor.webrtclib;

import java.util.List;

public final class WebRTCManagerListTask implements Runnable {

    public final int operation;
    public final WebRTCManager manager;
    public final List list;

    public WebRTCManagerListTask(WebRTCManager manager, List list, int operation) {
        this.operation = operation;
        this.manager = manager;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                WebRTCManager.runFirstListTask(this.manager, this.list);
                return;
            default:
                WebRTCManager.runSecondListTask(this.manager, this.list);
                return;
        }
    }
}
