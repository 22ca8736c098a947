package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Calls getSpecialAreaList. changeUserSpecial is reached through SelectAreaParamsContinuation
 * instead.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class SelectAreaQueryContinuation(
    private val viewModel: SelectAreaViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getSpecialAreaList(LinkedHashMap(params))
}
