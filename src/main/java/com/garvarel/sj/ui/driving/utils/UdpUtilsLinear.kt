/*
 * Singleton that, once started, sends a UDP command every 40 ms carrying eight channel values
 * derived from CarLinearConstant, through a SocketUtils it owns. init stores the device id,
 * replaces any previous SocketUtils and makes sure the pool exists. initSendCMDTask starts the
 * periodic task. closCarCMD stops only that task, while closeSendCMDTask also destroys the socket.
 * In each run the values come from buildNeutralChannelValues while DrivingUdpEntryGuard reports
 * the entry neutral period, and from the per-channel getters otherwise; every path clamps through
 * clampLinearChSend. The eight values go to the log and to the optional listener, then the command
 * is built by CMDUtils.getCMDString and sent.
 */
package com.garvarel.sj.ui.driving.utils

import android.util.Log
import java.net.SocketException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 线性 8 路通道值的 UDP 定时发送。
 */
class UdpUtilsLinear {
    /**
     * Created lazily by init or initSendCMDTask and never shut down here, so a restart reuses the
     * same pool.
     */
    private var scheduledExecutor: ScheduledExecutorService? = null
    private var udpClientBiz: SocketUtils? = null
    /**
     * True from init until closeSendCMDTask; closeSendCMDTask does nothing while it is false.
     */
    private var isRun = false
    /**
     * Blocks a second start of the send task; only closCarCMD clears it, so after closeSendCMDTask
     * alone, initSendCMDTask keeps returning early.
     */
    private var isCMD = false
    private var cmdTask: ScheduledFuture<*>? = null
    private var deviceId: Int = 0
    /**
     * Volatile because the setter runs on the caller's thread while the 40 ms task reads the field
     * on a pool thread.
     */
    @Volatile
    private var onChannelSendListener: ((String) -> Unit)? = null

    /**
     * Choice order: the centre flag wins, then the "Set" flag picks the configured open/close
     * settings, and otherwise the open/close values are used; channels 2–6 follow the same pattern
     * with indexes 1–5.
     */
    private fun getCh1Val(): Int {
        return if (CarLinearConstant.isCh1Center) {
            clampLinearChSend(0, CarLinearConstant.ch1Center, isCenter = true, isOpen = false)
        } else {
            if (CarLinearConstant.isCH1Set) settingSendOpenClose(0, CarLinearConstant.ch1OpenSet, CarLinearConstant.ch1CloseSet, CarLinearConstant.isCH1OpenSet)
            else linearSendOpenClose(0, CarLinearConstant.ch1OpenVal, CarLinearConstant.ch1CloseVal, CarLinearConstant.isCH1Open)
        }
    }

    private fun getCh2Val(): Int {
        return if (CarLinearConstant.isCh2Center) {
            clampLinearChSend(1, CarLinearConstant.ch2Center, isCenter = true, isOpen = false)
        } else {
            if (CarLinearConstant.isCH2Set) settingSendOpenClose(1, CarLinearConstant.ch2OpenSet, CarLinearConstant.ch2CloseSet, CarLinearConstant.isCH2OpenSet)
            else linearSendOpenClose(1, CarLinearConstant.ch2OpenVal, CarLinearConstant.ch2CloseVal, CarLinearConstant.isCH2Open)
        }
    }

    private fun getCh3Val(): Int {
        return if (CarLinearConstant.isCh3Center) {
            clampLinearChSend(2, CarLinearConstant.ch3Center, isCenter = true, isOpen = false)
        } else {
            if (CarLinearConstant.isCH3Set) settingSendOpenClose(2, CarLinearConstant.ch3OpenSet, CarLinearConstant.ch3CloseSet, CarLinearConstant.isCH3OpenSet)
            else linearSendOpenClose(2, CarLinearConstant.ch3OpenVal, CarLinearConstant.ch3CloseVal, CarLinearConstant.isCH3Open)
        }
    }

    private fun getCh4Val(): Int {
        return if (CarLinearConstant.isCh4Center) {
            clampLinearChSend(3, CarLinearConstant.ch4Center, isCenter = true, isOpen = false)
        } else {
            if (CarLinearConstant.isCH4Set) settingSendOpenClose(3, CarLinearConstant.ch4OpenSet, CarLinearConstant.ch4CloseSet, CarLinearConstant.isCH4OpenSet)
            else linearSendOpenClose(3, CarLinearConstant.ch4OpenVal, CarLinearConstant.ch4CloseVal, CarLinearConstant.isCH4Open)
        }
    }

    private fun getCh5Val(): Int {
        return if (CarLinearConstant.isCh5Center) {
            clampLinearChSend(4, CarLinearConstant.ch5Center, isCenter = true, isOpen = false)
        } else {
            if (CarLinearConstant.isCH5Set) settingSendOpenClose(4, CarLinearConstant.ch5OpenSet, CarLinearConstant.ch5CloseSet, CarLinearConstant.isCH5OpenSet)
            else linearSendOpenClose(4, CarLinearConstant.ch5OpenVal, CarLinearConstant.ch5CloseVal, CarLinearConstant.isCH5Open)
        }
    }

    private fun getCh6Val(): Int {
        return if (CarLinearConstant.isCh6Center) {
            clampLinearChSend(5, CarLinearConstant.ch6Center, isCenter = true, isOpen = false)
        } else {
            if (CarLinearConstant.isCH6Set) settingSendOpenClose(5, CarLinearConstant.ch6OpenSet, CarLinearConstant.ch6CloseSet, CarLinearConstant.isCH6OpenSet)
            else linearSendOpenClose(5, CarLinearConstant.ch6OpenVal, CarLinearConstant.ch6CloseVal, CarLinearConstant.isCH6Open)
        }
    }

    /**
     * Channels 7 and 8 have no centre option, only the set-value or open/close paths.
     */
    private fun getCh7Val(): Int {
        return if (CarLinearConstant.isCH7Set) settingSendOpenClose(6, CarLinearConstant.ch7OpenSet, CarLinearConstant.ch7CloseSet, CarLinearConstant.isCH7OpenSet)
        else linearSendOpenClose(6, CarLinearConstant.ch7OpenVal, CarLinearConstant.ch7CloseVal, CarLinearConstant.isCH7Open)
    }

    private fun getCh8Val(): Int {
        return if (CarLinearConstant.isCH8Set) settingSendOpenClose(7, CarLinearConstant.ch8OpenSet, CarLinearConstant.ch8CloseSet, CarLinearConstant.isCH8OpenSet)
        else linearSendOpenClose(7, CarLinearConstant.ch8OpenVal, CarLinearConstant.ch8CloseVal, CarLinearConstant.isCH8Open)
    }

    /** [DrivingUdpEntryGuard] 中立期内的通道值：ch1–6 居中，ch7/ch8 按未开启状态，其余为 0。 */
    private fun buildNeutralChannelValues(): Array<Int?> {
        val vals = arrayOfNulls<Int?>(16)
        vals[0] = clampLinearChSend(0, CarLinearConstant.ch1Center, isCenter = true, isOpen = false)
        vals[1] = clampLinearChSend(1, CarLinearConstant.ch2Center, isCenter = true, isOpen = false)
        vals[2] = clampLinearChSend(2, CarLinearConstant.ch3Center, isCenter = true, isOpen = false)
        vals[3] = clampLinearChSend(3, CarLinearConstant.ch4Center, isCenter = true, isOpen = false)
        vals[4] = clampLinearChSend(4, CarLinearConstant.ch5Center, isCenter = true, isOpen = false)
        vals[5] = clampLinearChSend(5, CarLinearConstant.ch6Center, isCenter = true, isOpen = false)
        // Passing isOpen = false through linearSendOpenClose gives closeVal on a direct
        // linear-drive channel and openVal on any other channel, because the state is inverted
        // there.
        vals[6] = linearSendOpenClose(6, CarLinearConstant.ch7OpenVal, CarLinearConstant.ch7CloseVal, isOpen = false)
        vals[7] = linearSendOpenClose(7, CarLinearConstant.ch8OpenVal, CarLinearConstant.ch8CloseVal, isOpen = false)
        for (i in 8 until 16) {
            vals[i] = 0
        }
        return vals
    }

    /** ch1–8 的 PWM 按居中/开/关各自的范围钳位后再发送；其他通道原样返回。 */
    private fun clampLinearChSend(ch: Int, v: Int, isCenter: Boolean, isOpen: Boolean): Int {
        // Only indexes 0–7 are clamped, so each CarLinearConstant min/max array needs at least
        // eight entries; coerceIn throws if a channel's min is above its max.
        if (ch !in 0..7) return v
        return when {
            // Example: with centre limits of 1400 and 1600, a value of 1700 is sent as 1600.
            isCenter -> v.coerceIn(CarLinearConstant.channelCenterMin[ch], CarLinearConstant.channelCenterMax[ch])
            isOpen -> v.coerceIn(CarLinearConstant.channelOpenMin[ch], CarLinearConstant.channelOpenMax[ch])
            else -> v.coerceIn(CarLinearConstant.channelCloseMin[ch], CarLinearConstant.channelCloseMax[ch])
        }
    }

    /**
     * @param isOpen 通道开关状态；直线驱动 PWM 的通道直接取开/关值，其余通道按取反后的状态取值。
     */
    private fun linearSendOpenClose(ch: Int, openVal: Int, closeVal: Int, isOpen: Boolean): Int {
        if (CarLinearConstant.usesDirectLinearDrivePwm(CarLinearConstant.currentCarType, ch)) {
            // Direct channels take the value that matches the state: open gives openVal, clamped
            // to the open range.
            val raw = if (isOpen) openVal else closeVal
            return clampLinearChSend(ch, raw, isCenter = false, isOpen = isOpen)
        }
        // Inverted channels: isOpen true picks closeVal and clamps it to the close range, and
        // false picks openVal with the open range, so the range always matches the value chosen.
        val raw = if (!isOpen) openVal else closeVal
        return clampLinearChSend(ch, raw, isCenter = false, isOpen = !isOpen)
    }

    /** @param isOpenSetList `true` 时取开设定值，否则取关设定值。 */
    private fun settingSendOpenClose(ch: Int, openSet: Int, closeSet: Int, isOpenSetList: Boolean): Int {
        val raw = if (!isOpenSetList) closeSet else openSet
        return clampLinearChSend(ch, raw, isCenter = false, isOpen = isOpenSetList)
    }

    fun closCarCMD() {
        // Keeps the socket and isRun, so initSendCMDTask can restart on the same connection.
        isCMD = false
        cmdTask?.cancel(true)
        cmdTask = null
    }

    fun closeSendCMDTask() {
        if (!isRun) return
        isRun = false
        cmdTask?.cancel(true)
        cmdTask = null
        // The !! holds because udpClientBiz is assigned in init right after isRun becomes true.
        udpClientBiz!!.onDestroy()
        udpClientBiz = null
    }

    fun initSendCMDTask() {
        // Returns early while a task is running or isCMD is still set.
        if (isCMD || cmdTask != null) return
        isCMD = true
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newScheduledThreadPool(8)
        }
        if (cmdTask == null) {
            cmdTask = scheduledExecutor?.scheduleWithFixedDelay({
                val vals: Array<Int?>
                // The neutral values replace the live ones for the whole run, which keeps the log,
                // listener and command consistent.
                if (DrivingUdpEntryGuard.isInEntryNeutralPeriod()) {
                    vals = buildNeutralChannelValues()
                } else {
                    vals = arrayOfNulls(16)
                    vals[0] = getCh1Val(); vals[1] = getCh2Val(); vals[2] = getCh3Val(); vals[3] = getCh4Val()
                    vals[4] = getCh5Val(); vals[5] = getCh6Val(); vals[6] = getCh7Val(); vals[7] = getCh8Val()
                }
                val ch1to8 = "CH1-8: ${vals[0]},${vals[1]},${vals[2]},${vals[3]},${vals[4]},${vals[5]},${vals[6]},${vals[7]}"
                Log.d(LOG_CH_SEND, "液压挖机线性 ch1-8 send: " + ch1to8.removePrefix("CH1-8: "))
                // The listener gets the string with the "CH1-8: " prefix, on the pool thread.
                onChannelSendListener?.invoke(ch1to8)
                // Zeroes indexes 8–15 so all sixteen entries are non-null; the neutral array
                // already has them at 0.
                vals.fill(0, 8, 16)
                // deviceId is 0 until init runs; before init, udpClientBiz is null and the safe
                // call skips the send.
                val cmd = CMDUtils.getCMDString(deviceId, 0x10, vals, 0, 0x1B, 0, 0) + "0d"
                udpClientBiz?.sendMsg(cmd)
            }, 0L, 40L, TimeUnit.MILLISECONDS)
        }
    }

    @Throws(SocketException::class)
    fun init(deviceId: Int, listener: SocketUtils.OnMsgReturnedListener) {
        // Null ip and port let SocketUtils use its default server.
        init(deviceId, listener, null, null)
    }

    @Throws(SocketException::class)
    fun init(
        deviceId: Int,
        listener: SocketUtils.OnMsgReturnedListener,
        ip: String?,
        port: Int?
    ) {
        isRun = true
        this.deviceId = deviceId
        UdpUtils.deviceId = deviceId
        // Destroying the old instance first closes its socket, which may hold the same local port
        // the new one binds.
        udpClientBiz?.onDestroy()
        udpClientBiz = SocketUtils(listener, ip, port)
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newScheduledThreadPool(8)
        }
    }

    fun setOnChannelSendListener(listener: ((String) -> Unit)?) {
        // Passing null stops the per-send channel reports.
        onChannelSendListener = listener
    }

    companion object {
        private const val LOG_CH_SEND = "FingerSJ_ChUdp"

        /**
         * The holder object is created on first access, so the instance exists only once instance
         * is read.
         */
        val instance: UdpUtilsLinear
            get() = SingletonHolder.INSTANCE
    }

    object SingletonHolder {
        val INSTANCE = UdpUtilsLinear()
    }
}
