/*
 * Provides the per-channel endpoint editor for a linear hydraulic controller: the user picks one
 * of up to eight channels, then sets its open, center and close values by dragging three seek bars
 * or holding plus/minus buttons. Every seek bar change flows through setControl, which writes the
 * value and its flags into the shared CarLinearConstant state and mirrors it into the
 * channelOpenCurrent, channelCenterCurrent and channelCloseCurrent arrays, which
 * applyCurrentChannelUI reads back to redraw the bars. The isSyncingUi flag separates programmatic
 * redraws from edits, and isFromUser decides whether an edit also raises the channel's set flags.
 * Save, reset and channel refresh are exchanged with the rest of the app over EventBus.
 */
package com.garvarel.sj.ui.driving.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SeekBar

import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.databinding.FragmentExcavatorHydraulicControlSettingCustomBinding
import com.garvarel.sj.ui.driving.event.ChangeControlSettingCustomEvent
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment configured by two optional strings: type selects which channels are offered, their
 * legend text and whether the center row exists, and typeItem selects the "401201" special cases
 * that tie channels 3 and 4 to channel 5's flags. Both are only compared against fixed string
 * literals; any other value, including null, falls through to the default layout with all eight
 * channels and no legend text set here.
 */
@Suppress("UNUSED_PARAMETER")
class ExcavatorHydraulicControlSettingCustomFragment(
    private val type: String? = null,
    private val typeItem: String? = null
) : BaseFragment() {

    /**
     * Assigned in onCreateView; every method that touches views assumes onCreateView has already
     * run.
     */
    private lateinit var binding: FragmentExcavatorHydraulicControlSettingCustomBinding
    /**
     * Uses the looper of the thread that constructs the fragment, falling back to the main looper,
     * so hold-to-repeat steps run on that thread and may touch views.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    /**
     * Latched flag: a user drag or a held button sets it to true, and nothing resets it except
     * onChannelChecked and switchValue. While it is true, every setControl call, including ones
     * caused by programmatic progress changes, raises the channel's set flags.
     */
    private var isFromUser = false
    /** 初始化/切换通道时批量 setProgress，抑制单点事件 */
    private var isSyncingUi = false
    /**
     * Selected channel, one-based from 1 to 8; the getters below and the channel arrays use index
     * - 1.
     */
    private var index = 1

    /**
     * Each getter reads the shared array on every access, so after index changes it reflects the
     * new channel at once. For example, with index 3 openMin reads channelOpenMin[2].
     */
    private val openMin get() = CarLinearConstant.channelOpenMin[index - 1]
    private val openMax get() = CarLinearConstant.channelOpenMax[index - 1]
    private val centerMin get() = CarLinearConstant.channelCenterMin[index - 1]
    private val centerMax get() = CarLinearConstant.channelCenterMax[index - 1]
    private val closeMin get() = CarLinearConstant.channelCloseMin[index - 1]
    private val closeMax get() = CarLinearConstant.channelCloseMax[index - 1]
    private val openCurrent get() = CarLinearConstant.channelOpenCurrent[index - 1]
    private val centerCurrent get() = CarLinearConstant.channelCenterCurrent[index - 1]
    private val closeCurrent get() = CarLinearConstant.channelCloseCurrent[index - 1]

    /**
     * Registers for EventBus before inflating so that RefreshChannelUiEvent reaches
     * onRefreshChannelUiEvent while the view exists; the isRegistered check prevents a second
     * registration when the view is created again, which EventBus rejects.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding = FragmentExcavatorHydraulicControlSettingCustomBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancels anything still queued on the handler, including a repeating TouchRunnable, so no
     * step touches the binding after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(TouchRunnable(-1))
        // Passing null drops every pending callback and message on this handler regardless of
        // which runnable instance was posted.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Unregisters together with the view, so a refresh event cannot reach applyCurrentChannelUI
     * after the binding's views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * initView must run before initClick. The listeners are attached only afterwards, so the
     * initial check of rb1 and the first seek bar sync do not go through onChannelChecked or
     * setControl.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClick()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Every fresh view starts on channel 1, whatever channel was selected before.
        index = 1
        binding.rg.check(binding.rb1.id)
        updateCenterVisibilityForIndex(index)
        applyCurrentChannelUI()

        // Only the type values "20" to "23", "901" and "401" adjust the radio buttons and legends;
        // "901" leaves three channels and "401" leaves five.
        when (type) {
            "20", "21", "22", "23" -> {
                binding.tvRemarkLeft.text = "CH1 左轮\nCH2 右轮\nCH3 旋转\nCH4 大臂"
                // The CH7 and CH8 legends depend on the exact type: "21" gives 油泵 and 灯光, "22"
                // gives 灯光 and 破碎锤, "23" gives 灯光 and 机械爪, and "20" gives 灯光 and 摄像头仰角.
                binding.tvRemarkRight.text =
                    "CH5 小臂\nCH6 挖斗\nCH7 ${if (type != "21") "灯光" else "油泵"}\nCH8 ${
                        if (type != "21") {
                            if (type == "22") "破碎锤" else if (type == "23") "机械爪" else "摄像头仰角"
                        } else "灯光"
                    }"
            }

            "901" -> {
                binding.rb4.visibility = View.GONE
                binding.rb5.visibility = View.GONE
                binding.rb6.visibility = View.GONE
                binding.rb7.visibility = View.GONE
                binding.rb8.visibility = View.GONE
                binding.tvRemarkLeft.text = "CH1 方向\nCH2 前后"
                binding.tvRemarkRight.text = "CH3 射击"
            }

            "401" -> {
                binding.rb6.visibility = View.GONE
                binding.rb7.visibility = View.GONE
                binding.rb8.visibility = View.GONE
                binding.tvRemarkLeft.text = "CH1 方向\nCH2 前后\nCH3 挖斗"
                binding.tvRemarkRight.text =
                    "CH4 举升\nCH5 ${if (typeItem != "401201") "灯光" else "油泵"}"
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClick() {
        // Channel changes are routed through onChannelChecked, which is public so other code can
        // drive it with the same group and id.
        binding.rg.setOnCheckedChangeListener { group, checkedId -> onChannelChecked(group, checkedId) }

        binding.seekbarOpen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and for programmatic progress changes alike. The label is
            // always updated, but setControl is skipped while applyCurrentChannelUI is syncing.
            // Progress is an offset from the channel minimum; for example, openMin 1000 with
            // progress 250 gives value 1250.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = openMin + progress
                binding.tvOpen.text = value.toString()
                if (!isSyncingUi) {
                    // fromUser false does not clear isFromUser, so the latch set by an earlier
                    // drag stays in effect.
                    if (fromUser) isFromUser = true
                    setControl(1, value)
                }
            }

            // Touching any seek bar may start the UDP command task before the value changes,
            // depending on CarLinearConstant.isBinding.
            override fun onStartTrackingTouch(seekBar: SeekBar) = startChannelUdpBurstIfApp()
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.seekbarCenter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = centerMin + progress
                binding.tvCenter.text = value.toString()
                if (!isSyncingUi) {
                    if (fromUser) isFromUser = true
                    setControl(2, value)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = startChannelUdpBurstIfApp()
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.seekbarClose.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val value = closeMin + progress
                binding.tvClose.text = value.toString()
                if (!isSyncingUi) {
                    if (fromUser) isFromUser = true
                    setControl(3, value)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = startChannelUdpBurstIfApp()
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        @SuppressLint("ClickableViewAccessibility")
        fun holdStep(view: View, event: MotionEvent, type: Int): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startChannelUdpBurstIfApp()
                    // The first step runs right after ACTION_DOWN, and TouchRunnable then reposts
                    // itself every 100 ms for as long as it stays queued.
                    handler.post(TouchRunnable(type))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacks(TouchRunnable(type))
                    // Clearing every callback on the handler is what stops the repeat on release
                    // or cancel, because each run has already reposted the runnable.
                    handler.removeCallbacksAndMessages(null)
                }
            }
            // Returning true consumes ACTION_DOWN, which is needed for the view to receive the
            // later ACTION_UP or ACTION_CANCEL that stops the repeat.
            return true
        }

        // Step codes: 0 and 1 raise and lower the open bar, 2 and 3 the center bar, 4 and 5 the
        // close bar.
        binding.ivOpenAdd.setOnTouchListener { v, e -> holdStep(v, e, 0) }
        binding.ivOpenDel.setOnTouchListener { v, e -> holdStep(v, e, 1) }
        binding.ivCenterAdd.setOnTouchListener { v, e -> holdStep(v, e, 2) }
        binding.ivCenterDel.setOnTouchListener { v, e -> holdStep(v, e, 3) }
        binding.ivCloseAdd.setOnTouchListener { v, e -> holdStep(v, e, 4) }
        binding.ivCloseDel.setOnTouchListener { v, e -> holdStep(v, e, 5) }

        // Reset posts event kind 2 for the current one-based channel, and save posts kind 1. This
        // fragment changes no values for either; whatever handles the event does the work.
        binding.tvReset.clicks {
            EventBus.getDefault()
                .post(ChangeControlSettingCustomEvent(2, index))
        }
        binding.tvSwitch.clicks { switchValue() }
        binding.tvSave.clicks {
            // Clears the set and open-set flags of every channel and raises the center flags
            // before the save event is posted, so the pending per-channel edit flags are not
            // carried past the save.
            initSetControl()
            EventBus.getDefault()
                .post(ChangeControlSettingCustomEvent(1, index))
        }
    }

    /**
     * The channel radio group's listener; CheckedChangeRouter kind 1 calls it too.
     */
    fun onChannelChecked(group: RadioGroup, checkedId: Int) {
        // A RadioGroup reports -1 when its check is cleared; there is no channel to show then, so
        // index and the UI stay as they are.
        if (checkedId == -1) return
        val prevIndex = index
        // Switching channels ends the user-edit latch, so the syncing redraw and any later
        // programmatic change do not count as user edits on the new channel.
        isFromUser = false
        // The open row, close row and switch button are made visible again first, so the hiding
        // done for a previous channel does not persist; only the cases below hide them again.
        binding.llOpen.visibility = View.VISIBLE
        binding.llClose.visibility = View.VISIBLE
        binding.tvSwitch.visibility = View.VISIBLE
        // next starts at the current index, so an id that matches none of the eight buttons leaves
        // the channel unchanged.
        var next = index
        when (checkedId) {
            binding.rb1.id -> next = 1
            binding.rb2.id -> next = 2
            binding.rb3.id -> {
                next = 3
                if (type == "901") {
                    binding.llClose.visibility = View.GONE
                    binding.tvSwitch.visibility = View.INVISIBLE
                }
            }

            binding.rb4.id -> next = 4
            binding.rb5.id -> {
                next = 5
                // This hides the center row for type "401", but updateCenterVisibilityForIndex
                // below runs afterwards and sets the center row's visibility itself.
                if (type == "401") {
                    binding.llCenter.visibility = View.GONE
                }
            }

            binding.rb6.id -> {
                next = 6
            }

            binding.rb7.id -> {
                next = 7
            }

            binding.rb8.id -> {
                next = 8
            }
        }
        // The zero-based index of the channel being left is passed to CarLinearConstant only when
        // the selection moves to a different channel; checking the same channel again skips the
        // call.
        if (prevIndex != next) {
            CarLinearConstant.restoreSingleChannelFromServerIfDirty(prevIndex - 1)
        }
        index = next
        updateCenterVisibilityForIndex(next)
        applyCurrentChannelUI()
    }

    @SuppressLint("SetTextI18n")
    private fun applyCurrentChannelUI() {
        // Guards the zero-based array access; with index outside 1 to 8 nothing is redrawn.
        if (index - 1 !in 0..7) return
        val omin = openMin
        val omax = openMax
        val cmin = centerMin
        val cmax = centerMax
        val cmin2 = closeMin
        val cmax2 = closeMax
        val cur = openCurrent
        val ccur = centerCurrent
        val clos = closeCurrent

        binding.tvOpenMin.text = omin.toString()
        binding.tvOpenMax.text = omax.toString()
        binding.tvCenterMin.text = cmin.toString()
        binding.tvCenterMax.text = cmax.toString()
        binding.tvCloseMin.text = cmin2.toString()
        binding.tvCloseMax.text = cmax2.toString()

        // While this flag is set, the seek bar listeners update only their labels and do not call
        // setControl, so redrawing a channel does not write values or flags back into
        // CarLinearConstant.
        isSyncingUi = true
        // The bar range is max minus min, floored at 0; with min 1000 and max 2000 the bar runs 0
        // to 1000. Max is set inside the sync window too, because shrinking max can clamp the
        // progress and report a change.
        binding.seekbarOpen.max = (omax - omin).coerceAtLeast(0)
        binding.seekbarCenter.max = (cmax - cmin).coerceAtLeast(0)
        binding.seekbarClose.max = (cmax2 - cmin2).coerceAtLeast(0)

        // The bar's maximum is read back after it was set, so toProgress clamps against the range
        // actually applied.
        binding.seekbarOpen.progress = toProgress(cur, omin, binding.seekbarOpen.max)
        binding.seekbarCenter.progress = toProgress(ccur, cmin, binding.seekbarCenter.max)
        binding.seekbarClose.progress = toProgress(clos, cmin2, binding.seekbarClose.max)
        isSyncingUi = false

        // The labels show the stored value even when it lies outside the range; for example,
        // current 900 with min 1000 puts the bar at 0 but the label reads 900. This overwrites the
        // min + progress text the listeners wrote during the sync.
        binding.tvOpen.text = cur.toString()
        binding.tvCenter.text = ccur.toString()
        binding.tvClose.text = clos.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun setControl(seekBar: Int, value: Int) {
        initSetControl()
        when (seekBar) {
            1 -> binding.tvOpen.text = value.toString()
            2 -> binding.tvCenter.text = value.toString()
            3 -> binding.tvClose.text = value.toString()
        }
        when (index) {
            1 -> {
                when (seekBar) {
                    // An open edit stores the value as both the current value and the set value. A
                    // user edit marks the channel as set in the open direction and drops its
                    // center flag, which initSetControl had just raised.
                    1 -> {
                        binding.tvOpen.text = value.toString()
                        CarLinearConstant.ch1OpenVal = value
                        CarLinearConstant.ch1OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH1Set = true
                            CarLinearConstant.isCH1OpenSet = true
                            CarLinearConstant.isCH1Open = true
                            CarLinearConstant.isCh1Center = false
                        }
                    }

                    2 -> {
                        binding.tvCenter.text = value.toString()
                        CarLinearConstant.ch1Center = value
                        if (isFromUser) CarLinearConstant.isCh1Center = true
                    }

                    // A close edit mirrors the open case but clears the open flags, so the
                    // channel's direction flags record which end was edited last.
                    3 -> {
                        binding.tvClose.text = value.toString()
                        CarLinearConstant.ch1CloseVal = value
                        CarLinearConstant.ch1CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH1Set = true
                            CarLinearConstant.isCH1OpenSet = false
                            CarLinearConstant.isCH1Open = false
                            CarLinearConstant.isCh1Center = false
                        }
                    }
                }
            }

            2 -> {
                when (seekBar) {
                    1 -> {
                        CarLinearConstant.ch2OpenVal = value
                        CarLinearConstant.ch2OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH2Set = true
                            CarLinearConstant.isCH2OpenSet = true
                            CarLinearConstant.isCH2Open = true
                            CarLinearConstant.isCh2Center = false
                        }
                    }
                    2 -> {
                        CarLinearConstant.ch2Center = value
                        if (isFromUser) CarLinearConstant.isCh2Center = true
                    }
                    3 -> {
                        CarLinearConstant.ch2CloseVal = value
                        CarLinearConstant.ch2CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH2Set = true
                            CarLinearConstant.isCH2OpenSet = false
                            CarLinearConstant.isCH2Open = false
                            CarLinearConstant.isCh2Center = false
                        }
                    }
                }
            }

            3 -> {
                when (seekBar) {
                    1 -> {
                        CarLinearConstant.ch3OpenVal = value
                        CarLinearConstant.ch3OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH3Set = true
                            CarLinearConstant.isCH3OpenSet = true
                            CarLinearConstant.isCH3Open = true
                            CarLinearConstant.isCh3Center = false
                        }
                    }
                    2 -> {
                        CarLinearConstant.ch3Center = value
                        if (isFromUser) CarLinearConstant.isCh3Center = true
                    }
                    3 -> {
                        CarLinearConstant.ch3CloseVal = value
                        CarLinearConstant.ch3CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH3Set = true
                            CarLinearConstant.isCH3OpenSet = false
                            CarLinearConstant.isCH3Open = false
                            CarLinearConstant.isCh3Center = false
                        }
                    }
                }
                // For typeItem "401201", a user edit on channel 3 or 4 also raises channel 5's set
                // and open-set flags, after the channel's own flags are set.
                if (isFromUser && typeItem == "401201") {
                    CarLinearConstant.isCH5Set = true
                    CarLinearConstant.isCH5OpenSet = true
                }
            }

            4 -> {
                when (seekBar) {
                    1 -> {
                        CarLinearConstant.ch4OpenVal = value
                        CarLinearConstant.ch4OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH4Set = true
                            CarLinearConstant.isCH4OpenSet = true
                            CarLinearConstant.isCH4Open = true
                            CarLinearConstant.isCh4Center = false
                        }
                    }
                    2 -> {
                        CarLinearConstant.ch4Center = value
                        if (isFromUser) CarLinearConstant.isCh4Center = true
                    }
                    3 -> {
                        CarLinearConstant.ch4CloseVal = value
                        CarLinearConstant.ch4CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH4Set = true
                            CarLinearConstant.isCH4OpenSet = false
                            CarLinearConstant.isCH4Open = false
                            CarLinearConstant.isCh4Center = false
                        }
                    }
                }
                if (isFromUser && typeItem == "401201") {
                    CarLinearConstant.isCH5Set = true
                    CarLinearConstant.isCH5OpenSet = true
                }
            }

            5 -> {
                when (seekBar) {
                    1 -> {
                        CarLinearConstant.ch5OpenVal = value
                        CarLinearConstant.ch5OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH5Set = true
                            CarLinearConstant.isCH5OpenSet = true
                            CarLinearConstant.isCH5Open = true
                            CarLinearConstant.isCh5Center = false
                        }
                    }
                    2 -> {
                        CarLinearConstant.ch5Center = value
                        if (isFromUser) CarLinearConstant.isCh5Center = true
                    }
                    3 -> {
                        CarLinearConstant.ch5CloseVal = value
                        CarLinearConstant.ch5CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH5Set = true
                            CarLinearConstant.isCH5OpenSet = false
                            CarLinearConstant.isCH5Open = false
                            CarLinearConstant.isCh5Center = false
                        }
                    }
                }
            }

            6 -> {
                when (seekBar) {
                    1 -> {
                        CarLinearConstant.ch6OpenVal = value
                        CarLinearConstant.ch6OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH6Set = true
                            CarLinearConstant.isCH6OpenSet = true
                            CarLinearConstant.isCH6Open = true
                            CarLinearConstant.isCh6Center = false
                        }
                    }
                    2 -> {
                        CarLinearConstant.ch6Center = value
                        if (isFromUser) CarLinearConstant.isCh6Center = true
                    }
                    3 -> {
                        CarLinearConstant.ch6CloseVal = value
                        CarLinearConstant.ch6CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH6Set = true
                            CarLinearConstant.isCH6OpenSet = false
                            CarLinearConstant.isCH6Open = false
                            CarLinearConstant.isCh6Center = false
                        }
                    }
                }
            }

            // Channels 7 and 8 have no center field, so a center edit (seekBar 2) changes only the
            // label and writes nothing for these channels.
            7 -> {
                when (seekBar) {
                    1 -> {
                        CarLinearConstant.ch7OpenVal = value
                        CarLinearConstant.ch7OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH7Set = true
                            CarLinearConstant.isCH7OpenSet = true
                            CarLinearConstant.isCH7Open = true
                        }
                    }
                    3 -> {
                        CarLinearConstant.ch7CloseVal = value
                        CarLinearConstant.ch7CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH7Set = true
                            CarLinearConstant.isCH7OpenSet = false
                            CarLinearConstant.isCH7Open = false
                        }
                    }
                }
            }

            8 -> {
                when (seekBar) {
                    1 -> {
                        CarLinearConstant.ch8OpenVal = value
                        CarLinearConstant.ch8OpenSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH8Set = true
                            CarLinearConstant.isCH8OpenSet = true
                            CarLinearConstant.isCH8Open = true
                        }
                    }
                    3 -> {
                        CarLinearConstant.ch8CloseVal = value
                        CarLinearConstant.ch8CloseSet = value
                        if (isFromUser) {
                            CarLinearConstant.isCH8Set = true
                            CarLinearConstant.isCH8OpenSet = false
                            CarLinearConstant.isCH8Open = false
                        }
                    }
                }
            }
        }

        // Mirrors the channel's stored values into the current arrays that applyCurrentChannelUI
        // reads, so a later refresh or a return to this channel shows the edited numbers. Channels
        // 7 and 8 have their center current written as 0.
        if (index - 1 in 0..7) {
            CarLinearConstant.channelOpenCurrent[index - 1] = when (index) {
                1 -> CarLinearConstant.ch1OpenVal
                2 -> CarLinearConstant.ch2OpenVal
                3 -> CarLinearConstant.ch3OpenVal
                4 -> CarLinearConstant.ch4OpenVal
                5 -> CarLinearConstant.ch5OpenVal
                6 -> CarLinearConstant.ch6OpenVal
                7 -> CarLinearConstant.ch7OpenVal
                else -> CarLinearConstant.ch8OpenVal
            }
            CarLinearConstant.channelCenterCurrent[index - 1] = when (index) {
                1 -> CarLinearConstant.ch1Center
                2 -> CarLinearConstant.ch2Center
                3 -> CarLinearConstant.ch3Center
                4 -> CarLinearConstant.ch4Center
                5 -> CarLinearConstant.ch5Center
                6 -> CarLinearConstant.ch6Center
                else -> 0
            }
            CarLinearConstant.channelCloseCurrent[index - 1] = when (index) {
                1 -> CarLinearConstant.ch1CloseVal
                2 -> CarLinearConstant.ch2CloseVal
                3 -> CarLinearConstant.ch3CloseVal
                4 -> CarLinearConstant.ch4CloseVal
                5 -> CarLinearConstant.ch5CloseVal
                6 -> CarLinearConstant.ch6CloseVal
                7 -> CarLinearConstant.ch7CloseVal
                else -> CarLinearConstant.ch8CloseVal
            }
        }
    }

    /**
     * Starts the UDP command task only when CarLinearConstant.isBinding equals 4; otherwise
     * touches and switches send nothing from here.
     */
    private fun startChannelUdpBurstIfApp() {
        if (CarLinearConstant.isBinding == 4) {
            UdpUtilsLinear.instance.initSendCMDTask()
        }
    }

    /**
     * Resets the edit flags of all eight channels: set and open-set go false, and the center flags
     * of channels 1 to 6 go true. For typeItem "401201" channel 5's center flag keeps its previous
     * value, and channels 7 and 8 have no center flag to reset.
     */
    private fun initSetControl() {
        CarLinearConstant.isCH1Set = false
        CarLinearConstant.isCH2Set = false
        CarLinearConstant.isCH3Set = false
        CarLinearConstant.isCH4Set = false
        CarLinearConstant.isCH5Set = false
        CarLinearConstant.isCH6Set = false
        CarLinearConstant.isCH7Set = false
        CarLinearConstant.isCH8Set = false

        CarLinearConstant.isCH1OpenSet = false
        CarLinearConstant.isCH2OpenSet = false
        CarLinearConstant.isCH3OpenSet = false
        CarLinearConstant.isCH4OpenSet = false
        CarLinearConstant.isCH5OpenSet = false
        CarLinearConstant.isCH6OpenSet = false
        CarLinearConstant.isCH7OpenSet = false
        CarLinearConstant.isCH8OpenSet = false

        CarLinearConstant.isCh1Center = true
        CarLinearConstant.isCh2Center = true
        CarLinearConstant.isCh3Center = true
        CarLinearConstant.isCh4Center = true
        if (typeItem != "401201") {
            CarLinearConstant.isCh5Center = true
        }
        CarLinearConstant.isCh6Center = true
    }

    /**
     * Swaps the open and close set values of the current channel. For example, open 1800 and close
     * 1200 become open 1200 and close 1800, and the same values are copied into the current values
     * and the current arrays. Unlike setControl it does not call initSetControl, so flags already
     * raised on other channels stay raised.
     */
    private fun switchValue() {
        // Clearing the latch here keeps the redraw at the end from being taken as a user edit.
        isFromUser = false
        when (index) {
            1 -> {
                val t = CarLinearConstant.ch1OpenSet
                CarLinearConstant.ch1OpenSet = CarLinearConstant.ch1CloseSet
                CarLinearConstant.ch1CloseSet = t
            }

            2 -> {
                val t = CarLinearConstant.ch2OpenSet
                CarLinearConstant.ch2OpenSet = CarLinearConstant.ch2CloseSet
                CarLinearConstant.ch2CloseSet = t
            }

            3 -> {
                val t = CarLinearConstant.ch3OpenSet
                CarLinearConstant.ch3OpenSet = CarLinearConstant.ch3CloseSet
                CarLinearConstant.ch3CloseSet = t
            }

            4 -> {
                val t = CarLinearConstant.ch4OpenSet
                CarLinearConstant.ch4OpenSet = CarLinearConstant.ch4CloseSet
                CarLinearConstant.ch4CloseSet = t
            }

            5 -> {
                val t = CarLinearConstant.ch5OpenSet
                CarLinearConstant.ch5OpenSet = CarLinearConstant.ch5CloseSet
                CarLinearConstant.ch5CloseSet = t
            }

            6 -> {
                val t = CarLinearConstant.ch6OpenSet
                CarLinearConstant.ch6OpenSet = CarLinearConstant.ch6CloseSet
                CarLinearConstant.ch6CloseSet = t
            }

            7 -> {
                val t = CarLinearConstant.ch7OpenSet
                CarLinearConstant.ch7OpenSet = CarLinearConstant.ch7CloseSet
                CarLinearConstant.ch7CloseSet = t
            }

            8 -> {
                val t = CarLinearConstant.ch8OpenSet
                CarLinearConstant.ch8OpenSet = CarLinearConstant.ch8CloseSet
                CarLinearConstant.ch8CloseSet = t
            }
        }
        when (index) {
            1 -> {
                CarLinearConstant.ch1OpenVal = CarLinearConstant.ch1OpenSet
                CarLinearConstant.ch1CloseVal = CarLinearConstant.ch1CloseSet
            }

            2 -> {
                CarLinearConstant.ch2OpenVal = CarLinearConstant.ch2OpenSet
                CarLinearConstant.ch2CloseVal = CarLinearConstant.ch2CloseSet
            }

            3 -> {
                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                CarLinearConstant.ch3CloseVal = CarLinearConstant.ch3CloseSet
            }

            4 -> {
                CarLinearConstant.ch4OpenVal = CarLinearConstant.ch4OpenSet
                CarLinearConstant.ch4CloseVal = CarLinearConstant.ch4CloseSet
            }

            5 -> {
                CarLinearConstant.ch5OpenVal = CarLinearConstant.ch5OpenSet
                CarLinearConstant.ch5CloseVal = CarLinearConstant.ch5CloseSet
            }

            6 -> {
                CarLinearConstant.ch6OpenVal = CarLinearConstant.ch6OpenSet
                CarLinearConstant.ch6CloseVal = CarLinearConstant.ch6CloseSet
            }

            7 -> {
                CarLinearConstant.ch7OpenVal = CarLinearConstant.ch7OpenSet
                CarLinearConstant.ch7CloseVal = CarLinearConstant.ch7CloseSet
            }

            8 -> {
                CarLinearConstant.ch8OpenVal = CarLinearConstant.ch8OpenSet
                CarLinearConstant.ch8CloseVal = CarLinearConstant.ch8CloseSet
            }
        }
        // Only the open and close arrays are updated, because the swap leaves the center value
        // alone.
        if (index - 1 in 0..7) {
            CarLinearConstant.channelOpenCurrent[index - 1] = when (index) {
                1 -> CarLinearConstant.ch1OpenVal
                2 -> CarLinearConstant.ch2OpenVal
                3 -> CarLinearConstant.ch3OpenVal
                4 -> CarLinearConstant.ch4OpenVal
                5 -> CarLinearConstant.ch5OpenVal
                6 -> CarLinearConstant.ch6OpenVal
                7 -> CarLinearConstant.ch7OpenVal
                else -> CarLinearConstant.ch8OpenVal
            }
            CarLinearConstant.channelCloseCurrent[index - 1] = when (index) {
                1 -> CarLinearConstant.ch1CloseVal
                2 -> CarLinearConstant.ch2CloseVal
                3 -> CarLinearConstant.ch3CloseVal
                4 -> CarLinearConstant.ch4CloseVal
                5 -> CarLinearConstant.ch5CloseVal
                6 -> CarLinearConstant.ch6CloseVal
                7 -> CarLinearConstant.ch7CloseVal
                else -> CarLinearConstant.ch8CloseVal
            }
        }
        // The channel is then flagged as set in the open direction, whatever the swap produced,
        // and for channels 1 to 6 its center flag is dropped. The set values are copied again from
        // the current values, which already hold the same numbers after the step above.
        when (index) {
            1 -> {
                CarLinearConstant.isCH1Set = true
                CarLinearConstant.isCH1OpenSet = true
                CarLinearConstant.ch1OpenSet = CarLinearConstant.ch1OpenVal
                CarLinearConstant.ch1CloseSet = CarLinearConstant.ch1CloseVal
                CarLinearConstant.isCh1Center = false
            }

            2 -> {
                CarLinearConstant.isCH2Set = true
                CarLinearConstant.isCH2OpenSet = true
                CarLinearConstant.ch2OpenSet = CarLinearConstant.ch2OpenVal
                CarLinearConstant.ch2CloseSet = CarLinearConstant.ch2CloseVal
                CarLinearConstant.isCh2Center = false
            }

            3 -> {
                CarLinearConstant.isCH3Set = true
                CarLinearConstant.isCH3OpenSet = true
                CarLinearConstant.ch3OpenSet = CarLinearConstant.ch3OpenVal
                CarLinearConstant.ch3CloseSet = CarLinearConstant.ch3CloseVal
                CarLinearConstant.isCh3Center = false
            }

            4 -> {
                CarLinearConstant.isCH4Set = true
                CarLinearConstant.isCH4OpenSet = true
                CarLinearConstant.ch4OpenSet = CarLinearConstant.ch4OpenVal
                CarLinearConstant.ch4CloseSet = CarLinearConstant.ch4CloseVal
                CarLinearConstant.isCh4Center = false
            }

            5 -> {
                CarLinearConstant.isCH5Set = true
                CarLinearConstant.isCH5OpenSet = true
                CarLinearConstant.ch5OpenSet = CarLinearConstant.ch5OpenVal
                CarLinearConstant.ch5CloseSet = CarLinearConstant.ch5CloseVal
                CarLinearConstant.isCh5Center = false
            }

            6 -> {
                CarLinearConstant.isCH6Set = true
                CarLinearConstant.isCH6OpenSet = true
                CarLinearConstant.ch6OpenSet = CarLinearConstant.ch6OpenVal
                CarLinearConstant.ch6CloseSet = CarLinearConstant.ch6CloseVal
                CarLinearConstant.isCh6Center = false
            }

            7 -> {
                CarLinearConstant.isCH7Set = true
                CarLinearConstant.isCH7OpenSet = true
                CarLinearConstant.ch7OpenSet = CarLinearConstant.ch7OpenVal
                CarLinearConstant.ch7CloseSet = CarLinearConstant.ch7CloseVal
            }

            8 -> {
                CarLinearConstant.isCH8Set = true
                CarLinearConstant.isCH8OpenSet = true
                CarLinearConstant.ch8OpenSet = CarLinearConstant.ch8OpenVal
                CarLinearConstant.ch8CloseSet = CarLinearConstant.ch8CloseVal
            }
        }
        // The UDP task is started before the redraw; applyCurrentChannelUI runs with isSyncingUi
        // set, so moving the bars here does not call setControl again.
        startChannelUdpBurstIfApp()
        applyCurrentChannelUI()
    }

    /**
     * Delivered on the main thread because it redraws views; it reloads the selected channel from
     * the shared arrays whenever another part of the app posts a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshChannelUiEvent(event: RefreshChannelUiEvent) {
        applyCurrentChannelUI()
    }

    /**
     * Turns a stored value into a bar position, clamped to 0..max. With min 1000 and max 1000, the
     * value 900 gives 0, the value 1500 gives 500, and the value 2100 gives 1000.
     */
    private fun toProgress(current: Int, min: Int, max: Int): Int {
        val p = current - min
        return when {
            p < 0 -> 0
            p > max -> max
            else -> p
        }
    }

    private fun updateCenterVisibilityForIndex(i: Int) {
        // 仅类型 "21" 的前 6 路显示回中设置
        val centerEnabled = type == "21"
        // Channels 7 and 8 never show the center row; channels 1 to 6 show it only when type is
        // exactly "21".
        binding.llCenter.visibility = if (i < 7 && centerEnabled) View.VISIBLE else View.GONE
    }

    /**
     * One step of a held plus/minus button. Each run moves the bar by one and reposts itself after
     * 100 ms. When the bar is already at 0 or at max, it returns before reposting, so the repeat
     * stops at the bound even while the button is still held.
     */
    inner class TouchRunnable(val type: Int) : Runnable {
        override fun run() {
            when (type) {
                0 -> {
                    if (binding.seekbarOpen.progress >= binding.seekbarOpen.max) return
                    // Setting the latch before the programmatic progress change makes the
                    // listener's setControl call treat this step as a user edit, even though the
                    // listener reports fromUser as false.
                    isFromUser = true
                    binding.seekbarOpen.progress = binding.seekbarOpen.progress + 1
                }
                1 -> {
                    if (binding.seekbarOpen.progress <= 0) return
                    isFromUser = true
                    binding.seekbarOpen.progress = binding.seekbarOpen.progress - 1
                }
                2 -> {
                    if (binding.seekbarCenter.progress >= binding.seekbarCenter.max) return
                    isFromUser = true
                    binding.seekbarCenter.progress = binding.seekbarCenter.progress + 1
                }
                3 -> {
                    if (binding.seekbarCenter.progress <= 0) return
                    isFromUser = true
                    binding.seekbarCenter.progress = binding.seekbarCenter.progress - 1
                }
                4 -> {
                    if (binding.seekbarClose.progress >= binding.seekbarClose.max) return
                    isFromUser = true
                    binding.seekbarClose.progress = binding.seekbarClose.progress + 1
                }
                5 -> {
                    if (binding.seekbarClose.progress <= 0) return
                    isFromUser = true
                    binding.seekbarClose.progress = binding.seekbarClose.progress - 1
                }
            }
            // Holding for one second therefore moves the bar by about ten steps. The repeat ends
            // only on release, cancel, reaching a bound, or destruction of the fragment.
            handler.postDelayed(this, 100)
        }
    }
}
