package com.garvarel.sj.ui.driving

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import ca.e_2
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.bean.driving.CarOnlookerData
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DateUtil
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.garvarel.sj.utils.UserSession

import me.jessyan.autosize.internal.CustomAdapt

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {

    var carInfo: CarInfoBean.InfoDTO? = null
    lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding
    var deviceID: String? = null
    lateinit var viewModel: DrivingPageViewModel

    private var btService: HzhkYctcMultiService? = null

    private val reqWebCameraPerm = 100

    private lateinit var webCameraSession: DrivingWebCameraSession

    inner class OpenCamera(btService: HzhkYctcMultiService, surfaceView: SurfaceView, key: String?, btVideoLevel: Int, chn: Int) : Runnable {
        private var surfaceView: SurfaceView
        private var btService: HzhkYctcMultiService
        private var key: String?
        private var btVideoLevel: Int
        private var chn = 0

        init {
            this.btService = btService
            this.surfaceView = surfaceView
            this.key = key
            this.btVideoLevel = btVideoLevel
            this.chn = chn
        }

        /**
         * Failures are only logged, so one channel failing to link does not stop the other
         * channel's thread or the caller.
         */
        override fun run() {
            try {
                btService.startLinkPlus(surfaceView, key, btVideoLevel, chn, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initHzVideo() {
        // Web camera mode skips the service setup entirely, but the volume and mic icons are still
        // shown.
        if (isWebCameraMode()) {
            webCameraSession.beginLoginIfReady()
            binding.ivDriveControlVolume.visibility = View.VISIBLE
            binding.ivDriveControlMicOn.visibility = View.VISIBLE
            return
        }
        Thread {
            binding.sfHolder.setBackgroundColor(0)
            binding.sfTwo.setBackgroundColor(0)
            // The null check makes this setup run once; later calls, once the service is set, only
            // clear the backgrounds and show the icons.
            if (btService == null) {
                btService =
                    AppSession.getInstance().getService()
                // Both calls are needed because the cameras below use channel 0 (front) and
                // channel 1 (rear).
                btService?.setOrientationPortait(false, 0)
                btService?.setOrientationPortait(false, 1)
                // A failed startTc is only logged; the camera links are still attempted
                // afterwards.
                try {
                    btService?.startTc()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The front camera opens only when its firm is 3 and its id is non-empty. It uses
                // channel 0 with the configured definition converted to an SDK level.
                if (carInfo?.frontCameraFirm == 3) {
                    if (!TextUtils.isEmpty(carInfo?.frontCamera)) {
                        val openCamera =
                            OpenCamera(
                                btService !!, binding.sfHolder, carInfo?.frontCamera,
                                VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition), 0
                            )
                        Thread(openCamera).start()
                    }
                }
                // The rear camera uses channel 1 at fixed level 0. Its key may be null when no car
                // info is loaded.
                if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera) &&
                    carInfo?.rearCameraFirm == 3) {
                    val openCamera =
                        OpenCamera(
                            btService !!, binding.sfTwo, if (carInfo != null) carInfo?.rearCamera else null,
                            0, 1
                        )
                    Thread(openCamera).start()
                }
                btService?.toggleSoundAPP()
            }
        }.start()
        // The icons are shown at once, without waiting for the camera threads.
        binding.ivDriveControlVolume.visibility = View.VISIBLE
        binding.ivDriveControlMicOn.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun initModel() {
        viewModel.screenshotCaptureAllowed.observe(this) { allowed: Boolean? ->
            com.bumptech.glide.c.g(window, allowed == true)
        }
        viewModel.fetchScreenshotPolicy()
        viewModel.ipConfigdata.observe(this) { bean: IpConfigDataBean? ->
            bean?.ipTransferServer
            deviceID?.let {
                viewModel.getInfoByCarId(it)
            }
        }
        // Null info is ignored. A missing deviceID is stored as an empty string before the car
        // values are applied.
        viewModel.carInfo.observe(this) { info: CarInfoBean.InfoDTO? ->
            if (info == null) return@observe
            CarLinearConstant.currentVehicleId = deviceID ?: ""
            CarLinearConstant.setDevalueValue(info)
            carInfo = info
            startDriveTimeCounterIfNeeded()
            e_2.b().f(RefreshChannelUiEvent())
        }
        // A false result ends the driving session.
        viewModel.updateDriveTimeResult.observe(this) { response ->
            if (! (response as Boolean)) {
                exitDrivingPage()
            }
        }
        viewModel.startDrivingError.observe(this) { message: String? ->
            message?.let {
                showStartDrivingErrorDialog(it)
            }
        }
        // After a successful reset, the car info is fetched again so the defaults are reloaded.
        viewModel.channelReset.observe(this) { response ->
            if (response as Boolean) {
                ToastUtils.showToast(this, "恢复默认成功")
                deviceID?.let {
                    viewModel.getInfoByCarId(it)
                }
            }
        }
        viewModel.channelResetDetail.observe(this) { result: ChannelResetResult? ->
            if (result != null && result.detail != null) {
                CarLinearConstant.applyChannelResetDetail(result.type, result.detail)
                e_2.b().f(RefreshChannelUiEvent())
            }
        }
        viewModel.changeBind.observe(this) { response ->
            if (response as Boolean) {
                initCzType()
                runOnUiThread {
                    bindChSendDebugOverlay()
                }
            }
        }
        // Null data counts as disconnected. A null volt shows "0.0v" and leaves the battery
        // display unchanged. For example, 12.34 shows as "12.3v".
        viewModel.onlookerCarInfo.observe(this) { data: CarOnlookerData? ->
            if (data != null) {
                binding.tvCarBattery.setTextColor(Color.WHITE)
                binding.tvCarVolt.text = String.format("%.1fv", data.volt ?: 0.0f)
                data.volt?.let {
                    updateBatteryDisplay(it)
                }
                updateCarConnectionState(true)
            } else {
                updateCarConnectionState(false)
            }
        }
        // The snapshot is committed only when the save succeeded.
        viewModel.saveControlParam.observe(this) { saved: Boolean? ->
            if (saved == true) {
                CarLinearConstant.commitChannelServerSnapshot()
                ToastUtils.showToast(this, "保存成功")
            } else {
                ToastUtils.showToast(this, "保存失败")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // FLAG_SECURE blocks screenshots of this window; the screen stays on while driving.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        com.blankj.utilcode.util.l_2.i(this)
        com.blankj.utilcode.util.l_2.j(getWindow())
        com.blankj.utilcode.util.l_2.h(getWindow())
        binding = ActivityDriveExcavatorHydraulicPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webCameraSession = DrivingWebCameraSession(this, reqWebCameraPerm, "ExcavatorHydraulicPerson.")
        webCameraSession.setUseCarLinearConstantForResolution(true)
        viewModel =
            ViewModelProvider(this).get(
                DrivingPageViewModel::class.java
            )
        updateCarConnectionState(false)
        if (!e_2.b().e(this)) {
            e_2.b().j(this)
        }
        // JSON that fails to parse is ignored, and car info then arrives only through the view
        // model.
        intent.let {
            deviceID = it.getStringExtra("carid")
            val carInfoJson = it.getStringExtra("carInfoJson")
            if (!carInfoJson.isNullOrEmpty()) {
                kotlin.runCatching {
                    Gson().fromJson(carInfoJson, CarInfoBean.InfoDTO::class.java)
                }.onSuccess { carInfo ->
                    applyCarInfoFromIntent(carInfo)
                }
            }
        }

        binding.tvCarVolt.text = ""
        binding.tvCarBattery.text = "0%"
        binding.tvTimePast.text = DateUtil.formatHHmmssTime(0)
        bindChSendDebugOverlay()
    }

    /**
     * Before car info is loaded, carInfo is null and that null is passed on.
     */
    private fun isWebCameraMode(): Boolean {
        return DrivingWebCameraSession.isWebCameraMode(carInfo)
    }

}
