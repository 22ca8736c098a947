package com.garvarel.sj.ui.driving

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.garvarel.sj.ui.driving.view.StartShareTipDialog
import java.net.SocketException
import me.jessyan.autosize.internal.CustomAdapt
import strings.StringUtils

class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {
    var carId: String? = null
    /**
     * -1 means the round count has not been worked out yet; checkLastTime fills it in once and
     * then keeps it for the rest of the session.
     */
    private var billableDriveRounds: Long = -1

    var carInfo: CarInfoBean.InfoDTO? = null
    private var countDriveTime = 0
    private var totalDriveTime = 0
    private var billingType = 0
    private var cell = 0
    private var battery = 0
    private var ignoreTip = false
    private var yyId: String? = null
    lateinit var viewModel: DrivingPageViewModel
    private lateinit var webCameraSession: DrivingWebCameraSession
    private var btService: HzhkYctcMultiService? = null
    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null
    private var startShareTipDialog: StartShareTipDialog? = null
    private var vehicleStatusPoller: DrivingVehicleStatusPoller? = null
    private var vehicleStatusPollStarted = false
    private var lastContinueStage = 0L

    private fun checkLastTime() {
        // countDriveTime is in milliseconds; integer division drops the part-second, so 59999 ms
        // counts as 59 s.
        val elapsedSeconds = (countDriveTime / 1000).toLong()
        if (1 == billingType) {
            // Per-use billing: the session is limited to totalDriveTime minutes.
            val targetMs = totalDriveTime * 60 * 1000L
            // The final multiply by 1000L makes the result Long: 30 minutes gives 1,800,000 ms, or
            // 1800 s.
            val targetSeconds = targetMs / 1000
            if (countDriveTime < targetMs) {
                val remainSeconds = (targetMs - countDriveTime) / 1000
                logDriveTimeTick(
                    elapsedSeconds,
                    remainSeconds,
                    targetSeconds,
                    1L,
                    0L,
                    "mode=按次"
                )
                // The warning shows on every tick in the last 20 seconds unless ignoreTip is set.
                if (remainSeconds <= 20 && !ignoreTip) {
                    logDriveTimeEvent("showWarnTip", "remaining=${remainSeconds}s")
                    showOverTip()
                }
            } else {
                logDriveTimeTick(
                    elapsedSeconds,
                    0L,
                    targetSeconds,
                    1L,
                    0L,
                    "mode=按次"
                )
                logDriveTimeEvent("stopDriving", "elapsed=${elapsedSeconds}s reached max=${targetSeconds}s")
                stopDrivingIfNeeded()
            }
        }

        else {
            // Time-based billing: the battery pays for rounds of totalDriveTime minutes, one round costing cell.
            val stageSeconds = totalDriveTime.toLong() * 60
            // A zero stage length or zero cell would divide by zero below, so the whole time-based
            // branch is skipped in that case.
            val canContinue = stageSeconds > 0 && cell > 0
            if (canContinue) {
                if (billableDriveRounds < 0) {
                    // With a yyId there is one extra round: battery 250 and cell 100 give 2 rounds
                    // without a yyId and 3 rounds with one. A negative battery counts as 0.
                    billableDriveRounds = if (yyId.isNullOrEmpty()) {
                        val battery = if (battery >= 0) battery else 0
                        (battery.toLong() / cell.toLong())
                    } else {
                        val battery = if (battery >= 0) battery else 0
                        (battery + cell).toLong() / cell.toLong()
                    }
                }

                // For example, 3 rounds of 10 minutes give 1800 s in total.
                val totalSeconds = billableDriveRounds * stageSeconds
                val remainSeconds = (totalSeconds - elapsedSeconds).coerceAtLeast(0)
                val completedStage = elapsedSeconds / stageSeconds
                // After the first round, continuation can be requested at most rounds - 1 times,
                // once at each stage boundary.
                val continuableStage = (billableDriveRounds - 1).coerceAtLeast(0)
                logDriveTimeTick(
                    elapsedSeconds,
                    remainSeconds,
                    totalSeconds,
                    billableDriveRounds,
                    completedStage,
                    "mode=按时间 continuableRounds=$continuableStage battery=$battery cell=$cell"
                )

                // The early return means the warning tip is not shown once the limit is reached.
                if (elapsedSeconds >= totalSeconds) {
                    logDriveTimeEvent("stopDriving", "elapsed=${elapsedSeconds}s reached max=${totalSeconds}s rounds=$billableDriveRounds")
                    stopDrivingIfNeeded()
                    return
                }

                // Using lastContinueStage means each completed stage sends at most one continue
                // request, even though many ticks fall inside the same stage.
                if (
                    completedStage > 0 &&
                    completedStage > lastContinueStage &&
                    completedStage <= continuableStage &&
                    !yyId.isNullOrEmpty()
                ) {
                        val token = yyId ?: ""
                        val cid = carId ?: ""
                        if (!StringUtils.isBlank(token) && !StringUtils.isBlank(cid)) {
                            // This is only recorded when both ids are non-blank, so a blank id
                            // lets the check run again on later ticks.
                            lastContinueStage = completedStage
                            logDriveTimeEvent("continueDriving", "round=$completedStage/$billableDriveRounds yyId=$token")
                            viewModel.startDriveing(cid, token, "2", cid)
                        }
                    }

                if (remainSeconds <= 20 && !ignoreTip) {
                    logDriveTimeEvent("showWarnTip", "remaining=${remainSeconds}s max=${totalSeconds}s")
                    showOverTip()
                }
            }
        }
    }

    private fun closeHzCamera() {
        if (isWebCameraMode()) {
            webCameraSession.destroy()
            return
        }
        try {
            if (btService != null) {
                if (btService!!.toggleSoundAPP()) {
                    btService?.toggleSoundAPP()
                }
                btService?.CloseCamera(0)
                if (btService != null) {
                    btService!!.CloseCamera(1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun destroyVehicleStatusPolling() {
        vehicleStatusPoller?.destroy()
        vehicleStatusPoller = null
        vehicleStatusPollStarted = false
    }

    private fun dismissStartShareTipDialog() {
        startShareTipDialog?.takeIf { it.isShowing }?.dismiss()
        startShareTipDialog = null
    }

    internal fun exitDrivingPage() {
        dismissStartShareTipDialog()
        stopVehicleStatusPolling()
        startDrivingErrorDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            startDrivingErrorDialog = null
        }
        // Driving control is blocked and the stop request is sent before the exit helper runs. The
        // UDP, camera and finish teardown waits for its callback.
        blockDrivingControlForExit()
        showExitBlockingView()
        requestStopDrivingOnce()
        DrivingUdpEntryGuard.startExitNeutralPeriod()
        UdpUtilsLinear.getInstance().initSendCMDTask()

        DrivingExitHelper.requestExit(this, Runnable {
            DrivingUdpEntryGuard.clear()
            UdpUtilsLinear.getInstance().closCarCMD()
            closeHzCamera()
            finish()
        })
    }

    private companion object

    private fun getStartShareTipDialog() {
        // No dialog is built once the activity is finishing.
        if (isFinishing) {
            return
        }
        startShareTipDialog = StartShareTipDialog(this, object : StartShareTipDialog.StartDriListener {
            override fun report(dialog: StartShareTipDialog) {
                showReportDialog2(dialog)
            }

            override fun start() {
                yyId?.let { token ->
                    viewModel.startDriveing(carId.toString(), token, "1", carId.toString())
                }
            }
        })
        startShareTipDialog?.setCanceledOnTouchOutside(false)
        // Consuming back-key release, together with no cancel on outside touch, means the dialog
        // can only be closed from its own buttons.
        startShareTipDialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                true
            } else {
                false
            }
        }
        startShareTipDialog?.show()
    }

    @Throws(SocketException::class)
    internal fun getUdpUtils(): UdpUtilsLinear {
        val util = UdpUtilsLinear.getInstance();
        // Earlier car commands and the send task are stopped first. With no transmitter id the
        // util is returned without init.
        util.closCarCMD()
        util.closeSendCMDTask()
        val targetId = carInfo?.appTransmitterId?.toInt()
        targetId?.let {
            val callback = UdpMessageCallback(this)
            util.init(
                targetId,
                callback,
                carInfo?.contentUrl,
                carInfo?.contentUrlPort
            )
        }
        return util
    }

}
