package com.garvarel.app.model

internal class CarDetailParamsCall(viewModel: CarDetailViewModel, params: HashMap<String, Any?>) {
    private val params      = params
    private val viewModel   = viewModel

    /**
     * Must run in a coroutine; forwards params unchanged to resetDefaultChannel.
     */
    suspend fun call()      = viewModel.api.resetDefaultChannel(params)
}
