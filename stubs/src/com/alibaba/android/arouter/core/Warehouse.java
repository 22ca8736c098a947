/*
 * Stand-in for ARouter (com.alibaba.android.arouter) core.Warehouse, reduced to the interceptor
 * tables: interceptorsIndex maps a priority to an interceptor class, interceptors holds the
 * created instances in order.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Warehouse {
    public static final Map<Integer, Class<? extends IInterceptor>> interceptorsIndex = new TreeMap<>();
    public static final List<IInterceptor> interceptors = new ArrayList<>();
}
