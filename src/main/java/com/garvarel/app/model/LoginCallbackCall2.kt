package com.garvarel.app.model

internal class LoginCallbackCall2(viewModel: LoginViewModel) {
    private val viewModel = viewModel
    /**
     * Invokes session if set; otherwise returns null with no call made.
     */
    fun call() = viewModel.session?.invoke()
}
