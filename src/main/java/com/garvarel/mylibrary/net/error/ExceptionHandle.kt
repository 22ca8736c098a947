/*
 * Turns any Throwable from a network call into an ErrorResult with a numeric code and a message
 * for the user. handleException checks types in a fixed order. A Retrofit HttpException keeps its
 * HTTP status as the code. Parse, connect, SSL, socket-timeout and unknown-host failures get the
 * local codes in ERROR, and anything else gets UNKNOWN. isTimeoutError builds on handleException
 * to decide whether a failure counts as a timeout.
 */
package com.garvarel.mylibrary.net.error

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val SERVICE_UNAVAILABLE = 503

    fun handleException(e: Throwable): ErrorResult {
        val ex = ErrorResult()
        if (e is HttpException) {
            // The HTTP status is kept as the code even for statuses not listed below. For example,
            // a 502 gets code 502 with the generic network message from the else branch.
            ex.code = e.code()
            when (e.code()) {
                UNAUTHORIZED ->//权限错误
                    ex.errMsg = "操作未授权"

                FORBIDDEN -> ex.errMsg = "请求被拒绝"
                NOT_FOUND ->// 404错误
                    ex.errMsg = "服务器无响应"

                REQUEST_TIMEOUT ->// 请求超时
                    ex.errMsg = "接口超时"

                INTERNAL_SERVER_ERROR ->// 500错误，服务器内部错误
                    ex.errMsg = "系统繁忙"

                SERVICE_UNAVAILABLE ->// 503错误，服务器挂了
                    ex.errMsg = "服务器不可用"

                else -> ex.errMsg = "网络错误"
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            //解析错误
            ex.code = ERROR.PARSE_ERROR
            ex.errMsg = "解析错误"
        } else if (e is ConnectException) {
            ex.code = ERROR.NETWORK_ERROR
            ex.errMsg = "网络错误"
        } else if (e is SSLException) {
            ex.code = ERROR.SSL_ERROR
            ex.errMsg = "证书验证失败"
        } else if (e is SocketTimeoutException) {
            ex.code = ERROR.TIMEOUT_ERROR
            ex.errMsg = "接口超时"
        } else if (e is UnknownHostException) {
            ex.code = ERROR.NETWORK_ERROR
            ex.errMsg = "主机地址未知"
        } else {
            ex.code = ERROR.UNKNOWN
            ex.errMsg = "系统异常"
        }
        return ex
    }

    /**
     * The local codes sit in the 994–999 range, above standard HTTP statuses, so they can share
     * ErrorResult.code with statuses copied from HttpException without clashing.
     */
    object ERROR {
        const val PARSE_ERROR = 998 /*解析错误*/
        const val NETWORK_ERROR = 997 /*网络错误*/
        const val SSL_ERROR = 995 /*证书出错*/
        const val TIMEOUT_ERROR = 994 /*连接超时*/
        const val UNKNOWN = 999 /*未知错误*/
    }

    /**
     * 检测 Throwable 是否为超时错误
     */
    fun isTimeoutError(throwable: Throwable?): Boolean {
        if (throwable == null) {
            return false
        }
        // A timeout wrapped exactly one level deep as the cause also counts. Deeper nesting falls
        // through to handleException, which checks only the outer type.
        if (throwable is SocketTimeoutException || throwable.cause is SocketTimeoutException) {
            return true
        }
        val errorResult = handleException(throwable)
        // A 408 HttpException and a SocketTimeoutException are given the same message, and no
        // other branch sets that message. The message check therefore matches either path.
        return errorResult.code == REQUEST_TIMEOUT ||
                errorResult.code == ERROR.TIMEOUT_ERROR ||
                errorResult.errMsg == "接口超时"
    }
}
