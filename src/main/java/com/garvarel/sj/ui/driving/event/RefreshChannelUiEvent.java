package com.garvarel.sj.ui.driving.event;

/**
 * Carries no data; the event's class alone is the signal.
 */
public final class RefreshChannelUiEvent {
}
