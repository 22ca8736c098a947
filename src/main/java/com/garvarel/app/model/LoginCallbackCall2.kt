/*
 * Runs the view model's session function if present, else call returns null.
 */
package com.garvarel.app.model

internal class LoginCallbackCall2(private val viewModel: LoginViewModel) {
    fun call() = viewModel.session?.invoke()
}
