package com.garvarel.sj.bean

/**
 * @Description Banner
 */

data class BannerBean(
    val id: String,
    val homeImg: String,
    val discoveryImg: String,
    val pointType: Int,
)
