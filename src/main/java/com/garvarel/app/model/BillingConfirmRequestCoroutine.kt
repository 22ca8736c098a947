package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns cancelReservation's result.
 */
suspend fun BillingConfirmRequestCoroutine(viewModel: BillingConfirmViewModel,map:LinkedHashMap<String, Any>) =  viewModel.api.cancelReservation(map)
