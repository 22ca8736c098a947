package com.garvarel.app.model

internal class LoginCallbackCall(viewModel: LoginViewModel) {
    private val viewModel = viewModel
    /**
     * Returns null and invokes nothing when viewModel.session is null.
     */
    fun call() = viewModel.session?.invoke()
}
