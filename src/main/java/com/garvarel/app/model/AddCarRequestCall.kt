package com.garvarel.app.model

import okhttp3.RequestBody

internal class AddCarRequestCall(viewModel: AddCarViewModel, requestBody: RequestBody) {
    private val requestBody = requestBody
    private val viewModel   = viewModel

    /**
     * Suspending; sends the stored request body to addVehicle without changes.
     */
    suspend fun call() = viewModel.api.addVehicle(requestBody)
}
