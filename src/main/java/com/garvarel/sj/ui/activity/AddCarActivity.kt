package com.garvarel.sj.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.activity.callbacks.AddCarCallback
import addcar.AddCarClickAction
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter
import com.garvarel.mylibrary.utils.dpToPxInt
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.adapter.AddPictureAdapter
import com.garvarel.app.base.BaseActivity
import com.garvarel.sj.bean.CarInfoBean
import com.garvarel.sj.bean.ScanBean
import com.garvarel.sj.databinding.ActivityAddCarBinding
import com.garvarel.app.model.AddCarViewModel
import com.garvarel.sj.ui.driving.fragment.CheckedChangeRouter
import com.garvarel.sj.utils.HmsPackages
import com.garvarel.sj.utils.UserSession
import com.garvarel.sj.widget.GridSpacingItemDecoration
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import com.luck.picture.lib.entity.LocalMedia
import interceptor.NavigationInterceptorCallback
import navigation.ResultNavigator
import permission.PermissionRequest


/**添加车辆
 */
@Route(path = "/app/AddCarActivity")
class AddCarActivity : BaseActivity<AddCarViewModel, ActivityAddCarBinding>() {
    // 车辆信息JSON，由路由参数data传入
    @JvmField
    var carInfoJson: String? = null

    // 车辆信息
    @JvmField
    var carInfo: CarInfoBean? = null

    // 编辑模式
    @JvmField
    var editMode: Boolean = false

    lateinit var adapter: AddPictureAdapter

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun initClick() {
        // 电池类型
        binding.rg.setOnCheckedChangeListener(CheckedChangeRouter(2, this))
        // 前摄像头扫码
        binding.ivFrontCameraScan.clicks(AddCarClickAction(this, 3))
        // 后摄像头扫码
        binding.ivRearCameraScan.clicks(AddCarClickAction(this, 4))
        // 相机类型
        binding.btnCameraType.clicks(AddCarClickAction(this, 5))
        // 方向盘发射器端扫码
        binding.ivSteeringWheelScan.clicks(AddCarClickAction(this, 6))
        // 遥控器接收器端扫码
        binding.ivRemoteControlScan.clicks(AddCarClickAction(this, 7))
        // 接收器端扫码
        binding.ivReceiverScan.clicks(AddCarClickAction(this, 8))
        // 车辆类型
        binding.btnType.clicks(AddCarClickAction(this, 9))
        // 车种类型
        binding.btnType1.clicks(AddCarClickAction(this, 0))
        // 车系类型
        binding.btnSubtype.clicks(AddCarClickAction(this, 1))
        // 保存
        binding.btnSave.clicks(AddCarClickAction(this, 2))
    }

    override fun initData() {
        // 车辆数据
        if (carInfo == null && carInfoJson.isNullOrBlank().not()) {
            // A parse failure leaves carInfo null, so the code below treats the screen as a new
            // record. Parsing is skipped when carInfo is already set or the JSON is blank.
            runCatching { Gson().fromJson(carInfoJson, CarInfoBean::class.java) }.fold(
                onSuccess = { carInfo = it }, onFailure = { carInfo = null })
        }
        // id存在时，为编辑模式，不存在时，为新增模式
        editMode = carInfo?.id?.isNotEmpty() ?: false
        // 标题
        viewModel.setTitle(if (editMode) {
            R.string.driving_one_key_diagnosis_update_car_info_txt
        } else {
            R.string.driving_one_key_diagnosis_add_car_info_txt
        })
        // 设置数据
        carInfo?.let { data ->
            mutableListOf<LocalMedia>().apply {
                // There is exactly one picture item, even when imgStr is null. buildParams falls
                // back to this item's compressPath when neither imageUrl nor imgStr gives a path.
                add(LocalMedia().apply {
                    compressPath = data.imgStr
                })
            }.also {
                adapter.items.addAll(it)
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            // 控制各个车辆数据
            binding.edtName.setText(data.carName)
            binding.edtName1.setText(data.characteristic)
            binding.edtName2.setText(data.top_speed)
            // Null, or any value other than 1, 2 or 3, leaves the battery group unchecked.
            when (data.battery?.toInt()) {
                1 -> binding.rg.check(R.id.rb_2)
                2 -> binding.rg.check(R.id.rb_3)
                3 -> binding.rg.check(R.id.rb_4)
            }
            binding.edtFrontCamera.setText(data.frontCameraCode)
            binding.edtRearCamera.setText(data.rearCameraCode)
            // 相机类型
            val cameraType = data.camera_type ?: 1
            // The null-to-1 default is written back into carInfo, so the label shown here matches
            // what buildParams sends. Only 2 shows "旧"; every other value shows "新".
            data.camera_type = cameraType
            binding.btnCameraType.text =
                if (cameraType == 2) "旧" else "新"
            binding.edtSteeringWheel.setText(data.steeringTransmitterCode)
            binding.edtSteeringWheel.setText(data.transmitter_id)
            binding.edtRemoteControl.setText(data.receiverCode)
            binding.btnType.text = data.carTypeName
            binding.btnSubtype.text = data.carSubTypeName
            binding.btnType1.text = data.carZFTypeName
            // 车型为301、401时显示子类型相关控件
            val isOilCar = data.carType == "301" || data.carType == "401"
            binding.tvStar1.isVisible = isOilCar
            binding.tvTitle9.isVisible = isOilCar
            binding.btnSubtype.isVisible = isOilCar
            binding.ivSubtype.isVisible = isOilCar
            binding.edtSort.setText(data.sortNoSub)
        } ?: run {
            // In new mode the battery defaults to 2 and the camera type stays null. The button is
            // blank, yet buildParams still sends camera_type 1.
            carInfo = CarInfoBean().apply {
                battery = 2
                camera_type = null
            }
            binding.btnCameraType.text=""
        }
    }

    /**
     * initData reads adapter.items, so this assignment must happen first; reading a lateinit
     * property before it is set throws.
     */
    override fun initView() {
        viewModel.hideDivider()
        // 初始化图片选择
        adapter = AddPictureAdapter(1, R.drawable.ic_pic_add)
        // The decoration's span count of 3 must match the grid's 3 columns.
        binding.rcPic.layoutManager = GridLayoutManager(mContext, 3)
        binding.rcPic.addItemDecoration(
            GridSpacingItemDecoration(
                3, mContext.dpToPxInt(3f), false
            )
        )
        binding.rcPic.setAdapter(adapter)
    }

    /**
     * 构建请求参数
     * @param imageUrl 图片地址
     * @return LinkedHashMap<String, Any?> 请求参数
     */
    fun buildParams(imageUrl: String?): LinkedHashMap<String, Any?> {
        // Image path priority: the imageUrl argument, then carInfo.imgStr, then the first picked
        // item. Null values are still stored under their keys, and the linked map keeps insertion
        // order.
        var url = imageUrl
        return linkedMapOf<String, Any?>().apply {
            // 车辆ID
            carInfo?.id?.let { put("id", carInfo?.id) }
            // 车辆图片
            if (url == null) {
                url = carInfo?.imgStr ?: adapter.items.firstOrNull()?.compressPath
            }
            put("vehicle_image", url)
            // 车辆电池类型
            put("battery", carInfo?.vehicle_battery)
            // 车辆名称
            put("vehicle_name", carInfo?.vehicle_name)
            // 车辆特征
            put("vehicle_introduction", carInfo?.vehicle_introduction)
            // 最高车速
            put("top_speed", carInfo?.top_speed ?: "0")
            // 前车载编码
            put("front_camera", carInfo?.front_camera)
            // 后车载编码
            put("rear_camera", carInfo?.rear_camera ?: "")
            // 相机类型
            put("camera_type", carInfo?.camera_type ?: 1)
            // 方向盘编码
            put("transmitter_id", carInfo?.transmitter_id ?: "0")
            // 遥控器编码
            put("receiver_id", carInfo?.receiver_id)
            // 车辆类型
            put("type", carInfo?.type)
            // 车辆种类
            put("vehicle_type", carInfo?.vehicle_type)
            // 车辆排序
            put("vehicle_sorting", carInfo?.vehicle_sorting ?: "0")
            UserSession.run {
                // 代理商ID
                put("agent_id", UserSession.getInstance().getUid())
            }
        }
    }

    // 启动扫码界面
    @Suppress("DEPRECATION")
    fun launchScan(type: Int) {
        val callback = AddCarCallback(this, 0)
        // 华为、荣耀设备上装有HMS扫码所需的包时，申请权限后使用HMS扫码
        val manufacturer = Build.MANUFACTURER.lowercase()
        // Only the first installed package in HmsPackages.packages triggers the HMS path. A
        // missing package moves on to the next one, and if none is found the router path runs.
        if (manufacturer == "huawei" || manufacturer == "honor") {
            for (packageName in HmsPackages.packages) {
                try {
                    // API 33 added the PackageInfoFlags overload; the int-flag call is deprecated
                    // there.
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                    } else {
                        packageManager.getPackageInfo(packageName, 0)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    continue
                }
                // The HMS result arrives through onActivityResult rather than this callback chain,
                // so type and callback are parked here until that method reads and clears them.
                HmsPackages.scanType = type
                HmsPackages.scanCallback = callback
                val permissions = mutableListOf("android.permission.CAMERA")
                if (Build.VERSION.SDK_INT >= 33) {
                    // READ_MEDIA_IMAGES exists only from API 33.
                    permissions.add("android.permission.READ_MEDIA_IMAGES")
                }
                PermissionRequest().apply { activity = this@AddCarActivity }
                    .permissions(permissions)
                    .request(androidx.media3.exoplayer.analytics.a_2(this, callback, 17))
                // Returns so the router path does not also open a scanner.
                return
            }
        }
        // 通过路由启动扫码界面
        val postcard = ARouter.getInstance().build("/app/CaptureActivity")
            .withInt("type", type)
        val pretreatmentService = ARouter.getInstance().navigation(PretreatmentService::class.java)
        // A pretreatment service that returns false cancels the navigation entirely.
        if (pretreatmentService == null || pretreatmentService.onPretreatment(this, postcard)) {
            try {
                LogisticsCenter.completion(postcard)
            } catch (e: NoRouteFoundException) {
                // An unknown route goes to the degrade service, if one is registered, and
                // otherwise does nothing.
                ARouter.getInstance().navigation(DegradeService::class.java)?.onLost(this, postcard)
                return
            }
            val interceptorService = ARouter.getInstance().navigation(InterceptorService::class.java)
            // Green-channel postcards skip the interceptors.
            if (!postcard.isGreenChannel && interceptorService != null) {
                interceptorService.doInterceptions(postcard, NavigationInterceptorCallback(this, postcard, 9, callback))
            } else {
                ResultNavigator.navigate(this, postcard, callback)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // HMS扫码请求码
        if (requestCode != 18515) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val type = HmsPackages.scanType
        val callback = HmsPackages.scanCallback
        // The stored values are cleared before the result is checked, so each parked callback
        // fires at most once.
        HmsPackages.scanType = null
        HmsPackages.scanCallback = null
        if (resultCode == RESULT_OK && data != null && type != null && callback != null) {
            val scan = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("SCAN_RESULT", HmsScan::class.java)
            } else {
                data.getParcelableExtra<HmsScan>("SCAN_RESULT")
            }
            val originalValue = scan?.originalValue
            if (!originalValue.isNullOrEmpty()) {
                val result = Intent().putExtra("data", ScanBean(type, originalValue))
                callback.onActivityResult(ActivityResult(RESULT_OK, result))
                return
            }
        }
        // A non-OK result, missing data or an empty scan value reports a cancel. Nothing is
        // reported when no callback was parked.
        callback?.onActivityResult(ActivityResult(RESULT_CANCELED, null))
    }
}
