package com.garvarel.sj.utils;

import app.activity.callbacks.AddCarCallback;
import holder.ValueHolder;

public abstract class HmsPackages {
    /**
     * Package names that the HmsPackages helper holds for lookup.
     */
    public final static String[] hmsPackages = {"com.huawei.hwid", "com.huawei.hms"};
    /**
     * Null means no version has been cached yet.
     */
    public static Integer cachedVersion = null;
    public static AddCarCallback sharedListener;

    public static final ValueHolder imageCache;
    static {
        // Created once, when the class is first loaded.
        coil.f_2 p0 = new coil.f_2(10);
        imageCache = new ValueHolder(p0);
    }
}
