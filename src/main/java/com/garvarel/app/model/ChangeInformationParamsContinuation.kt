package com.garvarel.app.model

class ChangeInformationParamsContinuation(
    private val viewModel: ChangeInformationViewModel,
    private val params: HashMap<String, Any>
) {

    /**
     * Calls changeUserName with the stored params each time it is invoked.
     */
    suspend operator fun invoke() = viewModel.api.changeUserName(params)
}
