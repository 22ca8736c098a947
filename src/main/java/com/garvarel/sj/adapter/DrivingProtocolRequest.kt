/*
 * Requests the driving protocol and hands the caller a bean on every path except cancellation. The
 * caller gets the server's bean when its content is non-blank, and a built-in default bean
 * otherwise. Failures are logged and toasted, and the loading dialog is dismissed at the end.
 */
package com.garvarel.sj.adapter

import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.bean.DrivingProtocolBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * 获取车机驾车协议
 */
suspend fun CoroutineScope.drivingProtocolRequest(block: suspend CoroutineScope.() -> BaseResult<DrivingProtocolBean>, callBack: (DrivingProtocolBean) -> Unit) {
    val defaultBean = DrivingProtocolBean(name = "用户驾驶协议", content = "<p>禁止未成年人充值使用。</p>用户充值消费驾驶后不支持退余额，充值的金额只能在平台消费，如果排队没玩到车，保留到后面场地有车继续消费。<p>预约会扣费，如没排队上，预约取消会自动退回账户里。</p><p>如有疑问请联系客服。</p>")
    try {
        val response = block.invoke(this)
        if (response.isSuccess()) {
            // Each of these cases falls back to defaultBean: data is null, content is null, or
            // content is blank, such as "  ".
            val bean = response.data ?: defaultBean
            bean.content?.let {
                if (it.isBlank()) callBack.invoke(defaultBean)
                else callBack.invoke(bean)
            } ?: run {
                callBack.invoke(defaultBean)
            }
        } else {
            AppLogger.log("请求错误>>${response.msg}")
            ToastUtil.show(response.msg)
            callBack.invoke(defaultBean)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than toasted, so no fallback bean is delivered in that
        // case.
        throw e
    } catch (e: Throwable) {
        AppLogger.log("请求异常>>${e.message}")
        val errorResult = ExceptionHandle.handleException(e)
        ToastUtil.show(errorResult.errMsg)
        callBack.invoke(defaultBean)
    } finally {
        LoadingUtils.getInstance().dismissDialog()
    }
}
