/*
 * Three optional venue lists, each defaulting to null when not supplied.
 */
package com.garvarel.sj.bean

data class ListPlaceBean(
    val venueList: List<PlaceBean>? = null,
    val on_business: List<PlaceBean>? = null,
    val off_business: List<PlaceBean>? = null,
)
