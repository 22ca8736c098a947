package com.garvarel.sj.ui.driving;

// Type 0 runs the driving page handler, any other type the excavator hydraulic handler
public final class DrivingDeferredTask implements Runnable {
    public final Object target;
    public final String extra;
    public final String text;
    public final int type;

    public DrivingDeferredTask(Object obj, String str, String str2, int i) {
        this.type = i;
        this.target = obj;
        this.text = str;
        this.extra = str2;
    }

    @Override
    public final void run() {
        // The target must match the type: a DrivingPageUdpMessageListener for type 0, a
        // DrivingExcavatorHydraulicActivity otherwise, or run throws ClassCastException. Both
        // handlers get text first and extra second.
        switch (this.type) {
            case 0: {
                String extraText = this.extra;
                ((DrivingPageUdpMessageListener) this.target).handleMessage(this.text, extraText);
                return;
            }
            default: {
                String extraText = this.extra;
                DrivingUdpMessageListener.Companion.dispatchMessage((DrivingExcavatorHydraulicActivity) this.target, this.text, extraText);
                return;
            }
        }
    }
}
