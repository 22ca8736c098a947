package com.garvarel.app.model

/**
 * 电池项目加载协程
 */
class BatteryItemLoadCoroutine(
    private val viewModel: BatteryItemViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        // Forwards params to getWalletList; the result is returned untyped.
        return viewModel.api().getWalletList(params)
    }
}
