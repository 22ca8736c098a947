/*
 * Label with an id; the picker shows its name as text.
 */
package com.garvarel.sj.bean

import picker.PickerItem

data class LabelBean(
    val id: String,
    val name: String,
) : PickerItem {
    override fun getPickerViewText(): String = name
}
