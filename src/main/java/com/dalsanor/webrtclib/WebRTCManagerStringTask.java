/*
 * Defers one of five WebRTCManager routines that take a string. Codes 0 to 3 select the first four
 * in order and any other code runs the fifth, so the chosen routine gets exactly the manager and
 * argument given at construction.
 */
package com.dalsanor.webrtclib;

public final class WebRTCManagerStringTask implements Runnable {

    public final int operation;
    public final WebRTCManager manager;
    public final String argument;

    public WebRTCManagerStringTask(WebRTCManager manager, String argument, int operation) {
        this.operation = operation;
        this.manager = manager;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                WebRTCManager.runFirstStringTask(this.manager, this.argument);
                return;
            case 1:
                WebRTCManager.runSecondStringTask(this.manager, this.argument);
                return;
            case 2:
                WebRTCManager.runThirdStringTask(this.manager, this.argument);
                return;
            case 3:
                WebRTCManager.runFourthStringTask(this.manager, this.argument);
                return;
            // Any code outside 0 to 3, negatives included, lands here and runs the fifth routine.
            default:
                WebRTCManager.runFifthStringTask(this.manager, this.argument);
                return;
        }
    }
}
