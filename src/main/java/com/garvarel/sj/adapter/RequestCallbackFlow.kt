/*
 * Runs a request block in the caller's coroutine scope and passes the data of a successful result
 * to the callback. A failed result is logged and its message shown as a toast. A thrown error is
 * logged, mapped by ExceptionHandle and shown as a toast. The loading dialog is dismissed on every
 * path.
 */
package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

suspend fun CoroutineScope.RequestCallbackFlow(
    block: suspend CoroutineScope.() -> BaseResult<Any?>,
    callBack: RequestCallBack<Any?>
) {
    try {
        val apiResponse = block.invoke(this)
        if (apiResponse.isSuccess()) {
            // The callback is called only on success and never hears about failures.
            callBack.onResult(apiResponse.data)
        } else {
            AppLogger.log("请求错误>>" + apiResponse.msg)
            ToastUtil.show(apiResponse.msg)
        }
    } catch (e: Throwable) {
        AppLogger.log("请求异常>>" + e.message)
        val error = ExceptionHandle.handleException(e)
        ToastUtil.show(error.errMsg)
    } finally {
        LoadingUtils.getInstance().dismissDialog()
    }
}
