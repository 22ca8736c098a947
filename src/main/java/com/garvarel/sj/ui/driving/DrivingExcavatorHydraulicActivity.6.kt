package com.garvarel.sj.ui.driving

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lorsano.yctc.HzhkYctcMultiService
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DateUtil
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import com.garvarel.sj.utils.UserSession

class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {

    private lateinit var binding: ActivityDrivingExcavatorHydraulicBinding
    lateinit var viewModel: DrivingPageViewModel

    var carId: String? = null
    private lateinit var webCameraSession: DrivingWebCameraSession
    private val reqWebCameraPerm: Int
    var carInfo: CarInfoBean.InfoDTO? = null

    private var btService: HzhkYctcMultiService? = null
    private var yyId: String? = null
    private var billingType = 0
    private var cell = 1
    private var payCurrencyType = 101
    private var totalDriveTime = 1
    private var battery = 0
    private var isShowDialog = false
    private val faultList = ArrayList<String>()

    // 在独立线程中打开指定通道的摄像头画面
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
            }
        }
    }

    //初始化多机类型视频
    private fun initHzVideo() {
        // Web camera mode never touches btService. It only begins login and shows the audio icons.
        if (isWebCameraMode()) {
            webCameraSession.beginLoginIfReady()
            binding.ivVolume.visibility = View.VISIBLE
            binding.ivMic.visibility = View.VISIBLE
            return
        }
        object : Thread() {
            override fun run() {
                binding.sfHolder.setBackgroundColor(0)
                binding.sfTwo.setBackgroundColor(0)

                // The service is fetched, oriented and started only on the first call. Later calls
                // reuse it and skip startTc. Orientation is set for channels 0 and 1, the same
                // channels the front and rear surfaces open on.
                if(btService == null){
                    btService = AppSession.getInstance().btService
                    btService?.setOrientationPortait(false, 0)
                    btService?.setOrientationPortait(false, 1)

                    try{
                        btService?.startTc()
                    }catch (ex:Exception){
                        ToastUtils.showToast(this@DrivingExcavatorHydraulicActivity, "摄像头启动失败")
                    }
                }

                //多机类型摄像头
                if(carInfo?.frontCameraFirm == 3 && !TextUtils.isEmpty(carInfo?.frontCamera)) {
                    var btVideoLevel = VideoDefinitionHelper
                        .apiToSdkLevel(CarLinearConstant.videoDefinition)
                    // Each camera opens on its own thread, so a slow startLinkPlus on the front
                    // channel does not hold up the rear one.
                    Thread(OpenCamera(btService!!, binding.sfHolder, carInfo?.frontCamera, btVideoLevel, 0)).start()
                }
                if (
                    DrivePipLayout.shouldLoadRearCamera(
                        carInfo,
                        CarLinearConstant.selectRearCamera
                    ) && carInfo?.rearCameraFirm == 3
                ) {
                    // The rear stream always opens at level 0 on channel 1. Only the front stream
                    // follows the configured definition.
                    Thread(OpenCamera(btService!!, binding.sfTwo, carInfo?.rearCamera, 0, 1)).start()
                }

                btService?.toggleSoundAPP()
            }
        }.start()
        //显示音量图标
        binding.ivVolume.visibility = View.VISIBLE
        binding.ivMic.visibility = View.VISIBLE
    }

    private fun initModel(){
        viewModel.screenshotCaptureAllowed.observe(this) { allowed ->
            com.bumptech.glide.c.g(window, allowed == true)
        }
        viewModel.fetchScreenshotPolicy()
        // Every IP config emission refetches the latest car info for carId.
        viewModel.ipConfigdata.observe(this) { config ->
            config?.ipTransferServer
            //获取车辆最新信息
            carId?.let {
                viewModel.getInfoByCarId(it)
            }
        }

        viewModel.changeBind.observe(this){
            if (it) {
                runOnUiThread {
                    Communals.showTintDialog(this@DrivingExcavatorHydraulicActivity, "", "车辆绑定情况改变", "知道了", showTwo = false)
                }
            }
        }

        viewModel.onlookerCarInfo.observe(this){
            if(it != null){
                // A missing volt leaves the top state unchanged, but the car is still shown as
                // connected.
                it.volt?.let { volt ->  changeCarTopState(volt.toFloat()) }
                updateCarConnectionState(true)
            }else{
                // 无车辆数据，按未连接样式显示
                updateCarConnectionState(false)
            }
        }

        viewModel.faultListData.observe(this){
            // The list is cleared and refilled in place, so the same ArrayList instance is kept.
            faultList.clear()
            faultList.addAll(it)
        }

        // 创建 dialog
        getStartShareTipDialog()
        // The tip dialog is created before this observer is registered, so the first strtCoop
        // emission can dismiss it.
        viewModel.strtCoop.observe(this){
            dismissStartShareTipDialog()
            //开启获取车辆状态
            startVehicleStatusPolling()
            //获取电池余量
            viewModel.getBattery()
        }

        viewModel.stopCoop.observe(this){
            exitDrivingPage()
        }
        viewModel.startDrivingError.observe(this) { msg ->
            if (msg != null) {
                showStartDrivingErrorDialog(msg)
            }
        }


        //获取车辆信息
        viewModel.carInfo.observe(this){
            // 记录当前车辆 id
            CarLinearConstant.currentVehicleId = carId ?: ""
            // 应用本地保存的控制方式、默认清晰度与倒车设置
            applyLocalChangeUiControlIfSaved(it)
            applyLocalDefaultCameraClarityIfSaved(it)
            DrivingReversePreference.applyLocalReverseIfSaved(it)
            CarLinearConstant.setDevalueValue(it)
            carInfo = it
        }

        viewModel.updateDriveTimeResult.observe(this) {
            if (!it) exitDrivingPage()
        }
        viewModel.isShowDialog.observe(this) {
            // This latch is never reset here, so the network-error prompt is shown at most once
            // per activity, however many times isShowDialog emits.
            if (!isShowDialog) {
                isShowDialog = true
                XPopup.Builder(this)
                    .asConfirm("提示", "网络连接出现错误，是否退出避免产生额外计费？") { exitDrivingPage() }
                    .show()
            }
        }
        viewModel.submitFaultResult.observe(this) {
            if (it) exitDrivingPage()
        }
        viewModel.carRepairResult.observe(this) {
            if (it) {
                ToastUtils.showToast(this, "报修成功")
                exitDrivingPage()
            }
        }
        // 电池更新
        viewModel.batteryData.observe(this) {
            // Wallet balance is used when payCurrencyType is 101 (also the default when the intent
            // has no value). Any other type uses wallet energy. changeCarDriveTime then works from
            // that figure.
            battery = if (payCurrencyType == 101) it.wallet.balance else it.wallet.energy
            Log.i("DrivingTimeBilling", "[ExcavatorHydraulic] batteryLoaded balance=$battery payType=$payCurrencyType billingType=$billingType cell=$cell")
            changeCarDriveTime()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        com.blankj.utilcode.util.l_2.i(this)
        com.blankj.utilcode.util.l_2.j(window)
        com.blankj.utilcode.util.l_2.h(window)
        binding = ActivityDrivingExcavatorHydraulicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webCameraSession = DrivingWebCameraSession(
            this,
            reqWebCameraPerm,
            "ExcavatorHydraulic."
        )
        webCameraSession.useCarLinearConstantForResolution = true
        viewModel = ViewModelProvider(this)[DrivingPageViewModel::class.java]
        // The page starts in the disconnected style until onlookerCarInfo delivers data.
        updateCarConnectionState(false)
        // 注册EventBus（如果还未注册）
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 设置车辆ID和预约ID（从Intent获取）
        carId = intent.getStringExtra("carId")
        yyId = intent.getStringExtra("appointmentId")
        // Defaults when extras are absent: billingType 2, driveTime 1, cell 1, payCurrencyType
        // 101.
        billingType = intent.getIntExtra("billingType", 2)
        //该预约的车辆总驾驶时长
        totalDriveTime = intent.getIntExtra("driveTime", 1)
        cell = intent.getIntExtra("cell", 1)
        payCurrencyType = intent.getIntExtra("payCurrencyType", 101)
        // 优先使用 Intent 传入的车辆信息
        val carInfoJson = intent.getStringExtra("carInfoJson")
        // Car info passed in the intent wins. If parsing fails, or no JSON was passed, it is
        // fetched by carId. With no carId, nothing is loaded here.
        if (!carInfoJson.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(carInfoJson, CarInfoBean.InfoDTO::class.java)
            }.onSuccess { bean ->
                applyCarInfoFromIntent(bean)
            }.onFailure {
                // JSON 解析失败时回退为按 carId 拉取车辆信息
                carId?.let { viewModel.getInfoByCarId(it) }
            }
        } else {
            carId?.let { viewModel.getInfoByCarId(it) }
        }

        binding.tvCarBattery.text ="0%"
        binding.tvTime.text = DateUtil.getDateyMdHms()
        bindChSendDebugOverlay()
    }
}
