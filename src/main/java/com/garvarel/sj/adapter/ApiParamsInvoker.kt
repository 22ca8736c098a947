/*
 * Suspends while passing the parameter map to the service's downVehicle call.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiHolder

suspend fun apiParamsInvoker(params: LinkedHashMap<String, Any?>) = ApiHolder.holder.retrofit().service().downVehicle(params)
