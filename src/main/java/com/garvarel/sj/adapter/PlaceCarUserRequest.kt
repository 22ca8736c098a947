package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.sj.bean.DrivingProtocolBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The driving protocol request of PlaceCarBillingAction: sends params to getDrivingProtocol.
 * continuation is the slot the callers fill with null.
 */
class PlaceCarUserRequest(
    private val params: HashMap<String, Any>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> BaseResult<DrivingProtocolBean> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<DrivingProtocolBean> = hashMapParamsInvoker(params)
}

/**
 * Runs request through drivingProtocolRequest, which hands callBack the protocol (or its fallback).
 */
class PlaceCarUserRequestJob(
    private val request: suspend (CoroutineScope) -> BaseResult<DrivingProtocolBean>,
    private val callBack: (DrivingProtocolBean) -> Unit,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = scope.drivingProtocolRequest({ request(this) }, callBack)
}
