/*
 * Holds six count values, each kept as a string, in one immutable record.
 */
package com.garvarel.sj.bean

data class CountBean(
    val unBusiness: String,
    val business: String,
    val allocated: String,
    val undistributed: String,
    val stay: String,
    val yet: String
)
