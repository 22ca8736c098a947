package com.garvarel.app.model

suspend fun BillingConfirmViewModel.billingConfirmCoroutine(): Any {
    val service = getApi()
    // A shallow copy, so later edits to pendingParams do not change the map being sent.
    val params = HashMap(pendingParams)
    return service.createReservation(params)
}
