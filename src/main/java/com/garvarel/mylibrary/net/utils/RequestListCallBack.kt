package com.garvarel.mylibrary.net.utils

/**
 * Hands a list of results (every item picked in a multi-select picker) to the caller.
 */
interface RequestListCallBack<T> {
    fun onResultList(list: List<T>)
}
