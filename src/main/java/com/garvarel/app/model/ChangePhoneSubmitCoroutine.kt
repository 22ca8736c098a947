package com.garvarel.app.model

/**
 * 变更手机号请求协程
 */
class ChangePhoneSubmitCoroutine(
    private val viewModel: ChangePhoneViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    /**
     * Forwards params to getLoginCode and returns the result untyped as Any.
     */
    suspend operator fun invoke(): Any {
        return viewModel.api().getLoginCode(params)
    }
}
