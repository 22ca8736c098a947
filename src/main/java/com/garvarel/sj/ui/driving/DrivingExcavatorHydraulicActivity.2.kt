package com.garvarel.sj.ui.driving

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DateUtil
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.garvarel.sj.utils.PercentTextUtil
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.internal.CustomAdapt

class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {

    private var btService: HzhkYctcMultiService? = null
    lateinit var viewModel: DrivingPageViewModel
    private lateinit var binding: ActivityDrivingExcavatorHydraulicBinding
    private lateinit var webCameraSession: DrivingWebCameraSession

    /** 车辆信息 */
    var carInfo: CarInfoBean.InfoDTO? = null
    var carId: String? = null
    private var billingType = 0
    var lastOperationTime: Long? = null

    private var isChangeViewLocation = false
    private var isTurnOnTiming = false

    /** 已驾驶时长（毫秒） */
    private var countDriveTime = 0
    private val countDriveTimeHandler = Handler(Looper.getMainLooper())

    /**
     * Opens one stream on the calling thread; callers start it on a new thread so the link never
     * blocks the UI thread. Any exception from startLinkPlus is ignored, so that surface just
     * stays empty.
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
            } catch (_: Exception) {
            }
        }
    }

    /** 出场禁操作锁 */
    private var exitControlBlocked = false

    /**
     * This runs once. Later calls return at once, so the reset runs only on the first call.
     */
    private fun blockDrivingControlForExit() {
        if (exitControlBlocked) return
        exitControlBlocked = true
        binding.rvLeft.isEnabled = false
        binding.rvRight.isEnabled = false
        resetLinearControlForExit()
    }

    /**
     * A negative index leaves the view where it is. The view must already have a ViewGroup parent,
     * or the cast throws.
     */
    private fun bringToIndex(view: View, index: Int) {
        val parent = view.parent as ViewGroup
        if (index >= 0) {
            parent.removeView(view)
            parent.addView(view, index)
            parent.requestLayout()
            parent.invalidate()
        }
    }

    /**
     * 切换大小画面位置
     */
    private fun changeViewLocation() {
        if (isChangeViewLocation) {
            val params = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            // -1 is MATCH_PARENT, so this view fills its parent.
            params.width = -1
            params.height = -1
            params.marginStart = 0
            params.marginEnd = 0
            binding.rlBigVideo.layoutParams = params
            // Index 0 then 1 puts the small window after the full-screen view, so it is drawn on
            // top.
            this.bringToIndex(binding.rlBigVideo, 0)
            val params1 = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            params1.width = DrivePipLayout.pipWidthPx(this)
            params1.height = DrivePipLayout.pipHeightPx(this)
            val pos = CarLinearConstant.selectRearCamera
            // Edge margins are applied only for rear camera positions 1 and 2. Other values keep
            // the current margins.
            if (pos == 1 || pos == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, params1, pos)
            }
            binding.rlSmallVideo.layoutParams = params1
            this.bringToIndex(binding.rlSmallVideo, 1)
            // The SDK streams are reopened only when not in web camera mode and a service exists.
            // The full-screen stream gets the configured definition and the small window gets
            // level 0. Channel 0 is the front camera and 1 is the rear.
            if (!isWebCameraMode() && this.btService != null) {
                // The full-screen surface draws under the overlay surface. Only the small window's
                // surface swaps views on click, so this one gets an empty listener.
                binding.sfHolder.setZOrderMediaOverlay(false)
                binding.sfHolder.setOnClickListener { }
                val info: CarInfoBean.InfoDTO? = this.carInfo
                if (!TextUtils.isEmpty(info?.frontCamera)) {
                    Thread(
                        OpenCamera(
                            this.btService!!, binding.sfHolder, info?.frontCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            0,
                        ),
                    ).start()
                }
                // Media overlay lets the small window's SurfaceView draw above the full-screen
                // SurfaceView.
                binding.sfTwo.setZOrderMediaOverlay(true)
                binding.sfTwo.setOnClickListener { changeViewLocation() }
                if (DrivePipLayout.hasRearCameraAddress(this.carInfo)) {
                    Thread(
                        OpenCamera(
                            this.btService!!, binding.sfTwo, info?.rearCamera,
                            0,
                            1,
                        ),
                    ).start()
                }
            }
        } else {
            val params = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            params.width = -1
            params.height = -1
            params.marginStart = 0
            params.marginEnd = 0
            binding.rlSmallVideo.layoutParams = params
            this.bringToIndex(binding.rlSmallVideo, 0)
            val params1 = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            params1.width = DrivePipLayout.pipWidthPx(this)
            params1.height = DrivePipLayout.pipHeightPx(this)
            val pos = CarLinearConstant.selectRearCamera
            if (pos == 1 || pos == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, params1, pos)
            }
            binding.rlBigVideo.layoutParams = params1
            this.bringToIndex(binding.rlBigVideo, 1)
            if (!isWebCameraMode() && this.btService != null) {
                binding.sfHolder.setZOrderMediaOverlay(true)
                binding.sfHolder.setOnClickListener { changeViewLocation() }
                val info: CarInfoBean.InfoDTO? = this.carInfo
                if (!TextUtils.isEmpty(info?.frontCamera)) {
                    Thread(
                        OpenCamera(
                            this.btService!!,
                            binding.sfHolder,
                            info?.frontCamera,
                            0,
                            0
                        )
                    ).start()
                }
                binding.sfTwo.setZOrderMediaOverlay(false)
                binding.sfTwo.setOnClickListener { }
                if (DrivePipLayout.hasRearCameraAddress(this.carInfo)) {
                    Thread(
                        OpenCamera(
                            this.btService!!, binding.sfTwo, info?.rearCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            1,
                        ),
                    ).start()
                }
            }
        }
        // The flag flips only after the swap, so the sync and resolution calls below read the new
        // state. After this line false means rlBigVideo fills the screen and rlSmallVideo is the
        // small window.
        isChangeViewLocation = !isChangeViewLocation
        syncDriveVideoPipStylesFromState()
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(
                CarLinearConstant.videoDefinition,
                isChangeViewLocation,
            )
        }
    }

    private fun changeBigCreamLocation() {
        val params = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
        val pos = CarLinearConstant.selectRearCamera
        if (pos == 1 || pos == 2) {
            DrivePipLayout.applyPipWindowEdgeMargins(this, params, pos)
        }
        binding.rlBigVideo.layoutParams = params
    }

    private fun changeSmallCreamLocation() {
        val params = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
        val pos = CarLinearConstant.selectRearCamera
        if (pos == 1 || pos == 2) {
            DrivePipLayout.applyPipWindowEdgeMargins(this, params, pos)
        }
        binding.rlSmallVideo.layoutParams = params
    }

    private fun changeCarDriveTime() {
        // The guard keeps a single self-reposting runnable. A second start would double the tick
        // rate.
        if (isTurnOnTiming) return
        countDriveTime = 0
        binding.tvTimePast.text = DateUtil.formatHHmmssTime(0)
        //每一秒钟更新一次 显示
        val runnable: Runnable = object : Runnable {
            override fun run() {
                // This counts ticks, not wall time: 90 ticks give 90000 ms, shown through
                // formatHHmmssTime.
                countDriveTime += 1000
                binding.tvTimePast.text = DateUtil.formatHHmmssTime(countDriveTime)
                countDriveTimeHandler.postDelayed(this, 1000)
                checkLastTime()
                checkAutoQuit()
            }
        }
        countDriveTimeHandler.postDelayed(runnable, 1000)
        isTurnOnTiming = true
        logDriveTimeInit()
        if (billingType == 1) startContinueDrivingTimer()
    }

    fun changeCarTopState(volt: Float) {
        if (volt >= 10.0f) binding.tvCarBattery.setTextColor(-0x1)
        else binding.tvCarBattery.setTextColor(-0x1)
        // "%.1fv" rounds to one decimal, so 12.34 shows as "12.3v".
        binding.tvCarVolt.text = "%.1fv".format(volt)
        // Battery percent is computed and reported only once carInfo is loaded.
        carInfo?.let { info ->
            val percent = PercentTextUtil.computeBatteryPercent(volt, info.batteryType)
            PercentTextUtil.setPercentText(binding.tvCarBattery, percent)
            viewModel.updateVehicleBattery(carId, percent)
        }
    }

    private fun checkAutoQuit() {
        val lastOperationTime = this.lastOperationTime
        if (lastOperationTime != null) {
            val currentTimeMillis = System.currentTimeMillis()
            // 超过 3 分钟无操作时提示退出
            if (((currentTimeMillis - lastOperationTime) / 1000).toInt() / 60 >= 3) {
                val info = carInfo
                if (info != null && 4 == info.isBinding) {
                    showQuitDialog()
                }
            }
        }
    }

    companion object {
        private inline fun bindChSendDebugOverlayText(
            lastText: Ref.ObjectRef<String?>,
            activity: DrivingExcavatorHydraulicActivity,
            nextText: String,
        ) {
            // Identical text is skipped, so the main thread gets no repeated posts. The Ref keeps
            // the last value across calls.
            if (nextText == lastText.element) return
            lastText.element = nextText
            activity.countDriveTimeHandler.post { updateChSendDebugText(activity, nextText) }
        }

        private fun updateChSendDebugText(activity: DrivingExcavatorHydraulicActivity, text: String) {
            // A posted update may run after the activity is finishing or destroyed, so it is
            // dropped then.
            if (activity.isFinishing || activity.isDestroyed) return
            activity.binding.tvChSendDebug.text = text
        }
    }
}
