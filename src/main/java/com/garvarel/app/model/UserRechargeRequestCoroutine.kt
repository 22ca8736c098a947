package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns createWechatDeposit's result.
 */
suspend fun UserRechargeRequestCoroutine(viewModel: UserRechargeViewModel, map: LinkedHashMap<String, Any>) = viewModel.api.createWechatDeposit(map)
