/*
 * Relay Activity that starts a single video call from three Intent extras and then closes.
 * openVideo packs the username, password and device ID into the Intent. onCreate runs initArgs,
 * which reads them into fields, and only then calls requestLogin. On one worker thread, the login
 * stores token and peerId, and requestDeviceInfoAndStartVideo then turns the device's ice_server
 * text into MyIceServer entries. It then switches to the UI thread to hand the signaling URL to
 * WebrtcUtil.callSingle. Every failure along the way shows a Toast and finishes the Activity with
 * no transition animation.
 */
package com.dalsanor.nodejs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.dalsanor.webrtclib.bean.MyIceServer
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Random

/**
 * 摄像头中转页。登录并获取设备信息、ICE 配置后自动发起单路视频通话；
 * 失败时 Toast 提示并关闭本页。
 */
class NodejsActivity : Activity() {

    /**
     * The extra keys are shared by openVideo, which writes them, and initArgs, which reads them.
     */
    companion object {
        const val EXTRA_USERNAME = "username"
        const val EXTRA_PASSWORD = "password"
        const val EXTRA_DEVICE_ID = "device_id"

        // Settings (Java system properties) so that a run can point them at this machine.
        private val BASE_URL get() = System.getProperty("camera.platform.url", "https://camera-platform.example")
        /**
         * Getters re-read the system properties on each access; initArgs copies them into fields
         * once, so one screen keeps the values it started with.
         */
        private val SIGNAL_URL get() = System.getProperty("camera.signal.url", "ws://203.0.113.10:8702")
        private const val USER_TYPE = "0"

        @JvmStatic
        fun openVideo(ctx: Context, username: String?, password: String?, deviceId: String?) {
            val intent = Intent(ctx, NodejsActivity::class.java)
            intent.putExtra(EXTRA_USERNAME, username)
            intent.putExtra(EXTRA_PASSWORD, password)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a Context
            // that is not itself an Activity, such as an Application or a Service.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }

        /** Run by DispatchRunnable (kind 1). */
        @JvmStatic
        fun startSingleVideoFor(activity: NodejsActivity, iceServers: Array<MyIceServer>) =
            activity.autoStartSingleVideo(iceServers)

        /** Run by DispatchRunnable (other kinds). */
        @JvmStatic
        fun toastAndFinish(activity: NodejsActivity, message: String) = activity.showToastThenFinish(message)
    }

    private val okHttpClient = OkHttpClient()
    private val gson = Gson()

    /**
     * These lateinit fields are set only by initArgs, and any access before that would throw
     * UninitializedPropertyAccessException, which is why onCreate calls requestLogin only after
     * initArgs succeeds.
     */
    private lateinit var signalUrl: String
    private lateinit var deviceId: String
    private lateinit var loginUser: String
    private lateinit var loginPassword: String
    private lateinit var userType: String
    private lateinit var baseUrl: String
    /**
     * Written on the worker thread after login and read on the UI thread in autoStartSingleVideo;
     * it stays null until login succeeds.
     */
    private var token: String? = null
    private var peerId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero resources switch off the opening animation, and showToastThenFinish does the same
        // on exit.
        overridePendingTransition(0, 0)
        if (initArgs()) {
            requestLogin()
        }
    }

    private fun initArgs(): Boolean {
        val intent = intent
        signalUrl = SIGNAL_URL
        deviceId = getStringExtra(intent, EXTRA_DEVICE_ID, "")
        loginUser = getStringExtra(intent, EXTRA_USERNAME, "")
        loginPassword = getStringExtra(intent, EXTRA_PASSWORD, "")
        userType = USER_TYPE
        baseUrl = BASE_URL

        // Missing or empty extras both arrive here as empty strings through getStringExtra, so if
        // any of the three is absent the flow stops before any networking.
        if (TextUtils.isEmpty(loginUser) || TextUtils.isEmpty(loginPassword) || TextUtils.isEmpty(deviceId)) {
            showToastAndFinish("摄像头账号、密码或设备ID未配置")
            return false
        }
        // nextInt(900000) yields 0 to 899999, so the fallback peer id lies between 100000 and
        // 999999.
        peerId = Random().nextInt(900000) + 100000
        return true
    }

    private fun getStringExtra(intent: Intent?, name: String, defaultValue: String): String {
        val value = intent?.getStringExtra(name)
        return if (TextUtils.isEmpty(value)) defaultValue else value!!
    }

    private fun requestLogin() {
        // Network calls run off the main thread because Android rejects network I/O there, and the
        // device request later runs on this same thread.
        Thread(Runnable {
            try {
                val encryptedPassword = AesUtil.encrypt(loginPassword)
                val body = JSONObject().apply {
                    put("username", loginUser)
                    put("password", encryptedPassword)
                    put("usertype", userType)
                }
                val json = body.toString()
                val okHttpRequest = Request.Builder()
                    .url("$baseUrl/api/login")
                    .method("POST", json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
                val response = okHttpClient.newCall(okHttpRequest).execute()
                // A non-2xx status or a missing body closes the response and ends the flow before
                // any JSON is read.
                if (!response.isSuccessful || response.body == null) {
                    response.close()
                    showToastAndFinish("摄像头登录网络请求失败")
                    return@Runnable
                }
                val loginResp = gson.fromJson(response.body!!.string(), LoginResp::class.java)
                // code is the platform's status in the JSON body and is checked separately from
                // the HTTP status.
                if (loginResp == null || loginResp.code != 200 || loginResp.data == null) {
                    showToastAndFinish("摄像头登录失败：" + (if (loginResp == null) "空响应" else loginResp.msg))
                    return@Runnable
                }

                token = loginResp.data.token
                // The current random peerId is the fallback, so a non-numeric user_id such as
                // "u42" leaves it unchanged while "42" gives 42.
                peerId = parsePeerId(loginResp.data.user?.user_id, peerId)
                // Called directly, so it runs on this worker thread with token already set.
                requestDeviceInfoAndStartVideo()
            } catch (e: Exception) {
                Log.e("dds", "requestLogin error", e)
                // Catches failures from encryption, the network call and Gson parsing alike;
                // showToastAndFinish moves the Toast to the UI thread.
                showToastAndFinish("摄像头登录异常：" + e.message)
            }
        }).start()
    }

    /** 拉取设备信息（含 ICE server 列表），拿到后交给 autoStartSingleVideo 发起呼叫。 */
    private fun requestDeviceInfoAndStartVideo() {
        try {
            val body = JSONObject().apply { put("device_id", deviceId) }
            // The device request must follow login because it sends the token as a Bearer
            // Authorization header.
            val okHttpRequest = Request.Builder()
                .url("$baseUrl/api/device/getInfo")
                .addHeader("Authorization", "Bearer $token")
                .method("POST", body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            val response = okHttpClient.newCall(okHttpRequest).execute()
            if (!response.isSuccessful || response.body == null) {
                response.close()
                showToastAndFinish("获取设备信息网络请求失败")
                return
            }
            val deviceInfoResp = gson.fromJson(response.body!!.string(), DeviceInfoResp::class.java)
            if (deviceInfoResp == null || deviceInfoResp.code != 200 || deviceInfoResp.data == null) {
                showToastAndFinish("获取设备信息失败：" + (if (deviceInfoResp == null) "空响应" else deviceInfoResp.msg))
                return
            }

            val iceServers = buildIceServers(deviceInfoResp.data)
            if (iceServers.isEmpty()) {
                showToastAndFinish("获取 ICE 配置失败：设备未返回 ice_server")
                return
            }

            // Only this step runs on the UI thread, since WebrtcUtil.callSingle receives the
            // Activity itself.
            runOnUiThread { autoStartSingleVideo(iceServers) }
        } catch (e: Exception) {
            Log.e("dds", "requestDeviceInfoAndStartVideo error", e)
            showToastAndFinish("获取设备信息异常：" + e.message)
        }
    }

    /**
     * Callable from the worker thread, because the Toast and finish are posted to the UI thread
     * with runOnUiThread.
     */
    private fun showToastAndFinish(message: String) {
        runOnUiThread { showToastThenFinish(message) }
    }

    private fun buildIceServers(data: DeviceInfoResp.DeviceInfoData?): Array<MyIceServer> {
        if (data == null || TextUtils.isEmpty(data.ice_server)) {
            return emptyArray()
        }
        // Commas and semicolons both separate entries, so "host:3478; stun:other" yields two
        // items, and blank pieces are skipped below.
        val items = data.ice_server.split("[,;]".toRegex()).toTypedArray()
        val iceServers = ArrayList<MyIceServer>()
        for (raw in items) {
            val item = raw.trim()
            if (TextUtils.isEmpty(item)) continue
            // An entry with no stun, stuns, turn or turns prefix is taken as TURN, so "host:3478"
            // becomes "turn:host:3478".
            val server = if (item.startsWith("stun:") || item.startsWith("stuns:") || item.startsWith("turn:") || item.startsWith("turns:")) {
                item
            } else {
                "turn:$item"
            }
            // All entries share one ice_user and ice_pwd, with null turned into an empty string.
            iceServers.add(MyIceServer(server, data.ice_user ?: "", data.ice_pwd ?: ""))
        }
        return iceServers.toTypedArray()
    }

    private fun autoStartSingleVideo(iceServerList: Array<MyIceServer>) {
        // With peerId 123456 and token t, this is signalUrl + "/?peer_id=123456&type=app&token=t".
        val myStr = "$signalUrl/?peer_id=$peerId&type=app&token=$token"
        WebrtcUtil.callSingle(this, myStr, deviceId, true, iceServerList)
    }

    private fun showToastThenFinish(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Calling overridePendingTransition right after finish removes the closing animation.
        finish()
        overridePendingTransition(0, 0)
    }

    private fun parsePeerId(userId: String?, fallback: Int): Int {
        if (TextUtils.isEmpty(userId)) {
            return fallback
        }
        return try {
            // Spaces around the id are trimmed first; values with letters or beyond the Int range
            // throw NumberFormatException and fall back.
            userId!!.trim().toInt()
        } catch (e: NumberFormatException) {
            Log.e("dds", "user_id 不是数字，使用临时 peer_id: $userId")
            fallback
        }
    }
}
