package com.garvarel.app.model

import com.garvarel.sj.bean.LiveRoomBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the bean to api as is; no field is checked here.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class LiveStreamingRoomRequest(
    private val viewModel: LiveStreamingViewModel,
    private val bean: LiveRoomBean,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.saveLiveRoomInfo(bean)
}
