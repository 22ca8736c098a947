/*
 * Hosts the five settings pages in a ViewPager2 fed by DriveControlFragmentPagerAdapter. Swiping
 * is off, so the only way to change page is the radio group's checked id, which onCheckedChanged
 * maps to an index. A page-change callback remembers the last page; on leaving the parameter or
 * custom page it reloads those values from the server through CarConstant. onDismiss does both
 * reloads again and clears CarConstant's isDirection and isCH set flags, and onStart shapes the
 * window into a transparent, full-height end-side panel.
 */
package com.garvarel.sj.ui.driving.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.sj.R
import com.garvarel.sj.databinding.LayoutDriveControlSettingBinding
import com.garvarel.sj.ui.driving.adapter.DriveControlFragmentPagerAdapter
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent
import com.garvarel.sj.ui.driving.fragment.DriveControlSettingCustomFragment
import com.garvarel.sj.ui.driving.fragment.DriveControlSettingParamFragment
import com.garvarel.sj.ui.driving.fragment.DriveControlSettingRemoteControlFragment
import com.garvarel.sj.ui.driving.fragment.DriveControlSettingSettingsFragment
import com.garvarel.sj.ui.driving.fragment.DriveControlSettingVideoFragment
import com.garvarel.sj.ui.driving.utils.CarConstant
import org.greenrobot.eventbus.EventBus

/**
 * The car's control settings: a full-height side panel whose five pages (settings, parameters,
 * video, custom channels, remote control) are switched only through the radio group. Values being
 * tried and not saved go back to the server's when their page is left or the panel closes.
 */
class DriveControlSettingDialog : DialogFragment() {

    private lateinit var binding: LayoutDriveControlSettingBinding
    private val fragmentList = arrayListOf<Fragment>()

    companion object {
        const val TAG = "DriveControlSettingDialog"
        // These indexes must match the order of fragmentList and the ids in onCheckedChanged:
        // parameters are second and custom channels fourth.
        private const val PARAM_PAGE_INDEX = 1
        private const val CUSTOM_PAGE_INDEX = 3

        @JvmStatic
        fun onCloseClicked(dialog: DriveControlSettingDialog, v: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCheckedChanged(dialog: DriveControlSettingDialog, group: RadioGroup, checkedId: Int) {
            val page = when (checkedId) {
                // Any id not listed here, including the settings radio, selects page 0.
                R.id.rdDriveControlSetting_param -> 1
                R.id.rdDriveControlSetting_video -> 2
                R.id.rdDriveControlSetting_custom -> 3
                R.id.rdDriveControlSetting_remoteControl -> 4
                else -> 0
            }
            // false switches straight to the page with no scroll animation.
            dialog.binding.viewPage.setCurrentItem(page, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutDriveControlSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is a field and outlives the view; without this check a recreated view would
        // append five more fragments.
        if (fragmentList.isEmpty()) {
            fragmentList.add(DriveControlSettingSettingsFragment())
            fragmentList.add(DriveControlSettingParamFragment())
            fragmentList.add(DriveControlSettingVideoFragment())
            fragmentList.add(DriveControlSettingCustomFragment())
            fragmentList.add(DriveControlSettingRemoteControlFragment())
        }
        val pagerAdapter = DriveControlFragmentPagerAdapter(childFragmentManager, lifecycle)
        pagerAdapter.setData(fragmentList)
        // With swipes off, a page can never be shown unless its radio button is checked.
        binding.viewPage.isUserInputEnabled = false
        binding.viewPage.adapter = pagerAdapter
        binding.rgDriveControlSetting.setOnCheckedChangeListener { group, checkedId ->
            onCheckedChanged(this, group, checkedId)
        }
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at -1 so the first selection restores nothing.
            private var lastPosition = -1

            override fun onPageSelected(position: Int) {
                if (lastPosition == PARAM_PAGE_INDEX && position != PARAM_PAGE_INDEX) {
                    CarConstant.restoreDriveParamFromServer()
                }
                // The refresh event is posted after the reload so its receivers see the server
                // values.
                if (lastPosition == CUSTOM_PAGE_INDEX && position != CUSTOM_PAGE_INDEX) {
                    CarConstant.restoreChannelParamsFromServer()
                    EventBus.getDefault().post(RefreshChannelUiEvent())
                }
                lastPosition = position
            }
        })
        binding.ivClose.setOnClickListener { onCloseClicked(this, it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            val params = window.attributes
            // Wrap width, full height and END gravity make the dialog a strip along the end edge,
            // which is the right edge in left-to-right layouts.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.END
            window.attributes = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing the panel fires no page change, so this drops unsaved values whichever page was
        // open.
        CarConstant.restoreDriveParamFromServer()
        CarConstant.restoreChannelParamsFromServer()
        EventBus.getDefault().post(RefreshChannelUiEvent())
        // All fourteen set flags go back to false, so the next opening starts with none of them
        // set.
        CarConstant.isDirectionLeftSet = false
        CarConstant.isDirectionRightSet = false
        CarConstant.isCH3Set = false
        CarConstant.isCH4Set = false
        CarConstant.isCH5Set = false
        CarConstant.isCH6Set = false
        CarConstant.isCH7Set = false
        CarConstant.isCH8Set = false
        CarConstant.isCH3OpenSet = false
        CarConstant.isCH4OpenSet = false
        CarConstant.isCH5OpenSet = false
        CarConstant.isCH6OpenSet = false
        CarConstant.isCH7OpenSet = false
        CarConstant.isCH8OpenSet = false
    }
}
