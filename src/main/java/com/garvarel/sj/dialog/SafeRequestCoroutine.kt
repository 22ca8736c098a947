/*
 * Runs a suspending request in the caller's scope and routes the outcome: on success the data goes
 * to callBack, while a failed result or a thrown error is logged and shown as a toast. The shared
 * loading dialog is dismissed in every case.
 */
package com.garvarel.sj.dialog

import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.net.utils.RequestCallBack
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.bean.AgreementBean
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

// 安全回调请求
private suspend fun CoroutineScope.SafeRequestCoroutine(
    block: suspend CoroutineScope.() -> BaseResult<*>,
    callBack: RequestCallBack<AgreementBean>
) {
    try {
        var rsp = block.invoke(this)
        if (rsp.isSuccess()) {
            // Null data, or data that is not an AgreementBean, makes this cast throw, and the
            // catch below turns that into a toast.
            callBack.onResult(rsp.data as AgreementBean)
        } else {
            AppLogger.log("请求错误>>${rsp.msg}")
            ToastUtil.show(rsp.msg)
        }

    } catch (e: Throwable) {
        AppLogger.log("请求异常>>${e.message}")
        val exception = ExceptionHandle.handleException(e)
        ToastUtil.show(exception.errMsg)
    } finally {
        LoadingUtils.getInstance().dismissDialog()
    }
    return
}
