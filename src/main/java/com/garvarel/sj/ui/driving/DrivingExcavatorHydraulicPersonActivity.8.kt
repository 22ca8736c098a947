package com.garvarel.sj.ui.driving

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent
import com.garvarel.sj.ui.driving.event.ChangeCameraWifiEvent
import com.garvarel.sj.ui.driving.event.ChangeControlSettingCustomEvent
import com.garvarel.sj.ui.driving.event.ChangeMixedControlEvent
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent
import com.garvarel.sj.ui.driving.utils.CarConstant
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.utils.PercentTextUtil
import com.luck.picture.lib.utils.ToastUtils
import java.util.concurrent.ScheduledFuture
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {

    // region UI 和数据
    // 车辆信息
    private var deviceID: String? = null
    private var carInfo: CarInfoBean.InfoDTO? = null

    // binding
    private lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding

    // bt
    private var btService: HzhkYctcMultiService? = null

    private var cmdTask: ScheduledFuture<*>? = null

    private var isSound = true

    // 切换视图开启的
    private var isChangeViewLocation = false

    private val handler = Handler(Looper.getMainLooper())

    private lateinit var viewModel: DrivingPageViewModel

    private var carConnected = false

    /** 车辆是否曾上线过（避免初始「离线」时误弹重连） */
    private var hasBeenOnline = false

    /** 上线后是否发生过 UDP 离线 */
    private var hasGoneOffline = false

    private lateinit var webCameraSession: DrivingWebCameraSession

    // UDP 离线超时后标记车辆离线
    private val udpOfflineRunnable = Runnable { updateCarConnectionState(false) }
    // endregion

    private fun stopVoiceTalk() {
        // In web camera mode the session owns voice, and Bluetooth is not touched.
        if (isWebCameraMode()) {
            webCameraSession.stopWebVoicePtt(isChangeViewLocation)
            return
        }
        if (btService == null) return
        // Muted state shows the mute icon again once talking stops.
        if (!isSound) {
            binding.ivDriveControlVolume.setImageResource(R.drawable.t_mute256x256)
        }
        btService?.let {
            // Toggles once and, if that call returned true, toggles again. A call that switched
            // talk on is undone at once.
            if (it.toggleSpeek()) it.toggleSpeek()
        }
    }

    private fun stopVoiceVolume() {
        if (isWebCameraMode()) {
            webCameraSession.stopWebAudioPlayback(isChangeViewLocation)
            return
        }
        btService?.let {
            // Same double-toggle rule as the talk toggle, applied to app sound.
            if (it.toggleSoundAPP()) it.toggleSoundAPP()
        }
    }

    /** 按 isChangeViewLocation 同步大小画面的画中画样式 */
    private fun syncDriveVideoPipStylesFromState() {
        DriveVideoPipUi.syncPipStylesFromState(
            isChangeViewLocation = isChangeViewLocation,
            rlBigVideo = binding.rlBigVideo,
            rlSmallVideo = binding.rlSmallVideo,
            rlSmallVideoVisibility = binding.rlSmallVideo.visibility,
        )
    }

    //region 更新电量、链接状态
    private fun updateBatteryDisplay(volt: Float) {
        // Without car info the battery type is unknown, so the update is skipped.
        val info = carInfo ?: return
        val battery = PercentTextUtil.getPercentText(volt, info.batteryType)
        PercentTextUtil.setPercentText(binding.tvCarBattery, battery)
        viewModel.updateVehicleBattery(deviceID, battery)
    }

    /**
     * Updates the status text, colour, icon and dot. The reconnect callback and the offline flag
     * only react to a change from the previous state, never to a repeated one.
     */
    private fun updateCarConnectionState(connected: Boolean) {
        val wasConnected = carConnected
        binding.tvCarState.text = if (connected) "车已连接" else "车辆离线"
        binding.tvCarState.setTextColor(if (connected) Color.WHITE else Color.parseColor("#ffff6531"))
        binding.ivCarStateIcon.setImageResource(if (connected) R.drawable.icon_car_connect else R.drawable.icon_car_offline)
        binding.vCarStateDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (connected) "#00E676" else "#FF4D4F"))

        if (connected) {
            // Reconnect handling runs only on an offline-to-online change that follows an earlier
            // recorded drop. The first connection after entry does not trigger it.
            if (!wasConnected && hasGoneOffline) {
                onCarReconnected()
            }
        } else {
            // A drop is recorded only when the car was connected before and hasBeenOnline is set.
            // An initial offline report therefore never counts.
            if (wasConnected && hasBeenOnline) {
                hasGoneOffline = true
            }
        }
        // Assigned last so that wasConnected above still holds the previous state during the
        // checks.
        carConnected = connected
    }

    //endregion

    //region 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBackCreamViewLocation(event: ChangeBackCreamLocationEvent) {
        // The previous type is kept because the stream handling below depends on which type is
        // being left.
        val preCamera = CarLinearConstant.selectRearCamera
        CarLinearConstant.selectRearCamera = event.tpye
        val apiTpye = CarConstant.rearCameraTypeToApi(CarLinearConstant.selectRearCamera)
        carInfo?.selectRearCamera = apiTpye
        saveRearCameraTypeToServer(apiTpye)

        // Type 3, or a car with no rear camera address, takes the hide path below.
        if (CarLinearConstant.selectRearCamera != 3
            && DrivePipLayout.hasRearCameraAddress(carInfo)
        ) {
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
            if (isWebCameraMode()) {
                webCameraSession.ensureRearCameraLoadedIfNeeded()
            } else if (preCamera == 3) {
                reloadSelfDevelopedRearCamera()
            }
        } else {
            // If the rear view currently fills the big frame, swap back before hiding the small
            // frame.
            if (isChangeViewLocation) {
                changeViewLocation()
            }
            binding.rlSmallVideo.visibility = View.GONE
            if (!isWebCameraMode()) {
                binding.sfTwo.visibility = View.GONE
            }

            if (isWebCameraMode()) {
                webCameraSession.ensureRearCameraLoadedIfNeeded()
            } else if (preCamera != 3 && preCamera != 0) {
                runCatching {
                    btService?.CloseCamera(1)
                }
            }
        }
        // Restyle after all visibility changes, because the styles depend on the small frame's
        // visibility.
        syncDriveVideoPipStylesFromState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCameraWifi(event: ChangeCameraWifiEvent) {
        val channel = event.cameraChannel
        if (isWebCameraMode()) {
            android.util.Log.w(
                "DrivingExcavatorHydraulicPerson",
                "changeCameraWifi: Web 摄像头下发 WiFi 参数 channel=$channel",
            )
            webCameraSession.handleWiFiConnect(event.wifiName, event.wifiPwd, channel)
            return
        }
        ToastUtils.showToast(this, "保存成功")
        // Over Bluetooth, WiFi is changed only when both name and password are non-empty. The
        // toast above is shown either way.
        if (!TextUtils.isEmpty(event.wifiName) && !TextUtils.isEmpty(event.wifiPwd)) {
            val btService = btService
            if (btService != null) {
                btService.ChangeWIFI(event.wifiName, event.wifiPwd, channel)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeControlSettingCustom(event: ChangeControlSettingCustomEvent?) {

        // Action 2 resets the channel defaults. Any other action, or a null event, saves the
        // custom parameters.
        if (event != null && event.action == 2) {
            //恢复默认
            deviceID?.let {
                viewModel.resetDefaultChannel(it, event.channelType)
            }
            return
        }
        //保存自定义
        if (!TextUtils.isEmpty(deviceID) && carInfo != null) {
            viewModel.personParamEdit(buildExcavatorVehicleDetailSaveParams())
        } else {
            ToastUtils.showToast(this, "车辆信息异常，无法保存")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCzType(event: ChangeCZTypeEvent) {
        CarLinearConstant.isBinding = event.tpye
        carInfo?.isBinding = event.tpye
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeReverse(event: ChangeReverseEvent?) {
        // Reverse flags are stored as 1 for reversed and 2 for normal. changeUiControl uses the
        // inverse, 1 or 0.
        carInfo?.advanceRetreatOperation = if (CarLinearConstant.isAcceleratorReverse) 1 else 2
        carInfo?.reverseOperation = if (CarLinearConstant.isDirectionReverse) 1 else 2
        carInfo?.rotateReverse = if (CarLinearConstant.isRotateReverse) 1 else 2
        carInfo?.operationSetting = if (CarLinearConstant.isOperationReverse) 1 else 2
        carInfo?.changeUiControl = if (!CarLinearConstant.isOperationReverse) 1 else 0

        setControl()

        val params = buildExcavatorVehicleDetailSaveParams()
        DrivingReversePreference.putReverseSaveFields(
            params,
            CarLinearConstant.isDirectionReverse,
            CarLinearConstant.isAcceleratorReverse,
            CarLinearConstant.isRotateReverse,
        )
        // Set after the builder so these keys always follow the current flags.
        params["change_ui_control"] = if (!CarLinearConstant.isOperationReverse) 1 else 0
        params["operationSetting"] = if (CarLinearConstant.isOperationReverse) 1 else 2
        viewModel.personParamEdit(params)

         }
    //endregion

    // region AutoSize
    override fun getSizeInDp(): Float {
        // Layout is scaled from an 812 dp design width.
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
    //endregion

    //region 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMixedControl(event: ChangeMixedControlEvent) {
        carInfo?.mixedControl = if (event.enabled) 1 else 0
       }
    //endregion

    /**
     * 启动打开视频
     */
    inner class OpenCamera(
        private var btService: HzhkYctcMultiService,
        private var surfaceView: SurfaceView,
        private var key: String?,
        private var btVideoLevel: Int,
        private var chn: Int
    ) : Runnable {
        override fun run() {
            // Exceptions are caught so a failed link start does not crash the thread running this
            // task.
            try {
                btService.startLinkPlus(surfaceView, key, btVideoLevel, chn, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 进入这个页面
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 界面
        initView()
        // 点击事件
        initClick()
        initModel()
        // 数据获取
        initData()
     }

    // 退出这个页面
    override fun onDestroy() {
        // 上传最后电量
        viewModel.flushVehicleBatteryOnExit()
        webCameraSession.destroy()
        super.onDestroy()
        finishDrive()
        DrivingUdpEntryGuard.clear()
        DrivingExitHelper.clear()
        stopUdpOfflineWatch()
        // 关闭控制车
        UdpUtilsLinear.getInstance().closCarCMD()
        // 关闭发送控制指令的任务
        UdpUtilsLinear.getInstance().closeSendCMDTask()
        // 回调函数清空
        UdpUtilsLinear.getInstance().setOnChannelSendListener(null)
        // 停驾驶计时器，清空驾驶计时
        stopContinueDrivingTimer()
        stopDriveTimeCounter()
        // 关闭定时任务
        cmdTask?.cancel(true)
        cmdTask = null
        // 停止所有的消息回调
        handler.removeCallbacksAndMessages(null)
        // 停止事件总线
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 动态权限申请的结果
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The web camera session handles its own request codes first.
        if (webCameraSession.onRequestPermissionsResult(requestCode, permissions, grantResults)) return
        when (requestCode) {
            1000 -> {
                var isAgree = true
                for (i in grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        isAgree = false
                        break
                    }
                }
                // An empty result means the request was cancelled. The loop leaves isAgree true in
                // that case, so emptiness is checked separately.
                if (grantResults.isEmpty() || !isAgree) {
                    return
                } else {
                    startVoiceTalk()
                }
            }
        }
    }

    private companion object
}
