package com.garvarel.app.model

class AddPlaceParamsContinuation(
    private val viewModel: AddPlaceViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Calls deleteVenue with the stored params each time it is invoked.
     */
    suspend operator fun invoke() =
        viewModel.api.deleteVenue(params)
}
