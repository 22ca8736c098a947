/*
 * Stand-in for ARouter (com.alibaba.android.arouter): told by an interceptor whether navigation
 * goes on with the postcard or stops with an error.
 */
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    void onContinue(Postcard postcard);

    void onInterrupt(Throwable exception);
}
