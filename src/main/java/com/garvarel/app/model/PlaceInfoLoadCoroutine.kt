package com.garvarel.app.model

/**
 * 地点信息加载协程
 */
class PlaceInfoLoadCoroutine(
    private val viewModel: PlaceInfoViewModel,
    private val params: LinkedHashMap<String, Any>
) {
    suspend operator fun invoke(): Any {
        // Forwards params to getUserVenueDetail; the result is returned untyped.
        return viewModel.api().getUserVenueDetail(params)
    }
}
