package com.garvarel.app.model

/**
 * The calling coroutine suspends and waits until api answers.
 */
suspend fun LoginViewModel.getLoginCode(params: LinkedHashMap<String, Any>): Any {
    return api.getLoginCode(params)
}
