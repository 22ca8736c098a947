package com.garvarel.app.model

suspend fun ChangePhoneViewModel.requestLogout(
        params: LinkedHashMap<String, Any>
    ) = kotlinx.coroutines.coroutineScope {
        // No error handling here; the caller receives the response or exception.
        api.logout(params = params)
    }
