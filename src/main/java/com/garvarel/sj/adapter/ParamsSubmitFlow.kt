/*
 * Sends the given venue business parameters through the shared API client's updateVenueBusiness
 * call and returns the raw result without checking it.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiHolder
import com.garvarel.mylibrary.net.response.BaseResult

suspend fun ParamsSubmitFlow(params: LinkedHashMap<String, Any>): BaseResult<Any?> {
    return ApiHolder.client.getInstance().getApi().updateVenueBusiness(params)
}
