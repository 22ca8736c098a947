/*
 * Runs one network request inside a coroutine and routes its outcome. A successful BaseResult goes
 * to the live event and the optional callback, while a failed result or any thrown error goes to
 * the view model's showError with the display flags and request index. Loading is dismissed in
 * every case.
 */
package com.garvarel.app.base

import com.garvarel.mylibrary.net.error.ErrorResult
import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.mylibrary.utils.LogMessageTruncate
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * description 网络请求类
 *
 * @property block 请求体方法体
 * @property liveData 请求结果通知
 * @property onSuccess 请求成功后的处理方法
 * @property model 用于显示错误和关闭加载的 ViewModel
 * @property isShowError 是否显示错误
 * @property isShowNetError 是否显示网络错误
 * @property index 当前请求标识
 */
class LaunchRequestCoroutine(
    private val block: suspend CoroutineScope.() -> Any?,
    private val liveData: SingleLiveEvent<Any>,
    private val onSuccess: ((Any?) -> Any?)?,
    private val model: BaseViewModel<*>,
    private val isShowError: Boolean,
    private val isShowNetError : Boolean,
    private val index : Int
) {
    suspend fun launch(scope: CoroutineScope) {
        try {
            // The cast requires block to return a BaseResult. Any other value, null included,
            // throws and is reported by the catch branch with errType 1.
            val baseResult = block.invoke(scope) as BaseResult<*>
            if (baseResult.isSuccess()) {
                // liveData is set before onSuccess runs. If onSuccess throws, the catch branch
                // reports errType 1 even though the data was already delivered.
                liveData.value = baseResult.data
                onSuccess?.invoke(baseResult.data)
            } else {
                AppLogger.log("请求错误>>"+ LogMessageTruncate.utf8Bytes(baseResult.msg))
                model.showError(ErrorResult(
                    code = baseResult.code,
                    errMsg = baseResult.msg,
                    show = isShowError,
                    showNetError = isShowNetError,
                    index = index,
                    errType = 0
                ))
            }
        } catch (e: Throwable) {
            AppLogger.log("请求异常>>"+ LogMessageTruncate.utf8Bytes(e.message ?: e.toString()))
            val errResult = ExceptionHandle.handleException(e).apply {
                show = isShowError
                showNetError = isShowNetError
                this.index = this@LaunchRequestCoroutine.index
                errType = 1
            }
            model.showError(errResult)
        } finally {
            // Runs on success, failure and exception alike, so the loading state is always closed.
            model.dismissLoading()
        }
    }
}

/**
 * The body of BaseViewModel.launchRequest's coroutine: runs one request with the given flags.
 */
suspend fun CoroutineScope.launchRequestForCoroutine(
    liveData: SingleLiveEvent<Any>,
    function: ((Any?) -> Any?)?,
    viewModel: BaseViewModel<*>,
    toastMsg: Boolean,
    isForbid: Boolean,
    index: Int,
    requestBlock: suspend CoroutineScope.() -> Any?
) = LaunchRequestCoroutine(requestBlock, liveData, function, viewModel, toastMsg, isForbid, index).launch(this)
