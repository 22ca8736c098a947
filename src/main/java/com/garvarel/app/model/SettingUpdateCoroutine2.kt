package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns checkAgentWalletPassword's result.
 */
suspend fun SettingUpdateCoroutine2(viewModel: SettingViewModel, map: LinkedHashMap<String, Any>) = viewModel.api.checkAgentWalletPassword(map)
