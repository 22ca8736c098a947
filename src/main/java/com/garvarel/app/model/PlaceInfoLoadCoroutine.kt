package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 地点信息加载协程
 * 
 * Forwards params to getUserVenueDetail; the result is returned untyped.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class PlaceInfoLoadCoroutine(
    private val viewModel: PlaceInfoViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getUserVenueDetail(LinkedHashMap(params))
}
