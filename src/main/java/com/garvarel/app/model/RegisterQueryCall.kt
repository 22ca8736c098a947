package com.garvarel.app.model

internal class RegisterQueryCall(viewModel: RegisterViewModel, params: LinkedHashMap<String, Any?>) {
    private val params      = params
    private val viewModel   = viewModel

    /**
     * Suspending; forwards the insertion-ordered params map to changeAgentPassword unchanged.
     */
    suspend fun call()      = viewModel.api.changeAgentPassword(params)
}
