package com.garvarel.app.model

/**
 * Unlike the other requests, this result is declared nullable and may be null.
 */
suspend fun RegisterViewModel.logout(params: LinkedHashMap<String, Any>): Any? {
    return api.logout(params)
}
