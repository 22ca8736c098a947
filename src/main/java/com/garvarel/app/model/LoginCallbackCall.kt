/*
 * Invokes the login view model's session function when it is set; otherwise call yields null.
 */
package com.garvarel.app.model

internal class LoginCallbackCall(private val viewModel: LoginViewModel) {
    fun call() = viewModel.session?.invoke()
}
