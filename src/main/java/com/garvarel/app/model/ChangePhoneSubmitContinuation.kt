package com.garvarel.app.model

suspend fun ChangePhoneViewModel.requestMineInfo(
        params: LinkedHashMap<String, Any>
    ) = kotlinx.coroutines.coroutineScope {
        // Returns the getMineInfo response; failures propagate to the caller uncaught.
        api.getMineInfo(params = params)
    }
