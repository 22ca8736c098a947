package com.garvarel.app.model

import okhttp3.RequestBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the caller-built request body to createVenue when invoked.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class AddPlaceSubmitBodyContinuation(
    private val viewModel: AddPlaceViewModel,
    private val requestBody: RequestBody,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.createVenue(requestBody)
}
