/*
 * Groups one area's id, image, name, count and balance strings.
 */
package com.garvarel.sj.bean

data class AreaBean(
    val id: String,
    val image: String,
    val agent_name: String,
    val partitions_number: String,
    val vehicles_number: String,
    val balance: String,
)
