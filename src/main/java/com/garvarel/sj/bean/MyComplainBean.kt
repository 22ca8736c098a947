/*
 * Immutable record of one complaint.
 */
package com.garvarel.sj.bean

data class MyComplainBean (
    val  id:String,
    val  uid:String,
    val  order_no:String,
    val  venue_id:String,
    val venue_name:String,
    val billing_method:String,
    val  appeal_status:String,
    val platform_reply:String?=null,
    val time:String
        )
