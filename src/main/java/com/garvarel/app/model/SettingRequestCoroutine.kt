package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns setAgentWalletPassword's result.
 */
suspend fun SettingRequestCoroutine(viewModel: SettingViewModel, map: LinkedHashMap<String, Any>) = viewModel.api.setAgentWalletPassword(map)
