package com.garvarel.app.model

/**
 * Takes a HashMap, so key order is not kept, unlike the other calls.
 */
suspend fun CarDetailViewModel.getVehicleDetail(params: HashMap<String, Any>): Any {
    return api.getVehicleDetail(params)
}
