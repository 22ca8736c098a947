package com.garvarel.app.model

class ChangePhoneParamsContinuation(
    private val viewModel: ChangePhoneViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Calls changeUserPhone with the stored params. The result data is typed as Any.
     */
    suspend operator fun invoke(): ApiResponse<Any> {
        return viewModel.api.changeUserPhone(params)
    }
}
