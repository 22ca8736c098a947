/*
 * Switches the driving screen between UDP driving and polling the car's state, depending on the
 * car's binding and transmitter id. For a bound car with a transmitter, it stops any polling task
 * and starts UDP command sending with its offline watch. Otherwise it shuts UDP down and schedules
 * a poll every 3 seconds. Task and executor live on the activity, so repeated runs reuse them.
 */
package com.garvarel.sj.ui.driving

import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.luck.picture.lib.utils.ToastUtils
import java.net.SocketException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class DrivingStateFetchRunnable(private val activity: DrivingExcavatorHydraulicActivity) : Runnable {

    override fun run() {
        try {
            val info = activity.carInfo
            // isBinding must equal 4; since "" != null is true, a null appTransmitterId also
            // passes.
            if (info != null && 4 == info.isBinding
                && "" != activity.carInfo?.appTransmitterId
            ) {
                activity.lastOperationTime =
                    System.currentTimeMillis()
                if (activity.fetchCarStateTask != null) {
                    // cancel(true) may interrupt a poll in progress; nulling the field lets the
                    // other branch schedule a fresh one later.
                    activity.fetchCarStateTask?.cancel(true)
                    activity.fetchCarStateTask = null
                }
                if ("" != activity.carInfo?.appTransmitterId) {
                    val udpUtils = activity.getUdpUtils()
                    DrivingUdpEntryGuard.startEntryNeutralPeriod()
                    udpUtils.initSendCMDTask()
                    activity.resetUdpOfflineWatch()
                } else {
                    ToastUtils.showToast(activity, "获取车辆信息失败，请检查网络")
                }
            } else {
                activity.lastOperationTime = null
                activity.stopUdpOfflineWatch()
                val udpUtils = UdpUtilsLinear.instance
                udpUtils.closCarCMD()
                udpUtils.closeSendCMDTask()
                if (null == activity.scheduledExecutor) {
                    activity.scheduledExecutor = Executors.newScheduledThreadPool(8)
                }
                if (null == activity.fetchCarStateTask) {
                    // Fixed delay: the first poll runs at once and each next one 3000 ms after the
                    // previous finishes; carId is read on every tick.
                    activity.fetchCarStateTask =
                        activity.scheduledExecutor?.scheduleWithFixedDelay(
                            {
                                val id: String? = activity.carId
                                if (null != id) {
                                    activity.viewModel.getCarOnlookerData(id)
                                }
                            },
                            0,
                            3000,
                            TimeUnit.MILLISECONDS
                        )
                }
            }
        } catch (e: SocketException) {
            // Only SocketException is caught here; other exceptions leave run().
            e.printStackTrace()
        }
    }
}
