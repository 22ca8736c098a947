package com.garvarel.app.model

/**
 * Must run in a coroutine, and callers must cast the untyped result themselves.
 */
suspend fun ProxyWithdrawalViewModel.withdrawAgentFunds(params: LinkedHashMap<String,Any>): Any{
    return api.withdrawAgentFunds(params)
}
