/*
 * Function object that hands a message string to an activity's static channel handler, choosing by
 * kind: 0 goes to the excavator hydraulic screen, any other value to the person variant.
 */
package com.garvarel.sj.ui.driving

import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.s_2

class HydraulicDispatcher(
    val holder: s_2,
    val activity: AppCompatActivity,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(msg: Any?): Any? {
        // A non-String message throws ClassCastException here, and the activity cast below throws
        // too if it does not match kind.
        val safeMsg = msg as String
        return when (kind) {
            /** 0：电液挖掘机界面 */
            0 -> DrivingExcavatorHydraulicActivity.onChannelSend(
                holder,
                activity as DrivingExcavatorHydraulicActivity,
                safeMsg
            )

            /** 其他：电液挖掘机界面（个人用户） */
            else -> DrivingExcavatorHydraulicPersonActivity.onChSendDebugText(
                holder,
                activity as DrivingExcavatorHydraulicPersonActivity,
                safeMsg
            )
        }
    }
}
