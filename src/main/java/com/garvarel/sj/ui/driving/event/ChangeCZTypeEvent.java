/*
 * Holds one int set at construction; getTpye returns it unchanged.
 */
package com.garvarel.sj.ui.driving.event;

public final class ChangeCZTypeEvent {
    private final int tpye;

    public ChangeCZTypeEvent(int tpye) {
        this.tpye = tpye;
    }

    public final int getTpye() {
        return this.tpye;
    }
}
