package com.garvarel.app.model

internal class RegisterParamsCall(viewModel: RegisterViewModel, params: LinkedHashMap<String, Any?>) {
    private val params      = params
    private val viewModel   = viewModel

    /**
     * Suspending; the insertion-ordered map goes to changeUserPassword as given.
     */
    suspend fun call() = viewModel.api.changeUserPassword(params)
}
