/*
 * Runs the one-key login request and handles three outcomes: success with a user, success without
 * data, and a failed response or thrown exception. In each case a LoginViewModel callback runs on
 * the main dispatcher first, and only then is the view model given the user or an error.
 */
package com.garvarel.app.model

import com.garvarel.app.model.LoginViewModel.Companion.text
import com.garvarel.mylibrary.net.error.ErrorResult
import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.utils.LogMessageTruncate
import com.garvarel.sj.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

suspend fun oneKeyLoginRequest(viewModel: LoginViewModel, params: LinkedHashMap<String, Any?>) {
    try {
        val baseResult = viewModel.api.oneKeyLogin(params)
        if (baseResult.isSuccess()) {
            // A successful response with null data is reported as an error with code -1 rather
            // than as a login.
            val data = baseResult.data as UserBean?
            if (data != null) {
                withContext(Dispatchers.Main) {
                    viewModel.invokeLoginComplete()
                }
                // postValue can be called from any thread, so the user is delivered after the
                // withContext block has already returned.
                viewModel.codeEvent.postValue(data)
            } else {
                withContext(Dispatchers.Main) {
                    LoginCallbackCall(viewModel).call()
                }
                viewModel.showError(ErrorResult(-1, viewModel.text(null), true, true, -1, 0))
            }
        } else {
            AppLogger.log("一键登录接口>>" + LogMessageTruncate.utf8Bytes(baseResult.msg))
            withContext(Dispatchers.Main) {
                LoginCallbackCall2(viewModel).call()
            }
            viewModel.showError(ErrorResult(baseResult.code, viewModel.text(baseResult.msg), true, true, -1, 0))
        }
    } catch (e: Throwable) {
        AppLogger.log("一键登录接口异常>>" + LogMessageTruncate.utf8Bytes(e.message ?: e.toString()))
        withContext(Dispatchers.Main) {
            LoginCallbackCall3(viewModel).call()
        }
        // Exceptions are mapped by ExceptionHandle and then forced visible with errType 1, unlike
        // the 0 used for server-side failures above.
        val errorResult = ExceptionHandle.handleException(e)
        errorResult.show = true
        errorResult.showNetError = true
        errorResult.index = -1
        errorResult.errType = 1
        errorResult.errMsg = viewModel.text(errorResult.errMsg)
        viewModel.showError(errorResult)
    }
}
