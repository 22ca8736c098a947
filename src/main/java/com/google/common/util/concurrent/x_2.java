/*
 * Marks which thread owns an InterruptibleTask: assignOwnerThread stores a thread in
 * AbstractOwnableSynchronizer's exclusive-owner slot, and toString reports the wrapped task's
 * text.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class x_2 extends AbstractOwnableSynchronizer implements Runnable {
    private final InterruptibleTask<?> task;

    public x_2(InterruptibleTask<?> task) {
        this.task = task;
    }

    public static void assignOwnerThread(x_2 blocker, Thread currentThread) {
        blocker.setExclusiveOwnerThread(currentThread);
    }

    // does nothing; the object only records its owner thread
    @Override
    public final void run() {}

    @Override
    public final String toString() {
        return task.toString();
    }
}
