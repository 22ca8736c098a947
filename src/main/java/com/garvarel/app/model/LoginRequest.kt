package com.garvarel.app.model

/**
 * The result is untyped Any, so the caller must know its real shape.
 */
suspend fun LoginViewModel.loginIn(params: LinkedHashMap<String, Any>): Any {
    return api.loginIn(params)
}
