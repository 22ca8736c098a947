/*
 * Receives UDP messages, reads their command code on the calling thread and does the rest of the
 * handling on the UI thread. Any message counts as a sign of life for the car, and command 16 also
 * carries a charge value for the top bar.
 */
package com.garvarel.sj.ui.driving

import com.garvarel.sj.ui.driving.utils.CMDUtils
import com.garvarel.sj.ui.driving.utils.SocketUtils
import com.garvarel.sj.utils.PercentTextUtil

class DrivingUdpMessageListener(private val activity: DrivingExcavatorHydraulicActivity) : SocketUtils.OnMsgReturnedListener {

    override fun onMsgReturned(msg: String) {
        val cmdCode = CMDUtils.getCmdCode(msg)
        activity.runOnUiThread {
            dispatchMessage(
                activity,
                cmdCode,
                msg
            )
        }
    }

    override fun onError(ex: Exception) {}

    companion object {
        fun dispatchMessage(
            activity: DrivingExcavatorHydraulicActivity,
            cmdCode: String?,
            msg: String
        ) {
            activity.resetUdpOfflineWatch()
            activity.markEverOnline()
            activity.updateCarConnectionState(true)
            if ("16" == cmdCode) {
                var reallyBoxCharge = 0F
                try {
                    // hex field at characters 30..34, scaled down by 100
                    val boxCharge = msg.substring(30, 34)
                    // Example: the field "1F40" parses to 8000 and becomes 80.0 after division by
                    // 100.
                    val chargePercent = boxCharge.toInt(16)
                    reallyBoxCharge = PercentTextUtil.divideSafely(
                        PercentTextUtil.parseDecimal(chargePercent.toString()),
                        PercentTextUtil.parseDecimal("100")
                    ).toFloat()
                } catch (e: java.lang.Exception) { }
                // A message too short for the field, or with non-hex digits, leaves the value at
                // 0, and the bar is still updated.
                activity.changeCarTopState(reallyBoxCharge)
            }
        }
    }
}
