/*
 * Runs a suspending request and, on success, passes its data to the callback. On failure the
 * server message is logged and toasted instead, and the callback is not called. The loading dialog
 * is dismissed in every case.
 */
package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

suspend fun CoroutineScope.requestCallCoroutine(block: suspend CoroutineScope.() -> BaseResult<*>, callBack: RequestCallBack<Any?>) {
    try {
        val response = block.invoke(this)
        if (response.isSuccess()) {
            // onResult runs inside the try block, so an exception it throws is handled by the
            // Throwable branch below.
            callBack.onResult(response.data)
        } else {
            AppLogger.log("请求错误>>${response.msg}")
            ToastUtil.show(response.msg)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AppLogger.log("请求异常>>${e.message}")
        val errorResult = ExceptionHandle.handleException(e)
        ToastUtil.show(errorResult.errMsg)
    } finally {
        LoadingUtils.getInstance().dismissDialog()
    }
}
