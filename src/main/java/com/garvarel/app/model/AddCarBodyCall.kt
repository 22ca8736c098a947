package com.garvarel.app.model

import okhttp3.RequestBody

internal class AddCarBodyCall(viewModel: AddCarViewModel, requestBody: RequestBody) {
    private val requestBody = requestBody
    private val viewModel   = viewModel

    /**
     * Suspending; passes the stored request body to updateVehicle without changes.
     */
    suspend fun call() = viewModel.api.updateVehicle(requestBody)
}
