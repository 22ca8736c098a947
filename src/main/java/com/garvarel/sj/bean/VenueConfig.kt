/*
 * Gson-mapped venue billing: one time-based item plus a nullable list of one-off items.
 */
package com.garvarel.sj.bean

import com.google.gson.annotations.SerializedName

data class VenueConfig(
    @SerializedName("time_billing")
    var time_billing: BillingItem? = null,
    @SerializedName("one_billing")
    var one_billing: List<BillingItem>? = null
)
