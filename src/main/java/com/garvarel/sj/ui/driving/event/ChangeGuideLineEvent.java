/*
 * Immutable message holding one show flag, set in the constructor and read through isShow.
 */
package com.garvarel.sj.ui.driving.event;

public final class ChangeGuideLineEvent {
    private final boolean show;

    public ChangeGuideLineEvent(boolean show) {
        this.show = show;
    }

    public final boolean isShow() {
        return this.show;
    }
}
