package com.garvarel.app.model

/**
 * Delegates to api.getMineInfo; params and result pass through unchanged.
 */
suspend inline fun registerRequest(
    viewModel: RegisterViewModel,
    params: LinkedHashMap<String, Any?>
): Any? = viewModel.api.getMineInfo(params)
