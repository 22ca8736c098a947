package com.garvarel.app.model

internal class CarDetailQueryCall(viewModel: CarDetailViewModel, params: HashMap<String, Any?>) {
    private val params      = params
    private val viewModel   = viewModel

    /**
     * Suspending; the held params map is passed as-is to saveVehicleDetail.
     */
    suspend fun call()      = viewModel.api.saveVehicleDetail(params)
}
