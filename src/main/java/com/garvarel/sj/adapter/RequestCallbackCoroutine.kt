/*
 * Runs a suspend request block in the given scope and passes the result data, which may be null,
 * to callBack.onResult only on success. An unsuccessful result or a thrown exception is logged and
 * its message shown as a toast, and the loading dialog is dismissed in every case.
 */
package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class RequestCallbackCoroutine(
    private val block: suspend CoroutineScope.() -> BaseResult<Any?>,
    private val callBack: RequestCallBack<Any?>
) {

    /**
     * Exceptions thrown inside onResult are caught here as well and shown as request errors.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val result = scope.block()
            if (result.isSuccess()) {
                val data = result.data
                callBack.onResult(data)
            } else {
                AppLogger.log("请求错误>>${result.msg}")
                ToastUtil.show(result.msg)
            }
        } catch (throwable: Throwable) {
            AppLogger.log("请求异常>>${throwable.message}")
            val responseThrowable = ExceptionHandle.handleException(throwable)
            ToastUtil.show(responseThrowable.errMsg)
        } finally {
            LoadingUtils.getInstance().dismissDialog()
        }
    }
}
