package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.sj.R
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.bean.PlaceBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The car requests of the car management actions (CarAllocatedAction, CarAllocatedSwapAction,
 * CarUnassignedAction). Each request sends its params to one endpoint; each job runs its request
 * and hands the data to its callback on success (errors are toasted, the loading dialog is
 * dismissed either way). continuation is the slot the callers fill with null.
 */
class CarVenueRequest(
    private val params: LinkedHashMap<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> BaseResult<*> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<*> = mapCallInvoker(params)
}

class CarVenueRequestJob(
    private val request: suspend (CoroutineScope) -> BaseResult<*>,
    private val onDone: (Any?) -> Any?,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        scope.requestCallCoroutine({ request(this) }, ResultCallBack(onDone))
}

class CarStatusRequest(
    private val params: LinkedHashMap<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> BaseResult<*> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<*> = apiParamsInvoker(params)
}

class CarStatusRequestJob(
    private val request: suspend (CoroutineScope) -> BaseResult<*>,
    private val onDone: (Any?) -> Any?,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        scope.requestCallCoroutine({ request(this) }, ResultCallBack(onDone))
}

/** The agent's venue list (open and closed venues together, through PlaceListLoader). */
class AgentCarRequest(
    private val params: LinkedHashMap<String, Any>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = ParamsRequest(params)()
}

class AgentCarRequestJob(
    private val request: suspend (CoroutineScope) -> Any?,
    private val callBack: RequestCallBack<in List<PlaceBean>>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        with(PlaceListLoader({ request(this) }, callBack)) { scope.load() }
}

class UnassignedCarRequest(
    private val params: LinkedHashMap<String, Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> BaseResult<*> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<*> = mapQueryInvoker(params)
}

class UnassignedCarRequestJob(
    private val request: suspend (CoroutineScope) -> BaseResult<*>,
    private val callBack: RequestCallBack<Any?>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        scope.requestCallCoroutine({ request(this) }, callBack)
}

private class ResultCallBack(private val onDone: (Any?) -> Any?) : RequestCallBack<Any?> {
    override fun onResult(data: Any?) {
        onDone(data)
    }
}

/**
 * After a car is unbound from its venue: it leaves its venue's group here, and the car pages
 * reload (it is listed as unassigned again).
 */
class CarUnbindCallback(
    private val adapter: CarManageAllocatedAdapter,
    private val position: Int,
    private val car: CarInfoBean
) : (Any?) -> Any? {

    override fun invoke(data: Any?): Any? {
        adapter.items.forEach { if (it.isHeader) it.list.remove(car) }
        adapter.mergeSiteHeaders()
        EventUtils.postMessage(R.id.msg_car_manage_refresh)
        return Unit
    }
}

/**
 * After a car is put on or taken off the list: its status flips (1 listed, 0 not), and its row
 * shows the opposite button.
 */
class CarStatusCallback(
    private val position: Int,
    private val adapter: CarManageAllocatedAdapter,
    private val car: CarInfoBean,
    private val newCar: CarInfoBean
) : (Any?) -> Any? {

    override fun invoke(data: Any?): Any? {
        newCar.status = if (newCar.status == 1) 0 else 1
        adapter.notifyItemChanged(position)
        return Unit
    }
}
