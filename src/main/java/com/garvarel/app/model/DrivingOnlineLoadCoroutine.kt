package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 获取司机在线离线加载协程
 * 
 * Forwards params to getAgentDrivingList; the result is returned untyped.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class DrivingOnlineLoadCoroutine(
    private val viewModel: DrivingOnlineViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getAgentDrivingList(LinkedHashMap(params))
}
