package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 我的信息请求协程
 * 
 * Forwards params to getMineInfo; callers must cast the untyped result.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class MyInfoSubmitCoroutine(
    private val viewModel: MyViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getMineInfo(LinkedHashMap(params))
}
