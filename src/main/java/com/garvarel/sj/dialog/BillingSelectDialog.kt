/*
 * Bottom popup for choosing how to pay: a single time-based billingItem shown as one option
 * button, or one of onceItems shown in a three-column grid, under billingMode 1 (battery) or 2
 * (energy). onCreate binds the layout, shows only the sections that have data, fills optionAdapter
 * and picks the first selection, then calls updateSelectionUi. Selection state lives in
 * timeSelected and selectedTimeIndex, and updateSelectionUi derives every visual selected state
 * from those two fields, so code that changes them should call it afterwards. Clicks and radio
 * changes go to listener objects that receive this dialog and the binding.
 */
package com.garvarel.sj.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.garvarel.mylibrary.net.utils.BoundCallback
import com.garvarel.mylibrary.R
import com.garvarel.sj.adapter.BillingConfirmNavigator
import com.garvarel.sj.bean.BillingItem
import com.garvarel.sj.databinding.DialogBillingSelectBinding
import com.garvarel.sj.widget.GridSpacingItemDecoration
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class BillingSelectDialog(
    context: Context,
    @JvmField val billingItem: BillingItem?,
    val onceItems: List<BillingItem>?,
    initialBillingMode: Int,
    @JvmField val listener: BillingConfirmNavigator?
) : BottomPopupView(context) {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    /**
     * 当前使用的计费模式：1 = 按电量计费，2 = 按能量计费。
     *
     * 通过 [initialBillingMode] 映射而来。
     */
    @JvmField
    var billingMode: Int = if (initialBillingMode == 2) {
        // Only an initialBillingMode of exactly 2 gives energy mode; any other value, e.g. 0 or 3,
        // falls back to 1.
        2
    } else {
        1
    }

    // 默认选中按时间计费
    @JvmField
    var timeSelected: Boolean = true

    @JvmField
    val optionAdapter: BillingOptionAdapter = BillingOptionAdapter()

    /**
     * 惰性加载的按钮背景
     */
    private val selectedOptBg: Drawable? by lazy(BillingIconProvider(context, 0))

    /**
     * Both backgrounds are built on first read, which happens in updateSelectionUi; index 0 is
     * used for the selected state and index 1 for the unselected one.
     */
    private val unselectedOptBg: Drawable? by lazy(BillingIconProvider(context, 1))

    /**
     * 格式化按时间计费项
     */
    fun formatItemText(item: BillingItem?): String {
        // A null item is the same case onCreate treats as having no time item, so the login prompt
        // string is shown instead of a formatted line.
        if (item == null) {
            return context.getString(R.string.please_login)
        }
        // The label follows the current billingMode, so the text must be formatted again after
        // billingMode changes; 1 gives the battery label and any other value gives the energy one.
        val mode = context.getString(
            if (this.billingMode == 1) {
                R.string.filter_battery
            } else {
                R.string.filter_energy1
            }
        )
        val timeTag = item.time ?: "--"
        val consumption = item.battery ?: "--"

        // Arguments fill the template in the order time, consumption, mode; a missing time or
        // battery shows as "--".
        return context.getString(R.string.billing_time_item, timeTag, consumption, mode)
    }

    /**
     * 根据当前选中状态，统一更新：
     *  - 按时间计费按钮背景/选中状态
     *  - 按次计费列表选中态
     *  - 两个标题（按时间 / 按次）的选中态
     */
    fun updateSelectionUi(binding: DialogBillingSelectBinding) {
        // 按钮选中态 + 背景
        binding.tvTimeOption.isSelected = timeSelected
        binding.tvTimeOption.background = if (timeSelected) selectedOptBg else unselectedOptBg

        // 按次计费列表选中态
        val timePicked = if (timeSelected) -1 else selectedTimeIndex
        // The grid shows no selection (-1) while the time option is chosen; otherwise it
        // highlights selectedTimeIndex, e.g. timeSelected false with index 2 marks the third cell.
        optionAdapter.selectedPosition = timePicked

        // 标题选中态
        binding.tvTimeTitle.isSelected = timeSelected
        binding.tvOnceTitle.isSelected = !timeSelected
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_billing_select

    override fun getMaxHeight(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val realHeight = wm?.let {
            val point = Point()
            @Suppress("DEPRECATION")
            it.defaultDisplay.getRealSize(point)
            point.y
        } ?: -1
        // The result is 80% of the full display height including system bars, e.g. 2400 px gives
        // 1920; without a WindowManager the -1 becomes -0.8, which truncates to 0.
        return (realHeight * 0.8F).toInt()
    }

    override fun onCreate() {

        val binding = DialogBillingSelectBinding.bind(popupImplView)

        // 获取 root 布局，设置 Insets 监听器，根据 Insets 动态调整 padding
        val root = binding.root
        val paddingLeft = root.paddingLeft
        val paddingTop = root.paddingTop
        val paddingRight = root.paddingRight
        val paddingBottom = root.paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(
            root,
            BottomInsetsListener(this, paddingLeft, paddingTop, paddingRight, paddingBottom)
        )
        ViewCompat.requestApplyInsets(root)

        // 布局完成后再次请求应用 Insets
        root.post {
            ViewCompat.requestApplyInsets(root)
        }

        // 初始计费类型
        binding.rbBattery.isChecked = billingMode == 1
        // These are set before the checked-change listener is attached, so this initial state is
        // not reported to BillingTypeCheckedListener.
        binding.rbEnergy.isChecked = billingMode == 2

        // 计费类型选择
        binding.rgPay.setOnCheckedChangeListener(BillingTypeCheckedListener(this, binding))

        // 显示或隐藏按时间计费
        val hasTimeItem = billingItem != null
        // A null onceItems is treated like an empty list, which hides the grid section.
        val onceList = onceItems.orEmpty()
        val hasOnceItem = onceList.isNotEmpty()

        binding.llTime.isVisible = hasTimeItem
        binding.llOnce.isVisible = hasOnceItem
        // 按时间计费和按次计费都有时显示间隙
        binding.viewBillingSectionSpacer.isVisible = hasTimeItem && hasOnceItem

        binding.tvTimeOption.text = formatItemText(billingItem)
        binding.tvTimeOption.isSelected = hasTimeItem
        // 按时间计费项点击切换
        binding.tvTimeOption.setOnClickListener(BillingSelectClickListener(hasTimeItem, this, binding))

        // 按次计费选项列表
        optionAdapter.items.clear()
        optionAdapter.items.addAll(onceList)
        optionAdapter.mode = billingMode
        // This value is provisional; the when block below and then updateSelectionUi decide the
        // final highlighted cell.
        optionAdapter.selectedPosition = 0
        optionAdapter.notifyDataSetChanged()
        optionAdapter.itemClickListener = BoundCallback(this, binding, 2)

        val spacing = context.resources.getDimensionPixelSize(R.dimen.grid_spacing_small)
        binding.rvOnce.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = optionAdapter
            addItemDecoration(GridSpacingItemDecoration(3, spacing, false))
        }

        when {
            // Time wins when both kinds exist; with only once items the first one (index 0) is
            // chosen; with neither, timeSelected keeps its current value and the grid shows
            // nothing.
            hasTimeItem && hasOnceItem -> {
                timeSelected = true
                selectedTimeIndex = 0
                optionAdapter.selectedPosition = -1
            }

            hasTimeItem -> {
                timeSelected = true
                optionAdapter.selectedPosition = -1
            }

            hasOnceItem -> {
                timeSelected = false
                selectedTimeIndex = 0
                optionAdapter.selectedPosition = 0
            }

            else -> {
                // 什么都没有时，做个兜底
                optionAdapter.selectedPosition = -1
            }
        }

        // 根据当前计费类型刷新文本和选中状态
        binding.tvTimeOption.text = formatItemText(billingItem)

        optionAdapter.mode = billingMode
        optionAdapter.notifyDataSetChanged()

        // This sets selectedPosition again, from timeSelected and selectedTimeIndex, so the
        // once-only case ends with cell 0 highlighted.
        updateSelectionUi(binding)

        // 确认按钮
        binding.btnConfirm.setOnClickListener(BillingSelectClickListener(this, hasTimeItem, onceList))
    }


    /** 当前选中的按次计费索引 */
    @JvmField
    var selectedTimeIndex: Int = 0
}
