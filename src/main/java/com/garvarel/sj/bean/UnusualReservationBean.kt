/*
 * Pairs an order number with a nullable integer status code.
 */
package com.garvarel.sj.bean

data class UnusualReservationBean(
    var status: Int?,
    var order_no: String? //订单号
)
