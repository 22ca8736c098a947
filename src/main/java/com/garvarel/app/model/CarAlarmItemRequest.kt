package com.garvarel.app.model

/**
 * Returns whatever api gives back as Any, so callers cast it themselves.
 */
suspend fun CarAlarmItemViewModel.deleteProcessingAlarm(params: LinkedHashMap<String, Any>): Any {
    return api.deleteProcessingAlarm(params)
}
