/*
 * Carries one enabled flag, fixed at construction, which receivers read with getEnabled.
 */
package com.garvarel.sj.ui.driving.event;

public final class ChangeMixedControlEvent {
    private final boolean enabled;

    public ChangeMixedControlEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
