package com.garvarel.app.model

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 电池项目加载协程
 * 
 * Forwards params to getWalletList; the result is returned untyped.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
class BatteryItemLoadCoroutine(
    private val viewModel: BatteryItemViewModel,
    private val params: Map<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.getWalletList(LinkedHashMap(params))
}
