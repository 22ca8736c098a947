/*
 * Maps a deposit option from JSON with Gson, matching snake_case keys to camelCase properties.
 */
package com.garvarel.sj.bean

import com.google.gson.annotations.SerializedName

/**
 * Only amount has a default, so the other three fields must be passed when built in code.
 */
data class DepositItemBean(
    @SerializedName("activity_id")
    val activityId: String?,
    @SerializedName("amount")
    val amount: Int? = null, // 原价
    @SerializedName("payment_amount")
    val paymentAmount: Int?, // 实付
    @SerializedName("send_energy")
    val sendEnergy: Int?
)
