/*
 * Holds one recharge option's amount and price, plus a mutable selection flag.
 */
package com.garvarel.sj.bean

data class RechargePackageBean(
    val amount: String,
    val price: String,
    val activityId: String? = null,
    val sendEnergy: String? = null,
    var isSelected: Boolean = false
)
