package com.garvarel.app.model

/**
 * Delegates to api.changeUserHeadShot; params and result pass through unchanged.
 */
suspend inline fun changeInfoRequest(
    viewModel: ChangeInformationViewModel,
    params: HashMap<String, Any?>
): Any? = viewModel.api.changeUserHeadShot(params)
