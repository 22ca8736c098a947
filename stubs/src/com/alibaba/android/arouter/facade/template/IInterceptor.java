/*
 * Stand-in for ARouter (com.alibaba.android.arouter): an interceptor that looks at a postcard
 * before navigation and answers through the callback.
 */
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {
    void process(Postcard postcard, InterceptorCallback callback);
}
