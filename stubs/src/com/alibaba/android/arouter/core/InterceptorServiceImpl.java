/*
 * Stand-in for ARouter (com.alibaba.android.arouter) core.InterceptorServiceImpl, reduced to the
 * two static members the app's interceptor start-up task uses under their obfuscated names:
 * a = interceptors have been initialised, b = the lock whose waiters are notified then.
 */
package com.alibaba.android.arouter.core;

public class InterceptorServiceImpl {
    public static volatile boolean a;
    public static final Object b = new Object();
}
