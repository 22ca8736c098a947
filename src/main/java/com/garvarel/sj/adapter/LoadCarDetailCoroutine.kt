/*
 * Runs as a suspend block on a CoroutineScope. When vehicleState is 1 it first calls
 * checkStartDriving; it then fetches the vehicle detail with the session uid as agent_id, turns
 * the data into JSON and opens the matching driving screen. Each failure is shown as a toast. The
 * finally block dismisses the shared loading dialog whether the flow succeeded, returned early or
 * threw.
 */
package com.garvarel.sj.adapter

import app.network.api.ApiService
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import com.garvarel.mylibrary.net.error.ExceptionHandle
import com.garvarel.mylibrary.utils.LoadingUtils
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.sj.ui.driving.DrivingPageActivity
import com.garvarel.sj.ui.driving.utils.JumpActivity
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger


/**
 * Loads the vehicle detail and opens the driving screen for its carType. When vehicleState is 1,
 * the start-driving check must pass first. It is the block the adapter launches; continuation is
 * the slot the callers fill with null.
 */
class LoadCarDetailCoroutine(
    private val vehicleState: Int, private val carId: String, private val adapter: PlaceCarAdapter,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The Retrofit service is created on first use, so constructing the block does no network
     * setup.
     */
    private val api: ApiService by lazy { RetrofitClient.getInstance().get().create(ApiService::class.java) }

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            if (vehicleState == 1) {
                if (!startDrivingAllowed()) {
                    // Returning inside try still runs finally, so a refused check also dismisses
                    // the loading dialog.
                    return
                }
            }

            val mapOf = hashMapOf<String, Any?>()
            mapOf["agent_id"] = UserSession.getInstance().let { UserSession.getUid() }
            mapOf["id"] = carId
            val result = api.getVehicleDetail(mapOf)
            if (result.isSuccess() && result.data != null) {
                // The whole data object goes to the next screen as a JSON string, together with
                // the car id.
                val callback = Gson().toJson(result.data)
                val carID = carId
                result.data?.let {
                    // carType "10" opens DrivingPageActivity and "20" to "23" open the excavator
                    // screen; any other type, or null, does nothing and shows no message.
                    when (it.carType) {
                        "10" -> {
                            DrivingPageActivity.jumpDrivingPageActivity(
                                adapter.context, carID, callback
                            )
                        }

                        "20", "21", "22", "23" -> {
                            JumpActivity.jumpDrivingExcavatorHydraulicPersonActivity(
                                adapter.context, carID, null, callback
                            )
                        }
                    }
                }
            } else {
                // A successful call with null data also lands here; an empty msg becomes the
                // fallback text, but a null msg is passed to ToastUtil as null.
                ToastUtil.show(
                    result.msg?.ifEmpty { "获取车辆信息失败，请稍后重试" }
                )
            }
        } catch (throwable: Throwable) {
            AppLogger.log("请求车辆详情异常>>${throwable.message}")
            val responseThrowable = ExceptionHandle.handleException(throwable)
            ToastUtil.show(responseThrowable.errMsg)
        } finally {
            LoadingUtils.getInstance().dismissDialog()
        }

    }

    private suspend fun startDrivingAllowed(): Boolean {
        val mapOf = hashMapOf<String, Any?>()
        mapOf["vehicle_id"] = carId

        // When userType is "1" the uid is sent as uid; for any other type the same uid is sent as
        // agent_id.
        if (UserSession.getInstance().let { UserSession.getUserType() } == "1") {
            mapOf["uid"] = UserSession.getInstance().let { UserSession.getUid() }
        } else {
            mapOf["agent_id"] = UserSession.getInstance().let { UserSession.getUid() }
        }
        // state 为 1 时才允许开始驾驶
        val result = api.checkStartDriving(mapOf)
        if (result.isSuccess() && result.data != null) {
            // Only state 1 allows driving; a missing state gives null and is refused.
            if (result.data?.asJsonObject?.get("state")?.asInt == 1) {
                return true
            }
        }
        val state =
            if (result.isSuccess()) result.data?.asJsonObject?.get("state") else null
        // A successful call with state 0 shows the in-use message. A success with any other state,
        // or a failed call, shows the server msg, and the fallback text is used only when that msg
        // is empty.
        val message: String? = if (result.isSuccess() && (state?.asInt == 0)) {
            "辆正在使用中，请等待"
        } else {
            result.msg?.ifEmpty {
                "开始驾驶前检查失败，请稍后重试"
            }
        }
        ToastUtil.show(message)
        return false
    }
}
