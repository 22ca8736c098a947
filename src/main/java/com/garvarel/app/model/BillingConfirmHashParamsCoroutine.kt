package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for the user's unusual reservation before paying.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class BillingConfirmHashParamsCoroutine(
    private val viewModel: BillingConfirmViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getUnusualReservation(LinkedHashMap(params))
}
