/*
 * Groups alarm records into nullable lists from the on_dispose and off_dispose keys.
 */
package com.garvarel.sj.bean

import com.google.gson.annotations.SerializedName

data class CarAlarmListBean(
    @SerializedName("on_dispose") val onDispose: List<CarAlarmRecord>?,
    @SerializedName("off_dispose") val offDispose: List<CarAlarmRecord>?
)
