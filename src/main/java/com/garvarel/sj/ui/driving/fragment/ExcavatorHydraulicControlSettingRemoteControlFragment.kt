package com.garvarel.sj.ui.driving.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.garvarel.sj.R
import com.garvarel.sj.databinding.FragmentDriveControlSettingRemoteControlBinding
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

/**
 * 挖掘机液压控制设置 - 遥控界面
 * @property binding FragmentDriveControlSettingRemoteControlBinding
 */
class ExcavatorHydraulicControlSettingRemoteControlFragment : BaseFragment() {
    lateinit var binding: FragmentDriveControlSettingRemoteControlBinding

    companion object {
        /**
         * Codes posted here match the isBinding values that onViewCreated maps back to the same
         * buttons: 1 right top, 4 left top, 5 close.
         */
        @JvmStatic
        fun onCameraPositionChanged(group: RadioGroup?, checkedId: Int) {
            handleCameraPosition(group, checkedId)
        }

        private fun handleCameraPosition(group: RadioGroup?, checkedId: Int) {
            // An id other than these three posts nothing.
            when (checkedId) {
                R.id.rg_left_top -> EventBus.getDefault().post(ChangeCZTypeEvent(4))
                R.id.rg_right_top -> EventBus.getDefault().post(ChangeCZTypeEvent(1))
                R.id.rd_close -> EventBus.getDefault().post(ChangeCZTypeEvent(5))
            }
        }
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Buttons are hidden before the selection is restored and margins are applied, because the
        // margin pass only counts visible buttons.
        if (TextUtils.isEmpty(CarLinearConstant.handleTransmitter)) {
            binding.rgRightTop.visibility = View.GONE
        }
        if (TextUtils.isEmpty(CarLinearConstant.steeringTransmitter)) {
            binding.rdClose.visibility = View.GONE
        }

        // The checked button is restored before the listener is attached, so restoring posts no
        // ChangeCZTypeEvent. Any other isBinding value leaves no button checked.
        when (CarLinearConstant.isBinding) {
            1 -> binding.rgRightTop.isChecked = true
            4 -> binding.rgLeftTop.isChecked = true
            5 -> binding.rdClose.isChecked = true
        }
        // Runs after the visibility changes above, so the first visible button gets no start
        // margin.
        applyRemoteControlItemMargins()
        binding.rgCameraPosition.setOnCheckedChangeListener { group, checkedId ->
            onCameraPositionChanged(group, checkedId)
        }
    }

    /**
     * 可见选项中除第一个外，均设置 12dp 的起始间距
     */
    private fun applyRemoteControlItemMargins() {
        // 12dp scaled by screen density; on a density 2.0 screen this is 12 * 2.0 = 24.0 before
        // roundToInt.
        val margin12dp = (12 * resources.displayMetrics.density).roundToInt()
        var hasVisible = false
        // Goes in layout order: left top, right top, close. With right top hidden, left top gets
        // 0, right top 0 and close 12dp.
        arrayOf(binding.rgLeftTop, binding.rgRightTop, binding.rdClose).forEach { radioButton ->
            val params = radioButton.layoutParams as? RadioGroup.LayoutParams ?: return@forEach
            if (radioButton.visibility != View.VISIBLE) {
                params.marginStart = 0
            } else {
                params.marginStart = if (hasVisible) margin12dp else 0
                hasVisible = true
            }
            // Reassigning layoutParams makes the new margin take effect in the next layout.
            radioButton.layoutParams = params
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * [.onCreate] and [.onActivityCreated].
     *
     * If you return a View from here, you will later be called in
     * [.onDestroyView] when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDriveControlSettingRemoteControlBinding.inflate(inflater, container, false)
        return binding.root
    }
}
