package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The map is forwarded to getTabTitles as is.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class AddCarRequest(
    private val viewModel: AddCarViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getTabTitles(LinkedHashMap(params))
}
