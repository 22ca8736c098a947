/*
 * Holds one request failure's code, message and display flags; errType defaults to 0, which equals
 * COMMON.
 */
package com.garvarel.mylibrary.net.error

class ErrorResult @JvmOverloads constructor(
    var code: Int = 0,
    var errMsg: String? = "",
    var show: Boolean = true,
    var showNetError: Boolean = true,
    var index: Int = 0,
    var errType: Int = 0
) {
    companion object {
        const val COMMON = 0 /*通用code*/
        const val NETWORK = 1 /*网络code*/
    }
}
