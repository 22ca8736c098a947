package com.garvarel.app.model

/**
 * LinkedHashMap keeps the parameters in the order the caller inserted them.
 */
suspend fun RechargeItemViewModel.getDepositList(params: LinkedHashMap<String, Any>): Any {
    return api.getDepositList(params)
}
