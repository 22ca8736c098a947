/*
 * Stores the left/right, up/down and rotation reverse switches as integer flags, 1 for reversed
 * and 2 for normal. It writes them into preferences, an upload map or a CarInfoBean.InfoDTO. Each
 * switch goes into two fields at once, so each pair of names always carries the same flag. A null
 * rotation argument leaves the rotation entry untouched.
 */
package com.garvarel.sj.ui.driving.utils

import com.blankj.utilcode.util.SPUtils

/**
 * 三向按钮反向的本地缓存与上报字段。
 */
object DrivingReversePreference {

    @JvmStatic
    @JvmOverloads
    fun saveLocal(leftRight: Boolean, upDown: Boolean, rotation: Boolean? = null) {
        // Saved flags persist across launches and are read back by applyLocalReverseIfSaved.
        SPUtils.getInstance("").put("share_reverse_left_right", if (leftRight) 1 else 2)
        SPUtils.getInstance("").put("share_reverse_up_down", if (upDown) 1 else 2)
        rotation?.let {
            SPUtils.getInstance("").put("share_reverse_rotation", if (it) 1 else 2)
        }
    }

    /**
     * 写入反向上报所需字段（保证 advanceRetreatOperation 等一定存在），不含旋转反向。
     */
    @JvmStatic
    fun putReverseSaveFields(map: HashMap<String, Any>, leftRight: Boolean, upDown: Boolean) {
        putReverseSaveFieldsInternal(map, leftRight, upDown, null)
    }

    /**
     * 写入反向上报所需字段，含旋转反向。
     */
    @JvmStatic
    fun putReverseSaveFields(map: HashMap<String, Any>, leftRight: Boolean, upDown: Boolean, rotation: Boolean) {
        putReverseSaveFieldsInternal(map, leftRight, upDown, rotation)
    }

    @JvmStatic
    fun applyLocalReverseIfSaved(dto: CarInfoBean.InfoDTO?) {
        if (dto == null) return
        // -1 means the key was never saved, and only 1 or 2 are applied, so the DTO keeps its
        // existing values for switches the user never set locally.
        val lr = SPUtils.getInstance("").getInt("share_reverse_left_right", -1)
        if (lr == 1 || lr == 2) applyDirectionReverse(dto, lr)
        val ud = SPUtils.getInstance("").getInt("share_reverse_up_down", -1)
        if (ud == 1 || ud == 2) applyAcceleratorReverse(dto, ud)
        val rot = SPUtils.getInstance("").getInt("share_reverse_rotation", -1)
        if (rot == 1 || rot == 2) applyRotateReverse(dto, rot)
    }

    /**
     * 将反向设置写入车辆信息。
     */
    @JvmStatic
    @JvmOverloads
    fun syncToCarInfo(dto: CarInfoBean.InfoDTO?, leftRight: Boolean, upDown: Boolean, rotation: Boolean? = null) {
        dto ?: return
        applyDirectionReverse(dto, if (leftRight) 1 else 2)
        applyAcceleratorReverse(dto, if (upDown) 1 else 2)
        // A null rotation keeps the DTO's current rotation flags instead of forcing them to
        // normal.
        rotation?.let { applyRotateReverse(dto, if (it) 1 else 2) }
    }

    private fun applyDirectionReverse(dto: CarInfoBean.InfoDTO, lrFlag: Int) {
        dto.setReverseOperation(lrFlag)
        dto.setReverseLeftRight(lrFlag)
    }

    private fun applyAcceleratorReverse(dto: CarInfoBean.InfoDTO, udFlag: Int) {
        dto.setAdvanceRetreatOperation(udFlag)
        dto.setReverseUpDown(udFlag)
    }

    private fun applyRotateReverse(dto: CarInfoBean.InfoDTO, rotFlag: Int) {
        dto.setRotateReverse(rotFlag)
        dto.setReverseRotation(rotFlag)
    }

    /**
     * Example: leftRight=true, upDown=false and rotation=null put 1 into reverseOperation and
     * reverse_left_right and 2 into advanceRetreatOperation and reverse_up_down. No rotation keys
     * are added, and existing entries with the same names are overwritten.
     */
    private fun putReverseSaveFieldsInternal(map: MutableMap<String, in Any>, leftRight: Boolean, upDown: Boolean, rotation: Boolean?) {
        val lrFlag = if (leftRight) 1 else 2
        val udFlag = if (upDown) 1 else 2
        map["reverseOperation"] = lrFlag
        map["reverse_left_right"] = lrFlag
        map["advanceRetreatOperation"] = udFlag
        map["reverse_up_down"] = udFlag
        rotation?.let {
            val rotFlag = if (it) 1 else 2
            map["rotateReverse"] = rotFlag
            map["reverse_rotation"] = rotFlag
        }
    }

}
