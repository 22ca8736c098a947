package com.garvarel.app.model

import okhttp3.RequestBody

class AddPlaceSubmitBodyContinuation(private val viewModel: AddPlaceViewModel, private val requestBody: RequestBody) {

    /**
     * Passes the caller-built request body to createVenue when invoked.
     */
    suspend operator fun invoke() = viewModel.api.createVenue(requestBody)
}
