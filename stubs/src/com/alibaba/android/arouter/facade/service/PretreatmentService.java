/*
 * Stand-in for ARouter (com.alibaba.android.arouter): an optional provider asked before
 * navigation; false cancels it.
 */
package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface PretreatmentService extends IProvider {
    boolean onPretreatment(Context context, Postcard postcard);
}
