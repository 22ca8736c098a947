/*
 * Mutable carrier of a quit flag: the constructor sets it, and setQuit can change it afterwards.
 */
package com.garvarel.sj.ui.driving.event;

public class DriveQuitEvent {
    private boolean isQuit;

    public DriveQuitEvent(boolean isQuit) {
        this.isQuit = isQuit;
    }

    public boolean isQuit() {
        return this.isQuit;
    }

    public void setQuit(boolean isQuit) {
        this.isQuit = isQuit;
    }
}
