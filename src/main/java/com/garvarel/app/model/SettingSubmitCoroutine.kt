package com.garvarel.app.model

/**
 * 设置页请求协程
 */
class SettingSubmitCoroutine(
    private val viewModel: SettingViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    /**
     * Forwards params to getMineInfo and returns the untyped result as Any.
     */
    suspend operator fun invoke(): Any {
        return viewModel.api().getMineInfo(params)
    }
}
