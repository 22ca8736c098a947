/*
 * Non-null time and battery string pair, with no Gson name annotations.
 */
package com.garvarel.sj.bean

data class BillingRulesBean(
    val time: String,
    val battery: String
)
