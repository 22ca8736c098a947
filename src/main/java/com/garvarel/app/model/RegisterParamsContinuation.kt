package com.garvarel.app.model

class RegisterParamsContinuation(
    private val viewModel: RegisterViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Calls saveLogin with the stored params each time it is invoked.
     */
    suspend operator fun invoke() = viewModel.api.saveLogin(params)
}
