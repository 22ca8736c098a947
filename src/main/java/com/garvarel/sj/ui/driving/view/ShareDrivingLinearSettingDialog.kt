/*
 * A side-panel settings dialog for a shared linear driving session, which mirrors values held in
 * CarLinearConstant and reports each change to other parts of the app through EventBus events.
 * onViewCreated first restores the dialog type and then calls initView and initListener in that
 * order. initView hides rows by type, marks the current operation side, control mode, video
 * definition and rear-camera position, and attaches click handlers. The static companion handlers
 * act on the dialog passed in, update the highlighted button, and post an event. Definition and
 * rear-camera clicks share a single 3-second throttle through lastClickVideoTime.
 */
package com.garvarel.sj.ui.driving.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.LayoutShareDrivingExcavatorSettingBinding
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent
import com.garvarel.sj.ui.driving.fragment.ExcavatorHydraulicControlSettingSettingsFragment
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.luck.picture.lib.utils.ToastUtils
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

/**
 * Setting dialog for shared linear driving session
 */
class ShareDrivingLinearSettingDialog(
    val type: Int = 0
) : DialogFragment() {

    /**
     * Handlers are static and take the dialog as an argument, so each one reaches the dialog's
     * private binding and state through with(dialog).
     */
    companion object {
        const val TAG = "ShareDrivingLinearSettingDialog"
        private const val KEY_TYPE = "dialog_type"

        @JvmStatic
        fun onCloseDialog(dialog: ShareDrivingLinearSettingDialog) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSettingTabChanged(dialog: ShareDrivingLinearSettingDialog, group: RadioGroup?, checkedId: Int) {
            dialog.switchSettingTab(checkedId)
        }

        /**
         * The left option stores isOperationReverse = true and the right option stores false. Each
         * posts a ChangeReverseEvent that carries no value, so a receiver must read the new state
         * from CarLinearConstant.
         */
        @JvmStatic
        fun onOperationLeftClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                binding.ctlLeft.isSelected = true
                binding.ctlRight.isSelected = false
                CarLinearConstant.isOperationReverse = true
                // This must run after the isSelected changes above, because
                // refreshUserOperationBadges reads ctlLeft.isSelected to decide which badge to
                // show.
                refreshUserOperationBadges()
                EventBus.getDefault().post(ChangeReverseEvent())
                ToastUtils.showToast(requireActivity(), "切换成功！")
            }
        }

        @JvmStatic
        fun onOperationRightClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                binding.ctlLeft.isSelected = false
                binding.ctlRight.isSelected = true
                CarLinearConstant.isOperationReverse = false
                refreshUserOperationBadges()
                EventBus.getDefault().post(ChangeReverseEvent())
                ToastUtils.showToast(requireActivity(), "切换成功！")
            }
        }

        /**
         * The four definition handlers post codes 1 to 4 (outdoor, super, high, normal). initView
         * reads CarLinearConstant.videoDefinition with these same codes when it picks the button
         * to highlight.
         */
        @JvmStatic
        fun onOutdoorDefinitionClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                if (openTooFrequency()) return
                // The timestamp is set only when a click passes the throttle. For example, clicks
                // at t, t+2000 and t+3000 post at t and t+3000, and the click at t+2000 is
                // dropped.
                lastClickVideoTime = System.currentTimeMillis()
                activeButtonFour(binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition, binding.rbNormalDefinition)
                EventBus.getDefault().post(ChangeVideoDefinitionEvent(1))
            }
        }

        @JvmStatic
        fun onSuperDefinitionClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                if (openTooFrequency()) return
                lastClickVideoTime = System.currentTimeMillis()
                activeButtonFour(binding.rbSuperDefinition, binding.rbOutdoorDefinition, binding.rbHighDefinition, binding.rbNormalDefinition)
                EventBus.getDefault().post(ChangeVideoDefinitionEvent(2))
            }
        }

        @JvmStatic
        fun onHighDefinitionClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                if (openTooFrequency()) return
                lastClickVideoTime = System.currentTimeMillis()
                activeButtonFour(binding.rbHighDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbNormalDefinition)
                EventBus.getDefault().post(ChangeVideoDefinitionEvent(3))
            }
        }

        @JvmStatic
        fun onNormalDefinitionClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                if (openTooFrequency()) return
                lastClickVideoTime = System.currentTimeMillis()
                activeButtonFour(binding.rbNormalDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition)
                EventBus.getDefault().post(ChangeVideoDefinitionEvent(4))
            }
        }

        /**
         * Rear-camera handlers post location codes 1 (left top), 2 (right top) and 3 (close). They
         * use the same throttle timestamp as the definition buttons, so a definition click also
         * blocks a rear-camera click for 3 seconds, and the reverse holds too.
         */
        @JvmStatic
        fun onRearLeftTopClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                if (openTooFrequency()) return
                lastClickVideoTime = System.currentTimeMillis()
                activeButtonThree(
                    binding.btnRearPositionLeftTop,
                    binding.btnRearPositionRightTop,
                    binding.btnRearPositionClose
                )
                EventBus.getDefault().post(ChangeBackCreamLocationEvent(1))
                toastRearCameraSwitch(1)
            }
        }

        @JvmStatic
        fun onRearRightTopClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                if (openTooFrequency()) return
                lastClickVideoTime = System.currentTimeMillis()
                activeButtonThree(
                    binding.btnRearPositionRightTop,
                    binding.btnRearPositionLeftTop,
                    binding.btnRearPositionClose
                )
                EventBus.getDefault().post(ChangeBackCreamLocationEvent(2))
                toastRearCameraSwitch(2)
            }
        }

        @JvmStatic
        fun onRearCameraCloseClick(dialog: ShareDrivingLinearSettingDialog) {
            with(dialog) {
                if (openTooFrequency()) return
                lastClickVideoTime = System.currentTimeMillis()
                activeButtonThree(
                    binding.btnRearPositionClose,
                    binding.btnRearPositionLeftTop,
                    binding.btnRearPositionRightTop
                )
                EventBus.getDefault().post(ChangeBackCreamLocationEvent(3))
                toastRearCameraSwitch(3)
            }
        }

        /**
         * Maps the checked radio id to a control-type code: app is 4, handle is 1, steering wheel
         * is 5. Any other id posts nothing. These codes match the operationSelection tokens and
         * the isBinding values read in initView.
         */
        @JvmStatic
        fun onCzTypeChanged(group: RadioGroup?, checkedId: Int) {
            when (checkedId) {
                R.id.rb_app_control -> EventBus.getDefault().post(ChangeCZTypeEvent(4))
                R.id.rb_handle_control -> EventBus.getDefault().post(ChangeCZTypeEvent(1))
                R.id.rb_steering_wheel_control -> EventBus.getDefault().post(ChangeCZTypeEvent(5))
            }
        }
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutShareDrivingExcavatorSettingBinding
    /**
     * Starts at 0, so the first throttled click always passes openTooFrequency.
     */
    private var lastClickVideoTime = 0L
    /**
     * Copy of the constructor type that can be replaced by the saved value in onViewCreated, so a
     * recreated dialog keeps the type it was shown with.
     */
    private var dialogType = type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutShareDrivingExcavatorSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sizes the window to its content width and the full screen height, and anchors it to the end
     * edge with a transparent backdrop, so it shows as a side panel and not a centred box.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            val params = dialog?.window?.attributes
            params?.width = WindowManager.LayoutParams.WRAP_CONTENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            params?.gravity = Gravity.END
            dialog?.window?.attributes = params
        }
    }

    /**
     * Saves dialogType so that onViewCreated can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TYPE, dialogType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved value wins over the constructor value. If the key is missing, the constructor
        // type is used.
        savedInstanceState?.let { dialogType = it.getInt(KEY_TYPE, type) }
        initView()
        initListener()
    }

    /**
     * Sets up every view from CarLinearConstant. It must run before initListener: the switches and
     * the remote-control radios are set here while no change listener is attached, so filling in
     * the initial state does not post events or call the reverse handlers.
     */
    private fun initView() {
        // Default to user operation tab
        switchSettingTab(R.id.rd_setting_general)

        // Hide the rows this type does not use
        when (dialogType) {
            // Type 0 hides only the direction row and its divider. Type 1 hides the control and
            // rotate-reverse rows. Type 2 also hides direction and retreat. Any other type leaves
            // every row as laid out.
            0 -> {
                binding.llDirection.visibility = View.GONE
                binding.line2.visibility = View.GONE
                binding.llRotateReverse.visibility = View.VISIBLE
                binding.line3.visibility = View.VISIBLE
            }
            1 -> {
                binding.llControl.visibility = View.GONE
                binding.line1.visibility = View.GONE
                binding.llRotateReverse.visibility = View.GONE
                binding.line3.visibility = View.GONE
            }
            2 -> {
                binding.llControl.visibility = View.GONE
                binding.line1.visibility = View.GONE
                binding.llDirection.visibility = View.GONE
                binding.line2.visibility = View.GONE
                binding.llRetreat.visibility = View.GONE
                binding.line3.visibility = View.GONE
                binding.llRotateReverse.visibility = View.GONE
            }
        }
        // Brings the left and right selection in line with the stored reverse flag before the
        // badges are refreshed.
        if (CarLinearConstant.isOperationReverse) {
            binding.ctlLeft.isSelected = true
            binding.ctlRight.isSelected = false
        } else {
            binding.ctlLeft.isSelected = false
            binding.ctlRight.isSelected = true
        }
        refreshUserOperationBadges()

        // 选左 / 选右 按钮监听
        binding.ctlLeft.clicks { onOperationLeftClick(this) }
        binding.ctlRight.clicks { onOperationRightClick(this) }
        // Initial switch states. Their listeners are attached later in initListener, so these
        // assignments trigger nothing.
        binding.switchDirectionReverse.isChecked = CarLinearConstant.isDirectionReverse
        binding.switchAcceleratorReverse.isChecked = CarLinearConstant.isAcceleratorReverse
        binding.switchRotateReverse.isChecked = CarLinearConstant.isRotateReverse

        // Remote control options based on available transmitters
        if (CarLinearConstant.operationSelection.contains("4", false)) {
            binding.rbAppControl.visibility = View.VISIBLE
        }
        // operationSelection is checked by substring, case-sensitive. For example, "14" shows both
        // the app and the handle options. The handle and steering-wheel options also need a
        // non-empty transmitter value.
        if (CarLinearConstant.operationSelection.contains("1", false) && !TextUtils.isEmpty(CarLinearConstant.handleTransmitter)) {
            binding.rbHandleControl.visibility = View.VISIBLE
        }
        if (CarLinearConstant.operationSelection.contains("5", false) && !TextUtils.isEmpty(CarLinearConstant.steeringTransmitter)) {
            binding.rbSteeringWheelControl.visibility = View.VISIBLE
        }

        // 默认选中当前操作方式
        when (CarLinearConstant.isBinding) {
            // The current mode is checked and forced visible even if operationSelection would hide
            // it. Any other isBinding value leaves no option checked.
            1 -> {
                Log.w(TAG, "initView: 当前操作方式 >>  遥控器")
                binding.rbHandleControl.isChecked = true
                binding.rbHandleControl.visibility = View.VISIBLE
            }
            4 -> {
                Log.w(TAG, "initView: 当前操作方式 >>  app")
                binding.rbAppControl.isChecked = true
                binding.rbAppControl.visibility = View.VISIBLE
            }
            5 -> {
                Log.w(TAG, "initView: 当前操作方式 >>  方向盘")
                binding.rbSteeringWheelControl.isChecked = true
                binding.rbSteeringWheelControl.visibility = View.VISIBLE
            }
        }

        // Runs after every visibility change above, because the margin pass reads each radio's
        // final visibility.
        applyRemoteControlItemMargins()

        // 按 videoSelection 显示允许的清晰度选项
        binding.rbOutdoorDefinition.visibility = if (
            VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 1)
        ) View.VISIBLE else View.GONE
        binding.rbSuperDefinition.visibility = if (
            VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 2)
        ) View.VISIBLE else View.GONE
        binding.rbHighDefinition.visibility = if (
            VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 3)
        ) View.VISIBLE else View.GONE
        binding.rbNormalDefinition.visibility = if (
            VideoDefinitionHelper.selectionAllowsOption(CarLinearConstant.videoSelection, 4)
        ) View.VISIBLE else View.GONE

        // Same ordering rule: the four definition visibilities must be set before margins are
        // worked out.
        applyVideoResolutionItemMargins()

        // Current definition selection
        when (CarLinearConstant.videoDefinition) {
            // Any value other than 1, 2 or 3, including 0, highlights the normal definition
            // button.
            1 -> activeButtonFour(binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition, binding.rbNormalDefinition)
            2 -> activeButtonFour(binding.rbSuperDefinition, binding.rbOutdoorDefinition, binding.rbHighDefinition, binding.rbNormalDefinition)
            3 -> activeButtonFour(binding.rbHighDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbNormalDefinition)
            else -> activeButtonFour(binding.rbNormalDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition)
        }

        // Click listeners are attached even to hidden definition buttons. A hidden button receives
        // no taps, so the handler does nothing until the button is shown.
        binding.rbOutdoorDefinition.clicks { onOutdoorDefinitionClick(this) }

        binding.rbSuperDefinition.clicks { onSuperDefinitionClick(this) }

        binding.rbHighDefinition.clicks { onHighDefinitionClick(this) }

        binding.rbNormalDefinition.clicks { onNormalDefinitionClick(this) }

        // rearCameraRaw 为空时隐藏后置摄像头
        val hideRearCamera = TextUtils.isEmpty(CarLinearConstant.rearCameraRaw)
        // An empty rearCameraRaw hides the whole rear-camera section. Margins, highlighting and
        // listeners are then skipped.
        binding.llRearCameraSection.visibility = if (hideRearCamera) View.GONE else View.VISIBLE

        if (!hideRearCamera) {
            applyRearCameraButtonMargins()
            // Values other than 2 or 3 fall back to highlighting the left-top button, which is the
            // same as code 1.
            when (CarLinearConstant.selectRearCamera) {
                2 -> activeButtonThree(
                    binding.btnRearPositionRightTop,
                    binding.btnRearPositionLeftTop,
                    binding.btnRearPositionClose
                )
                3 -> activeButtonThree(
                    binding.btnRearPositionClose,
                    binding.btnRearPositionLeftTop,
                    binding.btnRearPositionRightTop
                )
                else -> activeButtonThree(
                    binding.btnRearPositionLeftTop,
                    binding.btnRearPositionRightTop,
                    binding.btnRearPositionClose
                )
            }

            binding.btnRearPositionLeftTop.clicks { onRearLeftTopClick(this) }

            binding.btnRearPositionRightTop.clicks { onRearRightTopClick(this) }

            binding.btnRearPositionClose.clicks { onRearCameraCloseClick(this) }
        }
    }

    /**
     * Returns true while less than 3000 ms have passed since lastClickVideoTime. The caller then
     * ignores the click and does not reset the timer.
     */
    @Synchronized
    private fun openTooFrequency(): Boolean {
        return System.currentTimeMillis() - lastClickVideoTime < 3000
    }

    /**
     * Highlights one definition button with the active background and dark text, and gives the
     * other three the outlined background and inactive colour. Callers must pass all four buttons
     * so that the previous highlight is cleared.
     */
    private fun activeButtonFour(
        active: android.widget.RadioButton,
        inactive1: android.widget.RadioButton,
        inactive2: android.widget.RadioButton,
        inactive3: android.widget.RadioButton
    ) {
        active.background = AppCompatResources.getDrawable(requireContext(), R.drawable.border_driving_mode_active)
        active.setTextColor(Color.parseColor("#1A1A1A"))
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.white_ff66ba9b)
        inactive1.background = AppCompatResources.getDrawable(requireContext(), R.drawable.border_rb_trans_white_stroke)
        inactive1.setTextColor(inactiveColor)
        inactive2.background = AppCompatResources.getDrawable(requireContext(), R.drawable.border_rb_trans_white_stroke)
        inactive2.setTextColor(inactiveColor)
        inactive3.background = AppCompatResources.getDrawable(requireContext(), R.drawable.border_rb_trans_white_stroke)
        inactive3.setTextColor(inactiveColor)
        active.typeface = Typeface.DEFAULT
        inactive1.typeface = Typeface.DEFAULT
        inactive2.typeface = Typeface.DEFAULT
        inactive3.typeface = Typeface.DEFAULT
    }

    /**
     * Three-button version of activeButtonFour for the rear-camera positions. It uses the same
     * drawables, colours and default typeface.
     */
    private fun activeButtonThree(
        active: androidx.appcompat.widget.AppCompatButton,
        inactive1: androidx.appcompat.widget.AppCompatButton,
        inactive2: androidx.appcompat.widget.AppCompatButton
    ) {
        active.background = AppCompatResources.getDrawable(requireContext(), R.drawable.border_driving_mode_active)
        active.setTextColor(Color.parseColor("#1A1A1A"))
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.white_ff66ba9b)
        inactive1.background = AppCompatResources.getDrawable(requireContext(), R.drawable.border_rb_trans_white_stroke)
        inactive1.setTextColor(inactiveColor)
        inactive2.background = AppCompatResources.getDrawable(requireContext(), R.drawable.border_rb_trans_white_stroke)
        inactive2.setTextColor(inactiveColor)
        active.typeface = Typeface.DEFAULT
        inactive1.typeface = Typeface.DEFAULT
        inactive2.typeface = Typeface.DEFAULT
    }

    /**
     * Location codes outside 1 to 3 return without a toast.
     */
    private fun toastRearCameraSwitch(location: Int) {
        val label = when (location) {
            1 -> "左上角"
            2 -> "右上角"
            3 -> "关闭"
            else -> return
        }
        ToastUtils.showToast(requireContext(), "后置摄像头：$label")
    }

    /** 可见项之间间隔 12dp，首个可见项无间隔 */
    private fun applyVideoResolutionItemMargins() {
        // Gap is 12dp turned into pixels. At density 2.0 it is 24px. If the outdoor option is
        // hidden, super gets 0, high gets 24 and normal gets 24, so the first visible item always
        // sits flush.
        val density = resources.displayMetrics.density
        val gapPx = (12f * density).roundToInt()
        val radios = listOf(
            binding.rbOutdoorDefinition,
            binding.rbSuperDefinition,
            binding.rbHighDefinition,
            binding.rbNormalDefinition
        )
        var first = true
        radios.forEach { rb ->
            val lp = rb.layoutParams as? LinearLayoutCompat.LayoutParams ?: return@forEach
            // A hidden item's margin is set to 0 so that it cannot carry a gap from an earlier
            // layout.
            if (rb.visibility != View.VISIBLE) {
                lp.marginStart = 0
            } else {
                lp.marginStart = if (first) 0 else gapPx
                first = false
            }
            rb.layoutParams = lp
        }
    }

    /**
     * Same first-visible-item-flush rule as the definition row. Here the radios sit in a
     * RadioGroup, so RadioGroup.LayoutParams is expected, and a radio with any other params type
     * is skipped.
     */
    private fun applyRemoteControlItemMargins() {
        val density = resources.displayMetrics.density
        val gapPx = (12f * density).roundToInt()
        val radios = listOf(
            binding.rbAppControl,
            binding.rbHandleControl,
            binding.rbSteeringWheelControl
        )
        var first = true
        radios.forEach { rb ->
            val lp = rb.layoutParams as? RadioGroup.LayoutParams ?: return@forEach
            if (rb.visibility != View.VISIBLE) {
                lp.marginStart = 0
            } else {
                lp.marginStart = if (first) 0 else gapPx
                first = false
            }
            rb.layoutParams = lp
        }
    }

    /**
     * Same 12dp spacing pass for the rear-camera buttons. It runs only when the section is shown.
     */
    private fun applyRearCameraButtonMargins() {
        val density = resources.displayMetrics.density
        val gapPx = (12f * density).roundToInt()
        val buttons = listOf(
            binding.btnRearPositionLeftTop,
            binding.btnRearPositionRightTop,
            binding.btnRearPositionClose
        )
        var first = true
        buttons.forEach { btn ->
            val lp = btn.layoutParams as? LinearLayoutCompat.LayoutParams ?: return@forEach
            if (btn.visibility != View.VISIBLE) {
                lp.marginStart = 0
            } else {
                lp.marginStart = if (first) 0 else gapPx
                first = false
            }
            btn.layoutParams = lp
        }
    }

    /**
     * Listeners are attached after initView, so only user changes from here on reach the handlers.
     */
    private fun initListener() {
        binding.ivClose.clicks { onCloseDialog(this) }

        binding.rgSettingTab.setOnCheckedChangeListener { group, checkedId ->
            onSettingTabChanged(this, group, checkedId)
        }

        // Checking a remote-control radio posts its control-type code at once. No throttle applies
        // here.
        binding.rgRemoteControl.setOnCheckedChangeListener { group, checkedId ->
            onCzTypeChanged(group, checkedId)
        }

        // The three reverse switches are handled by static methods on
        // ExcavatorHydraulicControlSettingSettingsFragment, not by this dialog.
        binding.switchDirectionReverse.setOnCheckedChangeListener(ExcavatorHydraulicControlSettingSettingsFragment::onDirectionReverseChanged)

        binding.switchAcceleratorReverse.setOnCheckedChangeListener(ExcavatorHydraulicControlSettingSettingsFragment::onAcceleratorReverseChanged)

        binding.switchRotateReverse.setOnCheckedChangeListener(ExcavatorHydraulicControlSettingSettingsFragment::onRotateReverseChanged)
    }

    /**
     * Shows the container whose tab id matches and hides the other. An id that matches neither tab
     * hides both containers.
     */
    private fun switchSettingTab(checkedId: Int) {
        binding.layoutGeneralContainer.visibility =
            if (checkedId == R.id.rd_setting_general) View.VISIBLE else View.GONE
        binding.layoutRemoteContainer.visibility =
            if (checkedId == R.id.rd_setting_remote) View.VISIBLE else View.GONE
    }

    /**
     * Both badges use the same check drawable, and only their visibility differs. Exactly one is
     * shown, on the side that ctlLeft.isSelected indicates.
     */
    private fun refreshUserOperationBadges() {
        // 根据 ctlLeft 的 selected 状态切换左右角标显隐
        val leftSelected = binding.ctlLeft.isSelected
        binding.ivOperatorSettingBadgeCtlLeft.visibility = if (leftSelected) View.VISIBLE else View.GONE
        binding.ivOperatorSettingBadgeCtlRight.visibility = if (!leftSelected) View.VISIBLE else View.GONE
        val badgeRes = R.drawable.xiezi_drawable_checked_selected_check
        binding.ivOperatorSettingBadgeCtlLeft.setImageResource(badgeRes)
        binding.ivOperatorSettingBadgeCtlRight.setImageResource(badgeRes)
    }
}
