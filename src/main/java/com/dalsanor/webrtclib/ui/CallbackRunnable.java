package com.dalsanor.webrtclib.ui;

import java.util.List;

/**
 * Runnable dispatching on {@code kind}.
 *
 * <p>kind 0: passes a String to the ChatSingleActivity$1 callback
 * <p>any other kind: passes a List to the WifiConfigPopup callback
 */
public final class CallbackRunnable implements Runnable {

    /**
     * Kind is fixed at construction and picks the branch in run(); it never changes afterwards.
     */
    public final int kind;
    public final Object target;
    public final Object argument; // String for kind 0, List otherwise

    public CallbackRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // Any kind other than 0 takes the WifiConfigPopup branch, so target and argument must have
        // that branch's types or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                ChatSingleActivity$1.callDataChannelStateLambda((ChatSingleActivity$1) target, (String) argument);
                return;
            default:
                WifiConfigPopup.updateWifiListCallback((WifiConfigPopup) target, (List) argument);
                return;
        }
    }
}
