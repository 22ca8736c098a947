/*
 * Stand-in for ARouter (com.alibaba.android.arouter): a generated group table, mapping route
 * paths to their RouteMeta.
 */
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
