/*
 * Wraps a non-null list of banners under the field records.
 */
package com.garvarel.sj.bean

data class ListBannerBean(
    val records: List<BannerBean>,
)
