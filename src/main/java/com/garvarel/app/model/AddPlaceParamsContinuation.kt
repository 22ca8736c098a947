package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Calls deleteVenue with the stored params each time it is invoked.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class AddPlaceParamsContinuation(
    private val viewModel: AddPlaceViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.deleteVenue(LinkedHashMap(params))
}
