package com.garvarel.sj.dialog

import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.sj.bean.AgreementBean

/** The outcome of an agreement request as AgreementDialog receives it. */
object RequestCoroutine {
    sealed class Result<out T> {
        class Success<T>(val data: T) : Result<T>()
        class Failure(val errorMessage: String?, val exception: Throwable?) : Result<Nothing>()
    }
}

/**
 * Hands the agreement response to callback: its privacy policy text on success, else a Failure
 * with the response message.
 */
fun BaseResult<AgreementBean>.toSafeSuspendRequest(callback: (RequestCoroutine.Result<String>) -> Unit) {
    val agreement = data
    if (isSuccess() && agreement != null) {
        callback(RequestCoroutine.Result.Success(agreement.privacyPolicyContent))
    } else {
        callback(RequestCoroutine.Result.Failure(msg, null))
    }
}
