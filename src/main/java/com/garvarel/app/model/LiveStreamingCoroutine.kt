package com.garvarel.app.model

/**
 * Requests the agent site select list with no parameters. The response is untyped.
 */
suspend fun LiveStreamingViewModel.liveStreamingCoroutine(): Any {
    val api = getApi()
    return api.getAgentSiteSelectList()
}
