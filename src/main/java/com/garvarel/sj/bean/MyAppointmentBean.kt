/*
 * Immutable record of one appointment; every field is a non-null string except billing_rules,
 * which nests a BillingRulesBean object.
 */
package com.garvarel.sj.bean

data class MyAppointmentBean (
    val id:String,
    val vehicle_name:String,
    val vehicle_id:String,
    val vehicle_state:String,
    val order_no:String,
    val billing_method:String,
    val venue_id:String,
    val venue_name:String,
    val appeal_status:String,
    val reservation_status:String,
    val order_time: String,
    val is_reservation:String,
    val billing_rules:BillingRulesBean,
    val payment_type:String
    )
