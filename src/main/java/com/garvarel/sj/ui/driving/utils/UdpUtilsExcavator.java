/*
 * Sends a 16-channel control frame for an excavator-type device every 40 ms over a SocketUtils
 * client, with the same lifecycle as UdpUtils: init records the device id and creates the client
 * and an 8-thread scheduler, initSendCMDTask schedules runCmdTask, closCarCMD stops the schedule
 * and closeSendCMDTask also destroys the client. Channels 1 to 8 take the open or closed values
 * from ExcavatorConstant, ch8 also honouring an explicit setting, and each is clamped to 1..2000;
 * channels 9 to 16 are zero. There is no joystick scaling and no entry neutral period.
 */
package com.garvarel.sj.ui.driving.utils;

import android.util.Log;

import java.net.SocketException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UdpUtilsExcavator {
    private boolean isCMD;
    public static int deviceId;
    private static UdpUtilsExcavator udpUtils;
    /**
     * A separate pool from UdpUtils.scheduledExecutor, created once and left running after a task
     * is cancelled.
     */
    public static ScheduledExecutorService scheduledExecutor;
    private SocketUtils udpClientBiz;
    private boolean isRun;
    /**
     * Static handle of the running schedule; non-null means frames are being sent.
     */
    private static ScheduledFuture cmdTask;

    private static final int EXCAVATOR_CH_PWM_MAX = 2000;
    private static final int EXCAVATOR_CH_PWM_MIN = 1;
    private static final String LOG_CH_SEND = "FingerSJ_ChUdp";

    /**
     * 将 ch1–8 某一路的下发值限幅到 1–2000。
     */
    private static int clampExcavatorChSend(int v) {
        // Example: 2500 becomes 2000 and 0 becomes 1.
        return Math.max(EXCAVATOR_CH_PWM_MIN,
                Math.min(v, EXCAVATOR_CH_PWM_MAX));
    }

    public void init(int deviceId, SocketUtils.OnMsgReturnedListener onMsgReturnedListener) throws SocketException {
        init(deviceId, onMsgReturnedListener, null, null);
    }

    public void init(int deviceId, SocketUtils.OnMsgReturnedListener onMsgReturnedListener, String ip, Integer port) throws SocketException {
        this.isRun = true;
        UdpUtilsExcavator.deviceId = deviceId;
        // Also writes UdpUtils.deviceId, so car frames built afterwards use this id too.
        UdpUtils.deviceId = deviceId;
        if (udpClientBiz != null) {
            // Any earlier client is destroyed before the new one replaces it.
            udpClientBiz.onDestroy();
        }
        udpClientBiz = new SocketUtils(onMsgReturnedListener, ip, port);
        if (scheduledExecutor == null) {
            int poolNum = 8;
            scheduledExecutor = Executors.newScheduledThreadPool(poolNum);
        }
    }

    public static void runCmdTask(UdpUtilsExcavator basics) {
        basics.sendCmdFrame();
    }

    private int getCh1Val() {
        // The open flag picks the open or closed value; getCh2Val to getCh7Val repeat this for
        // their own fields.
        return clampExcavatorChSend(ExcavatorConstant.isCH1Open
                ? ExcavatorConstant.ch1OpenVal
                : ExcavatorConstant.ch1CloseVal);
    }

    private int getCh2Val() {
        return clampExcavatorChSend(ExcavatorConstant.isCH2Open
                ? ExcavatorConstant.ch2OpenVal
                : ExcavatorConstant.ch2CloseVal);
    }

    private int getCh3Val() {
        return clampExcavatorChSend(ExcavatorConstant.isCH3Open
                ? ExcavatorConstant.ch3OpenVal
                : ExcavatorConstant.ch3CloseVal);
    }

    private int getCh4Val() {
        return clampExcavatorChSend(ExcavatorConstant.isCH4Open
                ? ExcavatorConstant.ch4OpenVal
                : ExcavatorConstant.ch4CloseVal);
    }

    private int getCh5Val() {
        return clampExcavatorChSend(ExcavatorConstant.isCH5Open
                ? ExcavatorConstant.ch5OpenVal
                : ExcavatorConstant.ch5CloseVal);
    }

    private int getCh6Val() {
        return clampExcavatorChSend(ExcavatorConstant.isCH6Open
                ? ExcavatorConstant.ch6OpenVal
                : ExcavatorConstant.ch6CloseVal);
    }

    private int getCh7Val() {
        return clampExcavatorChSend(ExcavatorConstant.isCH7Open
                ? ExcavatorConstant.ch7OpenVal
                : ExcavatorConstant.ch7CloseVal);
    }

    private int getCh8Val() {
        int appPct;
        // Only ch8 has an explicit setting: when isCH8Set, the Set pair chosen by isCH8OpenSet
        // replaces the live open/closed value.
        if (ExcavatorConstant.isCH8Set) {
            appPct = ExcavatorConstant.isCH8OpenSet
                    ? ExcavatorConstant.ch8OpenSet
                    : ExcavatorConstant.ch8CloseSet;
        } else {
            appPct = ExcavatorConstant.isCH8Open
                    ? ExcavatorConstant.ch8OpenVal
                    : ExcavatorConstant.ch8CloseVal;
        }
        // The same 1..2000 clamp applies whichever pair was chosen, with no separate open or
        // closed range.
        return clampExcavatorChSend(appPct);
    }

    public static UdpUtilsExcavator getUdpUtils() {
        // Created on first call; every later call returns the same object.
        if (udpUtils == null) {
            udpUtils = new UdpUtilsExcavator();
        }
        return udpUtils;
    }

    private void sendCmdFrame() {
        Integer[] channelValues = new Integer[16];
        channelValues[0] = getCh1Val();
        channelValues[1] = getCh2Val();
        channelValues[2] = getCh3Val();
        channelValues[3] = getCh4Val();
        channelValues[4] = getCh5Val();
        channelValues[5] = getCh6Val();
        channelValues[6] = getCh7Val();
        channelValues[7] = getCh8Val();
        Log.d(LOG_CH_SEND, "普通挖机 ch1-8 send: " + channelValues[0] + "," + channelValues[1] + ","
                + channelValues[2] + "," + channelValues[3] + ","
                + channelValues[4] + "," + channelValues[5] + ","
                + channelValues[6] + "," + channelValues[7]);
        // Zeroed after logging; only ch1 to ch8 carry data.
        channelValues[8] = 0;
        channelValues[9] = 0;
        channelValues[10] = 0;
        channelValues[11] = 0;
        channelValues[12] = 0;
        channelValues[13] = 0;
        channelValues[14] = 0;
        channelValues[15] = 0;
        // Same encoding call, fixed arguments and "0d" suffix as the car frame.
        String cmd = CMDUtils.getCMDString(deviceId, 16, channelValues, 0, 27, 0, 0) + "0d";
        udpClientBiz.sendMsg(cmd);
    }

    /**
     * Stops frames but keeps the client and isRun, so initSendCMDTask can resume sending.
     */
    public void closCarCMD() {
        this.isCMD = false;
        if (cmdTask != null) {
            cmdTask.cancel(true);
        }
        cmdTask = null;
    }

    public void closeSendCMDTask() {
        // A second close returns here before touching the cleared client.
        if (!this.isRun) {
            return;
        }
        this.isRun = false;
        if (cmdTask != null) {
            cmdTask.cancel(true);
        }
        cmdTask = null;
        udpClientBiz.onDestroy();
        udpClientBiz = null;
    }

    public void initSendCMDTask() {
        // isCMD or a live task prevents scheduling twice.
        if (this.isCMD || cmdTask != null) {
            return;
        }
        this.isCMD = true;
        if (cmdTask == null) {
            Log.w("重置", ">>>重置线程");
            int poolNum = 8;
            if (scheduledExecutor == null) {
                scheduledExecutor = Executors.newScheduledThreadPool(poolNum);
            }
            if (cmdTask == null) {
                // The first frame runs immediately, then each next one 40 ms after the previous
                // finishes.
                cmdTask = scheduledExecutor.scheduleWithFixedDelay(
                        () -> UdpUtilsExcavator.runCmdTask(UdpUtilsExcavator.this),
                        0,
                        40L,
                        TimeUnit.MILLISECONDS);
            }
        }
    }
}
