/*
 * Stand-in for ARouter (com.alibaba.android.arouter): a generated root table, mapping each group
 * name to the class that fills that group's routes.
 */
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
