package com.garvarel.sj.ui.driving

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import me.jessyan.autosize.internal.CustomAdapt
import rocker.CallBackMode
import rocker.Direction
import rocker.OnDirectionListener

/**
 * Maps two on-screen rockers onto hydraulic channels 3 to 6 and the pump flag on channel 7. It
 * writes the shared state in CarLinearConstant and then triggers the UDP send task.
 */
class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {
    private companion object

    private lateinit var binding: ActivityDrivingExcavatorHydraulicBinding
    /**
     * When true, rocker events are swallowed and control is reset instead of applied.
     */
    private var exitControlBlocked = false
    /**
     * Null until the car info is set. Car-type checks then receive a null type.
     */
    private var carInfo: CarInfoBean.InfoDTO? = null
    /**
     * Null until the first accepted rocker event.
     */
    private var lastOperationTime: Long? = null
    /**
     * Wires every control on the screen. The lint suppression covers touch listeners that consume
     * events without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initClick() {
        // One listener class serves all six buttons. The integer argument is the only thing that
        // tells them apart, so each button needs its own index.
        binding.btnSpeedLeftUp.setOnTouchListener(DrivingExcavatorTouchListener(this,0))
        binding.btnSpeedLeftDown.setOnTouchListener(DrivingExcavatorTouchListener(this,1))
        binding.btnSpeedRightUp.setOnTouchListener(DrivingExcavatorTouchListener(this,2))
        binding.btnSpeedRightDown.setOnTouchListener(DrivingExcavatorTouchListener(this,3))
        binding.btnSpeedRightUp1.setOnTouchListener(DrivingExcavatorTouchListener(this,4))
        binding.btnSpeedRightUp2.setOnTouchListener(DrivingExcavatorTouchListener(this,5))
        // Left rocker drives channels 3 and 5
        binding.rvLeft.setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE)
        binding.rvLeft.directionMode = 5
        // A single listener handles every direction. Each branch sets the value and open flag for
        // each channel it drives and the centre flag for both channels.
        binding.rvLeft.onDirectionListener = object : OnDirectionListener {
            override fun direction(direction: Direction, ratioX: Float, ratioY: Float) {
                // Once exit is blocked, any rocker movement resets linear control and stops. It
                // skips the timestamp, channel updates and the send, so a late drag cannot move
                // the machine during exit.
                if (exitControlBlocked) {
                    resetLinearControlForExit()
                    return
                }
                // Only events that pass the exit check are timestamped, so lastOperationTime
                // reflects the last control actually applied.
                lastOperationTime = System.currentTimeMillis()
                // This is read again on every event from the current carInfo, so a car type loaded
                // after initClick still takes effect. In switch-only mode the full setpoint is
                // sent whatever the deflection, and the ratio is ignored.
                val isExcavatorSwitchOnlyMode = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                when (direction) {
                    Direction.DIRECTION_LEFT_UP -> {
                        // isRotateReverse swaps which side of channel 3 each direction drives.
                        // Every branch that touches channel 3 must keep the same swap, or the boom
                        // turns the wrong way on only some directions.
                        if (!CarLinearConstant.isRotateReverse) {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                            } else {
                                CarLinearConstant.ch3OpenVal =
                                    (CarLinearConstant.ch3Center - (CarLinearConstant.ch3Center - CarLinearConstant.ch3OpenSet) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = true
                        } else {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3CloseVal = CarLinearConstant.ch3CloseSet
                            } else {
                                CarLinearConstant.ch3CloseVal =
                                    (CarLinearConstant.ch3Center + (CarLinearConstant.ch3CloseSet - CarLinearConstant.ch3Center) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = false
                        }
                        // The channel this direction does not use is forced back to centre.
                        // Without this, sliding from a diagonal to a single axis would leave that
                        // channel at its previous deflection.
                        CarLinearConstant.isCh3Center = false
                        CarLinearConstant.isCh5Center = true
                    }

                    // This mirrors LEFT_UP with open and close exchanged, and it keeps the same
                    // reverse handling.
                    Direction.DIRECTION_LEFT_DOWN -> {
                        if (!CarLinearConstant.isRotateReverse) {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3CloseVal = CarLinearConstant.ch3CloseSet
                            } else {
                                CarLinearConstant.ch3CloseVal =
                                    (CarLinearConstant.ch3Center + (CarLinearConstant.ch3CloseSet - CarLinearConstant.ch3Center) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = false
                        } else {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                            } else {
                                CarLinearConstant.ch3OpenVal =
                                    (CarLinearConstant.ch3Center - (CarLinearConstant.ch3Center - CarLinearConstant.ch3OpenSet) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = true
                        }
                        CarLinearConstant.isCh3Center = false
                        CarLinearConstant.isCh5Center = true
                    }

                    // On this rocker, straight vertical moves drive channel 5 from ratioY alone,
                    // and channel 3 is sent to centre.
                    Direction.DIRECTION_UP -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch5CloseVal = CarLinearConstant.ch5CloseSet
                        } else {
                            CarLinearConstant.ch5CloseVal =
                                (CarLinearConstant.ch5Center + (CarLinearConstant.ch5CloseSet - CarLinearConstant.ch5Center) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH5Open = false
                        CarLinearConstant.isCh5Center = false
                        CarLinearConstant.isCh3Center = true
                        // Moving the rocker may open the pump for some car types. Moving never
                        // closes it; only centring or releasing does that.
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    // The if-expression result is stored through also; this has the same effect as
                    // assigning inside each branch.
                    Direction.DIRECTION_DOWN -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch5OpenSet
                        } else {
                            (CarLinearConstant.ch5Center - (CarLinearConstant.ch5Center - CarLinearConstant.ch5OpenSet) * ratioY).toInt()
                        }.also { CarLinearConstant.ch5OpenVal = it }
                        CarLinearConstant.isCH5Open = true
                        CarLinearConstant.isCh5Center = false
                        CarLinearConstant.isCh3Center = true
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    // Horizontal moves drive channel 3 from ratioX and channel 5 from ratioY
                    // together, so both centre flags are cleared.
                    Direction.DIRECTION_LEFT -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch5CloseVal = CarLinearConstant.ch5CloseSet
                        } else {
                            CarLinearConstant.ch5CloseVal =
                                (CarLinearConstant.ch5Center + (CarLinearConstant.ch5CloseSet - CarLinearConstant.ch5Center) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH5Open = false
                        if (!CarLinearConstant.isRotateReverse) {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                            } else {
                                CarLinearConstant.ch3OpenVal =
                                    (CarLinearConstant.ch3Center - (CarLinearConstant.ch3Center - CarLinearConstant.ch3OpenSet) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = true
                        } else {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3CloseVal = CarLinearConstant.ch3CloseSet
                            } else {
                                CarLinearConstant.ch3CloseVal =
                                    (CarLinearConstant.ch3Center + (CarLinearConstant.ch3CloseSet - CarLinearConstant.ch3Center) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = false
                        }
                        CarLinearConstant.isCh5Center = false
                        CarLinearConstant.isCh3Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    Direction.DIRECTION_RIGHT -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch5CloseVal = CarLinearConstant.ch5CloseSet
                        } else {
                            CarLinearConstant.ch5CloseVal =
                                (CarLinearConstant.ch5Center + (CarLinearConstant.ch5CloseSet - CarLinearConstant.ch5Center) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH5Open = false
                        if (!CarLinearConstant.isRotateReverse) {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3CloseVal = CarLinearConstant.ch3CloseSet
                            } else {
                                CarLinearConstant.ch3CloseVal =
                                    (CarLinearConstant.ch3Center + (CarLinearConstant.ch3CloseSet - CarLinearConstant.ch3Center) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = false
                        } else {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                            } else {
                                CarLinearConstant.ch3OpenVal =
                                    (CarLinearConstant.ch3Center - (CarLinearConstant.ch3Center - CarLinearConstant.ch3OpenSet) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = true
                        }
                        CarLinearConstant.isCh5Center = false
                        CarLinearConstant.isCh3Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    // Right-side diagonals open channel 5 from ratioY and drive channel 3 from
                    // ratioX, with the same reverse swap as the other branches.
                    Direction.DIRECTION_RIGHT_UP -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch5OpenVal = CarLinearConstant.ch5OpenSet
                        } else {
                            CarLinearConstant.ch5OpenVal =
                                (CarLinearConstant.ch5Center - (CarLinearConstant.ch5Center - CarLinearConstant.ch5OpenSet) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH5Open = true
                        if (!CarLinearConstant.isRotateReverse) {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                            } else {
                                CarLinearConstant.ch3OpenVal =
                                    (CarLinearConstant.ch3Center - (CarLinearConstant.ch3Center - CarLinearConstant.ch3OpenSet) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = true
                        } else {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3CloseVal = CarLinearConstant.ch3CloseSet
                            } else {
                                CarLinearConstant.ch3CloseVal =
                                    (CarLinearConstant.ch3Center + (CarLinearConstant.ch3CloseSet - CarLinearConstant.ch3Center) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = false
                        }
                        CarLinearConstant.isCh5Center = false
                        CarLinearConstant.isCh3Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    Direction.DIRECTION_RIGHT_DOWN -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch5OpenVal = CarLinearConstant.ch5OpenSet
                        } else {
                            CarLinearConstant.ch5OpenVal =
                                (CarLinearConstant.ch5Center - (CarLinearConstant.ch5Center - CarLinearConstant.ch5OpenSet) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH5Open = true
                        if (!CarLinearConstant.isRotateReverse) {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3CloseSet
                            } else {
                                (CarLinearConstant.ch3Center + (CarLinearConstant.ch3CloseSet - CarLinearConstant.ch3Center) * ratioX).toInt()
                            }.also { CarLinearConstant.ch3CloseVal = it }
                            CarLinearConstant.isCH3Open = false
                        } else {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                            } else {
                                CarLinearConstant.ch3OpenVal =
                                    (CarLinearConstant.ch3Center - (CarLinearConstant.ch3Center - CarLinearConstant.ch3OpenSet) * ratioX).toInt()
                            }
                            CarLinearConstant.isCH3Open = true
                        }
                        CarLinearConstant.isCh5Center = false
                        CarLinearConstant.isCh3Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    // Centre only raises the centre flags. The stored open and close values are
                    // left as they were and are overwritten on the next move.
                    Direction.DIRECTION_CENTER -> {
                        CarLinearConstant.isCh5Center = true
                        CarLinearConstant.isCh3Center = true
                        // The pump is closed on centre only for car types that request it.
                        // Otherwise it stays open after the rocker returns.
                        if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = false
                        }
                    }
                }
                // The send task is started after every event, CENTER included, so the neutral
                // state is transmitted as well as deflections.
                UdpUtilsLinear.getInstance().initSendCMDTask()
            }

            // Releasing the rocker returns both left channels to centre whatever direction was
            // last reported. The pump flag is cleared only when the car type asks for it.
            override fun onFinish() {
                CarLinearConstant.isCh5Center = true
                CarLinearConstant.isCh3Center = true
                CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                    CarLinearConstant.isCH7Open = false
                }
                UdpUtilsLinear.getInstance().initSendCMDTask()
            }

            override fun onStart() {
            }
        }
        // Right rocker drives channels 4 and 6
        binding.rvRight.setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE)
        binding.rvRight.directionMode = 5
        binding.rvRight.onDirectionListener = object : OnDirectionListener {
            override fun direction(direction: Direction, ratioX: Float, ratioY: Float) {
                // The same exit guard as the left rocker. A blocked exit drops the event before
                // any channel state changes.
                if (exitControlBlocked) {
                    resetLinearControlForExit()
                    return
                }
                // Both rockers share lastOperationTime, so activity on either one counts.
                lastOperationTime = System.currentTimeMillis()
                val isExcavatorSwitchOnlyMode = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                when (direction) {
                    // The right rocker does not consult isRotateReverse. Channel 6 follows ratioX
                    // and channel 4 follows ratioY, always in the same sense.
                    Direction.DIRECTION_LEFT_UP -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch6OpenVal = CarLinearConstant.ch6OpenSet
                        } else {
                            CarLinearConstant.ch6OpenVal =
                                (CarLinearConstant.ch6Center - (CarLinearConstant.ch6Center - CarLinearConstant.ch6OpenSet) * ratioX).toInt()
                        }
                        CarLinearConstant.isCH6Open = true
                        CarLinearConstant.isCh6Center = false
                        CarLinearConstant.isCh4Center = true
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }

                    }

                    // The close value comes from the if-expression through also, using the same
                    // centre-to-close-set scaling as the other close branches.
                    Direction.DIRECTION_LEFT_DOWN -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch6CloseSet
                        } else {
                            (CarLinearConstant.ch6Center + (CarLinearConstant.ch6CloseSet - CarLinearConstant.ch6Center) * ratioX).toInt()
                        }.also { CarLinearConstant.ch6CloseVal = it }
                        CarLinearConstant.isCH6Open = false
                        CarLinearConstant.isCh6Center = false
                        CarLinearConstant.isCh4Center = true
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    // Straight up closes channel 4 and straight down opens it. Channel 6 is sent
                    // to centre for both.
                    Direction.DIRECTION_UP -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch4CloseVal = CarLinearConstant.ch4CloseSet
                        } else {
                            CarLinearConstant.ch4CloseVal =
                                (CarLinearConstant.ch4Center + (CarLinearConstant.ch4CloseSet - CarLinearConstant.ch4Center) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH4Open = false
                        CarLinearConstant.isCh6Center = true
                        CarLinearConstant.isCh4Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    Direction.DIRECTION_DOWN -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch4OpenSet
                        } else {
                            (CarLinearConstant.ch4Center - (CarLinearConstant.ch4Center - CarLinearConstant.ch4OpenSet) * ratioY).toInt()
                        }.also { CarLinearConstant.ch4OpenVal = it }
                        CarLinearConstant.isCH4Open = true
                        CarLinearConstant.isCh6Center = true
                        CarLinearConstant.isCh4Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    // Horizontal and right-side diagonal moves set both channel 6 and channel 4,
                    // so neither centre flag stays set.
                    Direction.DIRECTION_LEFT -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch6OpenVal = CarLinearConstant.ch6OpenSet
                        } else {
                            CarLinearConstant.ch6OpenVal =
                                (CarLinearConstant.ch6Center - (CarLinearConstant.ch6Center - CarLinearConstant.ch6OpenSet) * ratioX).toInt()
                        }
                        CarLinearConstant.isCH6Open = true
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch4CloseSet
                        } else {
                            (CarLinearConstant.ch4Center + (CarLinearConstant.ch4CloseSet - CarLinearConstant.ch4Center) * ratioY).toInt()
                        }.also { CarLinearConstant.ch4CloseVal = it }
                        CarLinearConstant.isCH4Open = false
                        CarLinearConstant.isCh6Center = false
                        CarLinearConstant.isCh4Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    Direction.DIRECTION_RIGHT -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch6CloseVal = CarLinearConstant.ch6CloseSet
                        } else {
                            CarLinearConstant.ch6CloseVal =
                                (CarLinearConstant.ch6Center + (CarLinearConstant.ch6CloseSet - CarLinearConstant.ch6Center) * ratioX).toInt()
                        }
                        CarLinearConstant.isCH6Open = false
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch4CloseVal = CarLinearConstant.ch4CloseSet
                        } else {
                            CarLinearConstant.ch4CloseVal =
                                (CarLinearConstant.ch4Center + (CarLinearConstant.ch4CloseSet - CarLinearConstant.ch4Center) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH4Open = false
                        CarLinearConstant.isCh6Center = false
                        CarLinearConstant.isCh4Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    Direction.DIRECTION_RIGHT_UP -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch6OpenVal = CarLinearConstant.ch6OpenSet
                        } else {
                            CarLinearConstant.ch6OpenVal =
                                (CarLinearConstant.ch6Center - (CarLinearConstant.ch6Center - CarLinearConstant.ch6OpenSet) * ratioX).toInt()
                        }
                        CarLinearConstant.isCH6Open = true
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch4OpenVal = CarLinearConstant.ch4OpenSet
                        } else {
                            CarLinearConstant.ch4OpenVal =
                                (CarLinearConstant.ch4Center - (CarLinearConstant.ch4Center - CarLinearConstant.ch4OpenSet) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH4Open = true
                        CarLinearConstant.isCh6Center = false
                        CarLinearConstant.isCh4Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    Direction.DIRECTION_RIGHT_DOWN -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch6CloseSet
                        } else {
                            (CarLinearConstant.ch6Center + (CarLinearConstant.ch6CloseSet - CarLinearConstant.ch6Center) * ratioX).toInt()
                        }.also { CarLinearConstant.ch6CloseVal = it }
                        CarLinearConstant.isCH6Open = false
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch4OpenVal = CarLinearConstant.ch4OpenSet
                        } else {
                            CarLinearConstant.ch4OpenVal =
                                (CarLinearConstant.ch4Center - (CarLinearConstant.ch4Center - CarLinearConstant.ch4OpenSet) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH4Open = true
                        CarLinearConstant.isCh6Center = false
                        CarLinearConstant.isCh4Center = false
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    Direction.DIRECTION_CENTER -> {
                        CarLinearConstant.isCh6Center = true
                        CarLinearConstant.isCh4Center = true
                        if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = false
                        }
                    }

                }
                // As on the left rocker, the send task runs after every event so that centre
                // states reach the machine.
                UdpUtilsLinear.getInstance().initSendCMDTask()
            }

            // Releasing returns channels 4 and 6 to centre; the pump flag follows the same
            // car-type rule as CENTER.
            override fun onFinish() {
                CarLinearConstant.isCh6Center = true
                CarLinearConstant.isCh4Center = true
                CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                    CarLinearConstant.isCH7Open = false
                }
                UdpUtilsLinear.getInstance().initSendCMDTask()
            }

            override fun onStart() {
            }
        }
        // Click indices form their own set, separate from the touch-listener indices above.
        binding.ivDrivePower.setOnClickListener(DrivingExcavatorClickListener(this,2))
        binding.ivRepairs.setOnClickListener(DrivingExcavatorClickListener(this,3))
        binding.ivDriveSetting.setOnClickListener(DrivingExcavatorClickListener(this,4))
        binding.rlMicWrap.setOnTouchListener(DrivingExcavatorTouchListener(this,6))
        binding.ivVolume.setOnClickListener(DrivingExcavatorClickListener(this,0))
    }
}
