/*
 * Holds one play billing entry: a required charge mode plus optional status, unit price and unit
 * time.
 */
package com.garvarel.sj.bean

data class PlayBillingBean(
    val chargeMode: Int,
    var status:Int?=null,
    var unitPrice: String? = null,
    var unitTime: String? = null
)
