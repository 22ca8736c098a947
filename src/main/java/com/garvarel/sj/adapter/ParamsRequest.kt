/*
 * Suspend call that fetches the venue list with the params given at construction.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiHolder

class ParamsRequest(private val params: LinkedHashMap<String, Any>) {

    suspend operator fun invoke(): Any? {
        return ApiHolder.Companion.getInstance().getApi().getVenueList(params)
    }
}
