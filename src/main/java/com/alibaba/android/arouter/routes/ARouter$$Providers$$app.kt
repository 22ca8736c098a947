/*
 * Maps the fully qualified name of the serialization service interface to the JsonServiceImpl
 * route, so the provider can be found by interface name as well as by path.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.garvarel.sj.utils.JsonServiceImpl

class `ARouter$$Providers$$app` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    providers ?: return
    // This meta repeats the "/service/json" route from the service group, so changing one without
    // the other would send the two lookups to different targets.
    providers["com.alibaba.android.arouter.facade.service.SerializationService"] = RouteMeta.build(RouteType.PROVIDER,JsonServiceImpl::class.java,"/service/json","service",null,-1,-2147483648)
  }
}
