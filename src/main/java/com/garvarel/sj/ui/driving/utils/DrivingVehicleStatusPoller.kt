/*
 * Polls the vehicle status endpoint on a fixed period and tells the listener once, on the main
 * thread, when the vehicle is reported as no longer available. A java.util.Timer thread fires each
 * tick and launches pollOnce on an IO coroutine scope. running gates new work and triggered makes
 * the notification one-shot; since triggered is never reset, start does nothing on this instance
 * after a notification. stop cancels the timer and in-flight polls, while destroy also cancels the
 * scope.
 */
package com.garvarel.sj.ui.driving.utils

import android.util.Log
import app.network.api.ApiService
import com.garvarel.mylibrary.net.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask

class DrivingVehicleStatusPoller(
    private val uid: String,
    private val vehicleId: String,
    private val listener: VehicleDelistedListener
) {
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile private var running = false
    @Volatile private var triggered = false

    fun interface VehicleDelistedListener {
        fun onVehicleDelisted(msg: String)
    }

    companion object {
        private const val TAG = "DrivingVehicleStatusPoll"
        private const val TIMER_NAME = "DrivingVehicleStatusPoll"
        const val PERIOD_MS = 5_000L
        const val DEFAULT_MSG = "车辆已下架"
    }

    /**
     * 按固定周期开始轮询车辆状态。
     */
    @JvmOverloads
    fun start(initialDelayMs: Long = PERIOD_MS, periodMs: Long = PERIOD_MS) {
        if (running || triggered) return
        if (uid.isBlank() || vehicleId.isBlank()) return
        running = true

        timerTask = object : TimerTask() {
            override fun run() {
                // Ticks do not wait for the previous request, so a slow response can overlap the
                // next poll. The check on the main thread below keeps the listener to a single
                // call.
                if (!running || triggered) return
                scope.launch {
                    pollOnce()
                }
            }
        }
        timer = Timer(TIMER_NAME).also {
            it.schedule(timerTask, initialDelayMs, periodMs)
        }
    }

    /**
     * 查询一次车辆状态，异常时通知下架。
     */
    private suspend fun pollOnce() {
        if (!running || triggered || uid.isBlank() || vehicleId.isBlank()) return
        try {
            val resp = RetrofitClient.getInstance().get().create(ApiService::class.java)
                .checkVehicleStatus(
                    hashMapOf(
                        Pair("uid", uid),
                        Pair("vehicle_id", vehicleId)
                    )
                )

            // 非 200 视为车辆已下架
            if (resp.code != 200) {
                // A null, empty or whitespace-only msg becomes DEFAULT_MSG; otherwise the trimmed
                // text is used, e.g. " sold " becomes "sold".
                val msg = resp
                    .msg
                    ?.let { it.trim().ifEmpty { DEFAULT_MSG } }
                    ?: DEFAULT_MSG

                Log.w(TAG, "vehicle status abnormal code=${resp.code} msg=$msg")
                withContext(Dispatchers.Main) {
                    if (running && !triggered) {
                        triggered = true
                        listener.onVehicleDelisted(msg)
                    }
                }
            }
        } catch (e: Exception) {
            // Network or parsing failures are only logged, the vehicle is not treated as delisted,
            // and the next tick tries again.
            Log.e(TAG, "checkVehicleStatus error: ${e.message}")
        }
    }

    fun stop() {
        running = false
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null

        val job = scope.coroutineContext[Job]
        // Only the children are cancelled, so the SupervisorJob stays active and a later start can
        // launch new polls.
        job?.children?.forEach { it.cancel(null) }
    }

    fun destroy() {
        stop()
        scope.cancel()
    }
}
