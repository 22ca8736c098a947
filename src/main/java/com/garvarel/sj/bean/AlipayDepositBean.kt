/*
 * Wraps the nullable order string Gson reads from JSON key order_str.
 */
package com.garvarel.sj.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlipayDepositBean(
    @SerializedName("order_str")
    val orderStr: String?
)
