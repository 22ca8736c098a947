package com.garvarel.app.model

import com.garvarel.sj.bean.LiveRoomBean

/**
 * Forwards the bean to api as is; no field is checked here.
 */
suspend fun LiveStreamingViewModel.saveLiveRoomInfo(bean: LiveRoomBean): Any {
    return api.saveLiveRoomInfo(bean)
}
