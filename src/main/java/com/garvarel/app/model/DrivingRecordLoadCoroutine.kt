package com.garvarel.app.model

/**
 * 行驶记录加载协程
 */
class DrivingRecordLoadCoroutine(
    private val viewModel: DrivingRecordViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        // Forwards params to getDrivingRecords; the result is returned untyped.
        return viewModel.api().getDrivingRecords(params)
    }
}
