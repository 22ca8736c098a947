/*
 * Puts the single provider route "/service/json" of the "service" group into the caller's map,
 * pointing at JsonServiceImpl.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.garvarel.sj.utils.JsonServiceImpl

class `ARouter$$Group$$service` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // Skips all work when the map is null.
    atlas ?: return
    // RouteType.PROVIDER marks a service object rather than a screen.
    atlas["/service/json"] = RouteMeta.build(RouteType.PROVIDER,JsonServiceImpl::class.java,"/service/json","service",null,-1,-2147483648)
  }
}
