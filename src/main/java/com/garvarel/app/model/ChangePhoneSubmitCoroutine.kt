package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 变更手机号请求协程
 * 
 * Forwards params to getLoginCode and returns the result untyped.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class ChangePhoneSubmitCoroutine(
    private val viewModel: ChangePhoneViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getLoginCode(LinkedHashMap(params))
}
