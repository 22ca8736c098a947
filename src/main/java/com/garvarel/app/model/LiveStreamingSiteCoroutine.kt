package com.garvarel.app.model

/**
 * Looks up the live room for siteId and returns the response untyped.
 */
suspend fun LiveStreamingViewModel.liveStreamingSiteCoroutine(siteId: String): Any {
    val api = getApi()
    return api.getLiveRoomInfoBySiteId(siteId)
}
