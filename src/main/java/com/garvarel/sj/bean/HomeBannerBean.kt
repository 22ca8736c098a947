/*
 * Immutable value holding one home banner's id, name, image, link, type, status and timestamps.
 */
package com.garvarel.sj.bean

data class HomeBannerBean(
    val id: Int,
    val name: String,
    val image: String,
    val url: String,
    val type: String,
    val status: Int,
    val created_at: String,
    val updated_at: String,
)
