package com.garvarel.app.model

internal class CarManageParamsCall(viewModel: CarManageViewModel, params: LinkedHashMap<String, Any?>) {
    private val params      = params
    private val viewModel   = viewModel

    /**
     * Suspending; the insertion-ordered params map goes to getVehicleList as given.
     */
    suspend fun call()      = viewModel.api.getVehicleList(params)
}
