/*
 * Holds one venue as parsed from JSON by Gson: billing items, venue configuration, images,
 * business hours, live room and vehicles, with every field but id nullable or given a default.
 * Each instance can be listed in a picker under its venue name.
 */
package com.garvarel.sj.bean

import com.google.gson.annotations.SerializedName
import picker.PickerItem

data class PlaceBean(
    @SerializedName("one_billing") var one_billing: List<BillingItem>? = null,
    @SerializedName("time_billing") var time_billing: BillingItem? = null,
    @SerializedName("venue_config") var venue_config: VenueConfig? = null,
    val id: String,
    var venue_image: List<String>? = null,
    var venue_name: String? = null,
    var labelId: String? = null,
    var labels: String? = null,
    var venue_introduction: String? = null,
    val people_number: String? = null,
    val queue: String? = null,
    val online: String? = null,
    val drive: String? = null,
    val driving:String?=null,
    var businessHoursStart: String? = null,
    var start_time: String? = null,
    var businessHoursEnd: String? = null,
    var end_time: String? = null,
    val liveRoomInfoVO : LiveRoomBean? = null,
    val support_status : Int? = null,

    var vehicle:List<CarInfoBean>?=null,


    var playBillingList:MutableList<PlayBillingBean> = mutableListOf()
):PickerItem{
    /**
     * Returns venue_name as is, so a venue without a name gives null here.
     */
    override fun getPickerViewText(): String? {
        return venue_name
    }
}
