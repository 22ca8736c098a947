/*
 * Defers one of two PeerConnectionHelper routines that take a boolean. Operation 0 runs
 * runFirstFlagTask and any other value runs runSecondFlagTask, each getting the helper and flag
 * fixed at construction.
 */
package com.dalsanor.webrtclib;

public final class PeerConnectionHelperFlagTask implements Runnable {

    public final int operation;
    public final PeerConnectionHelper helper;
    public final boolean flag;

    public PeerConnectionHelperFlagTask(PeerConnectionHelper helper, boolean flag, int operation) {
        this.operation = operation;
        this.helper = helper;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                PeerConnectionHelper.runFirstFlagTask(this.helper, this.flag);
                return;
            default:
                PeerConnectionHelper.runSecondFlagTask(this.helper, this.flag);
                return;
        }
    }
}
