package com.garvarel.app.model

internal class LoginCallbackCall3(viewModel: LoginViewModel) {
    private val viewModel = viewModel
    /**
     * A null session means no callback runs and call returns null.
     */
    fun call() = viewModel.session?.invoke()
}
