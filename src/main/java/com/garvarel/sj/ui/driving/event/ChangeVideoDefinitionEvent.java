/*
 * Wraps one int type, set once at construction and returned by getType.
 */
package com.garvarel.sj.ui.driving.event;

public final class ChangeVideoDefinitionEvent {

    private final int type;

    public ChangeVideoDefinitionEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
