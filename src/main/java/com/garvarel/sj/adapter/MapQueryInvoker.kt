/*
 * Suspends while passing the parameter map to the service's deleteVehicle call.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiHolder

suspend fun mapQueryInvoker(params: LinkedHashMap<String, Any?>) = ApiHolder.holder.retrofit().service().deleteVehicle(params)
