package com.garvarel.sj.ui.driving

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import me.jessyan.autosize.internal.CustomAdapt
import java.util.HashMap

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {
    private lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding

    private var carInfo: CarInfoBean.InfoDTO? = null
    private val handler = Handler(Looper.getMainLooper())
    /** Set once the driving controls have been disabled for leaving the screen. */
    private var exitControlBlocked = false
    //车辆ID
    private var deviceID: String? = null

    private fun bringToIndex(view: View, i: Int) {
        // Throws ClassCastException if the view's parent is not a ViewGroup.
        val parent = view.parent as ViewGroup
        // A negative index leaves the view untouched. Otherwise re-adding at i changes its drawing
        // order among siblings.
        if (i >= 0) {
            parent.removeView(view)
            parent.addView(view, i)
            parent.requestLayout()
            parent.invalidate()
        }
    }

    private fun bindChSendDebugOverlay() {
        var lastSendStr: String? = null
        UdpUtilsLinear.getInstance().setOnChannelSendListener { text ->
            if (text == lastSendStr) return@setOnChannelSendListener
            lastSendStr = text
            handler.post {
                // The posted update may run after the activity has finished; skip binding access
                // then.
                if (isFinishing || isDestroyed) return@post
                binding.tvChSendDebug.text = text
            }
        }
    }

    private fun blockDrivingControlForExit() {
        // Guard keeps the disable-and-reset sequence to a single run however many exit paths call
        // this.
        if (exitControlBlocked) return
        exitControlBlocked = true
        binding.rvLeft.setEnabled(false)
        binding.rvRight.setEnabled(false)
        resetLinearControlForExit()
    }

    private fun buildExcavatorChannelPayload(
        detail: CarInfoBean.InfoDTO.ChannelDetail?,
        fallbackIndex: Int
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["open_value"] = buildValueRangePayloadForChannel(
            detail?.openValue,
            CarLinearConstant.channelOpenCurrent[fallbackIndex]
        )
        map["center_value"] = buildValueRangePayloadForChannel(
            detail?.centerValue,
            CarLinearConstant.channelCenterCurrent[fallbackIndex]
        )
        map["close_value"] = buildValueRangePayloadForChannel(
            detail?.closeValue,
            CarLinearConstant.channelCloseCurrent[fallbackIndex]
        )
        return map
    }

    private fun buildExcavatorVehicleConfigDetailPayload(info: CarInfoBean.InfoDTO): HashMap<String, Any> {
        val d = info.vehicleConfigDetail
        val m = HashMap<String, Any>()
        // The second argument indexes the CarLinearConstant channel arrays, so each must hold at
        // least 8 entries.
        m["ch1"] = buildExcavatorChannelPayload(d?.chOne, 0)
        m["ch2"] = buildExcavatorChannelPayload(d?.chTwo, 1)
        m["ch3"] = buildExcavatorChannelPayload(d?.chThree, 2)
        m["ch4"] = buildExcavatorChannelPayload(d?.chFour, 3)
        m["ch5"] = buildExcavatorChannelPayload(d?.chFive, 4)
        m["ch6"] = buildExcavatorChannelPayload(d?.chSix, 5)
        m["ch7"] = buildExcavatorChannelPayload(d?.chSeven, 6)
        m["ch8"] = buildExcavatorChannelPayload(d?.chEight, 7)
        return m
    }

    private fun buildValueRangePayloadForChannel(
        range: CarInfoBean.InfoDTO.ValueRange?,
        cachedFallback: Int
    ): HashMap<String, Int> {
        val miniRaw = range?.miniValue ?: 0
        val maxRaw = range?.maxValue ?: miniRaw
        val curRaw = range?.currentValue ?: miniRaw
        // Max is never below mini. For example, mini 500 and max 300 gives max 500. A missing max
        // collapses the range to mini.
        val maxValue = maxOf(miniRaw, maxRaw)
        val curFromJson = maxOf(miniRaw, minOf(curRaw, maxValue))
        return hashMapOf(
            "mini_value" to miniRaw,
            "max_value" to maxValue,
            "current_value" to curFromJson
        ).also {
            // The locally cached current value overrides the one from the range.
            it["current_value"] = maxOf(miniRaw, minOf(cachedFallback, maxValue))
        }
    }

    private fun buildRangePayloadFromInfoRange(
        range: CarInfoBean.InfoDTO.ValueRange?,
        cachedFallback: Int,
        fallbackMini: Int,
        fallbackMax: Int
    ): HashMap<String, Int> {
        val miniValue = range?.miniValue ?: fallbackMini
        // Max falls back to the range's own mini before fallbackMax, so a range with only a mini
        // collapses to that single value. If the range is null, 100/1900 is used, and a cached
        // 2500 becomes 1900.
        val maxValue = maxOf(miniValue, range?.maxValue ?: range?.miniValue ?: fallbackMax)
        // Cannot throw: maxValue is never below miniValue.
        val safeCurrentValue = cachedFallback.coerceIn(miniValue, maxValue)
        return hashMapOf(
            "mini_value" to miniValue,
            "max_value" to maxValue,
            "current_value" to safeCurrentValue
        )
    }

    private fun buildExcavatorVehicleDetailSaveParams(): HashMap<String, Any?> {
        val b = HashMap<String, Any?>()
        // Without loaded car info, only the two ids are sent.
        val info = carInfo ?: run {
            b["id"] = deviceID
            b["vehicle_id"] = deviceID
            return b
        }
        val id = info.id
        b["id"] = id
        // deviceID stands in when the info carries no id.
        b["vehicle_id"] = id ?: deviceID
        // For hydraulic excavators the global mixedControl flag overwrites the value on carInfo
        // itself, not just in the payload.
        if (CarLinearConstant.isExcavatorHydraulic(info.carType)) {
            info.mixedControl = if (CarLinearConstant.mixedControl) 1 else 0
        }
        b["mixed_control"] = info.mixedControl
        b["change_ui_control"] = info.changeUiControl
        b["default_camera_clarity"] = info.defaultCameraClarity
        b["video_definition"] = info.videoSelection
        b["rear_camera_type"] = info.selectRearCamera
        // If reading operationSelection throws, operation_mode is sent as null and the save still
        // proceeds.
        b["operation_mode"] = try {
            info.operationSelection
        } catch (e: Exception) {
            null
        }
        b["vehicle_config_detail"] = buildExcavatorVehicleConfigDetailPayload(info)
        b["vehicle_name"] = info.carName
        b["vehicle_type"] = info.carType
        b["vehicle_image"] = info.mainImg
        b["vehicle_battery"] = info.vehicleBattery
        b["battery"] = info.batteryType
        b["front_camera"] = info.frontCamera
        b["rear_camera"] = info.rearCamera
        b["transmitter_id"] = info.transmitterId
        b["app_transmitter_id"] = info.appTransmitterId
        b["receiver_id"] = info.receiverId
        b["vehicle_sorting"] = info.vehicleSorting
        b["top_speed"] = info.topSpeed
        b["vehicle_introduction"] = info.characteristic
        b["password"] = info.password
        b["forward_type"] = info.forwardType
        b["direction_center"] = buildRangePayloadFromInfoRange(
            info.directionCenter,
            info.direction,
            100,
            1900
        )
        b["accelerator_center"] = buildRangePayloadFromInfoRange(
            info.acceleratorCenter,
            info.accelerator,
            100,
            1900
        )
        b["direction_dynamics"] = buildRangePayloadFromInfoRange(
            info.directionDynamicsValue,
            info.directionDynamics,
            0,
            100
        )
        b["accelerator_dynamics"] = buildRangePayloadFromInfoRange(
            info.acceleratorDynamicsValue,
            info.acceleratorDynamics,
            0,
            100
        )
        return b
    }

    private fun changeBigCreamLocation() {
        val lp = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
        val pipPosition = CarLinearConstant.selectRearCamera
        // Only positions 1 and 2 get edge margins. Other values keep the current params.
        when (pipPosition) {
            1, 2 -> DrivePipLayout.applyPipWindowEdgeMargins(this, lp, pipPosition)
        }
        // Reassigning the params makes the view pick up the margin change.
        binding.rlBigVideo.layoutParams = lp
    }

    private fun changeSmallCreamLocation() {
        val lp = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
        val pipPosition = CarLinearConstant.selectRearCamera
        when (pipPosition) {
            1, 2 -> DrivePipLayout.applyPipWindowEdgeMargins(this, lp, pipPosition)
        }
        binding.rlSmallVideo.layoutParams = lp
    }
}
