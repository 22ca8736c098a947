package com.garvarel.app.model

import okhttp3.RequestBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the caller-built body to updateVenue. The response data is typed as Any.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class AddPlaceUpdateBodyContinuation(
    private val viewModel: AddPlaceViewModel,
    private val requestBody: RequestBody,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.updateVenue(requestBody)
}
