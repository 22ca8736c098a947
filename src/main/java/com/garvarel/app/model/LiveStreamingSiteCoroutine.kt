package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the live room for siteId and returns the response untyped.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class LiveStreamingSiteCoroutine(
    private val viewModel: LiveStreamingViewModel,
    private val siteId: String,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getLiveRoomInfoBySiteId(siteId)
}
