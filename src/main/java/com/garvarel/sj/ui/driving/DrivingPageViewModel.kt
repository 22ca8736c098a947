/*
 * Drives the remote-driving screen's network calls: each public method builds a parameter map,
 * calls ApiService on a background coroutine and posts the outcome into one of the SingleLiveEvent
 * fields that the UI observes. Most requests send uid when UserSession reports user type "1" and
 * agent_id otherwise, so the same screen serves both kinds of account. Battery readings are not
 * sent as they arrive; updateVehicleBattery keeps the latest value per car and
 * flushVehicleBatteryOnExit uploads them in one pass. Starting and stopping a session goes through
 * startDriveing, which turns errors into startDrivingError text but drops timeouts.
 */
package com.garvarel.sj.ui.driving

import android.util.Log
import androidx.lifecycle.ViewModel
import app.network.api.ApiService
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.net.utils.SingleLiveEvent
import com.garvarel.mylibrary.utils.EventUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.R
import com.garvarel.sj.bean.MineInfoBean
import com.garvarel.sj.bean.driving.CarOnlookerData
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrivingPageViewModel : ViewModel() {

    /**
     * Created on first use from the shared Retrofit instance, so constructing the ViewModel makes
     * no network setup.
     */
    private val api: ApiService by lazy { RetrofitClient.getInstance().get().create(ApiService::class.java) }

    /** vehicle_battery 缓存（updateVehicleBattery 只缓存、不请求），由 flushVehicleBatteryOnExit 批量上报 */
    private val batteryUploadCache = mutableMapOf<String, String>()

    /**
     * Receives null when the detail request returns a non-success response, so observers must
     * handle a missing car.
     */
    val carInfo = SingleLiveEvent<CarInfoBean.InfoDTO?>()
    val ipConfigdata = SingleLiveEvent<IpConfigDataBean?>()
    val changeBind = SingleLiveEvent<Boolean>()
    val onlookerCarInfo = SingleLiveEvent<CarOnlookerData?>()
    /**
     * False both when the save request throws and when the server reports failure.
     */
    val saveControlParam = SingleLiveEvent<Boolean?>()
    val channelReset = SingleLiveEvent<Boolean?>()
    /** 重置通道成功时，携带返回的 channel 详情与类型 */
    val channelResetDetail = SingleLiveEvent<ChannelResetResult?>()
    val updateDriveTimeResult = SingleLiveEvent<Boolean>()
    val faultListData = SingleLiveEvent<List<String>?>()
    val submitFaultResult = SingleLiveEvent<Boolean>()
    val carRepairResult = SingleLiveEvent<Boolean>()
    val batteryData = SingleLiveEvent<MineInfoBean>()

    /** is_screenshot 为 1 时为 true（用户取 [ApiService.getMineInfo]，代理取 [ApiService.getAgentBalanceInfo]） */
    val screenshotCaptureAllowed = SingleLiveEvent<Boolean>()

    /**
     * Set through value rather than postValue, and only from showNetworkDialogOnce, so it is
     * updated on the caller's thread.
     */
    val isShowDialog = SingleLiveEvent<Boolean>()

    /**
     * Posted true when startDriveing succeeds with any type other than "2" or "3".
     */
    val strtCoop = SingleLiveEvent<Boolean?>()

    /**
     * Posted true for type "3" on success and also on a non-success response whose code is outside
     * 1..4, so the UI leaves the session either way.
     */
    val stopCoop = SingleLiveEvent<Boolean?>()

    /** 拉取 startDriving / startDrivingSession 等失败时，用于 UI 展示（网络超时不推送） */
    val startDrivingError = SingleLiveEvent<String?>()

    /**
     * Each call starts a new scope on Dispatchers.IO that nothing in this class cancels.
     * Cancellation is rethrown; any other exception is only logged, so methods that do not catch
     * errors themselves post no result when a request throws.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "launch error: ${e.message}", e)
            }
        }
    }

    /** startDriving 接口返回的业务错误码 1～4 */
    private fun isStartDrivingBizErrorCode(code: Int): Boolean = code in 1..4

    /**
     * Null or blank messages become an empty string and text is trimmed, e.g. "  车辆离线 " posts
     * "车辆离线". The exact text "接口超时" is never posted.
     */
    private fun postStartDrivingError(msg: String?) {
        val text = msg?.let { it.trim() }
            ?.takeIf { it.isNotEmpty() }
            ?: ""
        // 接口超时不推送
        if (text == "接口超时") {
            Log.w(TAG, "startDrivingError timeout ignored")
            return
        }
        startDrivingError.postValue(text)
    }

    /** Saves the car's control mode (isBinding: 4 app, 1 handle, 5 steering wheel). */
    fun changeBinding(carId: String, type: Int) {
        launch {
            // The car id is sent under both id and vehicle_id.
            val params = hashMapOf<String, Any>("id" to carId, "vehicle_id" to carId, "isBinding" to type)
            if ("1" == UserSession.getUserType()) {
                params["uid"] = UserSession.getUid()
            } else {
                params["agent_id"] = UserSession.getUid()
            }
            // A failed response and a thrown exception both collapse to false for changeBind.
            val ok = try {
                api.saveVehicleDetail(params).isSuccess()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "changeBinding error: ${e.message}", e)
                false
            }
            changeBind.postValue(ok)
        }
    }

    /**
     * No local catch: if createProcessingAlarm throws, the launch wrapper logs it and
     * carRepairResult gets no value.
     */
    fun createCarAlarm(carId: String, info: String, orderNo: String) {
        launch {
            val params = hashMapOf<String, Any>()
            params["uid"] = UserSession.getUid()
            params["id"] = carId
            params["text"] = info
            params["order_no"] = orderNo
            val resp = api.createProcessingAlarm(params)
            // Failure messages are toasted unless they are the timeout text.
            if (!resp.isSuccess() && resp.msg != "接口超时") {
                ToastUtil.show(resp.msg)
            }
            carRepairResult.postValue(resp.isSuccess())
        }
    }

    fun fetchScreenshotPolicy() {
        launch {
            // Any error while fetching counts as not allowed, so screenshot capture stays off
            // unless the server returns is_screenshot == 1 on a successful response.
            val allowed = try {
                if (UserSession.getUserType() == "1") {
                    val resp = api.getMineInfo(
                        linkedMapOf<String, Any>().apply { put("uid", UserSession.getUid()) }
                    )
                    resp.isSuccess() && resp.data?.is_screenshot == 1
                } else {
                    val resp = api.getAgentBalanceInfo(
                        linkedMapOf<String, Any>().apply { put("agent_id", UserSession.getUid()) }
                    )
                    resp.isSuccess() && resp.data?.is_screenshot == 1
                }
            } catch (e: Exception) {
                false
            }
            screenshotCaptureAllowed.postValue(allowed)
        }
    }

    /**
     * Does nothing when the cache is empty, so calling it more than once is harmless.
     */
    fun flushVehicleBatteryOnExit() {
        if (batteryUploadCache.isEmpty()) {
            Log.d("DrivingBattery", "flushVehicleBatteryOnExit 无缓存，跳过")
            return
        }
        // The cache is copied and cleared before any request starts, so values cached during the
        // uploads wait for the next flush and each entry of this snapshot is sent once.
        val snapshot = batteryUploadCache.toMap()
        batteryUploadCache.clear()
        // One request per car, each in its own coroutine, so one failure does not stop the others;
        // failures are only logged and the value is not put back in the cache.
        for ((carId, value) in snapshot) {
            Log.d("DrivingBattery", "flushVehicleBatteryOnExit 上报: carId=$carId value=$value")
            launch {
                val params = hashMapOf<String, Any>(
                    "vehicle_id" to carId,
                    "vehicle_battery" to value,
                )
                if ("1" == UserSession.getUserType()) {
                    params["uid"] = UserSession.getUid()
                } else {
                    params["agent_id"] = UserSession.getUid()
                }
                try {
                    val resp = api.updateVehicleBattery(params)
                    if (!resp.isSuccess()) {
                        Log.w("DrivingBattery", "flushVehicleBatteryOnExit 业务失败: ${resp.msg}")
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("DrivingBattery", "flushVehicleBatteryOnExit 失败: ${e.message}")
                }
            }
        }
    }

    /**
     * Always sends uid, whatever the user type, and posts nothing unless the response succeeds
     * with non-null data.
     */
    fun getBattery() {
        launch {
            val map = linkedMapOf<String, Any>()
            map["uid"] = UserSession.getUid()
            val bean = api.getMineInfo(map)
            if (bean.isSuccess() && bean.data != null) {
                batteryData.postValue(bean.data)
            }
        }
    }

    fun getCarFaultList() {
    }

    /**
     * Posts the data on success and null on a failed response; a thrown exception posts nothing.
     */
    fun getCarOnlookerData(carId: String) {
        launch {
            val carOnlookerData = api.getCarOnlookerData(carId)
            onlookerCarInfo.postValue(if (carOnlookerData.isSuccess()) carOnlookerData.data else null)
        }
    }

    fun getInfoByCarId(id: String) {
        launch {
            val map = hashMapOf<String, Any>()
            if ("1" == UserSession.getUserType()) {
                map["uid"] = UserSession.getUid()
            } else {
                map["agent_id"] = UserSession.getUid()
            }
            map["id"] = id

            val resp = api.getVehicleDetail(map)
            carInfo.postValue(if (resp.isSuccess()) resp.data else null)
        }
    }

    /**
     * Adds uid or agent_id to the caller's own map, so the caller sees those keys after this call.
     */
    fun personParamEdit(param: HashMap<String, Any>) {
        launch {
            if ("1" == UserSession.getUserType()) {
                param["uid"] = UserSession.getUid()
            } else {
                param["agent_id"] = UserSession.getUid()
            }
            // Read only for the log line below.
            val rearType = param["rear_camera_type"]
            val vid = param["id"]
            Log.i(TAG, "personParamEdit -> vehicle/detail/save rear_camera_type=$rearType id=$vid")
            val resp = try {
                api.saveVehicleDetail(param)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "personParamEdit error: ${e.message}", e)
                saveControlParam.postValue(false)
                return@launch
            }
            Log.i(
                TAG,
                "personParamEdit result success=${resp.isSuccess()} code=${resp.code} msg=${resp.msg}",
            )
            saveControlParam.postValue(resp.isSuccess())
        }
    }

    /**
     * Always sends agent_id, unlike the methods that choose by user type.
     */
    fun resetDefaultChannel(id: String, type: Int) {
        launch {
            val map = hashMapOf<String, Any>(
                "id" to id,
                "type" to type,
                "agent_id" to UserSession.getUid(),
            )

            val resp = try {
                api.resetDefaultChannel(map)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "resetDefaultChannel error: ${e.message}", e)
                channelReset.postValue(false)
                return@launch
            }
            // channelReset is posted before the detail is parsed, so observers may see true with
            // no channelResetDetail following.
            channelReset.postValue(resp.isSuccess())
            if (resp.isSuccess() && resp.data != null) {
                try {
                    // The response data is re-serialized and read back as ChannelDetail; if that
                    // conversion throws, channelResetDetail is simply not posted.
                    val json = Gson().toJson(resp.data)
                    val detail = Gson().fromJson(json, CarInfoBean.InfoDTO.ChannelDetail::class.java)
                    channelResetDetail.postValue(ChannelResetResult(type = type, detail = detail))
                } catch (e: Exception) {
                    // ignore parse error
                }
            }
        }

    }

    fun showNetworkDialogOnce(show: Boolean) {
        isShowDialog.value = show
    }

    /**
     * User type "1" calls startDriving with uid and order_no; others call startDrivingSession with
     * agent_id, transmitter_id, vehicle_id and order_no sent as receiver_id. Type "3" ends a
     * session and type "2" posts nothing on success.
     */
    fun startDriveing(
        transmitter_id: String,
        order_no: String,
        type: String,
        vehicle_id: String
    ) {
        Log.w(
            "ShareDrivingActivity",
            "devuser startDriveing: >>>>>  type = $type"
        )
        launch {
            val hashMap = linkedMapOf<String, Any>()
            if ("1" == UserSession.getUserType()) {
                hashMap["uid"] = UserSession.getUid()
                hashMap["order_no"] = order_no
            } else {
                hashMap["agent_id"] = UserSession.getUid()
                hashMap["transmitter_id"] = transmitter_id
                hashMap["receiver_id"] = order_no
                hashMap["vehicle_id"] = vehicle_id
            }
            hashMap["type"] = type
            val resp = try {
                if (UserSession.getUserType() == "1") {
                    api.startDriving(hashMap)
                } else {
                    api.startDrivingSession(hashMap)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("ShareDrivingActivity", "startDriveing: ${e.message}", e)
                // Timeouts end the call silently: no error text and no strtCoop or stopCoop value.
                if (ExceptionHandle.isTimeoutError(e)) {
                    Log.w(TAG, "startDriveing timeout ignored, type=$type")
                    return@launch
                }
                val fromFactory = ExceptionHandle.handleException(e).errMsg
                // A blank message from ExceptionHandle falls through to e.message, then to "网络异常".
                val msg = when {
                    fromFactory.isNullOrBlank() -> null
                    else -> fromFactory
                }
                postStartDrivingError(msg ?: e.message ?: "网络异常")
                return@launch
            }
            // Checked before isSuccess, so codes 1..4 always go to startDrivingError, even for
            // type "3"; e.g. code 2 with msg "订单已结束" posts that text and stopCoop is not posted.
            if (isStartDrivingBizErrorCode(resp.code)) {
                postStartDrivingError(resp.msg)
                return@launch
            }
            if (resp.isSuccess()) {
                if (type == "3") {
                    Log.w(
                        "ShareDrivingActivity",
                        "devuser stopCoopstopCoopstopCoopstopCoop: >>>>>  type = $type"
                    )
                    stopCoop.postValue(true)
                    // Sent only after a successful stop so other screens reload their data.
                    EventUtils.postMessage(R.id.refresh_data)
                } else if (type != "2") {
                    Log.w(
                        "ShareDrivingActivity",
                        "devuser strtCoopstrtCoopstrtCoop: >>>>>  type = $type"
                    )
                    strtCoop.postValue(true)
                }
            } else {
                Log.w(
                    "ShareDrivingActivity",
                    "devuser stopCoopstopCoopstopCoopstopCoop: EventBusEventBus>>>>>  type = $type"
                )
                // For type "3" a failure still posts stopCoop true after an optional toast, while
                // other types report the message through startDrivingError.
                if (type == "3") {
                    if (resp.msg != "接口超时") {
                        ToastUtil.show(resp.msg)
                    }
                    stopCoop.postValue(true)
                } else {
                    postStartDrivingError(resp.msg)
                }
            }
        }
    }

    /**
     * Thrown errors post false, so observers always get a result.
     */
    fun submitCarFault(carId: String, faultInfo: String, description: String) {
        launch {
            val resp = try {
                api.reportCarFault(carId, faultInfo, description)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "submitCarFault error: ${e.message}", e)
                submitFaultResult.postValue(false)
                return@launch
            }
            submitFaultResult.postValue(resp.isSuccess())
        }
    }

    fun updateDriveTime(carId: String) {
    }

    /** 仅缓存电量，由 flushVehicleBatteryOnExit 统一上报。 */
    fun updateVehicleBattery(carId: String?, value: String?) {
        // A null or blank id or value caches nothing. Trimmed values overwrite earlier ones for
        // the same car, e.g. (" 12 ", "80") then ("12", "75") leaves {"12": "75"} and only 75 is
        // uploaded at flush.
        val id = carId?.let { it.trim().takeIf { s -> s.isNotEmpty() } } ?: return
        val v = value?.let { it.trim().takeIf { s -> s.isNotEmpty() } } ?: return
        batteryUploadCache[id] = v
        Log.d("DrivingBattery", "updateVehicleBattery 缓存电量: carId=$id value=$v")
    }

    companion object {
        private const val TAG = "DrivingPageViewModel"
    }
}
