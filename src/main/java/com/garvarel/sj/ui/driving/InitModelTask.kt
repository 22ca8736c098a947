/*
 * Runnable that decides how the person hydraulic screen talks to the car. When the car info has
 * isBinding 4 and a non-empty transmitter id, it cancels any onlooker polling and opens the shared
 * UdpUtilsLinear link with a listener that refreshes connection state and battery views. It then
 * starts the neutral entry period and the send task. Otherwise it stops the offline watch and all
 * UDP traffic, and polls onlooker data every three seconds on a scheduler kept on the activity.
 */
package com.garvarel.sj.ui.driving

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import com.garvarel.sj.ui.driving.utils.CMDUtils
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.SocketUtils
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.utils.PercentTextUtil
import com.luck.picture.lib.utils.ToastUtils
import java.net.SocketException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class InitModelTask(private val activity: DrivingExcavatorHydraulicPersonActivity) : Runnable {
    override fun run() {
        try {
            // A null appTransmitterId also passes the != "" test, so the null check before init is
            // what guards the connection call.
            if (activity.carInfo != null && 4 == activity.carInfo?.isBinding && activity.carInfo?.appTransmitterId != "") {
                // Polling and the UDP link are exclusive, so the poll task is cancelled, and
                // nulling it lets the else branch schedule a fresh one on a later run.
                if (activity.cmdTask != null) {
                    activity.cmdTask?.cancel(true)
                    activity.cmdTask = null
                }

                /**车辆连接 */
                if (activity.carInfo != null && activity.carInfo?.appTransmitterId != "") {
                    val u = UdpUtilsLinear.instance
                    val appTransmitterId = activity.carInfo?.appTransmitterId
                    if (appTransmitterId != null) {
                        // toInt throws NumberFormatException for a non-numeric id, which the
                        // SocketException catch below does not handle.
                        u.init(appTransmitterId.toInt(), object : SocketUtils.OnMsgReturnedListener {
                            @SuppressLint("SetTextI18n")
                            override fun onMsgReturned(msg: String) {
                                //接收服务器返回的数据
                                val cmd = CMDUtils.getCmdCode(msg)
                                // Every received message, whatever its command, first resets the
                                // offline watch and marks the car online; view changes are posted
                                // to the UI thread.
                                activity.runOnUiThread {
                                    activity.resetUdpOfflineWatch()
                                    activity.markEverOnline()
                                    activity.updateCarConnectionState(true)

                                    //解析指令类型
                                    when ("" + cmd) {
                                        /**电池电量信息返回*/
                                        "16" -> {
                                            // Command 16 reads hex chars 30 to 33 of msg, so a
                                            // message shorter than 34 chars throws inside this UI
                                            // runnable.
                                            activity.binding.tvCarBattery.setTextColor(Color.WHITE)

                                            //电池总电压，十六进制，单位为 0.01v
                                            val battery = msg.substring(30, 34).toInt(16)

                                            // The reading is in 0.01 V units and is divided by 100
                                            // for display, so hex 04B0 = 1200 becomes 12.0 and
                                            // shows as "12.0v".
                                            val `val006` = PercentTextUtil.parseDecimal("" + battery)
                                            val `val100` = PercentTextUtil.parseDecimal("100")
                                            val percent = PercentTextUtil.divideSafely(`val006`, `val100`)
                                            activity.binding.tvCarVolt.setText(String.format("%.1fv", percent.toFloat()))
                                            activity.updateBatteryDisplay(percent.toFloat())
                                        }

                                        else -> {
                                        }
                                    }
                                }
                            }

                            // Listener errors are only logged and change no connection state.
                            override fun onError(ex: Exception) {
                                Log.i("TAG", ex.toString())
                            }
                        }, activity.carInfo?.contentUrl, activity.carInfo?.contentUrlPort)
                    }

                    //进入控制页前 中间档（空档）指令容错
                    DrivingUdpEntryGuard.startEntryNeutralPeriod()

                    //启动udp指令发送任务
                    u.initSendCMDTask()

                    // Reset once more after the send task starts, so the offline timer counts from
                    // the moment sending began.
                    activity.resetUdpOfflineWatch()

                } else {
                    ToastUtils.showToast(activity, "车辆未连接！")
                }
            } else {
                // The offline watch is stopped before the link closes, so shutting down is not
                // reported as a lost connection.
                activity.stopUdpOfflineWatch()
                //断开连接
                UdpUtilsLinear.instance.closCarCMD()
                UdpUtilsLinear.instance.closeSendCMDTask()
                //定时获取车辆围观数据
                if (activity.scheduledExecutor == null) {
                    // The executor is created once and reused by later runs; only the task
                    // reference is replaced.
                    activity.scheduledExecutor = Executors.newScheduledThreadPool(8)
                }
                if (activity.cmdTask == null) {
                    // Runs at once, then 3000 ms after each run ends; a run does nothing while
                    // deviceID is null.
                    activity.cmdTask = activity.scheduledExecutor?.scheduleWithFixedDelay({
                        val deviceId = activity.deviceID
                        if (deviceId != null) {
                            activity.viewModel.getCarOnlookerData(
                                deviceId
                            )
                        }
                    }, 0, 3000, TimeUnit.MILLISECONDS)
                }
            }
        } catch (e: SocketException) {
            // Only SocketException is caught; any other exception reaches whoever runs this
            // Runnable.
            e.printStackTrace()
        }
    }
}
