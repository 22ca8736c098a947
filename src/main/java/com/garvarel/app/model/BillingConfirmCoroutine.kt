package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the reservation from the view model's pending params.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class BillingConfirmCoroutine(
    private val viewModel: BillingConfirmViewModel,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val service = viewModel.getApi()
        // A shallow copy, so later edits to pendingParams do not change the map being sent.
        val params = HashMap(viewModel.pendingParams)
        return service.createReservation(params)
    }
}
