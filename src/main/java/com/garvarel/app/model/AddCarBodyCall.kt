package com.garvarel.app.model

import okhttp3.RequestBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the stored request body to updateVehicle without changes.
 *
 * A request block for launchRequest (it is the block itself). continuation is the slot the callers
 * fill with null.
 */
internal class AddCarBodyCall(
    private val viewModel: AddCarViewModel,
    private val requestBody: RequestBody,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.api.updateVehicle(requestBody)
}
