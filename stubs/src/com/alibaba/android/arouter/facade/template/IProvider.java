/*
 * Stand-in for ARouter (com.alibaba.android.arouter): a service served by a PROVIDER route;
 * init is called once with the application when the instance is created.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
