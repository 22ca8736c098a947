package com.garvarel.sj.ui.driving

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent
import com.garvarel.sj.ui.driving.event.ReportCarFaultEvent
import com.garvarel.sj.ui.driving.event.ShareReportCarFaultEvent
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference
import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.garvarel.sj.ui.driving.view.AutoQuitDialog
import com.garvarel.sj.ui.driving.view.OverTipDialog
import com.garvarel.sj.ui.driving.view.ShareDrivingLinearSettingDialog
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.garvarel.sj.ui.driving.view.StartShareTipDialog
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.impl.ConfirmPopupView
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {

    companion object {
        private const val UDP_OFFLINE_TIMEOUT_MS = 10000L
        private const val OFFLINE_TIP_INTERVAL_MS = 20000L // 离线后每 20 秒弹窗提醒一次
        /** 剩余秒数为该值及以下时弹出提示 */
        private const val WARN_REMAINING_SECONDS = 20
        /** 每 5 秒调用一次 continue 打点 */
        private const val CONTINUE_DRIVING_INTERVAL_MS = 5000L
        /** 计费相关操作日志 tag */
        private const val TAG_DRIVE_TIME = "DrivingTimeBilling"
    }

    // 车辆 ID
    internal var carId: String? = null
    // 车辆详情
    internal var carInfo: CarInfoBean.InfoDTO? = null
    internal var yyId: String? = null
    private var isTurnOnTiming = false
    private var payCurrencyType = 0
    private var billingType = 0
    private var battery = 0
    private var cell = 0

    private lateinit var binding: ActivityDrivingExcavatorHydraulicBinding
    internal lateinit var viewModel: DrivingPageViewModel
    private lateinit var webCameraSession: DrivingWebCameraSession
    private var btService: HzhkYctcMultiService? = null

    private var countDriveTime = 0
    private var billableDriveRounds = -1L
    private var lastContinueStage = 0L

    private var totalDriveTime = 0
    /**
     * Uses the constructing thread's looper and falls back to the main looper when that thread has
     * none.
     */
    private val countDriveTimeHandler = Handler(if (Looper.myLooper() == null) Looper.getMainLooper() else Looper.myLooper()!!)

    /** 每 5000ms 调用一次 continue 接口的任务 */
    private val continueDrivingRunnable = object : Runnable {
        override fun run() {
            // Returning here without reposting ends the loop for good. While the error dialog is
            // showing, the next branch keeps the loop alive but skips the call.
            if (isFinishing || isDestroyed || isEndingDriving) return
            val dialog = startDrivingErrorDialog
            if (dialog != null && dialog.isShowing) {
                countDriveTimeHandler.postDelayed(this, CONTINUE_DRIVING_INTERVAL_MS)
                return
            }
            val yyId = yyId ?: ""
            val carId = carId ?: ""
            // Missing ids also end the loop rather than retrying, so it only runs again if
            // something posts this runnable anew.
            if (yyId.isBlank() || carId.isBlank()) return
            // The interval is logged in seconds, so 5000 ms is logged as "interval=5s".
            logDriveTimeEvent("continueDriving", "interval=${CONTINUE_DRIVING_INTERVAL_MS / 1000}s yyId=$yyId")
            viewModel.startDriveing(carId, yyId, "2", carId)
            countDriveTimeHandler.postDelayed(this, CONTINUE_DRIVING_INTERVAL_MS)
        }
    }

    // UDP 超时未收到数据，视为离线
    private val udpOfflineRunnable = Runnable {
        carConnected = false
        hasGoneOffline = true
    }

    // 离线期间循环提示
    private val offlineTipRunnable = Runnable {
        // Checking the flag at run time means that clearing offlineTipLoopRunning also stops a tip
        // that was already queued.
        if (offlineTipLoopRunning) {
            showOfflineTipDialog()
        }
    }

    private val reqWebCameraPerm = 1004

    private var autoQuitDialog: AutoQuitDialog? = null
    private var stopDrivingRequested = false // 是否已请求结束驾驶
    private var isChangeViewLocation = false // 是否切换了画面
    private var isSound = false // 是否开启声音
    private var isTalk = false // 是否发声
    private var ignoreTip = false // 是否忽略提示
    private var overTipDialog: OverTipDialog? = null
    private var startShareTipDialog: StartShareTipDialog? = null
    private var settingDialog: ShareDrivingLinearSettingDialog? = null
    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null
    private var carConnected = false
    internal var lastOperationTime: Long? = System.currentTimeMillis()
    private var hasBeenOnline = false
    private var hasGoneOffline = false
    private var isEndingDriving = false // 驾驶即将结束
    private var isShowDialog = false // 是否正在展示对话框
    private var exitControlBlocked = false // 结束驾驶期间禁止操作
    private var exitBlockingView: View? = null // 拦截所有触摸，防止结束过程中误操作
    private var vehicleStatusPollStarted = false
    private var vehicleStatusPoller: DrivingVehicleStatusPoller? = null
    internal var scheduledExecutor: ScheduledExecutorService? = null
    internal var fetchCarStateTask: ScheduledFuture<*>? = null
    private var offlineTipLoopRunning = false
    private var offlineTipPopup: ConfirmPopupView? = null
    private val faultList: ArrayList<String> = ArrayList()

    private fun changeVideoDefinition() {
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarLinearConstant.videoDefinition, isChangeViewLocation)
            return
        }
        if (carInfo != null) {
            when {
                // The two branches test opposite values of isChangeViewLocation, so at most one
                // camera opens: rear on sfTwo with channel 1, or front on sfHolder with channel 0.
                isChangeViewLocation && btService != null && !TextUtils.isEmpty(carInfo?.rearCamera) ->
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfTwo,
                            carInfo?.rearCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            1
                        )
                    ).start()
            }
            when {
                !isChangeViewLocation && btService != null && !TextUtils.isEmpty(carInfo?.frontCamera) ->
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfHolder,
                            carInfo?.frontCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            0
                        )
                    ).start()
            }
        }
    }

    inner class OpenCamera(
        private val btService: HzhkYctcMultiService,
        private val surfaceView: SurfaceView,
        private val key: String?,
        private val btVideoLevel: Int,
        private val chn: Int
    ) :
        Runnable {
        /**
         * This runs on its own thread, so startLinkPlus does not block the thread that requested
         * the change.
         */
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
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveReportCarFaultEvent(event: ReportCarFaultEvent) {
        // When both reason and remark are empty, the page exits instead of submitting. A null
        // carId makes the submit branch do nothing.
        if (TextUtils.isEmpty(event.reason) && TextUtils.isEmpty(event.remark)) {
            exitDrivingPage()
        } else {
            carId?.let {
                viewModel.submitCarFault(
                    it,
                    event.reason,
                    event.remark
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveReportCarFaultEvent(event: ShareReportCarFaultEvent) {
        val carId = carId
        val yyId = yyId
        // The alarm is dropped when either id is null or empty.
        if (carId.isNullOrEmpty() || yyId.isNullOrEmpty()) {
            return
        }
        viewModel.createCarAlarm(carId, event.reason, yyId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeVideoDefinition(event: ChangeVideoDefinitionEvent) {
        // The global value must be set before changeVideoDefinition() below, which reads
        // CarLinearConstant.videoDefinition to pick the stream level.
        CarLinearConstant.videoDefinition = event.type
        carInfo?.videoDefinition = CarLinearConstant.videoDefinition
        carInfo?.defaultCameraClarity = CarLinearConstant.videoDefinition
        saveLocalDefaultCameraClarity(CarLinearConstant.videoDefinition)
        // Labels map 1 to outdoor, 2 to ultra, 3 to high and 4 to standard; any other value shows
        // an empty label.
        ToastUtils.showToast(
            this,
            "视频清晰度：${
                when (CarLinearConstant.videoDefinition) {
                    2 -> "超清"
                    3 -> "高清"
                    4 -> "标清"
                    1 -> "户外"
                    else -> ""
                }
            }"
        )

        changeVideoDefinition()

    }


    /**
     * 将传入的车辆信息应用到 UI/全局逻辑中。
     */
    private fun applyCarInfoFromIntent(carInfo: CarInfoBean.InfoDTO?) {
        // A null carInfo leaves all state and listeners untouched.
        if (carInfo == null) return

        carInfo.setIsBinding(4)
        // This must come before applyLocalChangeUiControlIfSaved, which returns early while
        // currentVehicleId is blank; a null carId therefore skips the saved operation mode.
        CarLinearConstant.currentVehicleId = carId ?: ""
        applyLocalChangeUiControlIfSaved(carInfo)
        applyLocalDefaultCameraClarityIfSaved(carInfo)
        DrivingReversePreference.applyLocalReverseIfSaved(carInfo)
        CarLinearConstant.setDevalueValue(carInfo)
        this.carInfo = carInfo

        val isSwitchOnly = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo.carType)

        carId?.let { viewModel.changeBinding(it, 4) }

        runOnUiThread { initCream() }

        // The listener is removed before visibility or checked state changes so that restoring
        // state cannot run an old listener and send a command.
        binding.cbOil.setOnCheckedChangeListener(null)
        binding.cbOil.visibility = View.GONE
        binding.tvOil.visibility = View.GONE

        // Clearing the listener first keeps the isChecked restore from resending the command and
        // from touching lastOperationTime.
        binding.cbLight.setOnCheckedChangeListener(null)
        // In switch-only mode the light drives CH7 and CH8 is forced off; otherwise it drives CH8
        // and CH7 is left as it was.
        if (isSwitchOnly) {
            binding.cbLight.isChecked = CarLinearConstant.isCH7Open
            binding.cbLight.setOnCheckedChangeListener { _, isChecked ->
                lastOperationTime = System.currentTimeMillis()
                CarLinearConstant.isCH7Open = isChecked
                UdpUtilsLinear.instance.initSendCMDTask()
            }
            CarLinearConstant.isCH8Open = false
        } else {
            binding.cbLight.isChecked = CarLinearConstant.isCH8Open
            binding.cbLight.setOnCheckedChangeListener { _, isChecked ->
                lastOperationTime = System.currentTimeMillis()
                CarLinearConstant.isCH8Open = isChecked
                UdpUtilsLinear.instance.initSendCMDTask()
            }
        }
        setupExcavatorIcButton()
        setControl()
    }

    /**
     * 读取本地保存的操作方式（0 或 1），写入 [dto] 与全局常量；未保存时不做处理。
     */
    private fun applyLocalChangeUiControlIfSaved(dto: CarInfoBean.InfoDTO) {
        if (CarLinearConstant.currentVehicleId.isBlank()) return
        val saved = SPUtils.getInstance("")
            .getInt("share_change_ui_control_", -1)
        // Only 0 or 1 counts as saved. The default of -1, or any other value, leaves dto and
        // globals unchanged.
        if (saved != 0 && saved != 1) return
        dto.changeUiControl = saved
        // A saved 0 gives operationSetting 1 and reverse on. A saved 1 gives operationSetting 2
        // and reverse off.
        dto.operationSetting = if (saved == 0) 1 else 2
        CarLinearConstant.changeUiControl = saved
        CarLinearConstant.isOperationReverse = saved == 0
    }

    /**
     * 1～4 为户外/超清/高清/标清。
     */
    private fun applyLocalDefaultCameraClarityIfSaved(dto: CarInfoBean.InfoDTO) {
        val saved = SPUtils.getInstance("")
            .getInt("share_default_camera_clarity", -1)
        // Values outside 1..4, including the default of -1, mean nothing was saved.
        if (saved !in 1..4) return
        // dto and the global all receive the coerced value, which can differ from the saved one
        // depending on dto.videoSelection.
        val coerced = VideoDefinitionHelper.coerceCurrentToAllowed(saved, dto.videoSelection)
        dto.videoDefinition = coerced
        dto.defaultCameraClarity = coerced
        CarLinearConstant.videoDefinition = coerced
    }

    private fun bindChSendDebugOverlay() {
        // 记录最近一次通道发送的数据
        var lastSendText: String? = null
        UdpUtilsLinear.instance.setOnChannelSendListener { text ->
            lastSendText = text
        }
    }

}
