package com.garvarel.app.model

class SelectAreaQueryContinuation(
    private val viewModel: SelectAreaViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Calls getSpecialAreaList. changeUserSpecial is reached through SelectAreaParamsContinuation
     * instead.
     */
    suspend operator fun invoke() =
        viewModel.api.getSpecialAreaList(params)
}
