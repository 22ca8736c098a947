package com.garvarel.app.model

class SelectAreaParamsContinuation(
    private val viewModel: SelectAreaViewModel,
    private val params: LinkedHashMap<String, Any>
) {

    /**
     * Calls changeUserSpecial. SelectAreaQueryContinuation does the list lookup for this view
     * model.
     */
    suspend operator fun invoke() =
        viewModel.api.changeUserSpecial(params)
}
