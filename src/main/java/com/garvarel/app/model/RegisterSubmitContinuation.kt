package com.garvarel.app.model

/**
 * Delegates to api.getLoginCode; params and result pass through unchanged.
 */
suspend inline fun registerSubmit(
    viewModel: RegisterViewModel,
    params: LinkedHashMap<String, Any?>
): Any? = viewModel.api.getLoginCode(params)
