/*
 * Maps the JSON id and name fields onto a picker item whose text is the name.
 */
package com.garvarel.sj.bean

import com.google.gson.annotations.SerializedName
import picker.PickerItem

data class TabBean(
    @SerializedName("id")
    val itemValue: String,
    @SerializedName("name")
    val itemText: String
) : PickerItem {
    override fun getPickerViewText() = itemText
}
