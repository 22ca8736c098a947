/*
 * Immutable record of one money entry, with every field held as a string.
 */
package com.garvarel.sj.bean

data class MoneyItemBean (
    val  id:String,
    val agent_id:String,
    val type:String,
    val type_name:String,
    val amount:String,
    val time:String,
    val make_order_no:String
        )
