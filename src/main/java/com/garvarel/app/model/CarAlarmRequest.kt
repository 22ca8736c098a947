package com.garvarel.app.model

/**
 * Delegates to api; the params are not validated here before the call.
 */
suspend fun CarAlarmViewModel.getProcessingAlarmList(params: LinkedHashMap<String, Any>): Any {
    return api.getProcessingAlarmList(params)
}
