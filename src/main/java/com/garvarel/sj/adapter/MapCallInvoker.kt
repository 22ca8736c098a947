/*
 * Suspends while passing the parameter map to the service's bindVenue call.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiHolder

suspend fun mapCallInvoker(params: LinkedHashMap<String, Any?>) = ApiHolder.holder.retrofit().service().bindVenue(params)
