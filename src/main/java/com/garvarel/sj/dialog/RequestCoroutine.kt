package com.garvarel.sj.dialog

import com.garvarel.mylibrary.net.response.BaseResult
import com.garvarel.sj.bean.AgreementBean

/** The outcome of a request a dialog makes, handed to its callback. */
object RequestCoroutine {
    sealed class Result<out T> {
        class Success<T>(val data: T?) : Result<T>()
        class Failure(val errorMessage: String?, val exception: Throwable?) : Result<Nothing>()
    }
}

/** Reports the login page's agreement text, or the server's message when it failed. */
fun BaseResult<AgreementBean>.toSafeSuspendRequest(callback: (RequestCoroutine.Result<String>) -> Unit) {
    if (isSuccess()) {
        callback(RequestCoroutine.Result.Success(data?.registrationContent))
    } else {
        callback(RequestCoroutine.Result.Failure(msg, null))
    }
}

/** Formats text as HTML with a colour and a size in px. */
object ViewUtils {
    fun getHtmlTextColorSize(color: Int, size: Int, text: String?): String =
        String.format("<font color=\"#%06X\" style=\"font-size:%dpx\">%s</font>", color and 0xFFFFFF, size, text ?: "")
}

/** The colour a theme attribute of this context points at. */
fun android.content.Context.getColorFromAttr(attr: Int): Int {
    val value = android.util.TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/** Logs a failure of [tag] with its message and cause. */
object AppLog {
    fun logCrash(tag: String, message: String?, exception: Throwable?) {
        android.util.Log.e(tag, message ?: "", exception)
    }
}
