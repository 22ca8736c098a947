package com.garvarel.app.model

class MyAppealParamsContinuation(
    private val viewModel: MyAppealViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Loads the complaint list using the stored params each time it is invoked.
     */
    suspend operator fun invoke() =
        viewModel.api.getComplaintList(params)
}
