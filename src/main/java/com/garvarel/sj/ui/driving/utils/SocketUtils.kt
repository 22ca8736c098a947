/*
 * Sends hex-string commands to a UDP server and passes received datagrams to a listener as
 * lowercase hex strings. The constructor launches an IO coroutine that, under the instance lock,
 * opens the socket and schedules a receive loop on the shared pool. sendMsg turns hex text into
 * bytes with getHexBytes, and byte2hex turns bytes back into text. initXTTask adds a
 * once-per-second all-zero stick command. onDestroy takes the same lock, marks the object
 * destroyed, cancels both tasks, closes the socket and stops the pool. Until the coroutine has
 * created the socket, sendMsg sends nothing because socket is still null.
 */
package com.garvarel.sj.ui.driving.utils

import android.util.Log
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocketUtils(
    listener: OnMsgReturnedListener,
    ip: String?,
    port: Int?
) {

    /**
     * Passing nulls makes serverIp and serverPort fall back to the companion defaults.
     */
    constructor(listener: OnMsgReturnedListener) : this(listener, null, null)

    private var socket: DatagramSocket? = null
    private var xtTask: ScheduledFuture<*>? = null
    private var receiveTask: ScheduledFuture<*>? = null
    private var scheduledExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(8)
    /**
     * Written by onDestroy and read by the setup coroutine under the same monitor, so a setup that
     * runs after destruction returns without opening a socket.
     */
    private var destroyed = false

    /**
     * A null, empty or whitespace-only ip all fall back to SERVER_IP.
     */
    private var serverIp = ip?.takeUnless { it.isBlank() } ?: SERVER_IP
    private var serverPort = port ?: SERVER_PORT

    init {
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@SocketUtils) {
                if (destroyed) return@launch
                try {
                    Log.w("SocketUtils", "创建Socket")
                    // The socket binds locally to the same port number it sends to, so datagrams
                    // addressed to that local port reach the receive loop.
                    socket = DatagramSocket(serverPort)
                    Log.w("SocketUtils", "连接成功！serverIp=$serverIp, serverPort=$serverPort")
                    // 异步线程接收消息
                    val buffer = ByteArray(1024)
                    // Each run blocks in receive until a datagram arrives, and the next run starts
                    // one second after it returns; the one 1024-byte buffer is reused by every
                    // run.
                    receiveTask = scheduledExecutor.scheduleWithFixedDelay({
                        Log.w("SocketUtils", "开始接收数据...")
                        val packet = DatagramPacket(buffer, buffer.size)
                        try {
                            socket?.receive(packet)
                            val data = packet.data
                            // Only packet.length bytes are kept; a 3-byte datagram gives 6 hex
                            // characters.
                            val receiveMsg = byte2hex(data, packet.length)
                            if (receiveMsg.isNotEmpty()) {
                                listener.onMsgReturned(receiveMsg)
                            }
                            Log.w("SocketUtils", "接收数据: $receiveMsg")
                        } catch (e: Exception) {
                            // Closing the socket in onDestroy unblocks a pending receive with a
                            // SocketException, which ends up here.
                            Log.w("SocketUtils", "接收数据错误: ${e.message}")
                        }
                    }, 0L, 1_000L, TimeUnit.MILLISECONDS)
                } catch (e: SocketException) {
                    Log.w("SocketUtils", "Socket SocketException错误: ${e.message}")
                } catch (e: IOException) {
                    Log.w("SocketUtils", "Socket IOException错误: ${e.message}")
                }
            }
        }
    }

    fun initXTTask() {
        // Cancelling any earlier task first keeps at most one of these commands scheduled.
        xtTask?.let {
            it.cancel(true)
            xtTask = null
        }
        xtTask = scheduledExecutor.scheduleWithFixedDelay({
            val stickVals = arrayOfNulls<Int>(16)
            stickVals.fill(0)
            // UdpUtils.deviceId is the value UdpUtilsLinear.init stores; the appended "0d" becomes
            // a trailing 0x0D byte through getHexBytes.
            sendMsg(
                CMDUtils.getCMDString(
                    UdpUtils.deviceId,
                    0x20,
                    stickVals,
                    0,
                    0x1B,
                    0,
                    0
                ) + "0d"
            )
        }, 0L, 1_000L, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun onDestroy() {
        // Set first, so a setup coroutine still waiting for the lock sees it and skips creating a
        // socket.
        destroyed = true
        xtTask?.let {
            it.cancel(true)
            xtTask = null
        }
        receiveTask?.let {
            it.cancel(true)
            receiveTask = null
        }
        socket?.takeIf { !it.isClosed }?.close()
        // After shutdownNow the pool accepts no new tasks, so initXTTask has to be called before
        // onDestroy.
        scheduledExecutor.shutdownNow()
        Log.w("SocketUtils", "Socket关闭")
    }

    fun sendMsg(msg: String) {
        try {
            val bytes = getHexBytes(msg)
            // The host is resolved on every send; UnknownHostException is an IOException, so a
            // lookup failure is logged below like a send failure.
            val datagram = DatagramPacket(bytes, bytes.size, InetAddress.getByName(serverIp), serverPort)
            socket?.send(datagram)
            val data = datagram.data
            val sendMsg = byte2hex(data, datagram.length)
            Log.w("SocketUtils", "Socket 发送数据中, serverIp=$serverIp, serverPort=$serverPort, 原始命令=$msg, 实际字节(hex)=$sendMsg")
        } catch (e: IOException) {
            Log.w("SocketUtils", "Socket 发送数据错误: ${e.message}")
        }
    }

    /**
     * Every byte becomes two hex digits plus a space, the spaces are removed, and the text is cut
     * to length bytes; bytes 0a ff 00 with length 2 give "0aff". A length larger than data.size
     * makes substring throw.
     */
    fun byte2hex(data: ByteArray, length: Int): String {
        return data.joinToString("") {
            byteTo16String(it)
        }.replace(" ".toRegex(), "")
            .substring(0, length * 2)
    }

    fun byteTo16String(byte: Byte): String {
        val sb = StringBuilder()
        when {
            // Adding 256 maps -128..-1 onto 128..255, so -1 becomes "ff"; every branch yields two
            // digits and a space.
            byte < 0 -> sb.append(((byte + 256).toString(16))).append(" ")
            byte == 0.toByte() -> sb.append("00 ")
            byte <= 0x0F -> sb.append("0").append(byte.toString(16)).append(" ")
            else -> sb.append(byte.toString(16)).append(" ")
        }
        return sb.toString()
    }

    /**
     * Reads the text two hex digits at a time and ignores an odd trailing character; "1b0d" gives
     * 0x1B, 0x0D, and "ff" becomes 255.toByte(), which is -1. A non-hex pair throws
     * NumberFormatException, which sendMsg does not catch.
     */
    fun getHexBytes(str: String): ByteArray {
        val len = str.length / 2
        val bytes = ByteArray(len)
        for (i in 0 until len) {
            val pos = i * 2
            bytes[i] = str.substring(pos, pos + 2).toInt(16).toByte()
        }
        return bytes
    }

    interface OnMsgReturnedListener {
        /**
         * Called from the receive loop on a pool thread, and only with non-empty hex text.
         */
        fun onMsgReturned(msg: String)

        fun onError(e: Exception)
    }

    companion object {
        // UDP server
        const val SERVER_IP = "server.example"
        const val SERVER_IP_OLD = "server-old.example"
        const val SERVER_PORT = 8899
    }
}
