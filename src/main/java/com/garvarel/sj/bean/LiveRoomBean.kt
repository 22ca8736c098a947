/*
 * Holds one live room's state as parallel fields suffixed Kwai and Tiktok, sharing one siteId.
 */
package com.garvarel.sj.bean

/**
 * Only the two isLiveBroadcast flags default to 0; every other field starts as null.
 */
data class LiveRoomBean(
    val idKwai: String? = null,
    val idTiktok: String? = null,
    var linkUrlKwai: String? = null,
    var linkUrlTiktok: String? = null,
    var siteId: String? = null,
    var statusKwai: Int? = null,
    var statusTiktok: Int? = null,
    var titleKwai: String? = null,
    var titleTiktok: String? = null,
    var isLiveBroadcastKwai:Int = 0,
    var isLiveBroadcastTiktok:Int = 0
)
