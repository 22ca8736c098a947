/*
 * Holds an ignoreTip flag set by the constructor; setIgnoreTip can overwrite it later, so anyone
 * holding the object may see it change.
 */
package com.garvarel.sj.ui.driving.event;

public class OverTipEvent {
    private boolean ignoreTip;

    public OverTipEvent(boolean ignoreTip) {
        this.ignoreTip = ignoreTip;
    }

    public boolean isIgnoreTip() {
        return this.ignoreTip;
    }

    public void setIgnoreTip(boolean ignoreTip) {
        this.ignoreTip = ignoreTip;
    }
}
