package com.garvarel.app.model

/**
 * Goes through the same api object as getDepositList but is a separate call.
 */
suspend fun RechargeItemViewModel.getDepositActivityList(params: LinkedHashMap<String, Any>): Any {
    return api.getDepositActivityList(params)
}
