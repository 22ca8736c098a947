/*
 * Builds a 16-channel control frame for a car-type device from the shared CarConstant state and
 * sends it over a SocketUtils client every 40 ms. init must run first: it records the device id,
 * replaces any earlier client and creates the shared 8-thread scheduler. initSendCMDTask then
 * schedules runCmdTask, which calls sendCmdFrame. Steering and throttle come from joystick
 * movement scaled by dynamics percentages, and ch3 to ch8 from open/closed flags, each value
 * clamped to its range; during DrivingUdpEntryGuard's entry neutral period, neutral and closed
 * values are sent instead. closCarCMD stops sending but keeps the client; closeSendCMDTask also
 * destroys it.
 */
package com.garvarel.sj.ui.driving.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.SocketException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UdpUtils {
    /**
     * Static, so the last init call of this class or of UdpUtilsExcavator decides the device id
     * put in every frame.
     */
    public static int deviceId;
    private static UdpUtils udpUtils;
    /**
     * Shared pool created once by init or initSendCMDTask; cancelling a task leaves the pool alive
     * for the next schedule.
     */
    public static ScheduledExecutorService scheduledExecutor;
    private SocketUtils udpClientBiz;
    /**
     * True from initSendCMDTask until closCarCMD or closeSendCMDTask, and blocks a second schedule
     * while set.
     */
    private boolean isCMD = false;
    /**
     * Set by init and cleared by closeSendCMDTask, so a second close returns early instead of
     * touching the already-cleared client.
     */
    private boolean isRun;
    /**
     * Handle of the running 40 ms task; static, so it is shared by every instance, though
     * getUdpUtils hands out just one.
     */
    private static ScheduledFuture cmdTask;

    public void init(int deviceId, SocketUtils.OnMsgReturnedListener onMsgReturnedListener) throws SocketException {
        init(deviceId, onMsgReturnedListener, null, null);
    }

    public void init(int deviceId, SocketUtils.OnMsgReturnedListener onMsgReturnedListener, String ip, Integer port) throws SocketException {
        isRun = true;
        UdpUtils.deviceId = deviceId;
        // The previous client is destroyed before being replaced, so re-initialising releases it
        // rather than simply dropping the reference.
        if (udpClientBiz != null) {
            udpClientBiz.onDestroy();
        }
        // The two-argument overload passes null ip and port, which are handed to SocketUtils
        // unchanged.
        udpClientBiz = new SocketUtils(onMsgReturnedListener, ip, port);
        if (scheduledExecutor == null) {
            int poolNum = 8;
            scheduledExecutor = Executors.newScheduledThreadPool(poolNum);
        }
    }

    /**
     * Static trampoline so the scheduled lambda only needs the instance; each run builds and sends
     * exactly one frame.
     */
    public static void runCmdTask(UdpUtils basics) {
        basics.sendCmdFrame();
    }

    private static final String LOG_CH_SEND = "FingerSJ_ChUdp";
    /**
     * Steering on ch1 and throttle on ch2 are always clamped to 1..2000 before sending.
     */
    private static final int DIRECTION_SEND_MIN = 1;
    private static final int DIRECTION_SEND_MAX = 2000;
    private static final int ACCELERATOR_SEND_MIN = 1;
    private static final int ACCELERATOR_SEND_MAX = 2000;

    /** 舵值带半宽；乘动态百分比得到默认舵值带 */
    private static final int DIRECTION_STEER_OFFSET = 500;
    /** 油门值带半宽 */
    private static final int ACCELERATOR_THROTTLE_OFFSET = 500;

    private static int clampDirectionSendValue(int v) {
        return Math.max(DIRECTION_SEND_MIN, Math.min(v, DIRECTION_SEND_MAX));
    }

    private static int clampAcceleratorSendValue(int v) {
        return Math.max(ACCELERATOR_SEND_MIN, Math.min(v, ACCELERATOR_SEND_MAX));
    }

    /** 入场中立期：舵与油门取当前值；ch3~8 取各自闭值（经 {@link #clampCarCh3To8Send} 限幅），其余通道为 0 */
    private static Integer[] buildNeutralChannelValues() {
        // No moveX/moveY offset and no dynamics scaling enter these values, unlike
        // getDirectionChangeValue and getAcceleratorChangeValue.
        Integer[] values = new Integer[16];
        values[0] = clampDirectionSendValue(CarConstant.direction);
        values[1] = clampAcceleratorSendValue(CarConstant.accelerator);
        // Indices 0..5 map to ch3..ch8, and false selects the closed-range arrays.
        values[2] = clampCarCh3To8Send(0, CarConstant.ch3CloseVal, false);
        values[3] = clampCarCh3To8Send(1, CarConstant.ch4CloseVal, false);
        values[4] = clampCarCh3To8Send(2, CarConstant.ch5CloseVal, false);
        values[5] = clampCarCh3To8Send(3, CarConstant.ch6CloseVal, false);
        values[6] = clampCarCh3To8Send(4, CarConstant.ch7CloseVal, false);
        values[7] = clampCarCh3To8Send(5, CarConstant.ch8CloseVal, false);
        for (int i = 8; i < 16; i++) {
            values[i] = 0;
        }
        return values;
    }

    /**
     * 按开/闭状态将 ch3～ch8 的值限幅到对应区间；索引越界时原样返回。
     */
    private static int clampCarCh3To8Send(int idx, int v, boolean openState) {
        if (idx < 0 || idx >= 6) {
            return v;
        }
        int min;
        int max;
        if (openState) {
            min = CarConstant.channelOpenMin[idx];
            max = CarConstant.channelOpenMax[idx];
        } else {
            min = CarConstant.channelCloseMin[idx];
            max = CarConstant.channelCloseMax[idx];
        }
        // If a stored range were inverted (min greater than max), this expression always yields
        // min.
        return Math.max(min, Math.min(v, max));
    }

    private int getDirectionChangeValue() {
        BigDecimal directionDynamicsDecimal = new BigDecimal(CarConstant.directionDynamics);
        // The dynamics percentage becomes a factor rounded to two decimals, e.g. 50 becomes 0.50
        // and 7 becomes 0.07.
        BigDecimal dynamicsDecimal = directionDynamicsDecimal.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        double directionDynamics = dynamicsDecimal.doubleValue();
        // Half-width of the steering band, truncated toward zero: factor 0.50 gives 250, so with
        // direction 1000 the band is 750..1250.
        int offsetVal = (int) (directionDynamics * DIRECTION_STEER_OFFSET);
        int offsetL_R = CarConstant.direction - offsetVal;
        int offsetR_L = CarConstant.direction + offsetVal;
        // Left set pins the result to the upper edge; right set without left keeps the lower edge;
        // only with neither set does moveX steer.
        if (!CarConstant.isDirectionLeftSet) {
            if (!CarConstant.isDirectionRightSet) {
                int val;
                if (CarConstant.isDirectionReverse) {
                    // Reverse flips the sign of the joystick term. Example: direction 1000, factor
                    // 0.50, moveX 1, not reversed gives 750; moveX 2 gives 500, which the checks
                    // below raise to 750.
                    val = CarConstant.direction + (int) (CarConstant.moveX * DIRECTION_STEER_OFFSET * directionDynamics);
                } else {
                    val = CarConstant.direction - (int) (CarConstant.moveX * DIRECTION_STEER_OFFSET * directionDynamics);
                }
                // val is kept only inside the band; above it the upper edge is used, below it the
                // lower edge already held in offsetL_R stays.
                if (val <= offsetR_L) {
                    if (val >= offsetL_R) {
                        offsetL_R = val;
                    }
                } else {
                    offsetL_R = offsetR_L;
                }
            }
        } else {
            offsetL_R = offsetR_L;
        }
        // The band edges can still lie outside 1..2000 when direction is near either end, hence
        // the final clamp.
        return clampDirectionSendValue(offsetL_R);
    }

    private int getAcceleratorChangeValue() {
        BigDecimal acceleratorDynamicsDecimal = new BigDecimal(CarConstant.acceleratorDynamics);
        double acceleratorDynamics = acceleratorDynamicsDecimal.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).doubleValue();
        int offsetVal = (int) (acceleratorDynamics * ACCELERATOR_THROTTLE_OFFSET);
        // Throttle band is accelerator ± factor × 500; accelerator 1000 with dynamics 100 (factor
        // 1.00) spans 500..1500.
        int offsetY1_Y2 = CarConstant.accelerator + offsetVal;
        int offsetY2_Y1 = CarConstant.accelerator - offsetVal;
        int currentValue = getCurrentValue(acceleratorDynamics, offsetY1_Y2, offsetY2_Y1);
        return clampAcceleratorSendValue(currentValue);
    }

    private int getCh3Val() {
        // An explicit setting (isCH3Set) overrides the live open state, and the chosen open/closed
        // flag also picks the clamping range; getCh4Val to getCh8Val repeat this with indices 1 to
        // 5.
        if (CarConstant.isCH3Set) {
            int cv = CarConstant.isCH3OpenSet ? CarConstant.ch3OpenSet : CarConstant.ch3CloseSet;
            return clampCarCh3To8Send(0, cv, CarConstant.isCH3OpenSet);
        }
        int nv = CarConstant.isCH3Open ? CarConstant.ch3OpenVal : CarConstant.ch3CloseVal;
        return clampCarCh3To8Send(0, nv, CarConstant.isCH3Open);
    }

    private int getCh4Val() {
        if (CarConstant.isCH4Set) {
            int cv = CarConstant.isCH4OpenSet ? CarConstant.ch4OpenSet : CarConstant.ch4CloseSet;
            return clampCarCh3To8Send(1, cv, CarConstant.isCH4OpenSet);
        }
        int nv = CarConstant.isCH4Open ? CarConstant.ch4OpenVal : CarConstant.ch4CloseVal;
        return clampCarCh3To8Send(1, nv, CarConstant.isCH4Open);
    }

    private int getCh5Val() {
        if (CarConstant.isCH5Set) {
            int cv = CarConstant.isCH5OpenSet ? CarConstant.ch5OpenSet : CarConstant.ch5CloseSet;
            return clampCarCh3To8Send(2, cv, CarConstant.isCH5OpenSet);
        }
        int nv = CarConstant.isCH5Open ? CarConstant.ch5OpenVal : CarConstant.ch5CloseVal;
        return clampCarCh3To8Send(2, nv, CarConstant.isCH5Open);
    }

    private int getCh6Val() {
        if (CarConstant.isCH6Set) {
            int cv = CarConstant.isCH6OpenSet ? CarConstant.ch6OpenSet : CarConstant.ch6CloseSet;
            return clampCarCh3To8Send(3, cv, CarConstant.isCH6OpenSet);
        }
        int nv = CarConstant.isCH6Open ? CarConstant.ch6OpenVal : CarConstant.ch6CloseVal;
        return clampCarCh3To8Send(3, nv, CarConstant.isCH6Open);
    }

    private int getCh7Val() {
        if (CarConstant.isCH7Set) {
            int cv = CarConstant.isCH7OpenSet ? CarConstant.ch7OpenSet : CarConstant.ch7CloseSet;
            return clampCarCh3To8Send(4, cv, CarConstant.isCH7OpenSet);
        }
        int nv = CarConstant.isCH7Open ? CarConstant.ch7OpenVal : CarConstant.ch7CloseVal;
        return clampCarCh3To8Send(4, nv, CarConstant.isCH7Open);
    }

    private int getCh8Val() {
        if (CarConstant.isCH8Set) {
            int cv = CarConstant.isCH8OpenSet ? CarConstant.ch8OpenSet : CarConstant.ch8CloseSet;
            return clampCarCh3To8Send(5, cv, CarConstant.isCH8OpenSet);
        }
        int nv = CarConstant.isCH8Open ? CarConstant.ch8OpenVal : CarConstant.ch8CloseVal;
        return clampCarCh3To8Send(5, nv, CarConstant.isCH8Open);
    }

    private static int getCurrentValue(double acceleratorDynamics, int offsetY1_Y2, int offsetY2_Y1) {
        int val;
        if (CarConstant.isAcceleratorReverse) {
            // Here reverse subtracts the joystick term, the opposite of steering where reverse
            // adds. Example: accelerator 1000, factor 1.00, moveY 1, not reversed gives 1500.
            val = CarConstant.accelerator - (int)(ACCELERATOR_THROTTLE_OFFSET * CarConstant.moveY * acceleratorDynamics);
        } else {
            val = CarConstant.accelerator + (int)(ACCELERATOR_THROTTLE_OFFSET * CarConstant.moveY * acceleratorDynamics);
        }
        // Only a value strictly inside the band is kept; reaching or passing an edge returns that
        // edge, so 1500 gives 1500 and 400 gives 500.
        if (val < offsetY1_Y2) {
            if (val > offsetY2_Y1) {
                return val;
            }
            return offsetY2_Y1;
        }
        return offsetY1_Y2;
    }

    public static UdpUtils getUdpUtils() {
        // The first call creates the instance and every later call returns that same object.
        if (udpUtils == null){
            udpUtils = new UdpUtils();
        }
        return udpUtils;
    }

    private void sendCmdFrame() {
        Integer[] channelValues;
        // During the neutral period no joystick or channel-setting input reaches the frame.
        if (DrivingUdpEntryGuard.isInEntryNeutralPeriod()) {
            channelValues = buildNeutralChannelValues();
        } else {
            channelValues = new Integer[16];
            channelValues[0] = getDirectionChangeValue();
            channelValues[1] = getAcceleratorChangeValue();
            channelValues[2] = getCh3Val();
            channelValues[3] = getCh4Val();
            channelValues[4] = getCh5Val();
            channelValues[5] = getCh6Val();
            channelValues[6] = getCh7Val();
            channelValues[7] = getCh8Val();
        }
        // Channels 9 to 16 are zero in both branches, so the frame always carries 16 values.
        channelValues[8] = 0;
        channelValues[9] = 0;
        channelValues[10] = 0;
        channelValues[11] = 0;
        channelValues[12] = 0;
        channelValues[13] = 0;
        channelValues[14] = 0;
        channelValues[15] = 0;
        Log.d(LOG_CH_SEND, "普通车 ch1-8 send: " + channelValues[0] + "," + channelValues[1] + ","
                + channelValues[2] + "," + channelValues[3] + ","
                + channelValues[4] + "," + channelValues[5] + ","
                + channelValues[6] + "," + channelValues[7]);
        // The 16 values and device id go to CMDUtils with the other arguments fixed, and "0d" is
        // appended to the encoded string.
        String cmd = CMDUtils.getCMDString(deviceId, 16, channelValues, 0, 27, 0, 0) + "0d";
        // Shares the lock with closeSendCMDTask, which clears udpClientBiz inside it, so a frame
        // either sends before the client is destroyed or sees null and skips sending.
        synchronized (this) {
            if (udpClientBiz != null) {
                udpClientBiz.sendMsg(cmd);
            }
        }
    }

    /**
     * Stops the periodic frames but keeps the client and isRun, so initSendCMDTask can resume
     * without another init.
     */
    public void closCarCMD() {
        isCMD = false;
        if (cmdTask != null) {
            // 关闭定时任务
            cmdTask.cancel(true);
        }
        cmdTask = null;
    }

    public void closeSendCMDTask() {
        // Repeated calls return here; after a close, init must run again before any frame is
        // actually sent.
        if (!isRun) {
            return;
        }
        isRun = false;
        isCMD = false;
        if (cmdTask != null) {
            // 关闭定时任务
            cmdTask.cancel(true);
        }
        cmdTask = null;
        // Destroyed and cleared under the same lock sendCmdFrame takes.
        synchronized (this) {
            udpClientBiz.onDestroy();
            udpClientBiz = null;
        }
    }

    /* 启动发送任务 */
    public void initSendCMDTask() {
        // Repeated calls never stack a second schedule while one is marked or running.
        if (isCMD || cmdTask != null) {
            return;
        }
        // 将属性修改为控制状态
        isCMD = true;
        if (cmdTask == null) {
            Log.w("重置", ">>>重置线程");
            int poolNum = 8;
            // The pool is created here if init has not done so, but frames then find no client and
            // send nothing.
            if (scheduledExecutor == null) {
                scheduledExecutor = Executors.newScheduledThreadPool(poolNum);
            }
            // Fixed delay: the first frame runs at once, then 40 ms after each frame finishes; an
            // exception thrown by a frame ends the schedule.
            if (cmdTask == null) {
                // 立即执行 & 设置执行频率 & 持续性
                cmdTask = scheduledExecutor.scheduleWithFixedDelay(
                        () -> UdpUtils.runCmdTask(UdpUtils.this),
                        0,
                        40,
                        TimeUnit.MILLISECONDS
                );
            }
        }
    }

}
