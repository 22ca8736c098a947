/*
 * A dialog docked to the right edge at full height that pages through excavator hydraulic control
 * settings in a ViewPager2. Only the RadioGroup changes the page. The page list depends on type:
 * for "901" the settings page is left out, so radio indexes are shifted by one when mapped to
 * pages. Leaving the custom-channel page restores the server channel parameters from
 * CarLinearConstant and posts RefreshChannelUiEvent. Dismissing does the same and also clears the
 * per-channel "set" flags. The binding is created in onCreateView and must exist before
 * onViewCreated runs initData, initView and initListener, in that order.
 */
package com.garvarel.sj.ui.driving.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.databinding.LayoutExcavatorControlSettingBinding
import com.garvarel.sj.ui.driving.adapter.DriveControlFragmentPagerAdapter
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent
import com.garvarel.sj.ui.driving.fragment.ExcavatorHydraulicControlSettingCustomFragment
import com.garvarel.sj.ui.driving.fragment.ExcavatorHydraulicControlSettingRemoteControlFragment
import com.garvarel.sj.ui.driving.fragment.ExcavatorHydraulicControlSettingSettingsFragment
import com.garvarel.sj.ui.driving.fragment.ExcavatorHydraulicControlSettingVideoFragment
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import org.greenrobot.eventbus.EventBus

class ControlSettingLinearDialog(type: String? = null, typeItem: String? = null, contentLayoutId: Int = 0) : DialogFragment(contentLayoutId) {

    // Kept in the arguments: a dialog that the system restores gets its saved arguments back.
    private val type: String? get() = arguments?.getString("type")
    private val typeItem: String? get() = arguments?.getString("typeItem")

    init {
        // Inside init these names resolve to the constructor parameters, not the getters, so the
        // values passed in are what get stored.
        arguments = Bundle().apply { putString("type", type); putString("typeItem", typeItem) }
    }

    private lateinit var binding: LayoutExcavatorControlSettingBinding
    private lateinit var pagerAdapter: DriveControlFragmentPagerAdapter
    /**
     * This list outlives the view: initData fills it only while it is empty, so a recreated view
     * reuses the same page fragment instances.
     */
    private val fragmentList = arrayListOf<Fragment>()

    companion object {
        const val TAG = "ControlSettingLinearDialog"

        @JvmStatic
        fun onRadioChecked(dialog: ControlSettingLinearDialog, group: RadioGroup, checkedId: Int) {
            // For "901" the hidden settings radio has no page, so the pages sit one before the radios.
            val firstPageRadio = if ("901" == dialog.type) 1 else 0
            for (i in 0 until group.childCount) {
                val buttonID = group.getChildAt(i).id
                if (buttonID == checkedId) {
                    dialog.binding.viewPage.setCurrentItem(i - firstPageRadio)
                }
            }
        }

        @JvmStatic
        fun dismissDialog(dialog: ControlSettingLinearDialog) {
            // Dismissing leads to onDismiss, which restores the channel parameters and clears the
            // flags.
            dialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutExcavatorControlSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.w(TAG, "onDismiss: >>>>>")
        // 关闭弹窗时恢复服务端的通道参数并刷新通道界面
        CarLinearConstant.restoreChannelParamsFromServer()
        EventBus.getDefault().post(RefreshChannelUiEvent())
        // Runs after the refresh event has been posted.
        initSetControl()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown. Wrap-content width, match-parent height
        // and END gravity make it a full-height side panel.
        if (dialog != null) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
            // 设置 Dialog 背景透明
            dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT) // 设置背景为透明
            val params = dialog?.window?.attributes
            params?.width = ViewGroup.LayoutParams.WRAP_CONTENT // 自适应宽度
            params?.height = WindowManager.LayoutParams.MATCH_PARENT // 全屏高度
            params?.gravity = Gravity.END
            dialog?.window?.attributes = params // 应用设置
        }
    }

    private fun initData() {
        if (fragmentList.isEmpty()) {
            if ("901" != type) {
                binding.rdDriveControlSettings.visibility = View.VISIBLE
                fragmentList.add(ExcavatorHydraulicControlSettingSettingsFragment(type))
            } else {
                binding.rdDriveControlSettings.visibility = View.GONE
            }
            fragmentList.add(ExcavatorHydraulicControlSettingVideoFragment())
            fragmentList.add(ExcavatorHydraulicControlSettingCustomFragment(type, typeItem))
            fragmentList.add(ExcavatorHydraulicControlSettingRemoteControlFragment())
        }
        // The adapter is rebuilt for each new view and bound to the child fragment manager and
        // this dialog's lifecycle, so the pages live and die with the dialog.
        pagerAdapter = DriveControlFragmentPagerAdapter(childFragmentManager, lifecycle)
        pagerAdapter.setData(fragmentList)
    }

    private fun initView() {
        // With swiping off, the radio listener is the only way to change pages.
        binding.viewPage.isUserInputEnabled = false
        binding.viewPage.adapter = pagerAdapter
    }

    private fun initListener() {
        // For "901" the hidden settings radio has no page, so the pages sit one before the radios.
        val firstPageRadio = if ("901" == type) 1 else 0
        binding.rgDriveControlSetting.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(this, group, checkedId)
        }
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Example: pages are settings, video, custom, so custom is index 2. For "901" they are
            // video, custom, so it is index 1.
            private val customChannelPageIndex = 2 - firstPageRadio
            // Starting at -1 means the first page selection never counts as leaving the custom
            // page.
            private var lastPosition = -1

            // 离开自定义通道页时恢复服务端通道参数
            override fun onPageSelected(position: Int) {
                // This fires only when moving from the custom page to another page; selecting the
                // same page again does nothing.
                if (lastPosition == customChannelPageIndex && position != customChannelPageIndex) {
                    CarLinearConstant.restoreChannelParamsFromServer()
                    EventBus.getDefault().post(RefreshChannelUiEvent())
                }
                lastPosition = position
            }
        })
        binding.ivClose.clicks {
            dismissDialog(this@ControlSettingLinearDialog)
        }
    }

    private fun initSetControl()
    {
        // Clears the "set" and "open set" flags for all eight channels, 16 flags in total, so the
        // next time the dialog opens it starts with every channel unmarked.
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
    }
}
