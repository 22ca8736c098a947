/*
 * Routes the result of a request to the screen that asked for it. The handler is built with an
 * activity and a fixed caseIndex, and is invoked as a plain function with the result, which may be
 * null. Each case casts both the result and the activity to the types it expects, then fills
 * views, updates adapters, saves the session, starts a payment or navigates. The paged-list cases
 * share one pattern: page 1 replaces the adapter items, later pages append, and the empty layout
 * is switched on once the adapter holds no items. Because every case casts, the activity passed in
 * must match the caseIndex, or the cast throws ClassCastException before any view changes.
 */
package com.garvarel.app.model

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.activity.callbacks.ChannelInfo
import app.activity.callbacks.ChannelState
import app.activity.callbacks.ChannelTab
import app.activity.callbacks.ControlType
import app.activity.callbacks.RangeSnapshot
import com.garvarel.mylibrary.R
import com.garvarel.mylibrary.utils.AppManager
import com.garvarel.mylibrary.utils.ToastUtil
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.bean.AlipayDepositBean
import com.garvarel.sj.bean.AreaBean
import com.garvarel.sj.bean.BalanceInfoBean
import com.garvarel.sj.bean.ListDrivingRecord
import com.garvarel.sj.bean.MineInfoBean
import com.garvarel.sj.bean.MyAppointmentList
import com.garvarel.sj.bean.MyComplainList
import com.garvarel.sj.bean.PlaceBean
import com.garvarel.sj.bean.UploadImgBean
import com.garvarel.sj.bean.UserBean
import com.garvarel.sj.bean.WithdrawRecordListBean
import com.garvarel.sj.ui.activity.AddCarActivity
import com.garvarel.sj.ui.activity.CarDetailActivity
import com.garvarel.sj.ui.activity.ChangePhoneActivity
import com.garvarel.sj.ui.activity.DrivingOnlineActivity
import com.garvarel.sj.ui.activity.DrivingRecordActivity
import com.garvarel.sj.ui.activity.LoginActivity
import com.garvarel.sj.ui.activity.MyAppealActivity
import com.garvarel.sj.ui.activity.MyAppointmentActivity
import com.garvarel.sj.ui.activity.PlaceInfoActivity
import com.garvarel.sj.ui.activity.RegisterActivity
import com.garvarel.sj.ui.activity.SelectAreaActivity
import com.garvarel.sj.ui.activity.SettingActivity
import com.garvarel.sj.ui.activity.UserRechargeActivity
import com.garvarel.sj.ui.activity.WithdrawalRecordActivity
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.WxPayBean
import com.garvarel.sj.utils.WxUtil
import com.noober.background.view.BLTextView
import com.garvarel.sj.utils.UserSession
import java.util.EnumMap
import java.util.Locale

/**
 * 请求结果回调：按 caseIndex 把结果交给对应的 Activity 处理
 */
class ResultHandler(
    val activity: Activity,
    val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Picks a branch only by caseIndex, which is fixed at construction. Data may be null in every
     * case; some branches return early on null, and others pass null on to views or adapters.
     */
    override fun invoke(data: Any?) {
        val act = activity

        when (caseIndex) {
            /* #0 */
            0 -> {
                // A null result, a null file list or an empty file list all give a null imgStr,
                // and the save still goes ahead. Only the first uploaded file is used.
                val result = data as UploadImgBean?
                val imgStr = result?.file?.firstOrNull()
                val addCarActivity = act as AddCarActivity
                // The image is stored on carInfo through a safe call, so nothing is stored when
                // carInfo is null. buildParams still receives imgStr directly.
                addCarActivity.carInfo?.imgStr = imgStr
                // editMode decides between updating an existing car and adding a new one. Both
                // calls get params built from the same imgStr.
                if (addCarActivity.editMode) {
                    addCarActivity.viewModel.editCar(addCarActivity.buildParams(imgStr))
                } else {
                    addCarActivity.viewModel.addCar(addCarActivity.buildParams(imgStr))
                }
            }

            /* #1 */
            1 -> {
                // A null result returns before any view is touched, and the activity keeps its
                // previous carInfo.
                val carInfo = data as CarInfoBean.InfoDTO? ?: return
                val activity = act as CarDetailActivity
                activity.carInfo = carInfo
                // The mixed-control title shows only for carType "21". Middle row 2 of the channel
                // block is hidden for every type.
                activity.binding.llMixedControlTitle.visibility = if (carInfo.carType == "21") View.VISIBLE else View.GONE
                activity.binding.llCarChannel.clDirectionMiddle2.visibility = View.GONE
                // carType "10" shows setting rows 1, 4, 5 and 6 and hides the channel description.
                // Every other type hides rows 1, 3, 4, 5 and 6 and shows the description instead.
                if (carInfo.carType == "10") {
                    activity.binding.llCarChannel.llChannelDescription.visibility = View.GONE
                    activity.binding.llCarSettings.clDirectionMiddle1.visibility = View.VISIBLE
                    activity.binding.llCarSettings.clDirectionMiddle4.visibility = View.VISIBLE
                    activity.binding.llCarSettings.clDirectionMiddle5.visibility = View.VISIBLE
                    activity.binding.llCarSettings.clDirectionMiddle6.visibility = View.VISIBLE

                    // The old direction values are cleared before the four seek bars below are
                    // bound, so values from an earlier load are not carried over.
                    activity.directionValues.clear()
                    // Each call pairs a control type and its server value with its own middle, min
                    // and max labels and seek bar. Direction center uses set 1, direction dynamics
                    // set 5, accelerator center set 4 and accelerator dynamics set 6.
                    activity.bindDirectionSeekBar(
                        ControlType.DIRECTION_CENTER,
                        carInfo.directionCenter,
                        activity.binding.llCarSettings.tvSeekMiddle1,
                        activity.binding.llCarSettings.tvSeekbarMinValue1,
                        activity.binding.llCarSettings.tvSeekbarMaxValue1,
                        activity.binding.llCarSettings.seekbar1
                    )
                    activity.bindDirectionSeekBar(
                        ControlType.DIRECTION_DYNAMICS,
                        carInfo.directionDynamicsValue,
                        activity.binding.llCarSettings.tvSeekMiddle5,
                        activity.binding.llCarSettings.tvSeekbarMinValue5,
                        activity.binding.llCarSettings.tvSeekbarMaxValue5,
                        activity.binding.llCarSettings.seekbar5
                    )

                    activity.bindDirectionSeekBar(
                        ControlType.ACCELERATOR_CENTER,
                        carInfo.acceleratorCenter,
                        activity.binding.llCarSettings.tvSeekMiddle4,
                        activity.binding.llCarSettings.tvSeekbarMinValue4,
                        activity.binding.llCarSettings.tvSeekbarMaxValue4,
                        activity.binding.llCarSettings.seekbar4
                    )
                    activity.bindDirectionSeekBar(
                        ControlType.ACCELERATOR_DYNAMICS,
                        carInfo.acceleratorDynamicsValue,
                        activity.binding.llCarSettings.tvSeekMiddle6,
                        activity.binding.llCarSettings.tvSeekbarMinValue6,
                        activity.binding.llCarSettings.tvSeekbarMaxValue6,
                        activity.binding.llCarSettings.seekbar6
                    )
                } else {
                    activity.binding.llCarSettings.clDirectionMiddle1.visibility = View.GONE
                    activity.binding.llCarSettings.clDirectionMiddle3.visibility = View.GONE
                    activity.binding.llCarSettings.clDirectionMiddle4.visibility = View.GONE
                    activity.binding.llCarSettings.clDirectionMiddle5.visibility = View.GONE
                    activity.binding.llCarSettings.clDirectionMiddle6.visibility = View.GONE
                    activity.binding.llCarChannel.llChannelDescription.visibility = View.VISIBLE
                }
                activity.binding.tvCarName.text = carInfo.carName
                activity.binding.tvCarTip.text = carInfo.characteristic
                activity.binding.tvCarSpeed.text = carInfo.topSpeed
                activity.binding.tvCarPower.text = carInfo.vehicleBattery

                val definitionMask = carInfo.videoSelection
                // Parses the comma-separated selection. Each token is trimmed, tokens that are not
                // integers are dropped, only values 1 to 4 are kept, and duplicates are removed.
                // For example, "1, 3,x,7,3" gives {1, 3}, and a null mask gives an empty set.
                val definitionCodes = definitionMask?.split(",")?.mapNotNull { token -> token.trim().toIntOrNull() }
                    ?.filter { it in 1..4 }?.toSet()
                    .orEmpty()
                val videoDefinitions = activity.videoDefinitions
                videoDefinitions.clear()
                // If no valid code is left, the list falls back to the single code 2, so the video
                // buttons are never refreshed from an empty list.
                if (definitionCodes.isEmpty()) {
                    videoDefinitions += 2
                } else {
                    videoDefinitions += definitionCodes
                }
                activity.refreshVideoButtons()
                val cameraType = carInfo.selectRearCamera
                // Only 0, 1 and 2 pass through. Any other value becomes 0. For example, 5 gives 0.
                val rearCamera = when (cameraType) {
                    0, 1, 2 -> cameraType
                    else -> 0
                }
                activity.rearCameraType = rearCamera
                activity.refreshCameraButtons()
                // Builds the pairs ch1 to ch8 in fixed order and drops any whose detail is null. A
                // null vehicleConfigDetail gives an empty list.
                val configEntries = carInfo.vehicleConfigDetail?.let {
                    listOf(
                        "ch1" to it.chOne,
                        "ch2" to it.chTwo,
                        "ch3" to it.chThree,
                        "ch4" to it.chFour,
                        "ch5" to it.chFive,
                        "ch6" to it.chSix,
                        "ch7" to it.chSeven,
                        "ch8" to it.chEight
                    )
                }.orEmpty().filter { it.second != null }
                // 车型 10 不展示 ch1、ch2
                val displayChannels = if (carInfo.carType == "10") {
                    // Only the displayed list loses ch1 and ch2. configEntries keeps them, and the
                    // channel ranges below are still built from it.
                    configEntries.filterNot { it.first == "ch1" || it.first == "ch2" }
                } else {
                    configEntries
                }

                // Despite its name, channelNames is a Boolean. It is true when no channel is left
                // to display, and it selects the clearing branch below.
                val channelNames = displayChannels.isEmpty()
                val descriptions = displayChannels.map { it.first }
                activity.binding.llCarChannel.llChannelDescriptionContent.run {
                    removeAllViews()
                    val context = activity.binding.root.context
                    // activity.carInfo was set from this result above, so the label map follows
                    // the same carType. Types "20", "22" and "23" get their own name maps, and all
                    // others get the default one.
                    val names = when (activity.carInfo?.carType) {
                        "20" -> activity.cameraAngleNames
                        "22" -> activity.hammerNames
                        "23" -> activity.gripperNames
                        else -> activity.defaultChannelNames
                    }
                    // 通道说明每行两列
                    descriptions.chunked(2).forEachIndexed { index, keys ->
                        val row = LinearLayoutCompat(context).apply {
                            // Only rows after the first get a 4dp top margin.
                            layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            ).apply {
                                if (index > 0) topMargin = activity.dpToPx(4)
                            }
                            orientation = LinearLayoutCompat.HORIZONTAL
                        }
                        keys.forEach { key ->
                            val label = names[key] ?: key.uppercase(Locale.getDefault())
                            val tv = AppCompatTextView(context).apply {
                                text = label
                                setTextColor(ContextCompat.getColor(context, R.color.text_main))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                // Zero width with weight 1 splits the row evenly between its
                                // labels.
                                layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f)
                            }
                            row.addView(tv)
                        }
                        // With an odd number of channels, the last row holds a single label. The
                        // weighted placeholder keeps that label at half width. For example, 5
                        // channels give rows of 2, 2 and 1, and the last row gets one placeholder.
                        if (keys.size == 1) {
                            val placeholder = View(context).apply {
                                layoutParams = LinearLayoutCompat.LayoutParams(0, 0, 1f)
                            }
                            row.addView(placeholder)
                        }
                        addView(row)
                    }
                    // The description block is hidden when there is no key to describe.
                    visibility = if (descriptions.isEmpty()) View.GONE else View.VISIBLE
                }

                val overrides = activity.channelValueOverrides
                val values = activity.carChannelValues
                val rows = activity.channelRows
                val tabs = activity.channelItems

                // When nothing is displayed, the tab, row, value and override collections are
                // emptied and no channel stays selected.
                if (channelNames) {
                    tabs.clear()
                    rows.clear()
                    values.clear()
                    overrides.clear()
                    activity.selectedChannelKey = null
                } else {
                    activity.run {
                        // All four collections and the existing tab views are cleared before
                        // rebuilding, so reloading the car does not duplicate tabs or ranges.
                        channelItems.clear()
                        channelRows.clear()
                        carChannelValues.clear()
                        channelValueOverrides.clear()
                        binding.llCarChannel.llTabContainer.removeAllViews()
                        // Iterates configEntries rather than the displayed list. Rows and ranges
                        // therefore exist for ch1 and ch2 even when carType "10" gives them no
                        // tab.
                        configEntries.forEach { (key, channelDetail) ->
                            val nameRaw = key
                            val title = nameRaw.uppercase(Locale.getDefault())
                            channelRows.add(ChannelInfo(nameRaw, title, channelDetail))
                            // Each channel keeps OPEN, MEDIAN and CLOSE ranges built from the
                            // server values. Overrides start from copyChannelRanges of the same map.
                            val rangeMap = EnumMap<ChannelState, RangeSnapshot>(ChannelState::class.java).apply {
                                put(ChannelState.OPEN, CarDetailActivity.rangeToSnapshot(channelDetail?.openValue))
                                put(ChannelState.MEDIAN, CarDetailActivity.rangeToSnapshot(channelDetail?.centerValue))
                                put(ChannelState.CLOSE, CarDetailActivity.rangeToSnapshot(channelDetail?.closeValue))
                            }
                            carChannelValues[nameRaw] = rangeMap
                            channelValueOverrides[nameRaw] = CarDetailActivity.copyChannelRanges(rangeMap)
                        }

                        // One tab is created per displayed key, in the same order as the
                        // description labels.
                        descriptions.forEach { nameRaw ->
                            val tvName = nameRaw.uppercase(Locale.getDefault())

                            val context = binding.root.context

                            // Weight 1 with zero width gives every tab an equal share of the
                            // container.
                            val container = LinearLayoutCompat(context).apply {
                                layoutParams = LinearLayoutCompat.LayoutParams(
                                    0,
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    1f
                                )
                                orientation = LinearLayoutCompat.VERTICAL
                                gravity = Gravity.CENTER
                                setPadding(0, dpToPx(8), 0, dpToPx(8))
                                isClickable = true
                                isFocusable = true
                                // Resolves the theme's selectableItemBackground attribute and uses
                                // its resource id as the tab background, so the tab shows standard
                                // touch feedback.
                                val outValue = TypedValue()
                                binding.root.context.theme.resolveAttribute(
                                    android.R.attr.selectableItemBackground,
                                    outValue,
                                    true
                                )
                                setBackgroundResource(outValue.resourceId)
                            }

                            val nameView = AppCompatTextView(context).apply {
                                layoutParams = LinearLayoutCompat.LayoutParams(
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                }
                                text = tvName
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                setTextColor(ContextCompat.getColor(context, R.color.text_main))
                                typeface = Typeface.DEFAULT
                                gravity = Gravity.CENTER
                                includeFontPadding = false
                            }

                            val indicator = View(context).apply {
                                layoutParams = LinearLayoutCompat.LayoutParams(
                                    dpToPx(20),
                                    dpToPx(2)
                                ).apply {
                                    topMargin = dpToPx(4)
                                    gravity = Gravity.CENTER_HORIZONTAL
                                }
                                setBackgroundResource(R.drawable.category_small_indicator_selected)
                                // The indicator starts hidden on every tab.
                                visibility = View.GONE
                            }

                            container.addView(nameView)
                            container.addView(indicator)

                            val tab = ChannelTab(container, nameView, indicator, nameRaw)
                            channelItems.add(tab)
                            binding.llCarChannel.llTabContainer.addView(container)
                            container.setOnClickListener {
                                // The index is looked up with indexOf when the tab is clicked, not
                                // captured when the tab is built.
                                selectChannel(channelItems.indexOf(tab))
                            }
                        }
                        // This is reached only when at least one key is displayed, so index 0
                        // exists. The first tab is selected after all tabs are built.
                        selectChannel(0)
                    }
                }

                // pendingRefresh stays true only while the switch is set from loaded data. Any
                // mixedControl value other than 0 checks the switch.
                activity.pendingRefresh = true
                activity.binding.switchMixedControl.isChecked = carInfo.mixedControl != 0
                activity.pendingRefresh = false
                activity.binding.edtPassword.setText(carInfo.password)
            }

            /* #2 */
            2 -> {
                // Runs after a save succeeds.
                ToastUtil.show("保存成功！")
                val activity = act as CarDetailActivity
                // If a key is pending and the saved values contain it, its override is rebuilt
                // from the saved ranges and the pending key is cleared. If the key is missing from
                // carChannelValues, pendingKey stays set.
                activity.pendingKey?.let { key ->
                    val newRange = activity.carChannelValues[key]?.let { CarDetailActivity.copyChannelRanges(it) }
                    if (newRange != null) {
                        activity.channelValueOverrides[key] = newRange
                        activity.pendingKey = null
                    }
                }
            }

            /* #3 */
            3 -> {
                // Starts the activity's countdown timer only if it exists.
                ToastUtil.show(R.string.bind_car_success)
                (act as ChangePhoneActivity).countDownTimer?.start()
            }

            /* #4 */
            4 -> {
                val bean = data as MineInfoBean?
                val changePhoneActivity = act as ChangePhoneActivity
                // Uses the fetched number after trimming. When it is null or blank, the session
                // user's phone, also trimmed, is used. If both are missing, the display is set to
                // an empty string.
                val phoneNumber = bean?.phone_number?.let {
                    it.trim()
                } ?: ""
                val displayPhone = phoneNumber.takeIf { it.isNotEmpty() }
                    ?: UserSession.getInstance().getUser().phone?.let { it.trim() }
                    ?: ""
                changePhoneActivity.binding.tvCurrentPhoneDisplay.text = displayPhone
            }

            /* #5 */
            5 -> {
                // The list is cast unchecked and handed to the adapter without checking its
                // element type.
                @Suppress("UNCHECKED_CAST")
                val list = data as List<Nothing>?
                val driveActivity = act as DrivingOnlineActivity
                // Page 1 replaces the list and later pages append. A null result on a later page
                // appends nothing. The empty layout is shown only when the adapter ends up empty.
                if (driveActivity.page == 1) driveActivity.adapter.submitList(list)
                else list?.let { driveActivity.adapter.addAll(it) }
                driveActivity.binding.refresh.r()
                // The empty layout is only switched on here and never switched off. It appears
                // when the adapter holds no items after the page is applied.
                if (driveActivity.adapter.items.isEmpty()) {
                    driveActivity.adapter.isStateViewEnable = true
                    driveActivity.adapter.setStateViewLayout(act, R.layout.adapter_empty)
                }
            }

            /* #6 */
            6 -> {
                val listBean = data as ListDrivingRecord?
                val driveActivity = act as DrivingRecordActivity
                // On page 1, a null result submits null. On later pages, a null result adds
                // nothing.
                if (driveActivity.page == 1) driveActivity.adapter.submitList(listBean?.content)
                else listBean?.let { driveActivity.adapter.addAll(it.content) }
                driveActivity.binding.refresh.r()
                if (driveActivity.adapter.items.isEmpty()) {
                    driveActivity.adapter.isStateViewEnable = true
                    driveActivity.adapter.setStateViewLayout(act, R.layout.adapter_empty)
                }
            }

            /* #7 */
            7 -> {
                ToastUtil.show(R.string.bind_car_success)
                (act as LoginActivity).countDownTimer?.start()
            }

            /* #8 */
            8 -> {
                // A null user returns early, so nothing is saved and the screen stays open.
                val userBean = data as UserBean? ?: return
                val loginActivity = act as LoginActivity

                // loginMode decides the second argument saved with the user, "1" or "2".
                if (loginActivity.loginMode)
                    UserSession.getInstance().saveUser(userBean, "1")
                else
                    UserSession.getInstance().saveUser(userBean, "2")

                // Only a new user who signed in through loginMode goes to area selection with data
                // 1 and from "from_register". Everyone else is sent to the main screen. The screen
                // is finished before navigating in the first branch and after navigating in the
                // second.
                if (loginActivity.loginMode && userBean.new_user == 1) {
                    ToastUtil.show(R.string.register_success)
                    act.finish()
                    // 进入区域选择页（from_register）
                    ARouter.getInstance().build("/app/SelectAreaActivity").withInt("data", 1).withString("from", "from_register").navigation()
                } else {
                    ToastUtil.show(R.string.login_success)
                    // 跳转到主页
                    ARouter.getInstance()
                    ARouter.getInstance().build("/app/MainActivity").navigation()
                    act.finish()
                }
            }

            /* #9 */
            9 -> {
                val listBean = data as MyComplainList?
                val mineActivity = act as MyAppealActivity
                if (mineActivity.page == 1) mineActivity.adapter.submitList(listBean?.content)
                else listBean?.let { mineActivity.adapter.addAll(it.content) }
                mineActivity.binding.refresh.r()
                if (mineActivity.adapter.items.isEmpty()) {
                    mineActivity.adapter.isStateViewEnable = true
                    mineActivity.adapter.setStateViewLayout(act, R.layout.adapter_empty)
                }
            }

            /* #10 */
            10 -> {
                val listBean = data as MyAppointmentList?
                val mineActivity = act as MyAppointmentActivity
                if (mineActivity.page == 1) mineActivity.adapter.submitList(listBean?.content)
                else listBean?.let { mineActivity.adapter.addAll(it.content) }
                mineActivity.binding.refresh.r()
                if (mineActivity.adapter.items.isEmpty()) {
                    mineActivity.adapter.isStateViewEnable = true
                    mineActivity.adapter.setStateViewLayout(act, R.layout.adapter_empty)
                }
            }

            /* #11 */
            11 -> {
                // place is stored even when it is null, and refreshing is stopped before the null
                // check. A failed load therefore still ends the refresh before returning.
                val place = data as PlaceBean?
                val placeActivity = act as PlaceInfoActivity
                placeActivity.place = place
                if (placeActivity.binding.refreshView.z0 == d7.b.Refreshing) {
                    placeActivity.binding.refreshView.k()
                }
                if (place == null) return
                placeActivity.viewModel.setTitleText(place.venue_name)
                // For venueType 1, the right-hand title button is shown with the edit text.
                // Tapping it only shows a toast.
                if (placeActivity.venueType == 1) {
                    val viewModel = placeActivity.viewModel
                    val onRightClick = {
                        ToastUtil.show("暂不支持预约")
                    }
                    // 显示标题栏右侧按钮
                    val root = viewModel.binding.root
                    // The non-null assertion throws if the title layout has no view with this id.
                    val rightView = root.findViewById<BLTextView>(R.id.tv_right_shape2)!!
                    rightView.visibility = View.VISIBLE
                    rightView.text = root.context.getString(R.string.edit_the_venue)
                    rightView.clicks { onRightClick() }
                }
                placeActivity.bannerAdapter?.setDatas(place.venue_image)
                placeActivity.binding.tvPlaceName.text = place.venue_name
                placeActivity.binding.tvTips.text = place.labels
                // INVISIBLE keeps the space of an empty labels view, so the layout does not shift.
                placeActivity.binding.tvTips.visibility = if (place.labels.isNullOrEmpty()) View.INVISIBLE
                else View.VISIBLE
                placeActivity.binding.tvPlaceTime.text = placeActivity.getString(R.string.time, place.start_time, place.end_time)
                if (placeActivity.venueType == 1) {
                    // venueType 1 shows people_number, and every other type shows queue.
                    placeActivity.binding.tvWatingNumber.text = place.people_number
                } else {
                    placeActivity.binding.tvWatingNumber.text = place.queue
                }
                placeActivity.binding.tvOnlinecarNumber.text = place.online
                placeActivity.binding.tvDringcarNumber.text = place.drive
                place.liveRoomInfoVO?.run {
                    // The whole live section is hidden only when the Tiktok entry is unusable and
                    // the Kwai link is empty or its status is not 1. For example, Tiktok status 0
                    // with a Kwai link at status 1 keeps the section, hides the Tiktok row and
                    // fills the Kwai row.
                    if (linkUrlTiktok.isNullOrEmpty() || statusTiktok != 1) {
                        if (linkUrlKwai.isNullOrEmpty()) {
                            placeActivity.binding.llLiveStreaming.visibility = View.GONE
                            return@run
                        }
                        if (statusKwai != 1) {
                            placeActivity.binding.llLiveStreaming.visibility = View.GONE
                            return@run
                        }
                    }

                    // An entry counts as usable only when its link is non-empty and its status
                    // equals 1. The live badge shows only when its broadcast flag is 1.
                    if (!linkUrlTiktok.isNullOrEmpty() && statusTiktok == 1) {
                        placeActivity.binding.tvDyName.text = titleTiktok
                        placeActivity.binding.ivLabDy.visibility =
                            if (isLiveBroadcastTiktok == 1) View.VISIBLE else View.GONE
                    } else {
                        placeActivity.binding.llDy.visibility = View.GONE
                    }
                    if (!linkUrlKwai.isNullOrEmpty() && statusKwai == 1) {
                        placeActivity.binding.tvKsName.text = titleKwai
                        placeActivity.binding.ivLabKs.visibility =
                            if (isLiveBroadcastKwai == 1) View.VISIBLE else View.GONE
                    } else {
                        placeActivity.binding.llKs.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    // Reached only when liveRoomInfoVO is null, because the run block above
                    // returns Unit and never null.
                    placeActivity.binding.llLiveStreaming.visibility = View.GONE
                }

                placeActivity.adapter.submitList(place.vehicle)
                val adapter = placeActivity.adapter
                // A null venue_config leaves both billing values null, and they are set on the
                // adapter as null.
                val timeBilling = place.venue_config?.time_billing
                val oneBilling = place.venue_config?.one_billing
                val venueId = place.id
                // A null venue name becomes an empty label rather than null.
                val venueName = place.venue_name ?: ""
                adapter.billingItem = timeBilling
                adapter.vehicleList = oneBilling
                adapter.stateText = venueId
                adapter.labelText = venueName
                if (placeActivity.adapter.items.isEmpty()) {
                    placeActivity.adapter.isStateViewEnable = true
                    // This case uses mContext for the empty layout, while the other cases use the
                    // activity itself.
                    placeActivity.adapter.setStateViewLayout(placeActivity.mContext, R.layout.adapter_empty)
                }
            }

            /* #12 */
            12 -> {
                ToastUtil.show(R.string.bind_car_success)
                (act as RegisterActivity).countDownTimer?.start()
            }

            /* #13 */
            13 -> {
                val userBean = data as UserBean?
                if (userBean != null) {
                    UserSession.getInstance().saveUser(userBean, "1")
                    ToastUtil.show(R.string.register_success)
                    AppManager.getAppManager().finishActivity(LoginActivity::class.java)
                    act.finish()
                    // 进入区域选择页（from_register）
                    ARouter.getInstance().build("/app/SelectAreaActivity").withInt("data", 1).withString("from", "from_register").navigation()
                } else {
                    ToastUtil.show(R.string.register_failed)
                }
            }

            /* #14 */
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val list = data as List<AreaBean>?
                val selectAreaActivity = act as SelectAreaActivity
                // Same replace-or-append rule as the other lists, keyed on pageNum.
                if (selectAreaActivity.pageNum == 1) selectAreaActivity.adapter.submitList(list)
                else list?.let { selectAreaActivity.adapter.addAll(it) }
                if (selectAreaActivity.adapter.items.isEmpty()) {
                    selectAreaActivity.adapter.isStateViewEnable = true
                    selectAreaActivity.adapter.setStateViewLayout(act, R.layout.adapter_empty)
                }
                // The current area is preselected only when type equals 1. Other types stop after
                // the list is filled.
                if (selectAreaActivity.type != 1) return

                // 选中用户当前所在的区域
                val areaBean: AreaBean? = selectAreaActivity.adapter.items.firstOrNull { area ->
                    area.id == UserSession.getInstance().getUser().special_area
                }
                if (areaBean == null) return
                // areaName receives the area's id, not its name.
                selectAreaActivity.areaName = areaBean.id
                val adapter = selectAreaActivity.adapter
                adapter.selectedPosition = selectAreaActivity.adapter.items.indexOf(areaBean)
                // The full range is notified so that both the previously selected row and the
                // newly selected row are redrawn.
                adapter.notifyItemRangeChanged(
                    0, adapter.itemCount
                )
            }

            /* #15 */
            15 -> {
                val mineInfoBean = data as MineInfoBean?
                val settingActivity = act as SettingActivity
                // Cases 15 and 16 both pass is_password to the same switch update, from different
                // bean types. A null result passes null.
                settingActivity.updateWalletSwitch(mineInfoBean?.is_password)
            }

            /* #16 */
            16 -> {
                val mineInfoBean = data as BalanceInfoBean?
                val settingActivity = act as SettingActivity
                settingActivity.updateWalletSwitch(mineInfoBean?.is_password)
            }

            /* #17 */
            17 -> {
                val keyValuesDTO = data as WxPayBean.KeyValuesDTO?
                act as UserRechargeActivity
                // A null result shows the order-failure toast. Otherwise payment starts only if
                // WxUtil.getInstance returns a non-null instance.
                if (keyValuesDTO == null) ToastUtil.show("订单创建失败")
                else WxUtil.getInstance()?.wxPay(keyValuesDTO)
            }

            /* #18 */
            18 -> {
                val alipayDepositBean = data as AlipayDepositBean?
                val alipayActivity = act as UserRechargeActivity
                alipayDepositBean?.orderStr?.let {
                    if (!it.isBlank()) {
                        // payV2 runs on a new background thread. The return skips the failure
                        // toast, which shows only for a null or blank order string.
                        Thread { alipayActivity.payV2(it) }.start()
                        return
                    }
                }
                ToastUtil.show("订单创建失败")
            }

            /* 其它 */
            else -> {
                // Every caseIndex other than 0 to 18 lands here and is treated as withdrawal
                // records, paged on currentPage. Unlike the other paged lists, this case makes no
                // refresh-view call.
                val recordListBean = data as WithdrawRecordListBean?
                val withdrawalRecordActivity = act as WithdrawalRecordActivity
                if (withdrawalRecordActivity.currentPage == 1) withdrawalRecordActivity.adapter.submitList(
                    recordListBean?.content
                )
                else recordListBean?.let { withdrawalRecordActivity.adapter.addAll(it.content) }
                if (withdrawalRecordActivity.adapter.items.isEmpty()) {
                    withdrawalRecordActivity.adapter.isStateViewEnable = true
                    withdrawalRecordActivity.adapter.setStateViewLayout(act, R.layout.adapter_empty)
                }
            }
        }
    }
}
