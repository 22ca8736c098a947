/*
 * Runs one argument-free static call chosen by the operation code. Code 0 goes to
 * PeerConnectionHelper, code 2 to EglBase10Impl.EglConnection and code 1 only reads a static
 * field.
 */
package com.dalsanor.webrtclib;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class StaticCallTask implements Runnable {

    public final int operation;

    public StaticCallTask(int operation) {
        this.operation = operation;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                PeerConnectionHelper.runStaticTask();
                return;
            case 1:
                {
                    int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 2:
                EglBase10Impl.EglConnection.a();
                return;
            // Catches every code outside 0 to 2, negatives included, so an unexpected code still
            // calls into EglBase14Impl.
            default:
                EglBase14Impl.EglConnection.b();
                return;
        }
    }
}
