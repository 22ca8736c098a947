package com.garvarel.sj.ui.driving

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.garvarel.sj.ui.driving.view.ControlSettingLinearDialog
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.luck.picture.lib.utils.ToastUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

import ca.EventBus
import ca.Subscribe

import me.jessyan.autosize.internal.CustomAdapt

import org.greenrobot.eventbus.ThreadMode

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {

    private companion object {
        /**
         * 10000 ms, which is ten seconds without UDP reports.
         */
        private const val UDP_OFFLINE_TIMEOUT_MS = 10000L
    }

    lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding
    lateinit var viewModel: DrivingPageViewModel

    private var btService: HzhkYctcMultiService? = null
    private var carConnected = false

    private var isChangeViewLocation = false

    private var exitControlBlocked = false
    private var hasBeenOnline = false
    private var hasGoneOffline = false
    private var holder: SurfaceHolder? = null
    private var holder2: SurfaceHolder? = null
    private var isTalk = false
    private var mDialog: ControlSettingLinearDialog? = null
    var carInfo: CarInfoBean.InfoDTO? = null
    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null
    var deviceID: String? = null
    private var timer: Timer? = null
    var scheduledExecutor: ScheduledExecutorService? = null
    var cmdTask: ScheduledFuture<*>? = null
    private var updateDriveTimeTask: TimerTask? = null

    private var isSound = false
    private var countDriveTime = 0L
    private var countDriveTimeRunnable: Runnable? = null

    private val handler: Handler

    inner class OpenCamera(
        btService: HzhkYctcMultiService,
        surfaceView: SurfaceView,
        key: String?,
        level: Int,
        chn: Int
    ) : Runnable {

        private val btService: HzhkYctcMultiService
        private val btVideoLevel: Int
        private val key: String?
        private val surfaceView: SurfaceView
        private val chn: Int

        override fun run() {
            try {
                // A failure is only printed, so the caller gets no signal that the stream did not
                // open.
                btService.startLinkPlus(surfaceView, key, btVideoLevel, chn, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        init {
            this.btService = btService
            this.btVideoLevel = level
            this.key = key
            this.surfaceView = surfaceView
            this.chn = chn
        }
    }

    private fun changeVideoDefinition() {
        // Web camera sessions apply the definition themselves, so the SDK streams below are
        // skipped.
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarLinearConstant.videoDefinition, isChangeViewLocation)
            return
        }

        val info = carInfo
        if (info != null) {
            if (isChangeViewLocation) {
                // Both camera ids must be non-empty, or neither stream is reopened. With the views
                // swapped, the rear feed on sfTwo gets the chosen definition and the front feed on
                // sfHolder opens at level 0.
                if (btService != null && !TextUtils.isEmpty(carInfo?.rearCamera) && !TextUtils.isEmpty(carInfo?.frontCamera)) {
                    // Each stream opens on its own thread, so a slow link does not hold up the
                    // caller, which may be the main thread.
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfTwo,
                            carInfo?.rearCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            1
                        )
                    ).start()
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfHolder,
                            carInfo?.frontCamera,
                            0,
                            0
                        )
                    ).start()
                }
            } else {
                // In the normal layout the front feed on sfHolder gets the chosen definition and
                // the rear feed on sfTwo opens at level 0. Channel 0 is always the front camera
                // and channel 1 the rear.
                if (btService != null && !TextUtils.isEmpty(carInfo?.rearCamera) && !TextUtils.isEmpty(
                        carInfo?.frontCamera
                    )
                ) {
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfTwo,
                            carInfo?.rearCamera,
                            0,
                            1
                        )
                    ).start()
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

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeVideoDefinition(event: ChangeVideoDefinitionEvent) {

        // The shared value is written first because changeVideoDefinition() and the save params
        // both read it back.
        CarLinearConstant.videoDefinition = event.type
        carInfo?.run {
            videoDefinition = CarLinearConstant.videoDefinition
            defaultCameraClarity = CarLinearConstant.videoDefinition
        }
        //切换视频清晰度
        val name = when (event.type) {
            3 -> "高清"
            2 -> "超清"
            1 -> "户外"
            4 -> "标清"
            else -> ""
        }
        // An unrecognised type still shows the toast, with an empty name.
        ToastUtils.showToast(this, "视频清晰度：$name")

        changeVideoDefinition()
        //修改视频清晰度
        val params = buildExcavatorVehicleDetailSaveParams()
        params["default_camera_clarity"] = CarLinearConstant.videoDefinition
        viewModel.personParamEdit(params)
    }

    private val reqWebCameraPerm = 1005
    private lateinit var webCameraSession: DrivingWebCameraSession

    private fun applyCarInfoFromIntent(carInfo: CarInfoBean.InfoDTO?) {
        Log.d(
            "DrivingExcavatorHydraulicPersonActivity",
            "applyCarInfoFromIntent: deviceID=$deviceID, carId=${carInfo?.id}, frontCamera=${carInfo?.frontCamera}" +
                ", rearCamera=${carInfo?.rearCamera}, frontCameraFirm=${carInfo?.frontCameraFirm}" +
                ", rearCameraFirm=${carInfo?.rearCameraFirm}, selectRearCamera=${carInfo?.selectRearCamera}"
        )
        // A null deviceID is stored as an empty string, and missing transmitter and receiver ids
        // are sent as empty strings below.
        CarLinearConstant.currentVehicleId = deviceID ?: ""
        if (carInfo != null) {
            CarLinearConstant.setDevalueValue(carInfo)
        }
        this.carInfo = carInfo
        val excavatorSwitchOnlyMode = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
        val excavatorHydraulic = CarLinearConstant.isExcavatorHydraulic(this.carInfo?.carType)
        viewModel.startDriveing(
            this.carInfo?.appTransmitterId ?: "",
            this.carInfo?.receiverId ?: "",
            "1",
            deviceID ?: ""
        )
        EventBus.getDefault().f(RefreshChannelUiEvent())
        val deviceId = deviceID
        // Binding state is only sent when both the device id and the vehicle info are present.
        if (deviceId != null && carInfo != null) {
            viewModel.changeBinding(deviceId, carInfo.isBinding)
        }
        startContinueDrivingTimer()
        startDriveTimeCounterIfNeeded()
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread { changeVideoDefinition() }

        // Detach old listeners before the switches are re-checked for the new vehicle type
        binding.cbLight.setOnCheckedChangeListener(null)
        binding.cbOil.setOnCheckedChangeListener(null)
        if (excavatorSwitchOnlyMode) {
            binding.cbOil.visibility = View.GONE
            binding.tvOil.visibility = View.GONE
            // Each checkbox is set from its stored flag before the new listener is attached, so
            // restoring the state writes nothing back. In this mode the light switch drives CH7
            // and CH8 is forced off.
            binding.cbLight.isChecked = CarLinearConstant.isCH7Open
            binding.cbLight.setOnCheckedChangeListener { _, isChecked -> CarLinearConstant.isCH7Open = isChecked }
            CarLinearConstant.isCH8Open = false
        } else if (excavatorHydraulic) {
            binding.cbOil.visibility = View.VISIBLE
            binding.tvOil.visibility = View.VISIBLE
            // Hydraulic models show both switches: light drives CH8 and oil drives CH7.
            binding.cbLight.isChecked = CarLinearConstant.isCH8Open
            binding.cbLight.setOnCheckedChangeListener { _, isChecked -> CarLinearConstant.isCH8Open = isChecked }
            binding.cbOil.isChecked = CarLinearConstant.isCH7Open
            binding.cbOil.setOnCheckedChangeListener { _, isChecked -> CarLinearConstant.isCH7Open = isChecked }
        } else {
            binding.cbOil.visibility = View.GONE
            binding.tvOil.visibility = View.GONE
            binding.cbLight.isChecked = CarLinearConstant.isCH8Open
            binding.cbLight.setOnCheckedChangeListener { _, isChecked -> CarLinearConstant.isCH8Open = isChecked }
        }
        setupExcavatorIcButton()
        setControl()
    }

    init {
        // The handler uses the looper of the thread that builds the activity and falls back to the
        // main looper if that thread has none.
        handler = Handler(if (Looper.myLooper() == null) Looper.getMainLooper() else Looper.myLooper()!!)
    }

    // Runs when the vehicle stops reporting over UDP
    private val udpOfflineRunnable = Runnable {
        carConnected = false
        // This runnable only sets hasGoneOffline and never clears it.
        hasGoneOffline = true
    }
}
