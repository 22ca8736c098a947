/*
 * Defers one of three PeerConnectionHelper routines that take a string. Codes 0 and 1 select the
 * first and second, and every other value, negatives included, falls through to the third, each
 * getting the helper and argument fixed at construction.
 */
package com.dalsanor.webrtclib;

public final class PeerConnectionHelperTask implements Runnable {

    public final int operation;
    public final PeerConnectionHelper helper;
    public final String argument;

    public PeerConnectionHelperTask(PeerConnectionHelper helper, String argument, int operation) {
        this.operation = operation;
        this.helper = helper;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                PeerConnectionHelper.runFirstStringTask(this.helper, this.argument);
                return;
            case 1:
                PeerConnectionHelper.runSecondStringTask(this.helper, this.argument);
                return;
            default:
                PeerConnectionHelper.runThirdStringTask(this.helper, this.argument);
                return;
        }
    }
}
