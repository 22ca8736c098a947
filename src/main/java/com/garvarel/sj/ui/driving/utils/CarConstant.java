/*
 * Holds the app-wide driving state of one car as static fields: steering and throttle values with
 * their ranges and force levels, camera and video choices, reverse flags, and the open/close
 * settings of the auxiliary channels CH3 to CH8. setDevalueValue loads all of it from a server
 * info object, clamps each value into its range and then commits a server snapshot. After that,
 * edits change the working fields and set per-channel flags, and the restore methods copy the
 * snapshot back. Channel values live in six-slot arrays, where index 0 to 5 stands for CH3 to CH8.
 * Every sync path copies those arrays into the per-channel Val and Set fields. Nothing here is
 * synchronized, so all callers share one mutable state.
 */
package com.garvarel.sj.ui.driving.utils;

public class CarConstant {
    /**
     * Stays 4 until setDevalueValue overwrites it with the server's binding value.
     */
    public static int isBinding = 4;

    public static String currentVehicleId = "";//当前设备id

    /** 小车前摄清晰度。 */
    public static int videoDefinition = 4;
    /**
     * Assigned from the server string right after videoDefinition has been checked against that
     * same string.
     */
    public static String videoSelection = "";
    /**
     * Reset to false on every server load, whatever it was before.
     */
    public static boolean showGuideLine;

    /** 接口下发的原始前摄名称。 */
    public static String frontCameraRaw = "";
    /** 接口下发的原始后摄字符串。 */
    public static String rearCameraRaw = "";

    /** 当前选中的后摄类型，默认 1 */
    public static int selectRearCamera = 1;

    /**
     * The trimmed camera name, or null when the server value is null or blank. The matching Raw
     * field keeps the untrimmed text and uses "" instead of null.
     */
    public static String rearCamera;
    public static String frontCamera;

    public static String operationSelection = "";
    public static String handleTransmitter;
    public static String steeringTransmitter;

    /**
     * Each flag is true only when the server's resolved reverse value is exactly 1. Any other
     * value means not reversed.
     */
    public static boolean isAcceleratorReverse;
    public static boolean isDirectionReverse;
    /** 车辆 {@code changeUiControl} 为 1 时为 true。 */
    public static boolean isOperationReverse;


    // 方向
    public static int serverDirection;
    /**
     * Working steering value, clamped into [directionMin, directionMax] on load. serverDirection
     * holds the committed copy that restoreDriveParamFromServer brings back.
     */
    public static int direction;
    public static int directionDynamics;
    public static int directionLeft;
    public static int directionRight;
    /**
     * Fallback limits used when the server sends no centre range for steering.
     */
    public static int directionMin = 100;
    public static int directionMax = 1900;
    public static int directionDynamicsMin = 0;
    public static int directionDynamicsMax = 100;
    /**
     * Takes the server force value before clamping, so unlike directionDynamics it can lie outside
     * [directionDynamicsMin, directionDynamicsMax].
     */
    public static int initDirectionDynamics;
    public static int serverDirectionDynamics;

    // 加速
    public static int speedMode = 1;
    /**
     * Committed copy of accelerator, written only by the commit methods.
     */
    public static int serverAccelerator;
    public static int accelerator;
    public static int acceleratorDynamics;


    /**
     * Like initDirectionDynamics, this is the unclamped server value.
     */
    public static int initAcceleratorDynamics;
    public static int serverAcceleratorDynamics;

    /**
     * Fallback throttle limits, replaced from the server's accelerator centre range on load.
     */
    public static int acceleratorMin = 100;
    public static int acceleratorMax = 1900;
    public static int acceleratorDynamicsMin = 0;
    public static int acceleratorDynamicsMax = 100;

    /**
     * Set only through setMoveX and setMoveY; nothing in this class reads them.
     */
    public static float moveX;
    public static float moveY;


    /**
     * Preference key strings only; this class neither reads nor writes them.
     */
    public static final String SHARE_CHANGE_UI_CONTROL_KEY_PREFIX = "share_change_ui_control_";
    public static final String SHARE_DEFAULT_CAMERA_CLARITY_KEY = "share_default_camera_clarity";
    public static final String SHARE_REVERSE_UP_DOWN_KEY = "share_reverse_up_down";
    public static final String SHARE_REVERSE_LEFT_RIGHT_KEY = "share_reverse_left_right";
    public static final String SHARE_REVERSE_ROTATION_KEY = "share_reverse_rotation";

    // 是否常速
    public static boolean isConstSpeed;

    /**
     * Raw server value; isOperationReverse is true only when it equals 1.
     */
    public static int changeUiControl;

    /**
     * Cleared by initSetControl on each load, but not by the channel restore methods.
     */
    public static boolean isDirectionLeftSet;
    public static boolean isDirectionRightSet;

    /**
     * Marks a channel as edited. isChannelDirty treats a set flag as dirty even when the values
     * equal the snapshot.
     */
    public static boolean isCH3Set;
    public static boolean isCH4Set;
    public static boolean isCH5Set;
    public static boolean isCH6Set;
    public static boolean isCH7Set;
    public static boolean isCH8Set;

    /**
     * Cleared together with the isCHnSet flags, but no dirty check here reads them.
     */
    public static boolean isCH3OpenSet;
    public static boolean isCH4OpenSet;
    public static boolean isCH5OpenSet;
    public static boolean isCH6OpenSet;
    public static boolean isCH7OpenSet;
    public static boolean isCH8OpenSet;

    // CH3~CH8：每通道均为 Open+Close 成对，顺序为 CH3…CH8，下标 0…5。
    public static int[] channelOpenMin = {0, 0, 0, 0, 0, 0};
    /**
     * Defaults of 0 to 2000 apply until setChannelRange runs, and again whenever the server sends
     * no range.
     */
    public static int[] channelOpenMax = {2000, 2000, 2000, 2000, 2000, 2000};
    public static int[] channelCloseMin = {0, 0, 0, 0, 0, 0};
    public static int[] channelCloseMax = {2000, 2000, 2000, 2000, 2000, 2000};
    public static int[] channelOpenCurrent = {0, 0, 0, 0, 0, 0};
    public static int[] channelCloseCurrent = {0, 0, 0, 0, 0, 0};
    /**
     * Snapshot arrays filled only by commitDriveParamServerSnapshot() with no arguments, and read
     * back by both channel restore methods.
     */
    public static int[] serverChannelOpenCurrent = {0, 0, 0, 0, 0, 0};
    public static int[] serverChannelCloseCurrent = {0, 0, 0, 0, 0, 0};

    /**
     * These Set fields and the Val fields below mirror the arrays. Each sync path overwrites them
     * from channelOpenCurrent and channelCloseCurrent, so a value written only here does not reach
     * the arrays.
     */
    public static int ch3OpenSet;
    public static int ch3CloseSet;
    public static int ch4OpenSet;
    public static int ch4CloseSet;
    public static int ch5OpenSet;
    public static int ch5CloseSet;
    public static int ch6OpenSet;
    public static int ch6CloseSet;
    public static int ch7OpenSet;
    public static int ch7CloseSet;
    public static int ch8OpenSet;
    public static int ch8CloseSet;

    public static int ch3OpenVal;
    public static int ch3CloseVal;
    public static int ch4OpenVal;
    public static int ch4CloseVal;
    public static int ch5OpenVal;
    public static int ch5CloseVal;
    public static int ch6OpenVal;
    public static int ch6CloseVal;
    public static int ch7OpenVal;
    public static int ch7CloseVal;
    public static int ch8OpenVal;
    public static int ch8CloseVal;


    /**
     * Nothing in this class reads or writes these.
     */
    public static boolean isCH3Open;
    public static boolean isCH4Open;
    public static boolean isCH5Open;
    public static boolean isCH6Open;
    public static boolean isCH7Open;
    public static boolean isCH8Open;


    //将当前参数保存为服务器快照
    public static void commitDriveParamServerSnapshot() {
        // Copies the working values into the snapshot. The channel arrays are copied slot by slot,
        // so later edits to channelOpenCurrent leave the snapshot unchanged.
        serverDirection = direction;
        serverAccelerator = accelerator;
        serverDirectionDynamics = directionDynamics;
        serverAcceleratorDynamics = acceleratorDynamics;
        System.arraycopy(channelOpenCurrent, 0, serverChannelOpenCurrent, 0, 6);
        System.arraycopy(channelCloseCurrent, 0, serverChannelCloseCurrent, 0, 6);
    }

    //单项 0:方向 1:加速 2:方向力度 3:加速力度
    public static void commitDriveParamServerSnapshot(int item) {
        // Item codes 0 to 3 match the comment above, and any other code is ignored. Channels have
        // no single-item form; only the no-argument overload snapshots them.
        switch (item) {
            case 0:
                serverDirection = direction;
                break;
            case 1:
                serverAccelerator = accelerator;
                break;
            case 2:
                serverDirectionDynamics = directionDynamics;
                break;
            case 3:
                serverAcceleratorDynamics = acceleratorDynamics;
                break;
            default:
                break;
        }
    }

    //按通道号 (3~8) 用下发的配置重置该通道范围与当前值
    public static void applyChannelResetDetail(int channelNumber, CarInfoBean.InfoDTO.ChannelDetail detail) {
        // Converts the channel number to an array slot: channel 5 gives index 2. Channels outside
        // 3 to 8, or a null detail, return with nothing changed.
        int index = channelNumber - 3;
        if (index < 0 || index >= 6 || detail == null) {
            return;
        }
        // The current values are passed in as defaults. A detail without currentValue therefore
        // keeps the present value, clamped into the new range: for example, current 1800 with a
        // new max of 1500 becomes 1500.
        setChannelRange(index, detail, channelOpenCurrent[index], channelCloseCurrent[index]);
        // The guard above limits index to 0 to 5, so default can only mean index 5 (CH8).
        switch (index) {
            case 0:
                ch3OpenVal = ch3OpenSet = channelOpenCurrent[0];
                ch3CloseVal = ch3CloseSet = channelCloseCurrent[0];
                break;
            case 1:
                ch4OpenVal = ch4OpenSet = channelOpenCurrent[1];
                ch4CloseVal = ch4CloseSet = channelCloseCurrent[1];
                break;
            case 2:
                ch5OpenVal = ch5OpenSet = channelOpenCurrent[2];
                ch5CloseVal = ch5CloseSet = channelCloseCurrent[2];
                break;
            case 3:
                ch6OpenVal = ch6OpenSet = channelOpenCurrent[3];
                ch6CloseVal = ch6CloseSet = channelCloseCurrent[3];
                break;
            case 4:
                ch7OpenVal = ch7OpenSet = channelOpenCurrent[4];
                ch7CloseVal = ch7CloseSet = channelCloseCurrent[4];
                break;
            default:
                ch8OpenVal = ch8OpenSet = channelOpenCurrent[5];
                ch8CloseVal = ch8CloseSet = channelCloseCurrent[5];
                break;
        }
    }

    //从服务器快照恢复
    public static void restoreDriveParamFromServer() {
        // Restores only the four scalar drive values. Channels are restored by
        // restoreChannelParamsFromServer or restoreSingleChannelFromServerIfDirty.
        direction = serverDirection;
        accelerator = serverAccelerator;
        directionDynamics = serverDirectionDynamics;
        acceleratorDynamics = serverAcceleratorDynamics;
    }

    /**
     * Copies slot 0 to 5 of each array into both the Val and the Set fields of CH3 to CH8.
     */
    private static void syncChValAndSetFromChannelArrays() {
        ch3OpenVal = ch3OpenSet = channelOpenCurrent[0];
        ch3CloseVal = ch3CloseSet = channelCloseCurrent[0];
        ch4OpenVal = ch4OpenSet = channelOpenCurrent[1];
        ch4CloseVal = ch4CloseSet = channelCloseCurrent[1];
        ch5OpenVal = ch5OpenSet = channelOpenCurrent[2];
        ch5CloseVal = ch5CloseSet = channelCloseCurrent[2];
        ch6OpenVal = ch6OpenSet = channelOpenCurrent[3];
        ch6CloseVal = ch6CloseSet = channelCloseCurrent[3];
        ch7OpenVal = ch7OpenSet = channelOpenCurrent[4];
        ch7CloseVal = ch7CloseSet = channelCloseCurrent[4];
        ch8OpenVal = ch8OpenSet = channelOpenCurrent[5];
        ch8CloseVal = ch8CloseSet = channelCloseCurrent[5];
    }

    //从服务器快照恢复全部通道
    public static void restoreChannelParamsFromServer() {
        // Copies the arrays back, then refreshes the mirrors, then clears the flags. If the flags
        // stayed set, isChannelDirty would still report the restored channels as changed.
        System.arraycopy(serverChannelOpenCurrent, 0, channelOpenCurrent, 0, 6);
        System.arraycopy(serverChannelCloseCurrent, 0, channelCloseCurrent, 0, 6);
        syncChValAndSetFromChannelArrays();
        clearChannelSetFlagsOnly();
    }

    /**
     * Clears both the Set and OpenSet flags of every channel, but leaves the direction left/right
     * flags, which initSetControl also resets.
     */
    private static void clearChannelSetFlagsOnly() {
        isCH3Set = false;
        isCH4Set = false;
        isCH5Set = false;
        isCH6Set = false;
        isCH7Set = false;
        isCH8Set = false;
        isCH3OpenSet = false;
        isCH4OpenSet = false;
        isCH5OpenSet = false;
        isCH6OpenSet = false;
        isCH7OpenSet = false;
        isCH8OpenSet = false;
    }

    //通道 (下标 0~5) 有改动时从服务器快照恢复，并清除设置标志
    public static void restoreSingleChannelFromServerIfDirty(int index) {
        // Out-of-range indexes are ignored; there is no exception.
        if (index < 0 || index >= 6) {
            return;
        }
        // A clean channel returns here with its arrays, mirrors and flags left untouched.
        if (!isChannelDirty(index)) {
            return;
        }

        // Only this slot is restored. Other channels keep their edits.
        channelOpenCurrent[index] = serverChannelOpenCurrent[index];
        channelCloseCurrent[index] = serverChannelCloseCurrent[index];

        switch (index) {
            case 0:
                ch3OpenVal = ch3OpenSet = channelOpenCurrent[0];
                ch3CloseVal = ch3CloseSet = channelCloseCurrent[0];
                isCH3Set = false;
                isCH3OpenSet = false;
                break;
            case 1:
                ch4OpenVal = ch4OpenSet = channelOpenCurrent[1];
                ch4CloseVal = ch4CloseSet = channelCloseCurrent[1];
                isCH4Set = false;
                isCH4OpenSet = false;
                break;
            case 2:
                ch5OpenVal = ch5OpenSet = channelOpenCurrent[2];
                ch5CloseVal = ch5CloseSet = channelCloseCurrent[2];
                isCH5Set = false;
                isCH5OpenSet = false;
                break;
            case 3:
                ch6OpenVal = ch6OpenSet = channelOpenCurrent[3];
                ch6CloseVal = ch6CloseSet = channelCloseCurrent[3];
                isCH6Set = false;
                isCH6OpenSet = false;
                break;
            case 4:
                ch7OpenVal = ch7OpenSet = channelOpenCurrent[4];
                ch7CloseVal = ch7CloseSet = channelCloseCurrent[4];
                isCH7Set = false;
                isCH7OpenSet = false;
                break;
            case 5:
                ch8OpenVal = ch8OpenSet = channelOpenCurrent[5];
                ch8CloseVal = ch8CloseSet = channelCloseCurrent[5];
                isCH8Set = false;
                isCH8OpenSet = false;
                break;
            default:
                break;
        }
    }

    /**
     * A channel is dirty when its set flag is true or either current value differs from the
     * snapshot. An out-of-range index counts as clean.
     */
    private static boolean isChannelDirty(int index) {
        if (index < 0 || index >= 6) {
            return false;
        }
        if (isChannelSetFlagOnly(index)) {
            return true;
        }
        return channelOpenCurrent[index] != serverChannelOpenCurrent[index]
                || channelCloseCurrent[index] != serverChannelCloseCurrent[index];
    }

    /** 仅按通道 (下标 0~5) 的设置标志判断是否被修改。 */
    private static boolean isChannelSetFlagOnly(int index) {
        // Checks only the isCHnSet flags; the isCHnOpenSet flags play no part in the decision.
        switch (index) {
            case 0:
                return isCH3Set;
            case 1:
                return isCH4Set;
            case 2:
                return isCH5Set;
            case 3:
                return isCH6Set;
            case 4:
                return isCH7Set;
            case 5:
                return isCH8Set;
            default:
                return false;
        }
    }

    /**
     * Returns the unboxed value, or fallback when it is null; no comparison takes place despite
     * the name.
     */
    private static int safeMin(Integer min, int fallback) {
        return min != null ? min : fallback;
    }

    /**
     * Returns the larger of min and max, each replaced by fallback when null, so max never ends
     * below min. For example, min 500 and max 200 give 500. A null min with max 50 and fallback
     * 2000 gives 2000.
     */
    private static int safeMax(Integer min, Integer max, int fallback) {
        return Math.max(safeMin(min, fallback), safeMin(max, fallback));
    }

    /**
     * Sets the limits and current values of one slot. Limits come from safeMin with 0 and safeMax
     * with 2000. The current value comes from the range's currentValue, or the given default, and
     * is then clamped. For example, a range of 100 to 900 with no current value and openDefault
     * 1500 gives 900. A null detail gives 0 to 2000.
     */
    private static void setChannelRange(int index, CarInfoBean.InfoDTO.ChannelDetail detail, int openDefault, int closeDefault) {
        CarInfoBean.InfoDTO.ValueRange openRange = detail == null ? null : detail.getOpenValue();
        CarInfoBean.InfoDTO.ValueRange closeRange = detail == null ? null : detail.getCloseValue();
        channelOpenMin[index] = safeMin(openRange == null ? null : openRange.getMiniValue(), 0);
        channelOpenMax[index] = safeMax(openRange == null ? null : openRange.getMiniValue(),
                openRange == null ? null : openRange.getMaxValue(), 2000);
        channelCloseMin[index] = safeMin(closeRange == null ? null : closeRange.getMiniValue(), 0);
        channelCloseMax[index] = safeMax(closeRange == null ? null : closeRange.getMiniValue(),
                closeRange == null ? null : closeRange.getMaxValue(), 2000);
        int initOpen = safeMin(openRange == null ? null : openRange.getCurrentValue(), openDefault);
        int initClose = safeMin(closeRange == null ? null : closeRange.getCurrentValue(), closeDefault);
        channelOpenCurrent[index] = Math.max(channelOpenMin[index], Math.min(initOpen, channelOpenMax[index]));
        channelCloseCurrent[index] = Math.max(channelCloseMin[index], Math.min(initClose, channelCloseMax[index]));
    }

    /**
     * Loads the whole state from one server response; data must be non-null because it is
     * dereferenced at once. Ranges are set before values are clamped, and channels are clamped
     * before the snapshot is taken.
     */
    public static void setDevalueValue(CarInfoBean.InfoDTO data) {
        isBinding = data.getIsBinding();
        direction = data.getDirection();
        directionLeft = data.getDirectionLeft();
        directionRight = data.getDirectionRight();
        directionDynamics = data.getDirectionDynamics();
        // Read before the clamp below, so the init field keeps the server's raw force value.
        initDirectionDynamics = data.getDirectionDynamics();
        accelerator = data.getAccelerator();

        acceleratorDynamics = data.getAcceleratorDynamics();
        initAcceleratorDynamics = data.getAcceleratorDynamics();

        CarInfoBean.InfoDTO.ValueRange directionCenter = data.getDirectionCenter();
        CarInfoBean.InfoDTO.ValueRange acceleratorCenter = data.getAcceleratorCenter();
        CarInfoBean.InfoDTO.ValueRange directionDynamicsValue = data.getDirectionDynamicsValue();
        CarInfoBean.InfoDTO.ValueRange acceleratorDynamicsValue = data.getAcceleratorDynamicsValue();
        // Each limit falls back to 100 to 1900 for centre values and 0 to 100 for force when the
        // server range or its fields are missing.
        directionMin = safeMin(directionCenter == null ? null : directionCenter.getMiniValue(), 100);
        directionMax = safeMax(directionCenter == null ? null : directionCenter.getMiniValue(), directionCenter == null ? null : directionCenter.getMaxValue(), 1900);
        acceleratorMin = safeMin(acceleratorCenter == null ? null : acceleratorCenter.getMiniValue(), 100);
        acceleratorMax = safeMax(acceleratorCenter == null ? null : acceleratorCenter.getMiniValue(), acceleratorCenter == null ? null : acceleratorCenter.getMaxValue(), 1900);
        directionDynamicsMin = safeMin(directionDynamicsValue == null ? null : directionDynamicsValue.getMiniValue(), 0);
        directionDynamicsMax = safeMax(directionDynamicsValue == null ? null : directionDynamicsValue.getMiniValue(), directionDynamicsValue == null ? null : directionDynamicsValue.getMaxValue(), 100);
        acceleratorDynamicsMin = safeMin(acceleratorDynamicsValue == null ? null : acceleratorDynamicsValue.getMiniValue(), 0);
        acceleratorDynamicsMax = safeMax(acceleratorDynamicsValue == null ? null : acceleratorDynamicsValue.getMiniValue(), acceleratorDynamicsValue == null ? null : acceleratorDynamicsValue.getMaxValue(), 100);
        // Runs only after all limits are set. For example, direction 50 with directionMin 100
        // becomes 100, and 2500 with directionMax 1900 becomes 1900.
        direction = Math.max(directionMin, Math.min(direction, directionMax));
        accelerator = Math.max(acceleratorMin, Math.min(accelerator, acceleratorMax));
        directionDynamics = Math.max(directionDynamicsMin, Math.min(directionDynamics, directionDynamicsMax));
        acceleratorDynamics = Math.max(acceleratorDynamicsMin, Math.min(acceleratorDynamics, acceleratorDynamicsMax));

        // A server clarity of 0 is treated as 4, the same as the field's default.
        int serverClarity = data.getDefaultCameraClarity() == 0
                ? 4
                : data.getDefaultCameraClarity();
        // Uses data.getVideoSelection() directly, because the videoSelection field is only updated
        // on the next line.
        videoDefinition = VideoDefinitionHelper.coerceCurrentToAllowed(serverClarity, data.getVideoSelection());
        videoSelection = data.getVideoSelection();
        // Stores the internal rear-camera type; the API code 0 is turned into 3.
        selectRearCamera = rearCameraTypeFromApi(data.getSelectRearCamera());
        operationSelection = data.getOperationSelection();
        handleTransmitter = data.getHandleTransmitter();
        steeringTransmitter = data.getSteeringTransmitter();
        showGuideLine = false;

        isAcceleratorReverse = data.resolveReverseUpDown() == 1;
        isDirectionReverse = data.resolveReverseLeftRight() == 1;
        changeUiControl = data.getChangeUiControl();
        isOperationReverse = changeUiControl == 1;
        speedMode = data.getAccelerationUnit();

        // Clears all edit flags before the channels are reloaded, so a new load starts clean.
        initSetControl();

        // The server's channel values are placed here first, so that setChannelRange can use them
        // as defaults when the config gives no currentValue.
        ch3OpenVal = data.getChThreeO();
        ch3CloseVal = data.getChThreeC();

        ch4OpenVal = data.getChFourO();
        ch4CloseVal = data.getChFourC();

        ch5OpenVal = data.getChFiveO();
        ch5CloseVal = data.getChFiveC();

        ch6OpenVal = data.getChSixO();
        ch6CloseVal = data.getChSixC();

        ch7OpenVal = data.getChSevenO();
        ch7CloseVal = data.getChSevenC();

        ch8OpenVal = data.getChEightO();
        ch8CloseVal = data.getChEightC();

        // These assignments are overwritten further down from the clamped arrays.
        ch3OpenSet = data.getChThreeO();
        ch3CloseSet = data.getChThreeC();

        ch4OpenSet = data.getChFourO();
        ch4CloseSet = data.getChFourC();

        ch5OpenSet = data.getChFiveO();
        ch5CloseSet = data.getChFiveC();

        ch6OpenSet = data.getChSixO();
        ch6CloseSet = data.getChSixC();

        ch7OpenSet = data.getChSevenO();
        ch7CloseSet = data.getChSevenC();

        ch8OpenSet = data.getChEightO();
        ch8CloseSet = data.getChEightC();

        // When there is no vehicle config, every channel gets 0 to 2000, and the server channel
        // values above are clamped into that range.
        CarInfoBean.InfoDTO.VehicleConfigDetail cfg = data.getVehicleConfigDetail();
        setChannelRange(0, cfg == null ? null : cfg.getChThree(), ch3OpenVal, ch3CloseVal);

        setChannelRange(1, cfg == null ? null : cfg.getChFour(), ch4OpenVal, ch4CloseVal);
        setChannelRange(2, cfg == null ? null : cfg.getChFive(), ch5OpenVal, ch5CloseVal);
        setChannelRange(3, cfg == null ? null : cfg.getChSix(), ch6OpenVal, ch6CloseVal);
        setChannelRange(4, cfg == null ? null : cfg.getChSeven(), ch7OpenVal, ch7CloseVal);
        setChannelRange(5, cfg == null ? null : cfg.getChEight(), ch8OpenVal, ch8CloseVal);

        // Copies the clamped results back, so Val and Set always match the arrays after a load.
        ch3OpenVal = channelOpenCurrent[0];
        ch3CloseVal = channelCloseCurrent[0];

        ch4OpenVal = channelOpenCurrent[1];
        ch4CloseVal = channelCloseCurrent[1];

        ch5OpenVal = channelOpenCurrent[2];
        ch5CloseVal = channelCloseCurrent[2];

        ch6OpenVal = channelOpenCurrent[3];
        ch6CloseVal = channelCloseCurrent[3];

        ch7OpenVal = channelOpenCurrent[4];
        ch7CloseVal = channelCloseCurrent[4];

        ch8OpenVal = channelOpenCurrent[5];
        ch8CloseVal = channelCloseCurrent[5];

        ch3OpenSet = channelOpenCurrent[0];
        ch3CloseSet = channelCloseCurrent[0];
        ch4OpenSet = channelOpenCurrent[1];
        ch4CloseSet = channelCloseCurrent[1];
        ch5OpenSet = channelOpenCurrent[2];
        ch5CloseSet = channelCloseCurrent[2];
        ch6OpenSet = channelOpenCurrent[3];
        ch6CloseSet = channelCloseCurrent[3];
        ch7OpenSet = channelOpenCurrent[4];
        ch7CloseSet = channelCloseCurrent[4];
        ch8OpenSet = channelOpenCurrent[5];
        ch8CloseSet = channelCloseCurrent[5];

        // Raw fields keep the server text, or "" for null. The other pair holds the trimmed name,
        // or null when blank.
        String fc = data.getFrontCamera();
        frontCameraRaw = fc == null ? "" : fc;
        frontCamera = (fc == null || fc.trim().isEmpty()) ? null : fc.trim();
        String rc = data.getRearCamera();
        rearCameraRaw = rc == null ? "" : rc;
        rearCamera = (rc == null || rc.trim().isEmpty()) ? null : rc.trim();

        // Taken last, so the snapshot holds the clamped scalar values and the final channel
        // arrays.
        commitDriveParamServerSnapshot();
    }

    // 接口值 0 或 3 映射为 3，1、2 原样，其余为 1。
    public static int rearCameraTypeFromApi(int code) {
        // Codes 0 and 3 both map to 3, 1 and 2 stay as they are, and anything else becomes 1; for
        // example, 7 gives 1.
        switch (code) {
            case 0:
            case 3:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    // 3 映射为接口值 0，1、2 原样，其余为 1。
    public static int rearCameraTypeToApi(int type) {
        // Type 3 maps back to 0. An API value of 3 therefore returns as 0 after a round trip,
        // while 1 and 2 round-trip unchanged.
        switch (type) {
            case 3:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Resets every edit flag, including direction left/right, and is called at the start of each
     * server load.
     */
    private static void initSetControl() {
        isDirectionLeftSet = false;
        isDirectionRightSet = false;

        isCH3Set = false;
        isCH4Set = false;
        isCH5Set = false;
        isCH6Set = false;
        isCH7Set = false;
        isCH8Set = false;

        isCH3OpenSet = false;
        isCH4OpenSet = false;
        isCH5OpenSet = false;
        isCH6OpenSet = false;
        isCH7OpenSet = false;
        isCH8OpenSet = false;
    }

    /**
     * Plain static setters; no range checks are applied.
     */
    public static void setMoveX(float moveX) {
        CarConstant.moveX = moveX;
    }

    public static void setMoveY(float moveY) {
        CarConstant.moveY = moveY;
    }
}
