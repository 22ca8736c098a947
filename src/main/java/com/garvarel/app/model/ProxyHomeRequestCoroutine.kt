package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Suspends until getProcessingAlarmList returns; the map is passed unchanged.
 */
suspend fun ProxyHomeRequestCoroutine(viewModel: ProxyHomeViewModel,map:LinkedHashMap<String, Any>) = viewModel.api.getProcessingAlarmList(map)
