/*
 * Holds one shared, mutable set of driving-control state: reverse flags, transmitter and camera
 * keys, video options, and open, center and close values for eight channels. setDevalueValue loads
 * a vehicle record, clamps each channel into its configured range through setChannelRange, copies
 * the clamped array values back into the named ch* fields, and then takes a server snapshot with
 * commitChannelServerSnapshot. Later edits change the current arrays and the set flags. The
 * restore methods copy the snapshot back and resync the named fields and flags from the arrays,
 * never the other way round. The car-type helpers decide oil-pump, speed-key and direct-PWM
 * behaviour from the raw carType string.
 */
package com.garvarel.sj.ui.driving.utils

import android.util.Log

/**
 * 控制量存储
 */
object CarLinearConstant {
    /** 操作是否反向（changeUiControl 为 0） */
    @JvmField
    var isOperationReverse = false

    /** 是否为反向 */
    @JvmField
    var isDirectionReverse=false
    /** 是否为油门反向 */
    @JvmField
    var isAcceleratorReverse = false
    /** 是否为回转反向 */
    @JvmField
    var isRotateReverse = false
    /**
     * Raw value from the vehicle record; setDevalueValue makes isOperationReverse true exactly
     * when this is 0.
     */
    @JvmField
    var changeUiControl = 0

    /** 手柄发射器 / 方向发射器 */
    @JvmField
    var handleTransmitter: String? = null
    /**
     * Copied unchanged from the vehicle record on each load, like handleTransmitter; null when the
     * record has none.
     */
    @JvmField
    var steeringTransmitter: String? = null
    /**
     * CH1 center value; after setDevalueValue or a restore it equals channelCenterCurrent[0], the
     * clamped value rather than the raw default.
     */
    @JvmField
    var ch1Center = 0
    @JvmField
    var ch2Center = 0
    @JvmField
    var ch3Center = 0
    @JvmField
    var ch4Center = 0
    @JvmField
    var ch5Center = 0
    @JvmField
    var ch6Center = 0
    /**
     * CH1 open value; after a load or restore it holds the clamped channelOpenCurrent[0].
     */
    @JvmField
    var ch1OpenVal = 0
    @JvmField
    var ch1CloseVal = 0
    /**
     * Mirror of ch1OpenVal; every load and restore path here sets it equal to ch1OpenVal.
     */
    @JvmField
    var ch1OpenSet = 0
    @JvmField
    var ch1CloseSet = 0
    /**
     * Edit flag for CH1; when true, isChannelDirtyComparedToServer counts the channel as dirty
     * even if its arrays match the snapshot. Load and restore paths clear it.
     */
    @JvmField
    var isCH1Set=false
    /**
     * No method in this object writes the per-channel open flags, except CH5 for carType 401 with
     * subtype 401201, which is set to mixedControl on load.
     */
    @JvmField
    var isCH1Open=false
    /**
     * Cleared with the other set flags on load and restore; unlike isCH1Set, it is not consulted
     * by the dirty check.
     */
    @JvmField
    var isCH1OpenSet=false
    @JvmField
    var ch2OpenVal = 0
    @JvmField
    var ch2CloseVal = 0
    @JvmField
    var ch2OpenSet = 0
    @JvmField
    var ch2CloseSet = 0
    @JvmField
    var isCH2Set=false
    @JvmField
    var isCH2Open=false
    @JvmField
    var isCH2OpenSet=false
    @JvmField
    var ch3OpenVal = 0
    @JvmField
    var ch3CloseVal = 0
    @JvmField
    var ch3OpenSet = 0
    @JvmField
    var ch3CloseSet = 0
    @JvmField
    var isCH3Set=false
    @JvmField
    var isCH3Open=false
    @JvmField
    var isCH3OpenSet=false
    @JvmField
    var ch4OpenVal = 0
    @JvmField
    var ch4CloseVal = 0
    @JvmField
    var ch4OpenSet = 0
    @JvmField
    var ch4CloseSet = 0
    @JvmField
    var isCH4Set=false
    @JvmField
    var isCH4Open=false
    @JvmField
    var isCH4OpenSet=false
    @JvmField
    var ch5OpenVal = 0
    @JvmField
    var ch5CloseVal = 0
    @JvmField
    var ch5OpenSet = 0
    @JvmField
    var ch5CloseSet = 0
    @JvmField
    var isCH5Set=false
    @JvmField
    var isCH5Open=false
    @JvmField
    var isCH5OpenSet=false

    /**
     * 为 true 时 CH5 不参与居中判定（车型 401、子类型 401201 时置位）。
     */
    @JvmField
    var ch5CenterIgnoredForIdle: Boolean = false
    @JvmField
    var ch6OpenVal = 0
    @JvmField
    var ch6CloseVal = 0
    @JvmField
    var ch6OpenSet = 0
    @JvmField
    var ch6CloseSet = 0
    @JvmField
    var isCH6Set=false
    @JvmField
    var isCH6Open=false
    @JvmField
    var isCH6OpenSet=false
    @JvmField
    var ch7OpenVal=0
    @JvmField
    var ch7CloseVal=0
    @JvmField
    var ch7OpenSet=0
    @JvmField
    var ch7CloseSet=0
    @JvmField
    var isCH7Set=false
    @JvmField
    var isCH7Open=false
    @JvmField
    var isCH7OpenSet=false
    @JvmField
    var ch8OpenVal=0
    @JvmField
    var ch8CloseVal=0
    @JvmField
    var ch8OpenSet=0
    @JvmField
    var ch8CloseSet=0
    @JvmField
    var isCH8Set=false
    @JvmField
    var isCH8Open=false
    @JvmField
    var isCH8OpenSet=false
    /**
     * Only CH1 to CH6 have center flags; load and restore paths reset them to true, with CH5 as
     * the exception when ch5CenterIgnoredForIdle is set.
     */
    @JvmField
    var isCh1Center=true
    @JvmField
    var isCh2Center=true
    @JvmField
    var isCh3Center=true
    @JvmField
    var isCh4Center=true
    @JvmField
    var isCh5Center=true
    @JvmField
    var isCh6Center=true
    /**
     * Eight-entry range and value arrays, indexed 0 to 7 for CH1 to CH8; setChannelRange rewrites
     * one index at a time.
     */
    @JvmField
    var channelOpenMin = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    /**
     * Default upper bound of 2000, which is also the fallback setChannelRange uses when the config
     * gives no max.
     */
    @JvmField
    var channelOpenMax = intArrayOf(2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000)
    @JvmField
    var channelCenterMin = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    @JvmField
    var channelCenterMax = intArrayOf(2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000)
    @JvmField
    var channelCloseMin = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    @JvmField
    var channelCloseMax = intArrayOf(2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000)
    /**
     * Working values the restore methods compare against and copy from the server snapshot arrays.
     */
    @JvmField
    var channelOpenCurrent = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    @JvmField
    var channelCenterCurrent = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    @JvmField
    var channelCloseCurrent = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)

    /** 全混开启（上位机值为 1） */
    @JvmField
    var mixedControl: Boolean = false

    /**
     * Log tag used by setDevalueValue and parseCameraKey.
     */
    private const val TAG = "CarLinearConstant"

    /**
     * 摇杆回中时是否关闭油泵：仅挖掘机液压、非全混且 [previousJoysticksDeflectedTransitional] 为 false 时为 true。
     */
    @JvmStatic
    @JvmOverloads
    fun shouldCloseOilPumpWhenJoystickCentered(carType: String?, previousJoysticksDeflectedTransitional: Boolean = false): Boolean {
        // Default for the flag is false, and @JvmOverloads gives Java callers a one-argument form.
        // Example: carType "21", mixedControl false and flag false gives true; with mixedControl
        // true it gives false.
        return isExcavatorHydraulic(carType) && !mixedControl && !previousJoysticksDeflectedTransitional
    }

    /**
     * 摇杆拨动时是否自动开启油泵：仅挖掘机液压。
     */
    @JvmStatic
    fun shouldAutoOpenOilPumpWhenJoystickMoving(carType: String?): Boolean {
        // Mixed control and joystick history do not matter here; only carType "21" yields true.
        return isExcavatorHydraulic(carType)
    }

    /**
     * 当前逻辑侧速度档是否为「开」：挖掘机液压时与硬件 CH5 状态一致，其它车型取反。
     */
    @JvmStatic
    fun speedKeyLogicalOpen(carType: String?, ch5TransmitterOpenFromHardware: Boolean): Boolean {
        // Example: hardware reports CH5 open (true). For carType "21" the result is true; for any
        // other type, including null, it is false.
        return if (isExcavatorHydraulic(carType)) ch5TransmitterOpenFromHardware else !ch5TransmitterOpenFromHardware
    }

    @JvmStatic
    fun isExcavatorSwitchOnlyMode(carType: String?): Boolean {
        // True only for the exact strings "20", "22" and "23"; null gives false.
        return carType == "20" || carType == "22" || carType == "23"
    }

    @JvmStatic
    fun isExcavatorHydraulic(carType: String?): Boolean {
        // Only the exact string "21" counts; null or values with spaces give false.
        return carType == "21"
    }


    @JvmStatic
    fun isHydraulicBulldozer(carType: String?): Boolean {
        // Only the exact string "31" counts.
        return carType == "31"
    }
    /**
     * 由设置页/登录写入，供摇杆直驱等与首页共用的全混判定。
     */
    @JvmStatic
    fun setMixedControlEnabled(mixedControl: Boolean) {
        // Writes the same field that applyMixedControlFromApi and setDevalueValue write, so the
        // last caller wins.
        this.mixedControl = mixedControl
    }

    /**
     * 上位机 mixedControl：1 全混，其它值为非全混。
     */
    @JvmStatic
    fun applyMixedControlFromApi(mixed: Int) {
        // Example: 1 gives true; 0, 2 or -1 gives false.
        mixedControl = (mixed == 1)
    }

    /**
     * Trimmed camera key, or null when the record's value is null or blank; see parseCameraKey.
     */
    @JvmField
    var frontCamera: String? = null
    @JvmField
    var rearCamera: String? = null
    /**
     * Untrimmed record value, with null turned into an empty string through orEmpty; kept next to
     * the parsed key for logging.
     */
    @JvmField
    var frontCameraRaw: String = ""
    @JvmField
    var rearCameraRaw: String = ""
    /** 设备ID */
    @JvmField
    var currentVehicleId:String =""
    /** 当前车型 */
    @JvmField
    var currentCarType: String? = null
    /** 默认摄像头清晰度 */
    @JvmField
    var videoDefinition:Int = 4
    /** 清晰度选项 */
    @JvmField
    var videoSelection = ""
    /** 选择后置摄像头 */
    @JvmField
    var selectRearCamera: Int = 1
    /** 上下翻转选择 */
    @JvmField
    var operationSelection = ""
    /** 绑定值 */
    @JvmField
    var isBinding: Int = 4
    /**
     * Returns the value, or the given default when it is null; despite the name, it takes no
     * minimum.
     */
    private fun safeMin(value: Int?, default: Int): Int {
        return value ?: default
    }

    /**
     * Both nulls fall back to the same default, then the larger is returned. Example: min 100 and
     * max 50 give 100; min null and max 50 give 2000 with default 2000.
     */
    private fun safeMax(minValue: Int?, maxValue: Int?, default: Int): Int {
        val min = safeMin(minValue, default)
        val max = safeMin(maxValue, default)
        return if (min > max) min else max
    }

    /** 上位机 (设置) 到 车辆控制 */
    @JvmStatic
    fun setDevalueValue(carInfo: CarInfoBean.InfoDTO) {
        // Stored before the CH5 special case below, but that check reads carInfo.carType directly
        // rather than this field.
        currentCarType = carInfo.carType
        isBinding = carInfo.isBinding

        // 清晰度为 0 时默认 4
        videoDefinition = VideoDefinitionHelper.coerceCurrentToAllowed(
            if (carInfo.defaultCameraClarity != 0) carInfo.defaultCameraClarity else 4,
            carInfo.videoSelection,
        )

        videoSelection = carInfo.videoSelection
        selectRearCamera = CarConstant.rearCameraTypeFromApi(carInfo.selectRearCamera)
        operationSelection = carInfo.operationSelection
        handleTransmitter = carInfo.handleTransmitter
        steeringTransmitter = carInfo.steeringTransmitter
        isAcceleratorReverse = carInfo.resolveReverseUpDown() == 1
        isDirectionReverse = carInfo.resolveReverseLeftRight() == 1
        isRotateReverse = carInfo.resolveReverseRotation() == 1
        // isOperationReverse is derived from the field just stored, so these two lines must stay
        // in this order.
        changeUiControl=carInfo.changeUiControl
        isOperationReverse =changeUiControl == 0
        applyMixedControlFromApi(carInfo.mixedControl)
        // Cleared on every load so a previous 401/401201 vehicle does not leave CH5 excluded or
        // off-center.
        ch5CenterIgnoredForIdle = false
        // Reset for every vehicle before the special case, so the flags never carry over from a
        // previous load.
        isCh5Center = true
        // For this type and subtype, CH5 leaves the center check, and its open flag follows the
        // mixed-control value set just above by applyMixedControlFromApi.
        if ("401" == carInfo.carType &&
            "401201" == carInfo.carSubType
        ) {
            ch5CenterIgnoredForIdle = true
            isCh5Center = false
            isCH5Open = mixedControl
        }
        // All set flags are cleared before values are written, so a freshly loaded vehicle starts
        // with no channel marked as edited.
        initSetControl()
            // Raw defaults and open/close values are stored first only because the setChannelRange
            // calls below use them as fallbacks when the config omits currentValue.
            ch1Center = carInfo.chOneDefault
            ch2Center = carInfo.chTwoDefault
            ch3Center = carInfo.chThreeDefault
            ch4Center = carInfo.chFourDefault
            ch5Center = carInfo.chFiveDefault
            ch6Center = carInfo.chSixDefault
        ch1OpenVal = carInfo.chOneO
        ch1CloseVal = carInfo.chOneC
        ch1OpenSet = carInfo.chOneO
        ch1CloseSet = carInfo.chOneC
        ch2OpenVal = carInfo.chTwoO
        ch2CloseVal = carInfo.chTwoC
        ch2OpenSet = carInfo.chTwoO
        ch2CloseSet = carInfo.chTwoC
        ch3OpenVal = carInfo.chThreeO
        ch3CloseVal = carInfo.chThreeC
        ch3OpenSet = carInfo.chThreeO
        ch3CloseSet = carInfo.chThreeC
        ch4OpenVal = carInfo.chFourO
        ch4CloseVal = carInfo.chFourC
        ch4OpenSet = carInfo.chFourO
        ch4CloseSet = carInfo.chFourC
        ch5OpenVal = carInfo.chFiveO
        ch5CloseVal = carInfo.chFiveC
        ch5OpenSet = carInfo.chFiveO
        ch5CloseSet = carInfo.chFiveC
        ch6OpenVal = carInfo.chSixO
        ch6CloseVal = carInfo.chSixC
        ch6OpenSet = carInfo.chSixO
        ch6CloseSet = carInfo.chSixC
        ch7OpenVal = carInfo.chSevenO
        ch7CloseVal = carInfo.chSevenC
        ch7OpenSet = carInfo.chSevenO
        ch7CloseSet = carInfo.chSevenC
        ch8OpenVal = carInfo.chEightO
        ch8CloseVal = carInfo.chEightC
        ch8OpenSet = carInfo.chEightO
        ch8CloseSet = carInfo.chEightC

        // A null vehicleConfigDetail passes null details, which gives ranges of 0 to 2000 with the
        // fallbacks clamped into them.
        val range = carInfo.vehicleConfigDetail
        setChannelRange(0, range?.chOne, ch1OpenVal, ch1Center, ch1CloseVal)
        setChannelRange(1, range?.chTwo, ch2OpenVal, ch2Center, ch2CloseVal)
        setChannelRange(2, range?.chThree, ch3OpenVal, ch3Center, ch3CloseVal)
        setChannelRange(3, range?.chFour, ch4OpenVal, ch4Center, ch4CloseVal)
        setChannelRange(4, range?.chFive, ch5OpenVal, ch5Center, ch5CloseVal)
        setChannelRange(5, range?.chSix, ch6OpenVal, ch6Center, ch6CloseVal)
        // CH7 and CH8 have no center fields, so 0 is passed as the center fallback.
        setChannelRange(6, range?.chSeven, ch7OpenVal, 0, ch7CloseVal)
        setChannelRange(7, range?.chEight, ch8OpenVal, 0, ch8CloseVal)

        // Overwrites the named fields with the clamped array values, so out-of-range record values
        // do not survive the load.
        ch1OpenVal = channelOpenCurrent[0]
        ch1Center = channelCenterCurrent[0]
        ch1CloseVal = channelCloseCurrent[0]
        ch2OpenVal = channelOpenCurrent[1]
        ch2Center = channelCenterCurrent[1]
        ch2CloseVal = channelCloseCurrent[1]
        ch3OpenVal = channelOpenCurrent[2]
        ch3Center = channelCenterCurrent[2]
        ch3CloseVal = channelCloseCurrent[2]
        ch4OpenVal = channelOpenCurrent[3]
        ch4Center = channelCenterCurrent[3]
        ch4CloseVal = channelCloseCurrent[3]
        ch5OpenVal = channelOpenCurrent[4]
        ch5Center = channelCenterCurrent[4]
        ch5CloseVal = channelCloseCurrent[4]
        ch6OpenVal = channelOpenCurrent[5]
        ch6Center = channelCenterCurrent[5]
        ch6CloseVal = channelCloseCurrent[5]
        ch7OpenVal = channelOpenCurrent[6]
        ch7CloseVal = channelCloseCurrent[6]
        ch8OpenVal = channelOpenCurrent[7]
        ch8CloseVal = channelCloseCurrent[7]

        // Keeps each Set field equal to its clamped Val after loading.
        ch1OpenSet = ch1OpenVal
        ch1CloseSet = ch1CloseVal
        ch2OpenSet = ch2OpenVal
        ch2CloseSet = ch2CloseVal
        ch3OpenSet = ch3OpenVal
        ch3CloseSet = ch3CloseVal
        ch4OpenSet = ch4OpenVal
        ch4CloseSet = ch4CloseVal
        ch5OpenSet = ch5OpenVal
        ch5CloseSet = ch5CloseVal
        ch6OpenSet = ch6OpenVal
        ch6CloseSet = ch6CloseVal
        ch7OpenSet = ch7OpenVal
        ch7CloseSet = ch7CloseVal
        ch8OpenSet = ch8OpenVal
        ch8CloseSet = ch8CloseVal
        // Camera keys are handled after the channels; they do not depend on them.
        frontCameraRaw = carInfo.frontCamera.orEmpty()
        frontCamera = parseCameraKey("frontCamera", carInfo.frontCamera)
        rearCameraRaw = carInfo.rearCamera.orEmpty()
        rearCamera = parseCameraKey("rearCamera", carInfo.rearCamera)
        Log.d(
            TAG,
            "setDevalueValue: carId=${carInfo.id}, carType=${carInfo.carType}, " +
                "frontFirm=${carInfo.frontCameraFirm}, rearFirm=${carInfo.rearCameraFirm}, " +
                "frontRaw=$frontCameraRaw, rearRaw=$rearCameraRaw, frontParsed=$frontCamera, rearParsed=$rearCamera"
        )
        // Must run last so the snapshot holds the clamped values just loaded; the restore methods
        // treat it as the baseline.
        commitChannelServerSnapshot()
    }

    /** 摄像头标识：非空白时去除首尾空白后直接使用，否则为 null */
    private fun parseCameraKey(name: String, raw: String?): String? {
        // Example: " cam1 " gives "cam1"; null, "" or "   " gives null and logs a warning.
        if (raw != null && !raw.isBlank()) {
            val parsed = raw.trim()
            Log.d(TAG, "parseCameraKey: $name use raw value directly. raw=$raw parsed=$parsed")
            return parsed
        }
        Log.w(TAG, "parseCameraKey: $name is blank")
        return null
    }

    /**
     * @param index 通道下标（从 0 开始）
     */
    private fun setChannelRange(
        index: Int,
        detail: CarInfoBean.InfoDTO.ChannelDetail?,
        fallbackOpen: Int,
        fallbackCenter: Int,
        fallbackClose: Int,
    ) {
        // A missing min falls back to 0, but a missing max falls back to 2000 through safeMax. So
        // when miniValue is present the max is never below it, and when it is absent the max is at
        // least 2000. That keeps coerceIn below from ever getting min greater than max.
        channelOpenMin[index] = safeMin(detail?.openValue?.miniValue, 0)
        // Example: miniValue null and maxValue 50 give min 0 and max 2000, so the configured 50 is
        // not used.
        channelOpenMax[index] = safeMax(
            detail?.openValue?.miniValue,
            detail?.openValue?.maxValue,
            2000
        )

        channelCenterMin[index] = safeMin(detail?.centerValue?.miniValue, 0)
        channelCenterMax[index] = safeMax(
            detail?.centerValue?.miniValue,
            detail?.centerValue?.maxValue,
            2000
        )

        channelCloseMin[index] = safeMin(detail?.closeValue?.miniValue, 0)
        channelCloseMax[index] = safeMax(
            detail?.closeValue?.miniValue,
            detail?.closeValue?.maxValue,
            2000
        )

        // currentValue from the config wins, and the caller's fallback is used only when it is
        // null.
        val rawOpen = safeMin(detail?.openValue?.currentValue, fallbackOpen)
        val rawCenter = safeMin(detail?.centerValue?.currentValue, fallbackCenter)
        val rawClose = safeMin(detail?.closeValue?.currentValue, fallbackClose)
        // Example: min 100, max 100 and a fallback of 1500 store 100; with no detail, a fallback
        // of 2500 is clamped to 2000.
        channelOpenCurrent[index] = rawOpen.coerceIn(channelOpenMin[index], channelOpenMax[index])
        channelCenterCurrent[index] = rawCenter.coerceIn(channelCenterMin[index], channelCenterMax[index])
        channelCloseCurrent[index] = rawClose.coerceIn(channelCloseMin[index], channelCloseMax[index])
    }

    @JvmStatic
    fun commitChannelServerSnapshot() {
        // Copies exactly eight entries from each current array into the matching snapshot array;
        // it does not share the arrays.
        System.arraycopy(channelOpenCurrent, 0, serverChannelOpenCurrent, 0, 8)
        System.arraycopy(channelCenterCurrent, 0, serverChannelCenterCurrent, 0, 8)
        System.arraycopy(channelCloseCurrent, 0, serverChannelCloseCurrent, 0, 8)
    }
    /**
     * Baseline written only by commitChannelServerSnapshot; the restore methods read from it and
     * never write to it.
     */
    @JvmField
    var serverChannelOpenCurrent = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    @JvmField
    var serverChannelCenterCurrent = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    @JvmField
    var serverChannelCloseCurrent = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
    @JvmStatic
    fun restoreChannelParamsFromServer() {
        // Restores all eight channels at once, whether or not they were edited.
        System.arraycopy(serverChannelOpenCurrent, 0, channelOpenCurrent, 0, 8)
        System.arraycopy(serverChannelCenterCurrent, 0, channelCenterCurrent, 0, 8)
        System.arraycopy(serverChannelCloseCurrent, 0, channelCloseCurrent, 0, 8)
        // The arrays are restored first because syncChValsFromChannelArrays reads them; reversing
        // this order would copy the stale values.
        syncChValsFromChannelArrays()
        // Clears both edit-flag groups for all channels, so none counts as dirty afterwards.
        clearChannelSetFlagsOnly()
        // CH5 stays off-center when ch5CenterIgnoredForIdle is set, matching the state left by
        // setDevalueValue.
        resetChCenterFlagsAfterChannelRestore()
    }

    /**
     * 仅当该通道与服务端快照不一致（或有设置标志）时，从快照恢复该通道；否则不改动。
     */
    @JvmStatic
    fun restoreSingleChannelFromServerIfDirty(channelIndex: Int) {
        // Takes a 0-based index; values outside 0 to 7 are ignored without error.
        if (channelIndex !in 0..7) return
        // An edit flag alone makes the channel dirty. For example, isCH3Set true with identical
        // values still restores index 2 and clears the flag.
        if (!isChannelDirtyComparedToServer(channelIndex)) return
        // Copies only this index from the snapshot, so other channels keep their edits.
        channelOpenCurrent[channelIndex] = serverChannelOpenCurrent[channelIndex]
        channelCenterCurrent[channelIndex] = serverChannelCenterCurrent[channelIndex]
        channelCloseCurrent[channelIndex] = serverChannelCloseCurrent[channelIndex]
        // Resyncs the named fields and resets the flags for just this channel, the same
        // per-channel work the full restore does.
        when (channelIndex) {
            0 -> {
                ch1OpenVal = channelOpenCurrent[0]
                ch1Center = channelCenterCurrent[0]
                ch1CloseVal = channelCloseCurrent[0]
                ch1OpenSet = ch1OpenVal
                ch1CloseSet = ch1CloseVal
                isCH1Set = false
                isCH1OpenSet = false
                isCh1Center = true
            }
            1 -> {
                ch2OpenVal = channelOpenCurrent[1]
                ch2Center = channelCenterCurrent[1]
                ch2CloseVal = channelCloseCurrent[1]
                ch2OpenSet = ch2OpenVal
                ch2CloseSet = ch2CloseVal
                isCH2Set = false
                isCH2OpenSet = false
                isCh2Center = true
            }
            2 -> {
                ch3OpenVal = channelOpenCurrent[2]
                ch3Center = channelCenterCurrent[2]
                ch3CloseVal = channelCloseCurrent[2]
                ch3OpenSet = ch3OpenVal
                ch3CloseSet = ch3CloseVal
                isCH3Set = false
                isCH3OpenSet = false
                isCh3Center = true
            }
            3 -> {
                ch4OpenVal = channelOpenCurrent[3]
                ch4Center = channelCenterCurrent[3]
                ch4CloseVal = channelCloseCurrent[3]
                ch4OpenSet = ch4OpenVal
                ch4CloseSet = ch4CloseVal
                isCH4Set = false
                isCH4OpenSet = false
                isCh4Center = true
            }
            4 -> {
                ch5OpenVal = channelOpenCurrent[4]
                ch5Center = channelCenterCurrent[4]
                ch5CloseVal = channelCloseCurrent[4]
                ch5OpenSet = ch5OpenVal
                ch5CloseSet = ch5CloseVal
                isCH5Set = false
                isCH5OpenSet = false
                // Same CH5 rule as resetChCenterFlagsAfterChannelRestore, so single and full
                // restores agree.
                isCh5Center = !ch5CenterIgnoredForIdle
            }
            5 -> {
                ch6OpenVal = channelOpenCurrent[5]
                ch6Center = channelCenterCurrent[5]
                ch6CloseVal = channelCloseCurrent[5]
                ch6OpenSet = ch6OpenVal
                ch6CloseSet = ch6CloseVal
                isCH6Set = false
                isCH6OpenSet = false
                isCh6Center = true
            }
            // CH7 and CH8 have no center field or center flag to reset.
            6 -> {
                ch7OpenVal = channelOpenCurrent[6]
                ch7CloseVal = channelCloseCurrent[6]
                ch7OpenSet = ch7OpenVal
                ch7CloseSet = ch7CloseVal
                isCH7Set = false
                isCH7OpenSet = false
            }
            7 -> {
                ch8OpenVal = channelOpenCurrent[7]
                ch8CloseVal = channelCloseCurrent[7]
                ch8OpenSet = ch8OpenVal
                ch8CloseSet = ch8CloseVal
                isCH8Set = false
                isCH8OpenSet = false
            }
        }
    }

    private fun isChannelDirtyComparedToServer(index: Int): Boolean {
        // Checks only the isCHnSet flags, not isCHnOpenSet, plus the three value arrays at this
        // index.
        return isCHSetFlag(index) ||
            channelOpenCurrent[index] != serverChannelOpenCurrent[index] ||
            channelCenterCurrent[index] != serverChannelCenterCurrent[index] ||
            channelCloseCurrent[index] != serverChannelCloseCurrent[index]
    }

    private fun isCHSetFlag(index: Int): Boolean {
        // Maps index 0 to 7 onto the CH1 to CH8 flags; any other index reads as not set.
        return when (index) {
            0 -> isCH1Set
            1 -> isCH2Set
            2 -> isCH3Set
            3 -> isCH4Set
            4 -> isCH5Set
            5 -> isCH6Set
            6 -> isCH7Set
            7 -> isCH8Set
            else -> false
        }
    }

    /** 重置全部通道的设置标志 */
    private fun initSetControl() {
        // Resets both groups of flags for all eight channels but leaves the values alone.
        isCH1Set = false
        isCH2Set = false
        isCH3Set = false
        isCH4Set = false
        isCH5Set = false
        isCH6Set = false
        isCH7Set = false
        isCH8Set = false
        isCH1OpenSet = false
        isCH2OpenSet = false
        isCH3OpenSet = false
        isCH4OpenSet = false
        isCH5OpenSet = false
        isCH6OpenSet = false
        isCH7OpenSet = false
        isCH8OpenSet = false
    }

    /** 仅重置滑杆意图标志，不重复写入数值（已由 [restoreChannelParamsFromServer] 从快照还原） */
    private fun clearChannelSetFlagsOnly() {
        // Used by restoreChannelParamsFromServer after the arrays have already been copied back.
        isCH1Set = false
        isCH2Set = false
        isCH3Set = false
        isCH4Set = false
        isCH5Set = false
        isCH6Set = false
        isCH7Set = false
        isCH8Set = false
        isCH1OpenSet = false
        isCH2OpenSet = false
        isCH3OpenSet = false
        isCH4OpenSet = false
        isCH5OpenSet = false
        isCH6OpenSet = false
        isCH7OpenSet = false
        isCH8OpenSet = false
    }

    private fun resetChCenterFlagsAfterChannelRestore() {
        // Only CH1 to CH6 have center flags, so CH7 and CH8 are not touched.
        isCh1Center = true
        isCh2Center = true
        isCh3Center = true
        isCh4Center = true
        // true unless the vehicle is the carType 401, subtype 401201 case set up in
        // setDevalueValue.
        isCh5Center = !ch5CenterIgnoredForIdle
        isCh6Center = true
    }

    private fun syncChValsFromChannelArrays() {
        // Reads from the working arrays, so callers must restore or fill those arrays first.
        ch1OpenVal = channelOpenCurrent[0]
        ch1Center = channelCenterCurrent[0]
        ch1CloseVal = channelCloseCurrent[0]
        ch2OpenVal = channelOpenCurrent[1]
        ch2Center = channelCenterCurrent[1]
        ch2CloseVal = channelCloseCurrent[1]
        ch3OpenVal = channelOpenCurrent[2]
        ch3Center = channelCenterCurrent[2]
        ch3CloseVal = channelCloseCurrent[2]
        ch4OpenVal = channelOpenCurrent[3]
        ch4Center = channelCenterCurrent[3]
        ch4CloseVal = channelCloseCurrent[3]
        ch5OpenVal = channelOpenCurrent[4]
        ch5Center = channelCenterCurrent[4]
        ch5CloseVal = channelCloseCurrent[4]
        ch6OpenVal = channelOpenCurrent[5]
        ch6Center = channelCenterCurrent[5]
        ch6CloseVal = channelCloseCurrent[5]
        ch7OpenVal = channelOpenCurrent[6]
        ch7CloseVal = channelCloseCurrent[6]
        ch8OpenVal = channelOpenCurrent[7]
        ch8CloseVal = channelCloseCurrent[7]
        // The Set fields copy the Val fields just assigned, so this block must come after the one
        // above.
        ch1OpenSet = ch1OpenVal
        ch1CloseSet = ch1CloseVal
        ch2OpenSet = ch2OpenVal
        ch2CloseSet = ch2CloseVal
        ch3OpenSet = ch3OpenVal
        ch3CloseSet = ch3CloseVal
        ch4OpenSet = ch4OpenVal
        ch4CloseSet = ch4CloseVal
        ch5OpenSet = ch5OpenVal
        ch5CloseSet = ch5CloseVal
        ch6OpenSet = ch6OpenVal
        ch6CloseSet = ch6CloseVal
        ch7OpenSet = ch7OpenVal
        ch7CloseSet = ch7CloseVal
        ch8OpenSet = ch8OpenVal
        ch8CloseSet = ch8CloseVal
    }

    /**
     * @param channelIndex 通道号（从 1 开始）
     */
    @JvmStatic
    fun applyChannelResetDetail(channelIndex: Int, detail: CarInfoBean.InfoDTO.ChannelDetail?) {
        // Unlike restoreSingleChannelFromServerIfDirty, this takes a 1-based channel number, so 1
        // maps to index 0 and 8 to index 7.
        val index = channelIndex - 1
        // Example: channelIndex 0 or 9, or a null detail, returns with nothing changed.
        if (index !in 0..7 || detail == null) return
        // The current values act as fallbacks, so a field whose currentValue is absent in the
        // detail keeps its value, clamped to the new range.
        val fallbackOpen = channelOpenCurrent[index]
        val fallbackCenter = channelCenterCurrent[index]
        val fallbackClose = channelCloseCurrent[index]
        // Replaces both the range and the current values for this index. The server snapshot and
        // the set flags are not touched, so a later restore reverts this channel to the earlier
        // snapshot unless commitChannelServerSnapshot runs first.
        setChannelRange(
            index,
            detail,
            fallbackOpen = fallbackOpen,
            fallbackCenter = fallbackCenter,
            fallbackClose = fallbackClose,
        )
        // Branches on the 1-based number, not the index, so case 1 writes the CH1 fields from
        // array index 0.
        when (channelIndex) {
            1 -> {
                ch1OpenVal = channelOpenCurrent[0]
                ch1CloseVal = channelCloseCurrent[0]
                ch1Center = channelCenterCurrent[0]
                ch1OpenSet = ch1OpenVal
                ch1CloseSet = ch1CloseVal
            }
            2 -> {
                ch2OpenVal = channelOpenCurrent[1]
                ch2CloseVal = channelCloseCurrent[1]
                ch2Center = channelCenterCurrent[1]
                ch2OpenSet = ch2OpenVal
                ch2CloseSet = ch2CloseVal
            }
            3 -> {
                ch3OpenVal = channelOpenCurrent[2]
                ch3CloseVal = channelCloseCurrent[2]
                ch3Center = channelCenterCurrent[2]
                ch3OpenSet = ch3OpenVal
                ch3CloseSet = ch3CloseVal
            }
            4 -> {
                ch4OpenVal = channelOpenCurrent[3]
                ch4CloseVal = channelCloseCurrent[3]
                ch4Center = channelCenterCurrent[3]
                ch4OpenSet = ch4OpenVal
                ch4CloseSet = ch4CloseVal
            }
            5 -> {
                ch5OpenVal = channelOpenCurrent[4]
                ch5CloseVal = channelCloseCurrent[4]
                ch5Center = channelCenterCurrent[4]
                ch5OpenSet = ch5OpenVal
                ch5CloseSet = ch5CloseVal
            }
            6 -> {
                ch6OpenVal = channelOpenCurrent[5]
                ch6CloseVal = channelCloseCurrent[5]
                ch6Center = channelCenterCurrent[5]
                ch6OpenSet = ch6OpenVal
                ch6CloseSet = ch6CloseVal
            }
            7 -> {
                ch7OpenVal = channelOpenCurrent[6]
                ch7CloseVal = channelCloseCurrent[6]
                ch7OpenSet = ch7OpenVal
                ch7CloseSet = ch7CloseVal
            }
            8 -> {
                ch8OpenVal = channelOpenCurrent[7]
                ch8CloseVal = channelCloseCurrent[7]
                ch8OpenSet = ch8OpenVal
                ch8CloseSet = ch8CloseVal
            }
        }
    }

    /**
     * 直驱侧：该车型下此通道是否直接使用通道 PWM。
     */
    @JvmStatic
    fun usesDirectLinearDrivePwm(carType: String?, index: Int): Boolean {
        // Example: carType "21" with index 5 gives true; "31" with index 5 gives false; "22" with
        // index 7 gives true; "20" or null gives false for any index.
        return when {
            // 挖掘机液压：通道 0–5
            isExcavatorHydraulic(carType) -> {
                // Covers six channels, CH1 to CH6.
                index in 0..5
            }
            // carType "31" covers CH1 to CH4.
            isHydraulicBulldozer(carType) -> index in 0..3
            // 车型 22 / 23：仅 index=7（CH8）
            carType == "22"
                    || carType == "23" -> index == 7
            else -> false
        }
    }
}
