package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * The venue business request of PlaceItemAction: sends params to updateVenueBusiness.
 * continuation is the slot the callers fill with null.
 */
class PlaceItemRequest(
    private val params: LinkedHashMap<String, Any>,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = ParamsSubmitFlow(params)
}

/**
 * Runs request and passes its data to onDone on success; a failed result or an exception is logged
 * and toasted instead. The loading dialog is dismissed on every path.
 */
class PlaceItemRequestJob(
    private val request: suspend (CoroutineScope) -> Any?,
    private val onDone: (Any?) -> Any?,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = request(scope) as BaseResult<*>
            if (result.isSuccess()) {
                onDone(result.data)
            } else {
                AppLogger.log("请求错误>>${result.msg}")
                ToastUtil.show(result.msg)
            }
        } catch (throwable: Throwable) {
            AppLogger.log("请求异常>>${throwable.message}")
            val exception = ExceptionHandle.handleException(throwable)
            ToastUtil.show(exception.errMsg)
        } finally {
            LoadingUtils.getInstance().dismissDialog()
        }
    }
}

/**
 * After a venue is opened or closed: it leaves this list, and the venue page reloads both lists.
 */
class PlaceBusinessCallback(
    private val adapter: MyPlaceItemAdapter,
    private val place: com.garvarel.sj.bean.PlaceBean
) : (Any?) -> Any? {

    override fun invoke(data: Any?): Any? {
        adapter.remove(place)
        com.garvarel.mylibrary.utils.EventUtils.postMessage(R.id.msg_my_place_refresh)
        return Unit
    }
}
