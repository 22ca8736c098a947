/*
 * Prepares everything a WebRTC camera call needs without touching any UI. connect checks the three
 * inputs, then on a new worker thread it logs in to the platform, asks for the device's info with
 * the returned token, turns its ice_server text into MyIceServer entries and builds the WebSocket
 * signaling URI. The result, or a failure reason, is handed back through SuccessCallback or
 * FailureCallback, and both are posted to the main looper. executePost does each HTTP round trip,
 * while buildIceServers, parsePeerId and maskUser are helpers used along the way.
 */
package com.dalsanor.nodejs

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.dalsanor.webrtclib.bean.MyIceServer
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Random

/**
 * 摄像头 WebRTC 呼叫所需的信令准备工作：
 * 登录平台 → 获取设备 ICE/TURN 信息 → 拼接 WebSocket 信令地址。
 * 不涉及任何 Activity/UI，只在后台线程做网络请求，
 * 结果通过回调交给调用方。
 */
internal object DeviceVideoConnector {

    private const val TAG = "DrivingWebRtcCamera"
    // Settings (Java system properties) so that a run can point them at this machine.
    private val BASE_URL get() = System.getProperty("camera.platform.url", "https://camera-platform.example")
    /**
     * Both URLs are getters, so the system property is read again at every use and a change takes
     * effect on the next connect.
     */
    private val SIGNAL_URL get() = System.getProperty("camera.signal.url", "ws://203.0.113.10:8702")
    private const val USER_TYPE = "0"

    /** 全部信息就绪：信令地址、设备ID、ICE 配置。 */
    interface SuccessCallback {
        /**
         * Called on the main thread; signalUri already carries the peer id and the login token.
         */
        fun onSuccess(signalUri: String, deviceId: String, iceServers: Array<MyIceServer>)
    }

    interface FailureCallback {
        /**
         * Called on the main thread with a readable reason, and never called when connect was
         * given a null FailureCallback.
         */
        fun onFailure(reason: String)
    }

    @JvmStatic
    fun connect(
        ctx: Context,
        username: String?,
        password: String?,
        deviceId: String?,
        onSuccess: SuccessCallback,
        onFailure: FailureCallback?
    ) {
        // Created first so that even the early input check reports through the main looper rather
        // than inside the connect call itself.
        val mainHandler = Handler(Looper.getMainLooper())

        if (username.isNullOrEmpty() || password.isNullOrEmpty() || deviceId.isNullOrEmpty()) {
            Log.w(
                TAG, "connect abort: username/password/deviceId empty"
                        + " userEmpty=" + TextUtils.isEmpty(username)
                        + " pwdEmpty=" + TextUtils.isEmpty(password)
                        + " deviceId=" + deviceId
            )
            postFailure(mainHandler, onFailure, "摄像头账号、密码或设备ID未配置")
            return
        }

        Thread({
            try {
                // Only a masked form of the username is logged, and the password is never written
                // to the log.
                Log.i(TAG, "connect start deviceId=" + deviceId + " user=" + maskUser(username))
                val client = OkHttpClient()
                val gson = Gson()
                // Random fallback peer id in the range 100000 to 999999, used when login returns
                // no numeric user_id.
                val peerId = Random().nextInt(900000) + 100000

                // 1. 登录
                val loginJson = JSONObject().apply {
                    put("username", username)
                    put("password", AesUtil.encrypt(password))
                    put("usertype", USER_TYPE)
                }
                Log.i(TAG, "request login user=" + maskUser(username))
                val loginResp = gson.fromJson(
                    executePost(client, "$BASE_URL/api/login", loginJson, null),
                    LoginResp::class.java
                )
                // code 200 is the platform's own status in the JSON body; HTTP errors have already
                // thrown inside executePost and land in the catch below.
                if (loginResp == null || loginResp.code != 200 || loginResp.data == null) {
                    Log.w(TAG, "login failed code=" + (loginResp?.code ?: "null")
                            + " msg=" + (loginResp?.msg ?: "null"))
                    postFailure(mainHandler, onFailure,
                        "摄像头登录失败：" + (if (loginResp == null) "空响应" else loginResp.msg))
                    return@Thread
                }

                val token = loginResp.data.token
                // A numeric user_id from the login replaces the random peer id, so "4821" gives
                // 4821 while "abc" keeps the random value.
                val resolvedPeerId = parsePeerId(loginResp.data.user?.user_id, peerId)
                Log.i(TAG, "login success peerId=" + resolvedPeerId
                        + " tokenConfigured=" + !TextUtils.isEmpty(token))

                // 2. 获取设备信息（ICE/TURN 配置）
                val deviceJson = JSONObject().apply { put("device_id", deviceId) }
                Log.i(TAG, "request device info deviceId=" + deviceId)
                // The second request sends the login token as a Bearer Authorization header, so it
                // must follow a successful login.
                val deviceResp = gson.fromJson(
                    executePost(client, "$BASE_URL/api/device/getInfo", deviceJson, "Bearer $token"),
                    DeviceInfoResp::class.java
                )
                if (deviceResp == null || deviceResp.code != 200 || deviceResp.data == null) {
                    Log.w(TAG, "device info failed code=" + (deviceResp?.code ?: "null")
                            + " msg=" + (deviceResp?.msg ?: "null"))
                    postFailure(mainHandler, onFailure,
                        "获取设备信息失败：" + (if (deviceResp == null) "空响应" else deviceResp.msg))
                    return@Thread
                }

                val iceServers = buildIceServers(deviceResp.data)
                // The success callback is only sent when at least one ICE server was parsed.
                if (iceServers.isEmpty()) {
                    Log.w(TAG, "device info has no ice_server deviceId=" + deviceId)
                    postFailure(mainHandler, onFailure, "获取 ICE 配置失败：设备未返回 ice_server")
                    return@Thread
                }

                // For peer id 123456 and token t, this gives SIGNAL_URL +
                // "/?peer_id=123456&type=app&token=t".
                val signalUri = "$SIGNAL_URL/?peer_id=$resolvedPeerId&type=app&token=$token"
                Log.i(TAG, "device info success iceCount=" + iceServers.size
                        + " wsReady=true deviceId=" + deviceId)
                mainHandler.post { onSuccess.onSuccess(signalUri, deviceId, iceServers) }
            } catch (e: Exception) {
                // Any exception from encryption, the network, JSON building or Gson parsing ends
                // here and is reported as a failure.
                Log.e(TAG, "connect exception deviceId=" + deviceId, e)
                postFailure(mainHandler, onFailure, "摄像头连接异常：" + e.message)
            }
        }, "DrivingWebRtcCamera").start()
    }

    @Throws(Exception::class)
    private fun executePost(
        client: OkHttpClient,
        url: String,
        bodyJson: JSONObject,
        authorization: String?
    ): String {
        val body = bodyJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val builder = Request.Builder().url(url).method("POST", body)
        if (!authorization.isNullOrEmpty()) {
            builder.addHeader("Authorization", authorization)
        }
        // execute() blocks until the response arrives, which is why connect runs everything on its
        // own thread.
        val response = client.newCall(builder.build()).execute()
        // use closes the response on every path, including the throw for a non-2xx status or a
        // missing body, which connect's catch turns into a failure callback.
        return response.use {
            if (!response.isSuccessful || response.body == null) {
                throw IllegalStateException("网络请求失败")
            }
            response.body!!.string()
        }
    }

    /** Run by DispatchRunnable (kind 0). */
    @JvmStatic
    fun invokeFailure(callback: FailureCallback, reason: String) = callback.onFailure(reason)

    private fun postFailure(handler: Handler, callback: FailureCallback?, reason: String) {
        // A null callback drops the failure, but every failure path in connect has already logged
        // its reason before this call.
        if (callback == null) return
        handler.post { callback.onFailure(reason) }
    }

    private fun buildIceServers(data: DeviceInfoResp.DeviceInfoData?): Array<MyIceServer> {
        if (data == null || TextUtils.isEmpty(data.ice_server)) return emptyArray()
        // Entries may be separated by commas or semicolons, so "host:3478; stun:other" splits into
        // two items, and blank pieces are skipped.
        val items = data.ice_server.split("[,;]".toRegex()).toTypedArray()
        val servers = ArrayList<MyIceServer>()
        for (raw in items) {
            val item = raw.trim()
            if (TextUtils.isEmpty(item)) continue
            // Entries without a known scheme are treated as TURN, so "host:3478" becomes
            // "turn:host:3478" while "stun:other" is kept as is.
            val server = if (item.startsWith("stun:") || item.startsWith("stuns:")
                || item.startsWith("turn:") || item.startsWith("turns:")
            ) item else "turn:$item"
            // Every server gets the same ice_user and ice_pwd, with null replaced by an empty
            // string.
            servers.add(MyIceServer(server, data.ice_user ?: "", data.ice_pwd ?: ""))
        }
        return servers.toTypedArray()
    }

    private fun parsePeerId(userId: String?, fallback: Int): Int {
        if (TextUtils.isEmpty(userId)) return fallback
        return try {
            // Surrounding spaces are removed before parsing; values with letters or outside the
            // Int range fall back.
            userId!!.trim().toInt()
        } catch (e: NumberFormatException) {
            fallback
        }
    }

    /** 日志里只脱敏展示摄像头账号，不输出密码。 */
    private fun maskUser(username: String): String {
        if (TextUtils.isEmpty(username)) return "<empty>"
        // Short names keep only the first letter, so "a" and "ab" both become "a*"; longer ones
        // keep the first and last letters, so "alice" becomes "a***e".
        if (username.length <= 2) return username[0].toString() + "*"
        return username[0].toString() + "***" + username[username.length - 1]
    }
}
