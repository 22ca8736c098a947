/*
 * Wraps one deferred call as a Runnable, with the operation code choosing the routine and the
 * other fields carrying its arguments, which are cast back to the types that branch needs. Codes 0
 * and 1 forward to static routines on PeerConnectionHelper and WebRTCManager. Any other code
 * treats the owner as a ScanDelegate: it runs a guarded store step, then either starts an attempt
 * if a network is connected or hands a retry task to the guard.
 */
package com.dalsanor.webrtclib;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import events.DrivingPageTouchListener;

import guard.Guard;
import guard.GuardException;

import scheduler.RetryScheduler;
import scheduler.ScanDelegate;

import storage.ItemClickAction;
import storage.Store;

import java.util.Objects;

public final class ConnectivityRetryTask implements Runnable {

    public final int operation;
    public final Object owner;
    public final Object target;
    public final int retryCount;
    public final Object extra;

    /**
     * The count comes first in this constructor, while the second constructor takes it last, so
     * callers must match each order.
     */
    public ConnectivityRetryTask(int retryCount, int operation, Object owner, Object target, Object extra) {
        this.operation = operation;
        this.owner = owner;
        this.target = target;
        this.retryCount = retryCount;
        this.extra = extra;
    }

    /**
     * Sets the operation to 1, so run always forwards these strings to WebRTCManager.
     */
    public ConnectivityRetryTask(WebRTCManager manager, String target, String extra, int retryCount) {
        this.operation = 1;
        this.owner = manager;
        this.target = target;
        this.extra = extra;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                PeerConnectionHelper.runIndexedTask((PeerConnectionHelper) this.owner, (String) this.target, this.retryCount, (String) this.extra);
                return;
            case 1:
                WebRTCManager.runIndexedTask((WebRTCManager) this.owner, (String) this.target, (String) this.extra, this.retryCount);
                return;
            default:
                DrivingPageTouchListener directScanIdentifier = (DrivingPageTouchListener) this.target;
                // In this branch the count field is the delay passed to runAttempt, to the retry
                // task and, raised by one, to the scheduler.
                int scanDelay = this.retryCount;
                Runnable runnable = (Runnable) this.extra;
                ScanDelegate scanDelegate = (ScanDelegate) this.owner;
                Guard guard = scanDelegate.guard;

                try {
                    Store store = scanDelegate.store;
                    Objects.requireNonNull(store);
                    androidx.media3.cast.a_2 storeTask = new androidx.media3.cast.a_2(23, store);
                    ((ItemClickAction) guard).runGuarded(storeTask);
                    // Run the attempt only when a network is connected, otherwise reschedule it
                    NetworkInfo n = ((ConnectivityManager) scanDelegate.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when no network is active, so the null
                    // check must come before isConnected.
                    if(n != null && n.isConnected() == true) {
                        scanDelegate.runAttempt(directScanIdentifier, scanDelay);
                    }
                    else {
                        androidx.media3.common.d_2 retryTask = new androidx.media3.common.d_2(scanDelay, scanDelegate, 3, directScanIdentifier);
                        ((ItemClickAction) guard).runGuarded(retryTask);
                    }
                }
                catch(GuardException exception) {
                    // A GuardException from either guarded step reschedules the item with the
                    // delay raised by one, so a delay of 2 becomes 3, and passes false as the last
                    // argument.
                    RetryScheduler retryScheduler = scanDelegate.retryScheduler;
                    retryScheduler.schedule(directScanIdentifier, scanDelay + 1, false);
                }
                finally {
                    // Runs after the connected attempt, the retry hand-off or the rescheduling,
                    // and also when another exception escapes the try block.
                    runnable.run();
                }
        }
    }

}
