/*
 * Edits one car's settings. It reloads the car by carId on each resume and shows direction,
 * accelerator and channel ranges on seek bars. After saves and toggles it sends the whole
 * configuration, built by buildSaveParams from carInfo plus local state, to
 * viewModel.updateCarInfo. Bar progress counts from a range's minimum: direction bars keep it in
 * seekBarOffsets, channel bars in their RangeSnapshot. The three channel bars, one per
 * ChannelState, serve every channel: selectChannel picks a key, refreshChannelBars loads its
 * ranges from carChannelValues, and persistChannelValue writes a moved bar back. While carInfo is
 * null, saves are skipped.
 */
package com.garvarel.sj.ui.activity

import android.graphics.Typeface
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garvarel.sj.R
import com.garvarel.app.base.BaseActivity
import com.garvarel.app.base.ToolbarViewModel
import com.garvarel.sj.databinding.ActivityCarDetailBinding
import com.garvarel.app.model.CarDetailViewModel
import com.garvarel.sj.ui.driving.utils.CarInfoBean

import app.activity.callbacks.ChannelState
import app.activity.callbacks.ControlType
import app.activity.callbacks.RangeSnapshot
import app.activity.callbacks.ChannelSeekBarViews
import app.activity.callbacks.ChannelInfo
import app.activity.callbacks.ChannelTab
import app.activity.callbacks.CarDetailClickListener
import app.activity.callbacks.CarSeekBarListener

import java.util.EnumMap

/**
 * State fields are public, and CarDetailClickListener and CarSeekBarListener are handed the
 * activity itself.
 */
@Route(path = "/app/CarDetailActivity")
class CarDetailActivity : BaseActivity<CarDetailViewModel, ActivityCarDetailBinding>() {

    @Autowired(name = "id")
    @JvmField
    var carId: String? = null

    /**
     * Loaded car record; every save path reads it and does nothing while it is null.
     */
    @JvmField
    var carInfo: CarInfoBean.InfoDTO? = null
    /**
     * Channel shown on the shared bars; buildSaveParams takes this channel's values from
     * carChannelValues rather than from overrides or row data.
     */
    @JvmField
    var selectedChannelKey: String? = null
    @JvmField
    var pendingKey: String? = null
    var pendingRefresh = false
    /**
     * Latest min, max and current per control type; getDirectionRange falls back to 100, 1000, 100
     * for a missing type.
     */
    @JvmField
    val directionValues = mutableMapOf<ControlType, RangeSnapshot>()
    /**
     * Minimum of each direction bar's range keyed by view id, so displayed value = offset +
     * progress; bars never passed to bindDirectionSeekBar read 0.
     */
    val seekBarOffsets = mutableMapOf<Int, Int>()
    val channelItems = mutableListOf<ChannelTab>()
    /**
     * When non-empty, buildSaveParams writes one channel entry per row in list order.
     */
    val channelRows = mutableListOf<ChannelInfo>()
    @JvmField
    val carChannelValues = mutableMapOf<String, EnumMap<ChannelState, RangeSnapshot>>()
    /**
     * Ranges used for non-selected channels at save time, ahead of the row's stored detail.
     */
    val channelValueOverrides = mutableMapOf<String, EnumMap<ChannelState, RangeSnapshot>>()
    @JvmField
    val channelViews = EnumMap<ChannelState, ChannelSeekBarViews>(ChannelState::class.java)
    /**
     * Selected definitions, each 1 to 4; toggleVideoDefinition never empties it.
     */
    val videoDefinitions = mutableSetOf<Int>()
    @JvmField
    var rearCameraType: Int = 2

    /**
     * Labels for ch1 to ch8; this table and the three after it share ch1 to ch6 and differ only in
     * ch7 and ch8.
     */
    val defaultChannelNames = linkedMapOf(
        "ch1" to "CH1 左轮",
        "ch2" to "CH2 右轮",
        "ch3" to "CH3 旋转",
        "ch4" to "CH4 大臂",
        "ch5" to "CH5 小臂",
        "ch6" to "CH6 挖斗",
        "ch7" to "CH7 油泵",
        "ch8" to "CH8 灯光"
    )
    val cameraAngleNames = linkedMapOf(
        "ch1" to "CH1 左轮",
        "ch2" to "CH2 右轮",
        "ch3" to "CH3 旋转",
        "ch4" to "CH4 大臂",
        "ch5" to "CH5 小臂",
        "ch6" to "CH6 挖斗",
        "ch7" to "CH7 灯光",
        "ch8" to "CH8 摄像头仰角"
    )
    val hammerNames = linkedMapOf(
        "ch1" to "CH1 左轮",
        "ch2" to "CH2 右轮",
        "ch3" to "CH3 旋转",
        "ch4" to "CH4 大臂",
        "ch5" to "CH5 小臂",
        "ch6" to "CH6 挖斗",
        "ch7" to "CH7 灯光",
        "ch8" to "CH8 破碎锤"
    )
    val gripperNames = linkedMapOf(
        "ch1" to "CH1 左轮",
        "ch2" to "CH2 右轮",
        "ch3" to "CH3 旋转",
        "ch4" to "CH4 大臂",
        "ch5" to "CH5 小臂",
        "ch6" to "CH6 挖斗",
        "ch7" to "CH7 灯光",
        "ch8" to "CH8 机械爪"
    )

    override fun initData() {}

    override fun initView() {
        // The save action sends the full configuration built from carInfo, and does nothing before
        // the car is loaded.
        viewModel.setTitle(R.string.show_car_parameter)
        viewModel.setRightText(R.string.hint_save) {
            carInfo?.let { viewModel.updateCarInfo(buildSaveParams(it)) }
        }
        viewModel.hideDivider()

        // Shows bar 1's value as offset + progress before any change fires its listener.
        binding.llCarSettings.tvSeekMiddle1.text =
            (binding.llCarSettings.seekbar1.progress + getSeekBarOffset(binding.llCarSettings.seekbar1))
                .toString()
        // Starts with only definition 2, the same value buildSaveParams sends for an empty set.
        videoDefinitions.clear()
        videoDefinitions.add(2)
        refreshVideoButtons()
        // Re-applies the stored type to sync the buttons; this also saves if carInfo is already
        // set.
        setRearCameraType(rearCameraType)
        // Registers OPEN, MEDIAN and CLOSE in channelViews so refreshChannelBars and
        // persistChannelValue can find them.
        bindChannelSeekBar(
            ChannelState.OPEN,
            binding.llCarChannel.seekbar1,
            binding.llCarChannel.tvSeekMiddle1,
            binding.llCarChannel.tvSeekbarMinValue1,
            binding.llCarChannel.tvSeekbarMaxValue1,
            binding.llCarChannel.ivSeekMinus1,
            binding.llCarChannel.ivSeekAdd1
        )
        bindChannelSeekBar(
            ChannelState.MEDIAN,
            binding.llCarChannel.seekbar2,
            binding.llCarChannel.tvSeekMiddle2,
            binding.llCarChannel.tvSeekbarMinValue2,
            binding.llCarChannel.tvSeekbarMaxValue2,
            binding.llCarChannel.ivSeekMinus2,
            binding.llCarChannel.ivSeekAdd2
        )
        bindChannelSeekBar(
            ChannelState.CLOSE,
            binding.llCarChannel.seekbar3,
            binding.llCarChannel.tvSeekMiddle3,
            binding.llCarChannel.tvSeekbarMinValue3,
            binding.llCarChannel.tvSeekbarMaxValue3,
            binding.llCarChannel.ivSeekMinus3,
            binding.llCarChannel.ivSeekAdd3
        )

        binding.llCarSettings.btnOperationAppRemote.isSelected = true
        binding.llCarChannel.btn1.isSelected = false
        binding.llCarChannel.btnSwitchOpenClose.isSelected = true
        binding.llCarChannel.btn2.isSelected = true
        binding.switchMixedControl.setOnCheckedChangeListener { _, isChecked ->
            if (!pendingRefresh) carInfo?.let {
                // On maps to 1, off to 0. Changes made while pendingRefresh is true are ignored
                // and not saved.
                it.mixedControl = if (isChecked) 1 else 0
                viewModel.updateCarInfo(buildSaveParams(it))
            }
        }
        binding.btnSavePassword.setOnClickListener(CarDetailClickListener(this, 3))
    }

    override fun initClick() {
        // Note the pairing: direction dynamics uses bar 5, accelerator center bar 4.
        bindDirectionControls(
            ControlType.DIRECTION_CENTER,
            binding.llCarSettings.seekbar1,
            binding.llCarSettings.tvSeekMiddle1,
            binding.llCarSettings.ivSeekMinus1,
            binding.llCarSettings.ivSeekAdd1,
            binding.llCarSettings.tvZwwtSave1
        )
        bindDirectionControls(
            ControlType.DIRECTION_DYNAMICS,
            binding.llCarSettings.seekbar5,
            binding.llCarSettings.tvSeekMiddle5,
            binding.llCarSettings.ivSeekMinus5,
            binding.llCarSettings.ivSeekAdd5,
            binding.llCarSettings.tvZwwtSave5
        )
        bindDirectionControls(
            ControlType.ACCELERATOR_CENTER,
            binding.llCarSettings.seekbar4,
            binding.llCarSettings.tvSeekMiddle4,
            binding.llCarSettings.ivSeekMinus4,
            binding.llCarSettings.ivSeekAdd4,
            binding.llCarSettings.tvZwwtSave4
        )
        bindDirectionControls(
            ControlType.ACCELERATOR_DYNAMICS,
            binding.llCarSettings.seekbar6,
            binding.llCarSettings.tvSeekMiddle6,
            binding.llCarSettings.ivSeekMinus6,
            binding.llCarSettings.ivSeekAdd6,
            binding.llCarSettings.tvZwwtSave6
        )
        binding.llCarSettings.btnVideoOutdoor.setOnClickListener { toggleVideoDefinition(1) }
        binding.llCarSettings.btnVideoSuperClear.setOnClickListener { toggleVideoDefinition(2) }
        binding.llCarSettings.btnVideoHd.setOnClickListener { toggleVideoDefinition(3) }
        binding.llCarSettings.btnVideoSd.setOnClickListener { toggleVideoDefinition(4) }
        binding.llCarSettings.btnCameraTopLeft.setOnClickListener { setRearCameraType(1) }
        binding.llCarSettings.btnCameraTopRight.setOnClickListener { setRearCameraType(2) }
        binding.llCarSettings.btnCameraOff.setOnClickListener { setRearCameraType(0) }
        binding.llCarChannel.btn1.setOnClickListener(CarDetailClickListener(this, 0))
        binding.llCarChannel.btnSwitchOpenClose.setOnClickListener(CarDetailClickListener(this, 1))
        binding.llCarChannel.btn2.setOnClickListener(CarDetailClickListener(this, 2))
    }

    override fun onResume() {
        // Runs on every resume; a null carId is sent as an empty string.
        viewModel.loadCarDetail(carId.orEmpty())
        super.onResume()
    }

    /**
     * The label follows the bar as offset + progress, e.g. offset 100 and progress 250 shows 350.
     * Minus and plus move the bar one step, which fires that label update. Only the save view
     * stores the value and sends the configuration.
     */
    fun bindDirectionControls(
        type: ControlType,
        seekBar: SeekBar,
        currentView: TextView,
        minusButton: View,
        addButton: View,
        saveButton: View
    ) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (seekBar == null) return
                currentView.text = (progress + getSeekBarOffset(seekBar)).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
        minusButton.setOnClickListener { adjustSeekBarProgress(seekBar, -1) }
        addButton.setOnClickListener { adjustSeekBarProgress(seekBar, 1) }
        saveButton.setOnClickListener { saveDirectionValue(type, seekBar) }
    }

    /**
     * Channel bars get no seekBarOffsets entry; refreshChannelBars fills their labels from the
     * selected channel's RangeSnapshot.
     */
    fun bindChannelSeekBar(
        state: ChannelState,
        seekBar: SeekBar,
        currentView: TextView,
        minView: TextView,
        maxView: TextView,
        minusButton: View,
        addButton: View
    ) {
        // Registered before listeners, so refreshChannelBars and CarSeekBarListener can find the
        // bar for this state.
        channelViews[state] = ChannelSeekBarViews(seekBar, currentView, minView, maxView)
        // Keeps the selected channel's value for this state (min + progress) as the bar moves.
        seekBar.setOnSeekBarChangeListener(CarSeekBarListener(this, state))
        // These only move the bar; the registered CarSeekBarListener receives the change.
        minusButton.setOnClickListener { adjustSeekBarProgress(seekBar, -1) }
        addButton.setOnClickListener { adjustSeekBarProgress(seekBar, 1) }
    }

    fun getSeekBarOffset(seekBar: SeekBar): Int {
        return seekBarOffsets[seekBar.id] ?: 0
    }

    /**
     * Keeps min and max from the existing snapshot, or 100 and 1000 if none, and sets current to
     * offset + progress. For example, offset 100 and progress 250 store 350. It then saves if
     * carInfo is set.
     */
    fun saveDirectionValue(type: ControlType, seekBar: SeekBar) {
        val range = directionValues[type] ?: RangeSnapshot(100, 1000, getSeekBarOffset(seekBar) + seekBar.progress)
        directionValues[type] = RangeSnapshot.copy(range).apply { current = getSeekBarOffset(seekBar) + seekBar.progress }
        carInfo?.let { viewModel.updateCarInfo(buildSaveParams(it)) }
    }

    /**
     * Channel config comes from channelRows when non-empty: the selected channel from
     * carChannelValues, others from channelValueOverrides, else the row's detail. Without rows it
     * uses dto.vehicleConfigDetail's chOne to chEight as ch1 to ch8. Otherwise it stays an empty
     * map.
     */
    fun buildSaveParams(dto: CarInfoBean.InfoDTO): HashMap<String, Any?> {
        val detail = dto.vehicleConfigDetail
        val vehicleConfigDetail = LinkedHashMap<String, Map<String, Any>>()
        if (channelRows.isNotEmpty()) {
            val selected = selectedChannelKey
            for (row in channelRows) {
                val key = row.key
                vehicleConfigDetail[key] = if (key == selected) {
                    linkedMapOf(
                        "open_value" to getChannelRange(key, ChannelState.OPEN),
                        "close_value" to getChannelRange(key, ChannelState.CLOSE),
                        "center_value" to getChannelRange(key, ChannelState.MEDIAN)
                    )
                } else {
                    val overrides = channelValueOverrides[key]
                    if (overrides != null) {
                        linkedMapOf(
                            "open_value" to rangeToMap(overrides[ChannelState.OPEN]),
                            "close_value" to rangeToMap(overrides[ChannelState.CLOSE]),
                            "center_value" to rangeToMap(overrides[ChannelState.MEDIAN])
                        )
                    } else {
                        channelToMap(row.detail)
                    }
                }
            }
        } else if (detail != null) {
            vehicleConfigDetail["ch1"] = channelToMap(detail.chOne)
            vehicleConfigDetail["ch2"] = channelToMap(detail.chTwo)
            vehicleConfigDetail["ch3"] = channelToMap(detail.chThree)
            vehicleConfigDetail["ch4"] = channelToMap(detail.chFour)
            vehicleConfigDetail["ch5"] = channelToMap(detail.chFive)
            vehicleConfigDetail["ch6"] = channelToMap(detail.chSix)
            vehicleConfigDetail["ch7"] = channelToMap(detail.chSeven)
            vehicleConfigDetail["ch8"] = channelToMap(detail.chEight)
        }
        // vehicle_id is a Long when id parses, e.g. "42" gives 42, otherwise the raw string or
        // null. video_definition is the sorted set joined by commas, e.g. {3, 1} gives "1,3".
        return hashMapOf(
            "id" to dto.id,
            "vehicle_id" to (dto.id?.toLongOrNull() ?: dto.id),
            "mixed_control" to dto.mixedControl,
            "default_camera_clarity" to dto.defaultCameraClarity,
            "video_definition" to if (videoDefinitions.isEmpty()) "2" else videoDefinitions.sorted().joinToString(","),
            "rear_camera_type" to rearCameraType,
            "operation_mode" to dto.operationSelection,
            "direction_center" to getDirectionRange(ControlType.DIRECTION_CENTER),
            "direction_dynamics" to getDirectionRange(ControlType.DIRECTION_DYNAMICS),
            "accelerator_center" to getDirectionRange(ControlType.ACCELERATOR_CENTER),
            "accelerator_dynamics" to getDirectionRange(ControlType.ACCELERATOR_DYNAMICS),
            "vehicle_config_detail" to vehicleConfigDetail,
            "vehicle_name" to dto.carName,
            "vehicle_type" to dto.carType,
            "vehicle_image" to dto.mainImg,
            "vehicle_battery" to dto.vehicleBattery,
            "battery" to dto.batteryType,
            "front_camera" to dto.frontCamera,
            "rear_camera" to dto.rearCamera,
            "transmitter_id" to dto.transmitterId,
            "receiver_id" to dto.receiverId,
            "vehicle_sorting" to dto.vehicleSorting,
            "top_speed" to dto.topSpeed,
            "vehicle_introduction" to dto.characteristic,
            "password" to dto.password,
            "forward_type" to dto.forwardType
        )
    }

    /**
     * Fallback current is 100 here, while rangeToMap's fallback uses 1000.
     */
    fun getDirectionRange(type: ControlType): Map<String, Any> {
        val range = directionValues[type] ?: RangeSnapshot(100, 1000, 100)
        return mapOf(
            "mini_value" to range.min,
            "max_value" to range.max,
            "current_value" to range.current
        )
    }

    /**
     * Missing min becomes 0, and a missing or smaller max becomes min. Current is clamped into min
     * to max, and the bar spans max − min with min kept as its offset. Example: 100, 1000, 1500
     * gives value 1000, bar max 900, progress 900. A null range uses 100, 1000, 1000.
     */
    fun bindDirectionSeekBar(
        type: ControlType,
        range: CarInfoBean.InfoDTO.ValueRange?,
        saveTextView: TextView,
        minTextView: TextView,
        maxTextView: TextView,
        seekBar: SeekBar
    ) {
        val resolvedRange = range ?: defaultValueRange()
        val min = resolvedRange.miniValue ?: 0
        val max = maxOf(resolvedRange.maxValue ?: min, min)
        val current = (resolvedRange.currentValue ?: min).coerceIn(min, max)
        val maxProgress = maxOf(0, max - min)
        saveTextView.text = current.toString()
        minTextView.text = min.toString()
        maxTextView.text = max.toString()
        // Stored before progress, since a progress change fires the label listener that reads this
        // offset.
        seekBarOffsets[seekBar.id] = min
        // Max is set before progress because SeekBar clamps progress to its current max.
        seekBar.max = maxProgress
        seekBar.progress = (current - min).coerceAtLeast(0)
        directionValues[type] = RangeSnapshot(min, max, current)
    }

    /**
     * Clamped to 0 to max, so minus at 0 or plus at max changes nothing.
     */
    fun adjustSeekBarProgress(seekBar: SeekBar?, delta: Int) {
        seekBar ?: return
        seekBar.progress = (seekBar.progress + delta).coerceIn(0, seekBar.max)
    }

    /**
     * Removing the only selected definition is refused, with no refresh or save. Example: {2}
     * toggling 3 gives {2, 3}, toggling 2 then gives {3}, and toggling 3 after that leaves {3}.
     */
    fun toggleVideoDefinition(value: Int) {
        if (videoDefinitions.contains(value)) {
            if (videoDefinitions.size == 1) return
            videoDefinitions.remove(value)
        } else {
            videoDefinitions.add(value)
        }
        refreshVideoButtons()
        carInfo?.let { viewModel.updateCarInfo(buildSaveParams(it)) }
    }

    /**
     * Values other than 0, 1 or 2 become INITIAL_STATE, so 5 selects the off button. It saves even
     * when the value is unchanged.
     */
    fun setRearCameraType(value: Int) {
        rearCameraType = if (value in setOf(0, 1, 2)) value else INITIAL_STATE
        refreshCameraButtons()
        carInfo?.let { viewModel.updateCarInfo(buildSaveParams(it)) }
    }

    fun refreshVideoButtons() {
        binding.llCarSettings.btnVideoOutdoor.isSelected = videoDefinitions.contains(1)
        binding.llCarSettings.btnVideoSuperClear.isSelected = videoDefinitions.contains(2)
        binding.llCarSettings.btnVideoHd.isSelected = videoDefinitions.contains(3)
        binding.llCarSettings.btnVideoSd.isSelected = videoDefinitions.contains(4)
    }

    fun refreshCameraButtons() {
        binding.llCarSettings.btnCameraTopLeft.isSelected = rearCameraType == 1
        binding.llCarSettings.btnCameraTopRight.isSelected = rearCameraType == 2
        binding.llCarSettings.btnCameraOff.isSelected = rearCameraType == 0
    }

    /**
     * An empty list or an index outside it changes nothing. clDirectionMiddle2 shows only for
     * carType "21" on channels other than ch7 and ch8: ch3 shows it, ch8 hides it.
     */
    fun selectChannel(index: Int) {
        if (channelItems.isEmpty() || index !in channelItems.indices) return
        channelItems.forEachIndexed { position, item ->
            val selected = position == index
            val color = if (selected) R.color.app_color_theme_1 else R.color.grey_66
            item.titleView.setTextColor(ContextCompat.getColor(binding.root.context, color))
            item.titleView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            item.indicator.visibility = if (selected) View.VISIBLE else View.GONE
        }

        val channel = channelItems[index].key
        selectedChannelKey = channel
        val showSingleSeekBar = carInfo?.carType == CAR_TYPE_MDAC && channel !in setOf("ch7", "ch8")
        binding.llCarChannel.clDirectionMiddle2.isVisible = showSingleSeekBar
        refreshChannelBars(channel)
    }

    /**
     * A null channel, a channel with no values, or a state missing from them leaves those bars as
     * they were. Current is clamped for display only: 100, 1000, 50 shows 100 at progress 0 while
     * the snapshot keeps 50.
     */
    fun refreshChannelBars(channel: String?) {
        channel ?: return
        val values = carChannelValues[channel] ?: return
        channelViews.forEach { (state, views) ->
            val range = values[state] ?: return@forEach
            val min = range.min
            val max = range.max
            val current = range.current.coerceIn(min, max)
            views.minValueView.text = min.toString()
            views.maxValueView.text = max.toString()
            views.currentValueView.text = current.toString()
            views.seekBar.max = maxOf(0, max - min)
            views.seekBar.progress = maxOf(0, current - min)
        }
    }

    /**
     * No snapshot for this channel and state yields 100, 1000, 1000 through rangeToMap.
     */
    fun getChannelRange(channel: String, state: ChannelState): Map<String, Any> {
        return rangeToMap(carChannelValues[channel]?.get(state))
    }

    /**
     * Returns with no selected channel or no registered bar, and a channel with no map yet gets an
     * empty one. Min and max stay as stored, e.g. min 100 with progress 300 stores 400.
     */
    fun persistChannelValue(state: ChannelState) {
        val channel = selectedChannelKey ?: return
        val views = channelViews[state] ?: return
        val range = carChannelValues.getOrPut(channel) {
            EnumMap<ChannelState, RangeSnapshot>(ChannelState::class.java)
        }
        val progress = views.seekBar.progress
        // Current is the range's min plus the bar's progress. If the state had no range yet, one
        // spanning 0 to the bar's max is created.
        val currentRange = range[state] ?: RangeSnapshot(0, views.seekBar.max, progress)
        range[state] = RangeSnapshot.copy(currentRange).apply { this.current = currentRange.min + progress }
    }

    /**
     * Truncates: 10 dp at density 2.75 is 27.5, returned as 27.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * binding.root.context.resources.displayMetrics.density).toInt()
    }

    companion object {
        private const val CAR_TYPE_MDAC = "21"
        const val INITIAL_STATE = 0

        /**
         * Passes the three stored ranges on unclamped; a null detail yields 100, 1000, 1000 for
         * each.
         */
        @JvmStatic
        fun channelToMap(detail: CarInfoBean.InfoDTO.ChannelDetail?): Map<String, Any> {
            return mapOf(
                "open_value" to valueRangeToMap(detail?.openValue),
                "close_value" to valueRangeToMap(detail?.closeValue),
                "center_value" to valueRangeToMap(detail?.centerValue)
            )
        }

        /**
         * Same normalising as bindDirectionSeekBar without touching views; min 500, max 300,
         * current 100 gives 500, 500, 500.
         */
        @JvmStatic
        fun rangeToSnapshot(range: CarInfoBean.InfoDTO.ValueRange?): RangeSnapshot {
            val resolvedRange = range ?: defaultValueRange()
            val min = resolvedRange.miniValue ?: 0
            val max = maxOf(resolvedRange.maxValue ?: min, min)
            val current = (resolvedRange.currentValue ?: min).coerceIn(min, max)
            return RangeSnapshot(min, max, current)
        }

        /**
         * Null becomes 100, 1000, 1000, matching defaultValueRange.
         */
        @JvmStatic
        fun rangeToMap(snapshot: RangeSnapshot?): Map<String, Any> {
            val range = snapshot ?: RangeSnapshot(100, 1000, 1000)
            return mapOf(
                "mini_value" to range.min,
                "max_value" to range.max,
                "current_value" to range.current
            )
        }

        // Unlike rangeToSnapshot, the stored values are passed on without clamping
        @JvmStatic
        fun valueRangeToMap(range: CarInfoBean.InfoDTO.ValueRange?): Map<String, Any> {
            // Min 300 with max and current missing gives 300, 300, 300.
            val resolvedRange = range ?: defaultValueRange()
            val min = resolvedRange.miniValue ?: 0
            val max = resolvedRange.maxValue ?: min
            val current = resolvedRange.currentValue ?: min
            return mapOf(
                "mini_value" to min,
                "max_value" to max,
                "current_value" to current
            )
        }

        /**
         * The map is new, so adding or removing states on it leaves the source map unchanged; each
         * snapshot goes through RangeSnapshot.copy.
         */
        @JvmStatic
        fun copyChannelRanges(ranges: EnumMap<ChannelState, RangeSnapshot>): EnumMap<ChannelState, RangeSnapshot> {
            val copy = EnumMap<ChannelState, RangeSnapshot>(ChannelState::class.java)
            for ((state, range) in ranges) {
                copy[state] = RangeSnapshot.copy(range)
            }
            return copy
        }

        @JvmStatic
        fun defaultValueRange(): CarInfoBean.InfoDTO.ValueRange {
            val range = CarInfoBean.InfoDTO.ValueRange()
            range.miniValue = 100
            range.maxValue = 1000
            range.currentValue = 1000
            return range
        }
    }
}
