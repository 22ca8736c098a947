package com.garvarel.app.model

/**
 * 我的信息请求协程
 */
class MyInfoSubmitCoroutine(
    private val viewModel: MyViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    /**
     * Forwards params to getMineInfo; callers must cast the untyped result.
     */
    suspend operator fun invoke(): Any {
        return viewModel.api().getMineInfo(params)
    }
}
