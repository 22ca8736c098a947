package com.garvarel.app.model

class MoneyItemParamsContinuation(
    private val viewModel: MoneyItemViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Fetches the agent wallet log for the stored params when invoked.
     */
    suspend operator fun invoke() = viewModel.api.getAgentWalletLog(params)
}
