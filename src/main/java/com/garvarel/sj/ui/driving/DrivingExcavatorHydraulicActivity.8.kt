package com.garvarel.sj.ui.driving

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent
import com.garvarel.sj.ui.driving.event.DriveQuitEvent
import com.garvarel.sj.ui.driving.event.OverTipEvent
import com.garvarel.sj.ui.driving.utils.CarConstant
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.lxj.xpopup.impl.ConfirmPopupView
import java.util.concurrent.ScheduledFuture
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {
    private lateinit var binding: ActivityDrivingExcavatorHydraulicBinding
    internal lateinit var viewModel: DrivingPageViewModel
    private lateinit var countDriveTimeHandler: Handler
    private var isChangeViewLocation = false
    private var isSound = false
    private var btService: HzhkYctcMultiService? = null
    private lateinit var continueDrivingRunnable: Runnable
    private var yyId: String? = null
    internal var carInfo: CarInfoBean.InfoDTO? = null
    internal var lastOperationTime: Long? = null
    internal var fetchCarStateTask: ScheduledFuture<*>? = null
    /**
     * Starts true so the first offline report counts as a connected-to-offline change.
     */
    private var carConnected = true
    private var hasBeenOnline = false
    private var hasGoneOffline = false
    private var offlineTipPopup: ConfirmPopupView? = null
    private val offlineTipRunnable = Runnable { startOfflineTipLoop() }
    private var offlineTipLoopRunning = false
    /**
     * When this fires, the car is marked offline; stopUdpOfflineWatch removes it before it runs.
     */
    private val udpOfflineRunnable: Runnable = Runnable {
        updateCarConnectionState(false)
    }

    private var isEndingDriving = false

    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null

    private var vehicleStatusPoller: DrivingVehicleStatusPoller? = null

    private lateinit var webCameraSession: DrivingWebCameraSession

    private var stopDrivingRequested = false

    private var ignoreTip = false

    private fun startVoiceTalk() {
        isSound = true
        if (isWebCameraMode()) {
            webCameraSession.startWebVoicePtt(isChangeViewLocation)
            binding.ivVolume.setImageResource(R.drawable.ic_zhiding_voice_yellow)
        } else if (
            !isChangeViewLocation && btService != null && carInfo != null
            && carInfo!!.frontCameraFirm == 3
        ) {
            binding.ivVolume.setImageResource(R.drawable.ic_zhiding_voice_yellow)
            // toggleSpeek flips the talk state; flip again if talking ended up off
            if (!btService!!.toggleSpeek()) {
                btService?.toggleSpeek()
            }
        }
    }

    private fun startVoiceVolume() {
        if (isWebCameraMode()) {
            webCameraSession.startWebAudioPlayback(isChangeViewLocation)
        } else if (!isChangeViewLocation && btService != null && carInfo != null
            && carInfo!!.frontCameraFirm == 3
        ) {
            // toggleSoundAPP flips the sound state; flip again if sound ended up off.
            if (!btService!!.toggleSoundAPP()) {
                btService?.toggleSoundAPP()
            }
        }
    }

    private fun stopContinueDrivingTimer() {
        countDriveTimeHandler.removeCallbacks(continueDrivingRunnable)
    }

    private fun stopDrivingIfNeeded() {
        // One-shot guard, so repeated quit triggers run the exit only once; the flag is never
        // reset here.
        if (isEndingDriving) return
        isEndingDriving = true

        val shouldCallStopDriving = (yyId ?: "").isBlank()
        if (shouldCallStopDriving) {
            exitDrivingPage()
        } else {
            exitDrivingPage()
        }
    }

    private fun stopOfflineTipLoop() {
        offlineTipLoopRunning = false
        countDriveTimeHandler.removeCallbacks(offlineTipRunnable)
        // The popup is dismissed only while shown; the reference is cleared either way.
        offlineTipPopup?.let { popup ->
            val previous = popup
            val active = if (previous.isShow) previous else null
            if (active != null) {
                active.dismiss()
            }
        }
        offlineTipPopup = null
    }

    internal fun stopUdpOfflineWatch() {
        countDriveTimeHandler.removeCallbacks(udpOfflineRunnable)
    }

    private fun stopVehicleStatusPolling() {
        vehicleStatusPoller?.stop()
    }

    private fun stopVoiceTalk() {
        if (isWebCameraMode()) {
            webCameraSession.stopWebVoicePtt(isChangeViewLocation)
        } else if (btService != null) {
            if (!isSound) {
                binding.ivVolume.setImageResource(R.drawable.ic_zhiding_voice)
            }
            // Mirror of startVoiceTalk: if the flip left talking on, flip again so it ends off.
            if (btService!!.toggleSpeek()) {
                btService?.toggleSpeek()
            }
        }
    }

    private fun stopVoiceVolume() {
        if (isWebCameraMode()) {
            webCameraSession.stopWebAudioPlayback(isChangeViewLocation)
        } else if (btService != null) {
            // If the flip left app sound on, flip again so it ends off.
            if (btService!!.toggleSoundAPP()) {
                btService?.toggleSoundAPP()
            }
        }
    }

    private fun syncDriveVideoPipStylesFromState() {
        DriveVideoPipUi.syncPipStylesFromState(
            isChangeViewLocation,
            binding.rlBigVideo,
            binding.rlSmallVideo,
            binding.rlSmallVideo.visibility,
        )
    }

    internal fun updateCarConnectionState(connected: Boolean) {
        val wasConnected = carConnected
        binding.ivCarStateIcon.setImageResource(
            if (connected) R.drawable.ic_car_state_online else R.drawable.ic_car_state_offline
        )
        binding.vCarStateDot.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(if (connected) "#00E676" else "#FF4D4F")
        )

        if (connected) {
            stopOfflineTipLoop()
            // onCarReconnected runs only when this is a return from a recorded offline period, not
            // on the first online report.
            if (!wasConnected && hasGoneOffline) {
                onCarReconnected()
            }
        } else {
            // The offline tip starts only on a connected-to-offline change after the car has been
            // online; repeated offline reports do not restart it.
            if (wasConnected && hasBeenOnline) {
                hasGoneOffline = true
                startOfflineTipLoop()
            }
        }

        // Stored last so that wasConnected above holds the previous state and only real
        // transitions trigger the tip loop or the reconnect handling.
        carConnected = connected
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBackCreamViewLocation(event: ChangeBackCreamLocationEvent) {
        CarLinearConstant.selectRearCamera = event.tpye
        // Rear camera type 3 hides the rear view the same way as a missing rear address does.
        val hasRearTarget =
            CarLinearConstant.selectRearCamera != 3 && DrivePipLayout.hasRearCameraAddress(carInfo)
        if (hasRearTarget) {
            if (isChangeViewLocation) {

                binding.rlBigVideo.visibility = View.VISIBLE
                changeBigCreamLocation()
            } else {

                binding.rlSmallVideo.visibility = View.VISIBLE
                changeSmallCreamLocation()
            }

            if (!isWebCameraMode()) {
                binding.sfTwo.visibility = View.VISIBLE
            }

        } else {
            // If the rear feed is in the big slot, swap back first so hiding the small slot does
            // not hide the main view.
            if (isChangeViewLocation) {
                changeViewLocation()
            }

            binding.rlSmallVideo.visibility = View.GONE


            if (!isWebCameraMode()) {
                binding.sfTwo.visibility = View.GONE
            }
        }

        val cameraType = CarLinearConstant.selectRearCamera

        // The local type is converted to the API value before it is stored on carInfo.
        val selectRearCameraValue = CarConstant.rearCameraTypeToApi(cameraType)

        carInfo?.selectRearCamera = selectRearCameraValue

        if (isWebCameraMode()) {
            webCameraSession.ensureRearCameraLoadedIfNeeded()
        }

        syncDriveVideoPipStylesFromState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCzType(event: ChangeCZTypeEvent) {
        CarLinearConstant.isBinding = event.tpye
        carInfo?.isBinding = event.tpye
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeReverse(event: ChangeReverseEvent) {
        // The event's own fields are not read; values come from CarLinearConstant, which must be
        // updated before the event is posted.
        DrivingReversePreference.syncToCarInfo(
            carInfo,
            CarLinearConstant.isDirectionReverse,
            CarLinearConstant.isAcceleratorReverse,
            CarLinearConstant.isRotateReverse,
        )
        // The two fields use opposite encodings: reversed gives operationSetting 1 and
        // changeUiControl 0, normal gives 2 and 1.
        carInfo?.operationSetting = if (CarLinearConstant.isOperationReverse) 1 else 2
        carInfo?.changeUiControl = if (CarLinearConstant.isOperationReverse) 0 else 1
        saveLocalChangeUiControl()
        DrivingReversePreference.saveLocal(
            CarLinearConstant.isDirectionReverse,
            CarLinearConstant.isAcceleratorReverse,
            CarLinearConstant.isRotateReverse,
        )
        setControl()
    }

    /**
     * Runnable wrapper so the link start can be posted off the caller; an exception from
     * startLinkPlus ends the run with no other effect.
     */
    inner class OpenCamera(
        private var btService: HzhkYctcMultiService,
        private var surfaceView: SurfaceView,
        private var key: String?,
        private var btVideoLevel: Int,
        private var chn: Int,
    ) : Runnable {

        override fun run() {
            try {
                btService.startLinkPlus(surfaceView, key, btVideoLevel, chn, true)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * AutoSize scales layouts against an 812dp design width.
     */
    override fun getSizeInDp(): Float = 812f

    override fun isBaseOnWidth(): Boolean = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance is not rebuilt; the camera link is closed and the page finishes, so
        // driving only starts from a fresh launch.
        if (savedInstanceState != null) {
            closeHzCamera()
            finish()
            return
        }

        initView()
        initClick()
        initModel()
        initData()
    }

    override fun onDestroy() {
        viewModel.flushVehicleBatteryOnExit()
        webCameraSession.destroy()
        super.onDestroy()

        // Skipped when a stop request was already sent while leaving the page.
        if (!stopDrivingRequested) {
            requestStopDrivingOnce()
        }

        // These channel flags live in a shared object that outlives the activity, so they are
        // cleared for the next session.
        CarLinearConstant.isCH1Open = false
        CarLinearConstant.isCH2Open = false
        CarLinearConstant.isCH3Open = false
        CarLinearConstant.isCH4Open = false
        CarLinearConstant.isCH5Open = false
        CarLinearConstant.isCH6Open = false
        CarLinearConstant.isCH7Open = false
        CarLinearConstant.isCH8Open = false

        DrivingUdpEntryGuard.clear()
        DrivingExitHelper.clear()
        stopUdpOfflineWatch()
        stopOfflineTipLoop()


        UdpUtilsLinear.instance.closCarCMD()


        UdpUtilsLinear.instance.closeSendCMDTask()


        UdpUtilsLinear.instance.setOnChannelSendListener(null)


        stopContinueDrivingTimer()

        stopVehicleStatusPolling()
        destroyVehicleStatusPolling()

        fetchCarStateTask?.let {
            it.cancel(true)
            fetchCarStateTask = null
        }

        // Drops every pending runnable on this handler, including the offline tip, UDP offline and
        // continue-driving callbacks.
        countDriveTimeHandler.removeCallbacksAndMessages(null)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        dismissStartShareTipDialog()


        startDrivingErrorDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
                startDrivingErrorDialog = null
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        // Back is consumed and routed through exitDrivingPage instead of finishing directly.
        return if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

            exitDrivingPage()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The web camera session handles its own request codes first; true means it consumed the
        // result.
        if (webCameraSession.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return
        }
        when (requestCode) {
            1000 -> {
                var flag = true
                for (grant in grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        flag = false
                        break
                    }
                }
                // A cancelled request delivers an empty array, which the loop alone would accept
                // as granted.
                flag = flag && !grantResults.isEmpty()
                if (flag) {
                    startVoiceTalk()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val location = IntArray(2)
        binding.rlSmallVideo.getLocationInWindow(location)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDriveQuitEvent(event: DriveQuitEvent) {
        if (event.isQuit) {
            exitDrivingPage()
        } else {

            // A non-quit event counts as operator activity and refreshes the last operation time.
            lastOperationTime = System.currentTimeMillis()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOverTipEvent(event: OverTipEvent) {

        // The flag is only ever set to true here; an event without it leaves the current value.
        if (event.isIgnoreTip) {
            ignoreTip = event.isIgnoreTip
        }
    }

    private companion object

}
