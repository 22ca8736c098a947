package com.garvarel.mylibrary.net.utils

/**
 * Hands a request's (or a picker's) result to the caller.
 */
interface RequestCallBack<T> {
    fun onResult(data: T)
}
