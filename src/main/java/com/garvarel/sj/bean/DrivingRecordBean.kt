/*
 * Holds one driving or booking record as an immutable value, with all amounts, energy figures,
 * flags and times kept as String. Snake_case and camelCase time fields sit side by side as
 * separate properties.
 */
package com.garvarel.sj.bean

/**
 * Every property is non-null and has no default, so each value must be supplied when an instance
 * is built.
 */
data class DrivingRecordBean(
    val id : String,
    val carId : String,
    val vehicle_name : String,
    val subscribeId : String,
    val siteId : String,
    val venue_name:String,
    val payment_amount:String,
    val residue:String,
    val duration:String,
    val start_time:String,
    val end_time:String,
    val isDelete:String,
    val order_time:String,
    val user_name:String,
    val head_shot:String,
    val createUserId : String,
    val createTime : String,
    val billing_method:String,
    val startTime:String,
    val endTime:String,
    val order_no:String,
    val totalMoney:String,
    val deductMoney:String,
    val refundAuditReason:String,
    val carOwenReason:String,
    val payment_type:String,
    val totalEnergy:String,
    val payEnergy:String,
    val deductEnergy:String,
    val residueEnergy:String,
)
