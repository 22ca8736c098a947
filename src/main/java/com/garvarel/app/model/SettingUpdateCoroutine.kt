package com.garvarel.app.model

/**
 * 设置页请求协程
 */
class SettingUpdateCoroutine(
    private val viewModel: SettingViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        // Forwards params to getAgentBalanceInfo and returns the untyped result.
        return viewModel.api().getAgentBalanceInfo(params)
    }
}
