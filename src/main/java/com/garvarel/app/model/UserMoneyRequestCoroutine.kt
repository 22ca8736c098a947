package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns getMineInfo's result.
 */
suspend fun UserMoneyRequestCoroutine(viewModel: UserMoneyViewModel,map:LinkedHashMap<String, Any>) = viewModel.api.getMineInfo(map)
