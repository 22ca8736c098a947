package com.garvarel.sj.ui.driving

import android.text.TextUtils
import android.view.SurfaceView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import me.jessyan.autosize.internal.CustomAdapt

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {

    private companion object

    lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding
    private var btService: HzhkYctcMultiService? = null
    var carInfo: CarInfoBean.InfoDTO? = null
    var deviceID: String? = null
    private var isChangeViewLocation = false
    lateinit var viewModel: DrivingPageViewModel
    private lateinit var webCameraSession: DrivingWebCameraSession

    private fun changeViewLocation() {
        if (isChangeViewLocation) {
            var rlParams = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.marginStart = 0
            rlParams.marginEnd = 0
            binding.rlBigVideo.layoutParams = rlParams

            bringToIndex(binding.rlBigVideo, 0)
            rlParams = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = DrivePipLayout.pipWidthPx(this)
            rlParams.height = DrivePipLayout.pipHeightPx(this)
            val rear = CarLinearConstant.selectRearCamera
            // Edge margins are applied only for rear values 1 and 2. Any other value leaves the
            // small window's margins as they were.
            if (rear == 1 || rear == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, rlParams, rear)
            }
            binding.rlSmallVideo.layoutParams = rlParams
            bringToIndex(binding.rlSmallVideo, 1)
            // The surface moved to index 1 is the one that gets the Z-order media overlay and the
            // click-to-swap, so it draws over the full-size video. Camera setup is skipped in web
            // camera mode or when there is no service.
            if (!isWebCameraMode() && btService != null) {
                binding.sfHolder.setZOrderMediaOverlay(false)
                // Only the full-size stream (here the front camera, chn 0) gets the configured
                // definition. The small window's stream is opened at level 0.
                val jiHeQuality = VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition)
                if (!TextUtils.isEmpty(carInfo?.frontCamera)) {
                    val openCamera = OpenCamera(btService!!, binding.sfHolder, carInfo?.frontCamera, jiHeQuality, 0)
                    Thread(openCamera).start()
                }
                binding.sfTwo.setZOrderMediaOverlay(true)
                binding.sfTwo.clicks { changeViewLocation() }
                if (DrivePipLayout.hasRearCameraAddress(carInfo)) {
                    val openCamera1 = OpenCamera(btService!!, binding.sfTwo, carInfo?.rearCamera, 0, 1)
                    Thread(openCamera1).start()
                }
            }
        } else {
            var rlParams = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.marginStart = 0
            rlParams.marginEnd = 0
            binding.rlSmallVideo.layoutParams = rlParams

            bringToIndex(binding.rlSmallVideo, 0)
            rlParams = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = DrivePipLayout.pipWidthPx(this)
            rlParams.height = DrivePipLayout.pipHeightPx(this)
            val rear = CarLinearConstant.selectRearCamera
            if (rear == 1 || rear == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, rlParams, rear)
            }
            binding.rlBigVideo.layoutParams = rlParams

            bringToIndex(binding.rlBigVideo, 1)
            if (!isWebCameraMode() && btService != null) {
                // Mirror of the branch above. The front surface is now the small overlay, and the
                // rear stream gets the configured definition.
                binding.sfHolder.setZOrderMediaOverlay(true)
                binding.sfHolder.clicks { changeViewLocation() }
                if (!TextUtils.isEmpty(carInfo?.frontCamera)) {
                    val openCamera = OpenCamera(btService!!, binding.sfHolder, carInfo?.frontCamera, 0, 0)
                    Thread(openCamera).start()
                }
                binding.sfTwo.setZOrderMediaOverlay(false)
                val jiHeQuality = VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition)
                if (DrivePipLayout.hasRearCameraAddress(carInfo)) {
                    val openCamera1 = OpenCamera(btService!!, binding.sfTwo, carInfo?.rearCamera, jiHeQuality, 1)
                    Thread(openCamera1).start()
                }
            }
        }
        // The flag is flipped after the layout, so the style sync and the web camera resolution
        // rule both see the new arrangement.
        isChangeViewLocation = !isChangeViewLocation
        syncDriveVideoPipStylesFromState()
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarLinearConstant.videoDefinition, isChangeViewLocation)
        }
    }

    /** 关闭可视相关资源（声音与两路相机） */
    private fun closeHzCamera() {
        // In web camera mode only the session is destroyed. The service channels are not touched.
        if (isWebCameraMode()) {
            webCameraSession.destroy()
            return
        }
        if (btService != null) {
            try {
                // If the toggle returns true, it is toggled again, so sound ends in the state
                // where the toggle returned false.
                if (btService?.toggleSoundAPP() == true) {
                    btService?.toggleSoundAPP()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Each close has its own try, so a failure on one channel never skips the other.
            try {
                btService?.CloseCamera(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                btService?.CloseCamera(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 退出驾控页：先切断指令通道与定时发送，退出回调中关闭指令、关相机并 finish。
     */
    private fun exitDrivingPage() {
        // Control is blocked and the neutral period starts before the exit request. Commands,
        // cameras and finish run only inside the exit callback.
        blockDrivingControlForExit()
        DrivingUdpEntryGuard.startExitNeutralPeriod()
        UdpUtilsLinear.getInstance().initSendCMDTask()
        DrivingExitHelper.requestExit(this) {
            DrivingUdpEntryGuard.clear()
            UdpUtilsLinear.getInstance().closCarCMD()
            closeHzCamera()
            finish()
        }
    }

    private fun finishDrive() {
        var appsendid = carInfo?.appTransmitterId
        var code = carInfo?.receiverId
        // Missing ids are sent as empty strings rather than null.
        if (appsendid == null) {
            appsendid = ""
        }
        if (code == null) {
            code = ""
        }
        viewModel.startDriveing(appsendid, code, "3", deviceID ?: "")
        // All eight channel flags are cleared after the drive-end request.
        CarLinearConstant.isCH1Open = false
        CarLinearConstant.isCH2Open = false
        CarLinearConstant.isCH3Open = false
        CarLinearConstant.isCH4Open = false
        CarLinearConstant.isCH5Open = false
        CarLinearConstant.isCH6Open = false
        CarLinearConstant.isCH7Open = false
        CarLinearConstant.isCH8Open = false
    }

    /**
     * Runs startLinkPlus on its own thread, off the main thread. An exception is only printed, so
     * a failed link leaves that surface without video.
     */
    inner class OpenCamera(
        private var btService: HzhkYctcMultiService,
        private var surfaceView: SurfaceView,
        private var key: String?,
        private var btVideoLevel: Int,
        private var chn: Int
    ) : Runnable {
        override fun run() {
            try {
                btService.startLinkPlus(
                    surfaceView,
                    key,
                    btVideoLevel,
                    chn,
                    true
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
