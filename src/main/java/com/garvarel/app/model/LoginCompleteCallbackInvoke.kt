/*
 * Runs the view model's loginComplete callback, or does nothing when it is null.
 */
package com.garvarel.app.model

fun LoginViewModel.invokeLoginComplete() {
    loginComplete?.invoke()
}
