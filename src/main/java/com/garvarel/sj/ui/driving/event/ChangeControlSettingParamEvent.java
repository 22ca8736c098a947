/*
 * Carries a single saveType int, fixed when built, which receivers read through getSaveType.
 */
package com.garvarel.sj.ui.driving.event;

public final class ChangeControlSettingParamEvent {
    private final int saveType;

    public ChangeControlSettingParamEvent(int saveType) {
        this.saveType = saveType;
    }

    public final int getSaveType() {
        return this.saveType;
    }
}
