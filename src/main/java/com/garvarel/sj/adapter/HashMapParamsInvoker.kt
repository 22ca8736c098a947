/*
 * Suspends while passing the parameter map to the service's getDrivingProtocol call.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiHolder

suspend fun hashMapParamsInvoker(params: HashMap<String, Any>) = ApiHolder.holder.retrofit().service().getDrivingProtocol(params)
