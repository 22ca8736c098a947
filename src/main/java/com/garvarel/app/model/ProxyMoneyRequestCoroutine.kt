package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns getAgentBalanceInfo's result.
 */
suspend fun ProxyMoneyRequestCoroutine(viewModel: ProxyMoneyViewModel, map: LinkedHashMap<String, Any>) = viewModel.api.getAgentBalanceInfo(map)
