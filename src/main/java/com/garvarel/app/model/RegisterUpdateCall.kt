package com.garvarel.app.model

internal class RegisterUpdateCall(viewModel: RegisterViewModel, params: LinkedHashMap<String, Any?>) {
    private val params      = params
    private val viewModel   = viewModel

    /**
     * Suspending; hands the insertion-ordered params map to getAgentBalanceInfo unchanged.
     */
    suspend fun call()      = viewModel.api.getAgentBalanceInfo(params)
}
