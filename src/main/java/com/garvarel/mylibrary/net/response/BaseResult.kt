/*
 * Generic response envelope with code, optional data and message; isSuccess accepts code 200 or 1.
 */
package com.garvarel.mylibrary.net.response

open class BaseResult<T> {
    var code = 0
    val data: T? = null
    val msg: String? = null
    open fun isSuccess(): Boolean {
        return SUCCESS == code || 1 == code
    }

    companion object {
        const val SUCCESS = 200
        const val TOKEN_REFRESH = 401
    }
}
