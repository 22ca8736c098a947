package com.garvarel.sj.utils;

import app.activity.callbacks.AddCarCallback;

public abstract class HmsPackages {
    /**
     * Package names that the HmsPackages helper holds for lookup.
     */
    public final static String[] hmsPackages = {"com.huawei.hwid", "com.huawei.hms"};
    /**
     * The scan type and the callback of an HMS scan in progress (AddCarActivity parks them until
     * the scan's result arrives); null when no scan is waiting.
     */
    public static Integer cachedVersion = null;
    public static AddCarCallback sharedListener;
}
