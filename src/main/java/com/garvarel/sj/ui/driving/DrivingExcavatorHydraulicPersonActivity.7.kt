package com.garvarel.sj.ui.driving

import android.annotation.SuppressLint
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DateUtil
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.luck.picture.lib.utils.ToastUtils
import java.util.Timer
import java.util.TimerTask

import me.jessyan.autosize.internal.CustomAdapt

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(),
    CustomAdapt{

    lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding


    lateinit var viewModel:DrivingPageViewModel

    private var deviceID:String? = null

    var carInfo: CarInfoBean.InfoDTO? = null
    private var isSound: Boolean = false
    private var btService: HzhkYctcMultiService? = null

    private var isChangeViewLocation = false

    // 在线程中拉起指定通道的视频流
    inner class OpenCamera(
        private var btService: HzhkYctcMultiService,
        private var surfaceView: SurfaceView,
        private var key: String?,
        private var btVideoLevel: Int,
        private var chn: Int
    ) : Runnable {
        override fun run() {
            try {
                btService.startLinkPlus(surfaceView, key, btVideoLevel, chn, true)
            } catch (e: Exception) {
                // Errors are only printed, so a failed link never crashes the thread.
                e.printStackTrace()
            }
        }
    }

    private companion object

    private val handler = Handler()
    private val udpOfflineRunnable: Runnable
    private lateinit var webCameraSession: DrivingWebCameraSession
    /**
     * Centres channels 1–6 and closes channels 1–8.
     */
    private fun resetLinearControlForExit() {
        CarLinearConstant.isCh1Center = true
        CarLinearConstant.isCh2Center = true
        CarLinearConstant.isCh3Center = true
        CarLinearConstant.isCh4Center = true
        CarLinearConstant.isCh5Center = true
        CarLinearConstant.isCh6Center = true
        CarLinearConstant.isCH1Open = false
        CarLinearConstant.isCH2Open = false
        CarLinearConstant.isCH3Open = false
        CarLinearConstant.isCH4Open = false
        CarLinearConstant.isCH5Open = false
        CarLinearConstant.isCH6Open = false
        CarLinearConstant.isCH7Open = false
        CarLinearConstant.isCH8Open = false
    }
    private var hasBeenOnline = false  // 标记车辆是否曾经在线
    private fun onCarReconnected() {
        ToastUtils.showToast(this, "车辆已重新连接")
        changeVideoDefinition()
    }
    private fun reloadSelfDevelopedRearCamera() {
        if (isWebCameraMode()) return
        if (btService != null) {
            val rearCamera = if (carInfo != null) carInfo!!.rearCamera else null
            carInfo?.let { info ->
                if (info.rearCameraFirm == 3 && !TextUtils.isEmpty(rearCamera)) {
                    val openCamera: Runnable = OpenCamera(btService!!, binding.sfTwo, rearCamera, 0, 1)
                    // startLinkPlus runs on its own thread rather than the main thread.
                    Thread(openCamera).start()
                }
            }
        }
    }
    internal fun resetUdpOfflineWatch() {
        handler.removeCallbacks(udpOfflineRunnable)
        // Removing first keeps one pending check, so udpOfflineRunnable runs only after 10 000 ms
        // with no further reset.
        handler.postDelayed(udpOfflineRunnable, 10000)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupExcavatorIcButton() {
        // The button is shown only for car types "22" and "23". Other types hide it and drop the
        // touch listener.
        val isExIcType = carInfo?.carType == "22" || carInfo?.carType == "23"
        binding.btnExcavatorIc.visibility = if (isExIcType) View.VISIBLE else View.GONE
        if (!isExIcType) {
            binding.btnExcavatorIc.setOnTouchListener(null)
            return
        }

        val (pressed, normal) = if (carInfo?.carType == "22") {
            R.drawable.ic_btn_drive_surface_ex_ic_oil to R.drawable.ic_btn_drive_surface_ex_ic_oil_normal
        } else {
            R.drawable.ic_btn_drive_surface_ic_oil to R.drawable.ic_btn_drive_surface_ic_oil_normal
        }

        val pressedDrawable = ContextCompat.getDrawable(this, pressed)
        val normalDrawable = ContextCompat.getDrawable(this, normal)
        if (pressedDrawable != null && normalDrawable != null) {
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            // The empty state set matches any state, so it must come after the pressed state to
            // act as the fallback.
            stateListDrawable.addState(IntArray(0), normalDrawable)
            binding.btnExcavatorIc.background = stateListDrawable
        }

        // Returning true consumes the whole gesture so UP and CANCEL still arrive. CH8 stays open
        // only while the button is held.
        binding.btnExcavatorIc.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pressed state is set by hand because the consumed touch bypasses default
                    // handling, and it drives the state list background.
                    binding.btnExcavatorIc.isPressed = true
                    CarLinearConstant.isCH8Open = true
                    UdpUtilsLinear.getInstance().initSendCMDTask()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.btnExcavatorIc.isPressed = false
                    CarLinearConstant.isCH8Open = false
                    UdpUtilsLinear.getInstance().initSendCMDTask()
                }
            }
            true
        }
    }
    private fun shouldCloseOilPumpOnJoystickCenter(): Boolean {
        // A hidden oil checkbox counts as oil off.
        val isVehicleOilOn = if (binding.cbOil.visibility == View.VISIBLE) {
            binding.cbOil.isChecked
        } else {
            false
        }
        return CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType, isVehicleOilOn)
    }
    private fun saveRearCameraTypeToServer(rearCameraType: Int) {
        val params = buildExcavatorVehicleDetailSaveParams().apply {
            put("rear_camera_type", rearCameraType)
        }
        viewModel.personParamEdit(params)
    }
    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null
    private fun showStartDrivingErrorDialog(message: String) {
        if (isFinishing) {
            return
        }
        // An already showing dialog is kept instead of stacking another.
        if (startDrivingErrorDialog?.isShowing == true) {
            return
        }
        startDrivingErrorDialog = StartDrivingErrorDialog(
            this,
            message
        ) { exitDrivingPage() }
        startDrivingErrorDialog?.show()
    }
    private fun startVoiceVolume() {
        if (isWebCameraMode()) {
            webCameraSession.startWebAudioPlayback(isChangeViewLocation)
            return
        }
        // Native audio follows the front camera only while the view location is not changed.
        if (!isChangeViewLocation && btService != null && carInfo != null) {
            carInfo?.let {
                if (it.frontCameraFirm == 3) {
                    // The call toggles sound; when it reports false, a second toggle flips it
                    // back, so the stream ends in the state that reports true.
                    if (btService?.toggleSoundAPP() == false) {
                        btService?.toggleSoundAPP()
                    }
                }
            }
        }
    }
    private fun startVoiceTalk() {
        // Set even when no talk session starts below.
        isSound = true
        if (isWebCameraMode()) {
            webCameraSession.startWebVoicePtt(isChangeViewLocation)
            binding.ivDriveControlVolume.setImageResource(R.drawable.drive_icon_talking_active)
            return
        }

        if (!isChangeViewLocation && btService != null && carInfo != null) {
            carInfo?.let {
                if (it.frontCameraFirm == 3) {
                    binding.ivDriveControlVolume.setImageResource(R.drawable.drive_icon_talking_active)
                    // Same double-toggle as for sound: a false result is flipped again by the
                    // second call.
                    if (btService?.toggleSpeek() == false) {
                        btService?.toggleSpeek()
                    }
                }
            }
        }
    }
    private var timer: Timer? = null
    private var updateDriveTimeTask: TimerTask? = null
    private fun startContinueDrivingTimer() {

        // A cancelled Timer cannot be scheduled again, so any old timer and task are dropped and
        // fresh ones built.
        stopContinueDrivingTimer()
        timer = Timer()
        updateDriveTimeTask = object : TimerTask() {
            override fun run() {
                // Runs off the main thread and skips the report while finishing or without car
                // info or a device ID.
                if (isFinishing || carInfo == null || deviceID.isNullOrEmpty()) {
                    return
                }
                viewModel.startDriveing(
                    carInfo?.appTransmitterId ?: "", carInfo?.receiverId ?: "",
                    "2", deviceID ?: ""
                )
            }
        }
        try {
            // First run 30 000 ms after start, then every 30 000 ms on the Timer thread.
            timer?.schedule(updateDriveTimeTask, 30000, 30000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private var countDriveTime: Long = 0
    private var countDriveTimeRunnable: Runnable? = null

    private fun startDriveTimeCounterIfNeeded() {
        // Only one counter runs at a time; a repeat call leaves the running count untouched.
        if (countDriveTimeRunnable != null) {
            return
        }
        countDriveTime = 0
        binding.tvTimePast.text = DateUtil.formatHHmmssTime(0)
        countDriveTimeRunnable = object : Runnable {
            override fun run() {
                // Holds elapsed milliseconds, e.g. 65 ticks give 65000.
                countDriveTime += 1000
                binding.tvTimePast.text = DateUtil.formatHHmmssTime(countDriveTime)
                // Reposts itself each second until stopDriveTimeCounter removes it.
                handler.postDelayed(this, 1000)
            }
        }
        handler.postDelayed(countDriveTimeRunnable!!, 1000)
    }

    private fun stopContinueDrivingTimer() {
        timer?.cancel()
        timer = null
        // Both references are cleared so the next start never reuses a cancelled timer or task.
        updateDriveTimeTask?.cancel()
        updateDriveTimeTask = null
    }

    private fun stopDriveTimeCounter() {
        countDriveTimeRunnable?.let {
            handler.removeCallbacks(it)
            countDriveTimeRunnable = null
        }
    }

    internal fun markEverOnline() {
        hasBeenOnline = true
    }

    internal fun stopUdpOfflineWatch() {
        handler.removeCallbacks(udpOfflineRunnable)
    }
    private fun setControl() {
        // Reverse operation shows the Up/Down pair instead of Up1/Up2.
        if (CarLinearConstant.isOperationReverse) {
            binding.btnSpeedRightUp1.visibility = View.GONE
            binding.btnSpeedRightUp2.visibility = View.GONE
            binding.btnSpeedRightUp.visibility = View.VISIBLE
            binding.btnSpeedRightDown.visibility = View.VISIBLE
        } else {
            binding.btnSpeedRightUp1.visibility = View.VISIBLE
            binding.btnSpeedRightUp2.visibility = View.VISIBLE
            binding.btnSpeedRightUp.visibility = View.GONE
            binding.btnSpeedRightDown.visibility = View.GONE
        }
    }
}
