package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns getAgentDrivingRecords' result.
 */
suspend fun DrivingRecordRequestCoroutine(viewModel: DrivingRecordViewModel, map: LinkedHashMap<String, Any>) = viewModel.api.getAgentDrivingRecords(map)
