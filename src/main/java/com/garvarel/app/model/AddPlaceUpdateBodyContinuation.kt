package com.garvarel.app.model

import okhttp3.RequestBody

class AddPlaceUpdateBodyContinuation(
    private val viewModel: AddPlaceViewModel,
    private val requestBody: RequestBody
) {
    /**
     * Passes the caller-built body to updateVenue. The response data is typed as Any.
     */
    suspend operator fun invoke(): ApiResponse<Any> = viewModel.api.updateVenue(requestBody)
}
