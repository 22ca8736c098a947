package com.garvarel.app.model

/**
 * 地点信息请求协程
 */
class PlaceInfoSaveCoroutine(
    private val viewModel: PlaceInfoViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        // Forwards params to getVenueDetail and returns the untyped result.
        return viewModel.api().getVenueDetail(params)
    }
}
