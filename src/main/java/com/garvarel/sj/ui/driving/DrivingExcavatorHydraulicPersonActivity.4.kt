package com.garvarel.sj.ui.driving

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch3Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch3CloseSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch3OpenSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch4Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch4CloseSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch4OpenSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch5Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch5CloseSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch5OpenSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch6Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch6CloseSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.ch6OpenSet
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCH3Open
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCH4Open
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCH5Open
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCH6Open
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCH7Open
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCh3Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCh4Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCh5Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isCh6Center
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isExcavatorSwitchOnlyMode
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.isRotateReverse
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import me.jessyan.autosize.internal.CustomAdapt
import rocker.CallBackMode
import rocker.RockerCallback
import rocker.ScanDelegate

/**
 * Drives an excavator's hydraulic channels from two on-screen rockers by writing the shared fields
 * in CarLinearConstant and then asking UdpUtilsLinear to send them. Those fields are shared state,
 * so whatever this screen writes is also what other readers of CarLinearConstant see.
 */
class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {
    private companion object

    /**
     * May stay null, in which case carType is passed on as null to the mode checks below.
     */
    private var carInfo: CarInfoBean.InfoDTO? = null
    private lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding
    /**
     * While true, every rocker move resets linear control and returns before any value is written
     * or any send is requested.
     */
    private var exitControlBlocked = false

    /**
     * The touch listeners here do not call performClick, hence the accessibility suppression.
     */
    @SuppressLint("ClickableViewAccessibility", "NewApi")
    private fun initClick() {
        binding.btnSpeedLeftUp.setOnTouchListener(DrivingTouchListener(1))
        binding.btnSpeedLeftDown.setOnTouchListener(DrivingTouchListener(2))
        binding.btnSpeedRightUp.setOnTouchListener(DrivingTouchListener(3))
        binding.btnSpeedRightDown.setOnTouchListener(DrivingTouchListener(4))

        binding.btnSpeedRightUp1.setOnTouchListener(DrivingTouchListener(5))
        binding.btnSpeedRightUp2.setOnTouchListener(DrivingTouchListener(6))

        // Left rocker: vertical axis drives channel 3, horizontal axis drives channel 5
        binding.rvLeft.apply {
            setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE)
            repeatedCmdInterval = 5
            this.rockerChangeListener = object : RockerCallback {
                override fun onStart() {}

                override fun direction(
                    direction: ScanDelegate,
                    angle: Float,
                    length: Float
                ) {
                    // The blocked check runs before any channel is touched, so a held stick cannot
                    // move a channel once exit is under way. This path does not call
                    // initSendCMDTask.
                    if (exitControlBlocked) {
                        resetLinearControlForExit()
                        return
                    }
                    // In switch-only mode each channel jumps straight to its open or close set
                    // value instead of scaling with stick travel.
                    val isSwitchOnlyMode = isExcavatorSwitchOnlyMode(carInfo?.carType)
                    // The vertical axis scales by angle and the horizontal axis by length, so on a
                    // diagonal the two channels follow different inputs.
                    when (direction) {
                        ScanDelegate.UP -> {
                            // isRotateReverse swaps which of the channel 3 open/close values the
                            // up and down directions write. The right rocker ignores this flag.
                            if(!isRotateReverse){
                                CarLinearConstant.ch3OpenVal  = if (isSwitchOnlyMode) {
                                    ch3OpenSet
                                } else {
                                    (ch3Center - (ch3Center - ch3OpenSet) * angle).toInt()
                                }
                                // isCH3Open records which of ch3OpenVal or ch3CloseVal was just
                                // written. The other value keeps whatever it last held.
                                isCH3Open = true
                            }else{
                                CarLinearConstant.ch3CloseVal  = if (isSwitchOnlyMode) {
                                    ch3CloseSet
                                } else {
                                    (ch3Center.toFloat() + (ch3CloseSet - ch3Center) * angle).toInt()
                                }
                                isCH3Open = false
                            }
                            // A pure vertical push re-centres channel 5, so a horizontal
                            // deflection left over from an earlier diagonal is released.
                            isCh3Center = false
                            // Unlike every other non-centre direction, pure up and down leave
                            // isCH7Open unchanged.
                            isCh5Center = true
                        }

                        ScanDelegate.DOWN -> {
                            if(!isRotateReverse){
                                CarLinearConstant.ch3CloseVal = if (isSwitchOnlyMode) {
                                    ch3CloseSet
                                } else {
                                    (ch3Center.toFloat() + (ch3CloseSet - ch3Center) * angle).toInt()
                                }
                                isCH3Open = false
                            }else{
                                CarLinearConstant.ch3OpenVal = if (isSwitchOnlyMode) {
                                    ch3OpenSet
                                } else {
                                    (ch3Center
                                        - (ch3Center - ch3OpenSet)
                                            * angle).toInt()
                                }
                                isCH3Open = true
                            }
                            isCh3Center = false
                            isCh5Center = true
                        }

                        ScanDelegate.LEFT -> {
                            CarLinearConstant.ch5CloseVal = if (isSwitchOnlyMode) {
                                ch5CloseSet
                            } else {
                                (ch5Center.toFloat() + (ch5CloseSet - ch5Center) * length).toInt()
                            }
                            // A pure horizontal push re-centres channel 3 for the same reason the
                            // vertical case re-centres channel 5.
                            isCH5Open = false
                            isCh5Center = false
                            isCh3Center = true
                            // Whether moving the stick also opens the oil pump channel depends on
                            // the car type.
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.RIGHT -> {
                            CarLinearConstant.ch5OpenVal = if (isSwitchOnlyMode) {
                                ch5OpenSet
                            } else {
                                (ch5Center - (ch5Center - ch5OpenSet) * length).toInt()
                            }
                            isCH5Open = true
                            isCh5Center = false
                            isCh3Center = true
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        // A diagonal writes both channels and marks neither as centred.
                        ScanDelegate.LEFT_UP -> {
                            CarLinearConstant.ch5CloseVal = if (isSwitchOnlyMode) {
                                ch5CloseSet
                            } else {
                                (ch5Center.toFloat() + (ch5CloseSet - ch5Center) * length).toInt()
                            }
                            isCH5Open = false
                            if(!isRotateReverse){
                                CarLinearConstant.ch3OpenVal = if (isSwitchOnlyMode) {
                                    ch3OpenSet
                                } else {
                                    (ch3Center - (ch3Center - ch3OpenSet) * angle).toInt()
                                }
                                isCH3Open = true
                            }else{
                                CarLinearConstant.ch3CloseVal = if (isSwitchOnlyMode) {
                                    ch3CloseSet
                                } else {
                                    (ch3Center.toFloat() + (ch3CloseSet - ch3Center) * angle).toInt()
                                }
                                isCH3Open = false
                            }
                            isCh5Center = false
                            isCh3Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.LEFT_DOWN -> {
                            CarLinearConstant.ch5CloseVal = if (isSwitchOnlyMode) {
                                ch5CloseSet
                            } else {
                                (ch5Center.toFloat() + (ch5CloseSet - ch5Center) * length).toInt()
                            }
                            isCH5Open = false
                            if(!isRotateReverse){
                                CarLinearConstant.ch3CloseVal = if (isSwitchOnlyMode) {
                                    ch3CloseSet
                                } else {
                                    (ch3Center.toFloat() + (ch3CloseSet - ch3Center) * angle).toInt()
                                }
                                isCH3Open = false
                            }else{
                               CarLinearConstant.ch3OpenVal  = if (isSwitchOnlyMode) {
                                    ch3OpenSet
                                } else {
                                    (ch3Center - (ch3Center - ch3OpenSet) * angle).toInt()
                                }
                                isCH3Open = true
                            }
                            isCh5Center = false
                            isCh3Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.RIGHT_UP -> {
                            CarLinearConstant.ch5OpenVal = if (isSwitchOnlyMode) {
                                ch5OpenSet
                            } else {
                                (ch5Center - (ch5Center - ch5OpenSet) * length).toInt()
                            }
                            isCH5Open = true
                            if(!isRotateReverse){
                                CarLinearConstant.ch3OpenVal = if (isSwitchOnlyMode) {
                                    ch3OpenSet
                                } else {
                                    (ch3Center - (ch3Center - ch3OpenSet) * angle).toInt()
                                }
                                isCH3Open = true
                            }else{
                                 CarLinearConstant.ch3CloseVal  = if (isSwitchOnlyMode) {
                                     ch3CloseSet
                                 } else {
                                     (ch3Center.toFloat() + (ch3CloseSet - ch3Center) * angle).toInt()
                                 }
                                 isCH3Open = false
                             }
                            isCh5Center = false
                            isCh3Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.RIGHT_DOWN -> {
                            CarLinearConstant.ch5OpenVal = if (isSwitchOnlyMode) {
                                ch5OpenSet
                            } else {
                                (ch5Center - (ch5Center - ch5OpenSet) * length).toInt()
                            }
                            isCH5Open = true
                            if(!isRotateReverse){
                                CarLinearConstant.ch3CloseVal  = if (isSwitchOnlyMode) {
                                    ch3CloseSet
                                } else {
                                    (ch3Center.toFloat() + (ch3CloseSet - ch3Center) * angle).toInt()
                                }
                                isCH3Open = false
                            }else{
                                 CarLinearConstant.ch3OpenVal  = if (isSwitchOnlyMode) {
                                     ch3OpenSet
                                 } else {
                                     (ch3Center - (ch3Center - ch3OpenSet) * angle).toInt()
                                 }
                                 isCH3Open = true
                             }
                            isCh5Center = false
                            isCh3Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        // Centre re-centres both channels of this rocker. The pump channel is
                        // closed only when shouldCloseOilPumpOnJoystickCenter allows it, so it may
                        // stay open.
                        ScanDelegate.CENTER -> {
                            isCh5Center = true
                            isCh3Center = true
                            if (shouldCloseOilPumpOnJoystickCenter()) {
                                isCH7Open = false
                            }
                        }
                    }
                    // The send task is started after every change, so the values written above
                    // take effect.
                    UdpUtilsLinear.getInstance().initSendCMDTask()
                }

                // Release re-centres both channels and requests a send. It does not check
                // exitControlBlocked, so a release always goes out.
                override fun onFinish() {
                    isExcavatorSwitchOnlyMode(carInfo?.carType)
                    isCh5Center = true
                    isCh3Center = true
                    // This applies the same pump rule as the centre direction.
                    if (shouldCloseOilPumpOnJoystickCenter()) {
                        isCH7Open = false
                    }
                    UdpUtilsLinear.getInstance().initSendCMDTask()
                }
            }
        }

        // Right rocker: vertical axis drives channel 6, horizontal axis drives channel 4
        binding.rvRight.apply {
            setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE)
            repeatedCmdInterval = 5
            rockerChangeListener = object : RockerCallback {
                override fun onStart() {}

                override fun direction(
                    direction: ScanDelegate,
                    angle: Float,
                    length: Float
                ) {
                    if (exitControlBlocked) {
                        resetLinearControlForExit()
                        return
                    }
                    val isSwitchOnlyMode = isExcavatorSwitchOnlyMode(carInfo?.carType)
                    // On this rocker, up and down always write channel 6 open and close
                    // respectively, with no reverse option.
                    when (direction) {
                        ScanDelegate.UP -> {
                            CarLinearConstant.ch6OpenVal  = if (isSwitchOnlyMode) {
                                ch6OpenSet
                            } else {
                                (ch6Center - (ch6Center - ch6OpenSet) * angle).toInt()
                            }
                            isCH6Open = true
                            isCh6Center = false
                            // A pure vertical push re-centres channel 4. A pure horizontal push
                            // re-centres channel 6.
                            isCh4Center = true
                            // Unlike the left rocker, every non-centre direction here, including
                            // pure up and down, may open the pump channel.
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.DOWN -> {
                            CarLinearConstant.ch6CloseVal  = if (isSwitchOnlyMode) {
                                ch6CloseSet
                            } else {
                                (ch6Center.toFloat() + (ch6CloseSet - ch6Center) * angle).toInt()
                            }
                            isCH6Open = false
                            isCh6Center = false
                            isCh4Center = true
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.LEFT -> {
                            CarLinearConstant.ch4CloseVal  = if (isSwitchOnlyMode) {
                                ch4CloseSet
                            } else {
                                (ch4Center.toFloat() + (ch4CloseSet - ch4Center) * length).toInt()
                            }
                            isCH4Open = false
                            isCh6Center = true
                            isCh4Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.RIGHT -> {
                            CarLinearConstant.ch4OpenVal = if (isSwitchOnlyMode) {
                                ch4OpenSet
                            } else {
                                (ch4Center - (ch4Center - ch4OpenSet) * length).toInt()
                            }
                            isCH4Open = true
                            isCh6Center = true
                            isCh4Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        // Diagonals set channel 6 from angle and channel 4 from length, and mark
                        // neither channel as centred.
                        ScanDelegate.LEFT_UP -> {
                            CarLinearConstant.ch6OpenVal = if (isSwitchOnlyMode) {
                                ch6OpenSet
                            } else {
                                (ch6Center - (ch6Center - ch6OpenSet) * angle).toInt()
                            }
                            isCH6Open = true
                            CarLinearConstant.ch4CloseVal  = if (isSwitchOnlyMode) {
                                ch4CloseSet
                            } else {
                                (ch4Center.toFloat() + (ch4CloseSet - ch4Center) * length).toInt()
                            }
                            isCH4Open = false
                            isCh6Center = false
                            isCh4Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.LEFT_DOWN -> {
                            CarLinearConstant.ch6CloseVal  = if (isSwitchOnlyMode) {
                                ch6CloseSet
                            } else {
                                (ch6Center.toFloat() + (ch6CloseSet - ch6Center) * angle).toInt()
                            }
                            isCH6Open = false
                            CarLinearConstant.ch4CloseVal  = if (isSwitchOnlyMode) {
                                ch4CloseSet
                            } else {
                                (ch4Center.toFloat() + (ch4CloseSet - ch4Center) * length).toInt()
                            }
                            isCH4Open = false
                            isCh6Center = false
                            isCh4Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.RIGHT_UP -> {
                            CarLinearConstant.ch6OpenVal = if (isSwitchOnlyMode) {
                                ch6OpenSet
                            } else {
                                (ch6Center - (ch6Center - ch6OpenSet) * angle).toInt()
                            }
                            isCH6Open = true
                            CarLinearConstant.ch4OpenVal = if (isSwitchOnlyMode) {
                                ch4OpenSet
                            } else {
                                (ch4Center - (ch4Center - ch4OpenSet) * length).toInt()
                            }
                            isCH4Open = true
                            isCh6Center = false
                            isCh4Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        ScanDelegate.RIGHT_DOWN -> {
                            CarLinearConstant.ch6CloseVal  = if (isSwitchOnlyMode) {
                                ch6CloseSet
                            } else {
                                (ch6Center.toFloat() + (ch6CloseSet - ch6Center) * angle).toInt()
                            }
                            isCH6Open = false
                            CarLinearConstant.ch4OpenVal  = if (isSwitchOnlyMode) {
                                ch4OpenSet
                            } else {
                                (ch4Center - (ch4Center - ch4OpenSet) * length).toInt()
                            }
                            isCH4Open = true
                            isCh6Center = false
                            isCh4Center = false
                            if (shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                                isCH7Open = true
                            }
                        }

                        // This follows the same centre rule as the left rocker, applied to
                        // channels 6 and 4.
                        ScanDelegate.CENTER -> {
                            isCh6Center = true
                            isCh4Center = true
                            if (shouldCloseOilPumpOnJoystickCenter()) {
                                isCH7Open = false
                            }
                        }
                    }
                   // This send is needed for the same reason as on the left rocker.
                   UdpUtilsLinear.getInstance().initSendCMDTask()
                }

                // Release always re-centres both channels and sends, whether or not control is
                // blocked.
                override fun onFinish() {
                    isExcavatorSwitchOnlyMode(carInfo?.carType)
                    isCh6Center = true
                    isCh4Center = true
                    if (shouldCloseOilPumpOnJoystickCenter()) {
                        isCH7Open = false
                    }
                   UdpUtilsLinear.getInstance().initSendCMDTask()
                }
            }
        }

        // The microphone area takes a touch listener rather than a click so that both press and
        // release are seen. The numeric argument picks the action inside each listener.
        binding.rlMicWrap.setOnTouchListener(DrivingExcavatorPersonTouchListener(this, 1))
        binding.ivDriveControlVolume.clicks(DrivingPersonSupplier(this, 2))
        binding.ivDriveSetting.clicks(DrivingPersonSupplier(this, 3))
        binding.ivDrivePower.clicks(DrivingPersonSupplier(this, 4))
    }

}
