package com.garvarel.app.model

/**
 * Delegates to api.getNotice; params and result pass through unchanged.
 */
suspend inline fun mainRequest(
    viewModel: MainViewModel,
    params: LinkedHashMap<String, Any?>
): Any? = viewModel.api.getNotice(params)
