package com.garvarel.app.model

/**
 * Suspends until api returns, so call it only from a coroutine.
 */
suspend fun CarAlarmItemViewModel.submitProcessingAlarm(params: LinkedHashMap<String, Any>): Any {
    return api.submitProcessingAlarm(params)
}
