/*
 * One alarm record as Gson reads it; every field is nullable, so absent JSON keys leave null.
 */
package com.garvarel.sj.bean

import com.google.gson.annotations.SerializedName

/**
 * The vehicle_image key maps to venueImage, while order_no and user_name keep their JSON spelling
 * as property names.
 */
data class CarAlarmRecord(
    val id: Int?,
    @SerializedName("vehicle_id") val vehicleId: Int?,
    @SerializedName("agent_id") val agentId: Int?,
    val text: String?,
    val order_no: String?,
    val status: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("venue_id") val venueId: String?,
    @SerializedName("venue_name") val venueName: String?,
    @SerializedName("vehicle_name") val vehicleName: String?,
    @SerializedName("vehicle_image") val venueImage: String?,
    val user_name: String?
)
