package com.garvarel.app.model

/**
 * 获取司机在线离线加载协程
 */
class DrivingOnlineLoadCoroutine(
    private val viewModel: DrivingOnlineViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        // Forwards params to getAgentDrivingList; the result is returned untyped.
        return viewModel.api().getAgentDrivingList(params)
    }
}
