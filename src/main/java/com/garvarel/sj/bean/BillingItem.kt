/*
 * Gson fills this nullable time and battery string pair, defaulting to null.
 */
package com.garvarel.sj.bean

import com.google.gson.annotations.SerializedName

data class BillingItem(
    @SerializedName("time")
    var time: String? = null,
    @SerializedName("battery")
    var battery: String? = null
)
