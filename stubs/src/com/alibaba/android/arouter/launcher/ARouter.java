/*
 * Stand-in for ARouter (com.alibaba.android.arouter). The real library finds its route tables by
 * scanning the APK's dex files, which a Robolectric run has none of, so this stand-in registers
 * the project's generated tables (com.alibaba.android.arouter.routes.ARouter$$Root$$app, its
 * groups and ARouter$$Providers$$app) by class name instead; see core.LogisticsCenter. It builds
 * postcards for route paths and hands out provider services by interface.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter instance = new ARouter();
    private static volatile boolean initialized;

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        LogisticsCenter.init(application);
        initialized = true;
    }

    public static ARouter getInstance() {
        if (!initialized) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Returns the provider registered for this service interface, or null if none is. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        Postcard postcard = LogisticsCenter.buildProvider(service.getName());
        return postcard == null ? null : (T) postcard.navigation();
    }
}
