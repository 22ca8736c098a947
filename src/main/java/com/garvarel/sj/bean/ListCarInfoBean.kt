/*
 * Three optional car lists, each defaulting to null when not supplied.
 */
package com.garvarel.sj.bean

data class ListCarInfoBean(
    val records: List<CarInfoBean>? = null,
    val on_allocate: List<CarInfoBean>? = null,
    val off_allocate: List<CarInfoBean>? = null,
)
