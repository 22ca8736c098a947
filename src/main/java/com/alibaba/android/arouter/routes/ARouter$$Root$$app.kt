/*
 * Lists each route group name with the class that fills that group's routes, giving the top-level
 * table from which a group's class is found by name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$app` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    routes ?: return
    // Keys must equal the group strings used inside each group's RouteMeta entries.
    routes["app"] = `ARouter$$Group$$app`::class.java
    routes["service"] = `ARouter$$Group$$service`::class.java
  }
}
