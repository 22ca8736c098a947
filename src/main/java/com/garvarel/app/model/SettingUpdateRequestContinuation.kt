package com.garvarel.app.model

suspend fun SettingViewModel.sendSettingUpdate(
        params: LinkedHashMap<String, Any>
    ) = kotlinx.coroutines.coroutineScope {
        // Returns the settings update response; failures propagate to the caller.
        api.updateSettings(params = params)
    }
