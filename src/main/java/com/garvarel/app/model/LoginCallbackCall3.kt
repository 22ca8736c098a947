/*
 * Calls viewModel.session when non-null; with no session set, call gives null.
 */
package com.garvarel.app.model

internal class LoginCallbackCall3(private val viewModel: LoginViewModel) {
    fun call() = viewModel.session?.invoke()
}
