/*
 * Implements the start-driving step as a suspending function object that takes the launching
 * CoroutineScope. It builds ApiService from the Retrofit client and calls checkStartDriving,
 * lockDriving and getVehicleDetail one after another. It then opens the driving activity chosen by
 * the vehicle's carType, passing the appointment and billing values together with the vehicle
 * detail serialized to JSON.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiService
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.ui.driving.ShareDrivingActivity
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.JumpActivity
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

import java.util.HashMap

/**
 * Check, lock and detail fetch run in this order; any failure shows a toast and stops, so a
 * driving page opens only after the lock succeeded and detail loaded. The loading dialog is
 * dismissed on every path. It is the block the adapter launches; continuation is the slot the
 * callers fill with null.
 */
class StartDrivingFlow(
    private val carId: String,
    private val adapter: MyAppointmentAdapter,
    private val appointmentId: String,
    private val billingType: Int,
    private val driveTime: Int,
    private val cell: Int,
    private val payCurrencyType: Int,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val context = adapter.context
    val api = RetrofitClient.getInstance().get().create(ApiService::class.java)
    try {
        // 1. 预检
        val params = HashMap<String, Any?>().apply {
            this["vehicle_id"] = carId
            UserSession.getInstance()
            // User type "1" sends the session uid as uid; any other type sends the same uid under
            // agent_id.
            if (UserSession.getUserType() == "1") {
                UserSession.getInstance()
                this["uid"] = UserSession.getUid()
            } else {
                UserSession.getInstance()
                this["agent_id"] = UserSession.getUid()
            }
        }
        val channel = api.checkStartDriving(params)
        // Only a successful response whose data object has state 1 goes on. A successful response
        // with state 0 gets the in-use toast. A failure, a missing state or any other value gets
        // the server message.
        if (!channel.isSuccess() || (channel.data as JsonElement?)?.asJsonObject?.get("state")?.asInt != 1) {
            if (channel.isSuccess() && (channel.data as JsonElement?)?.asJsonObject?.get("state")?.asInt == 0) {
                ToastUtil.show("辆正在使用中，请等待")
            } else {
                // An empty server message is replaced by the default text.
                ToastUtil.show(channel.msg?.ifEmpty { "开始驾驶前检查失败，请稍后重试" })
            }
            return
        }

        // 2. 锁定
        val p = HashMap<String, Any?>()
        UserSession.getInstance()
        p["uid"] = UserSession.getUid()
        p["vehicle_id"] = carId
        val response = api.lockDriving(p)
        if (!response.isSuccess()) {
            ToastUtil.show(response.msg?.ifEmpty { "车辆锁定失败，请稍后重试" })
            return
        }

        // 3. 详情
        val para = HashMap<String, Any?>()
        UserSession.getInstance()
        para["uid"] = UserSession.getUid()
        para["id"] = carId
        val detail = api.getVehicleDetail(para)
        // A successful response that carries no data is treated as a failure as well.
        if (!detail.isSuccess() || detail.data == null) {
            ToastUtil.show(detail.msg?.ifEmpty { "获取车辆信息失败，请稍后重试" })
            return
        }
        // The detail is serialized to JSON here, and that string is passed to whichever activity
        // opens.
        val str: String = Gson().toJson(detail.data)
        // If data is not a CarInfoBean.InfoDTO, this cast throws ClassCastException, and the
        // Throwable handler below turns it into a toast.
        val bean = detail.data as CarInfoBean.InfoDTO
        val type = bean.carType

        // 4. 跳转
        when (type) {

            "10" -> {
                // carType "10" opens the shared driving page, and any type not listed only shows
                // the unsupported-type toast.
                ShareDrivingActivity.jumpDrivingPageActivity(
                    context, carId, appointmentId, billingType, driveTime, cell, payCurrencyType, str
                )
            }

            // 液压挖机
            "20", "21", "22", "23" -> {
                JumpActivity.jumpDrivingExcavatorHydraulicActivity(
                    context, carId, appointmentId, billingType, driveTime, cell, payCurrencyType, str
                )
            }

            else -> ToastUtil.show("暂不支持的车辆类型")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops without an error toast; the finally
        // block still dismisses the loading dialog.
        throw e
    } catch (e: Throwable) {
        AppLogger.log("请求车辆详情异常>>" + e.message)
        val error = ExceptionHandle.handleException(e)
        ToastUtil.show(error.errMsg)
    } finally {
        LoadingUtils.getInstance().dismissDialog()
    }
}
}
