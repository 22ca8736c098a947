package com.garvarel.sj.ui.driving.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.FragmentExcavatorControlSettingSettingsBinding
import com.garvarel.sj.ui.driving.event.ChangeControlSettingCustomEvent
import com.garvarel.sj.ui.driving.event.ChangeMixedControlEvent
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.luck.picture.lib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 挖掘机液压控制设置 - 设置界面
 * @property binding FragmentExcavatorControlSettingSettingsBinding
 * @property type String
 */
class ExcavatorHydraulicControlSettingSettingsFragment(val type: String? = null) : BaseFragment() {
    lateinit var binding: FragmentExcavatorControlSettingSettingsBinding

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
    ): View? {
        binding = FragmentExcavatorControlSettingSettingsBinding.inflate(inflater, container, false)
        return binding.root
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

        // Worked out once. The mixed-control row is shown, and its listener attached, only when
        // this is true.
        val isExcavatorHydraulic = CarLinearConstant.isExcavatorHydraulic(type)

        binding.dividerMixedControl.visibility =
            if (isExcavatorHydraulic) View.VISIBLE else View.GONE
        binding.tvMixedControl.visibility = if (isExcavatorHydraulic) View.VISIBLE else View.GONE
        binding.tgMixedControl.visibility = if (isExcavatorHydraulic) View.VISIBLE else View.GONE

        // Type "401" runs after the mixed-control visibility above, so it hides that row even when
        // isExcavatorHydraulic is true.
        if (type == "401") {
            binding.divider2.visibility = View.GONE
            binding.tvRotateReverse.visibility = View.GONE
            binding.tgRotateReverse.visibility = View.GONE
            binding.tvOperatorSet.visibility = View.GONE
            binding.ll.visibility = View.GONE
            binding.divider3.visibility = View.GONE
            binding.dividerMixedControl.visibility = View.GONE
            binding.tvMixedControl.visibility = View.GONE
            binding.tgMixedControl.visibility = View.GONE
        }

        // isOperationReverse true means the left operator is selected. Exactly one of ctlLeft and
        // ctlRight is selected.
        if (CarLinearConstant.isOperationReverse) {
            binding.ctlLeft.isSelected = true
            binding.ctlRight.isSelected = false
        } else {
            binding.ctlLeft.isSelected = false
            binding.ctlRight.isSelected = true
        }
        // Reads isSelected, so it has to run after the selection above is set.
        refreshAgentOperationBadges()
        binding.ctlLeft.clicks { applyLeftOperator(this@ExcavatorHydraulicControlSettingSettingsFragment) }
        binding.ctlRight.clicks { applyRightOperator(this@ExcavatorHydraulicControlSettingSettingsFragment) }
        // Each toggle's checked state is restored before its listener is attached, so restoring
        // posts no event and does not rewrite CarLinearConstant.
        binding.tgOperatorReverse.isChecked = CarLinearConstant.isDirectionReverse
        binding.tgOperatorReverse.setOnCheckedChangeListener { buttonView, isChecked ->
            onDirectionReverseChanged(buttonView, isChecked)
        }
        binding.tgJinTuiReverse.isChecked = CarLinearConstant.isAcceleratorReverse
        binding.tgJinTuiReverse.setOnCheckedChangeListener { buttonView, isChecked ->
            onAcceleratorReverseChanged(buttonView, isChecked)
        }
        binding.tgRotateReverse.isChecked = CarLinearConstant.isRotateReverse
        binding.tgRotateReverse.setOnCheckedChangeListener { buttonView, isChecked ->
            onRotateReverseChanged(buttonView, isChecked)
        }
        // For other types tgMixedControl stays hidden with no listener, so
        // CarLinearConstant.mixedControl is never changed from this screen.
        if (isExcavatorHydraulic) {
            binding.tgMixedControl.isChecked = CarLinearConstant.mixedControl
            binding.tgMixedControl.setOnCheckedChangeListener { buttonView, isChecked ->
                onMixedControlChanged(buttonView, isChecked)
            }
        }

    }

    /**
     * Shows the left badge when ctlLeft is selected and the right badge otherwise. Both badges get
     * the same drawable.
     */
    private fun refreshAgentOperationBadges() {
        val isLeftSelected = binding.ctlLeft.isSelected
        binding.ivOperatorSettingBadgeCtlLeft.visibility =
            if (isLeftSelected) View.VISIBLE else View.GONE
        binding.ivOperatorSettingBadgeCtlRight.visibility =
            if (isLeftSelected) View.GONE else View.VISIBLE
        val unselectedDrawable = R.drawable.ico_lts_xuan
        binding.ivOperatorSettingBadgeCtlLeft.setImageResource(unselectedDrawable)
        binding.ivOperatorSettingBadgeCtlRight.setImageResource(unselectedDrawable)
    }

    companion object {
        /**
         * Selection is set before the badge refresh, which reads isSelected. The constant is set
         * before the event is posted, so code reacting to ChangeReverseEvent reads the new value.
         * requireActivity throws if the fragment is no longer attached.
         */
        private fun applyLeftOperator(fragment: ExcavatorHydraulicControlSettingSettingsFragment) {
            fragment.binding.ctlLeft.isSelected = true
            fragment.binding.ctlRight.isSelected = false

            CarLinearConstant.isOperationReverse = true
            fragment.refreshAgentOperationBadges()

            EventBus.getDefault().post(ChangeReverseEvent())
            ToastUtils.showToast(fragment.requireActivity(), "切换成功！")
        }

        private fun applyRightOperator(fragment: ExcavatorHydraulicControlSettingSettingsFragment) {
            fragment.binding.ctlLeft.isSelected = false
            fragment.binding.ctlRight.isSelected = true

            CarLinearConstant.isOperationReverse = false
            fragment.refreshAgentOperationBadges()

            EventBus.getDefault().post(ChangeReverseEvent())
            ToastUtils.showToast(fragment.requireActivity(), "切换成功！")
        }

        /**
         * All three reverse toggles post the same ChangeReverseEvent with no arguments. Which flag
         * changed can only be found by reading CarLinearConstant.
         */
        @JvmStatic
        fun onDirectionReverseChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            CarLinearConstant.isDirectionReverse = isChecked
            EventBus.getDefault().post(ChangeReverseEvent())
        }

        @JvmStatic
        fun onAcceleratorReverseChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            CarLinearConstant.isAcceleratorReverse = isChecked
            EventBus.getDefault().post(ChangeReverseEvent())
        }

        @JvmStatic
        fun onRotateReverseChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            CarLinearConstant.isRotateReverse = isChecked
            EventBus.getDefault().post(ChangeReverseEvent())
        }

        /**
         * Order: the flag is set through setMixedControlEnabled, then initSendCMDTask runs, then
         * ChangeMixedControlEvent carries the new value, followed by
         * ChangeControlSettingCustomEvent.
         */
        @JvmStatic
        fun onMixedControlChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            CarLinearConstant.setMixedControlEnabled(isChecked)
            UdpUtilsLinear.instance.initSendCMDTask()
            EventBus.getDefault().post(ChangeMixedControlEvent(isChecked))
            EventBus.getDefault().post(ChangeControlSettingCustomEvent())
        }
    }
}
