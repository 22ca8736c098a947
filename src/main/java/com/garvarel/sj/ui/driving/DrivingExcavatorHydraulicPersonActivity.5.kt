package com.garvarel.sj.ui.driving

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.garvarel.mylibrary.widget.clicks
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.speedKeyLogicalOpen
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.view.ControlSettingLinearDialog
import com.garvarel.sj.utils.PermissionChecker
import com.luck.picture.lib.utils.ToastUtils
import me.jessyan.autosize.internal.CustomAdapt

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {

    internal lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding
    private var mDialog: ControlSettingLinearDialog? = null
    internal var carInfo: CarInfoBean.InfoDTO? = null
    private var isSound: Boolean = true
    private var isTalk = false
    private var isChangeViewLocation: Boolean = false
    private lateinit var webCameraSession: DrivingWebCameraSession
    private fun initData() {}

    private fun initCreamLambda40(it: DrivingExcavatorHydraulicPersonActivity): Boolean {
        return it.isChangeViewLocation
    }

    private fun initCreamLambda41(it: DrivingExcavatorHydraulicPersonActivity) {
        it.changeViewLocation()
    }

    private fun initCreamLambda42(it: DrivingExcavatorHydraulicPersonActivity) {
        it.changeViewLocation()
    }

    private fun initCreamLambda43(it: DrivingExcavatorHydraulicPersonActivity) {
        it.changeViewLocation()
    }

    private fun initCream() {
        // Without carInfo, no video container is attached and no camera view is set up.
        val carInfo = carInfo ?: return
        webCameraSession.carInfo = carInfo
        // The session reads the swap state on demand through this provider, so it sees the current
        // isChangeViewLocation instead of a copy.
        webCameraSession.pipViewSwapStateProvider = { initCreamLambda40(this) }
        webCameraSession.attachVideoContainers(binding.rlBigVideo, binding.rlSmallVideo)
        // In web camera mode both surface views stay hidden and video goes through the containers
        // attached above.
        if (isWebCameraMode()) {
            binding.sfHolder.visibility = View.GONE
            binding.sfTwo.visibility = View.GONE
        } else {
            // Firm values 1 and 3 are the ones shown on these surfaces. Any other value leaves the
            // visibility as the layout set it.
            if (carInfo.frontCameraFirm == 1 || carInfo.frontCameraFirm == 3) {
                binding.sfHolder.visibility = View.VISIBLE
            }

            if ((carInfo.rearCameraFirm == 1 || carInfo.rearCameraFirm == 3)) {
                // The rear surface is shown only when the rear camera is to be loaded. Its
                // position is adjusted only in that case.
                if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
                    binding.sfTwo.visibility = View.VISIBLE
                    changeSmallCreamLocation()
                } else {
                    binding.sfTwo.visibility = View.GONE
                }
                binding.sfTwo.clicks { initCreamLambda41(this) }
            }
        }
        initHzVideo()
        if (!isWebCameraMode()) {
            // With front firm 2 and rear firm 1 or 3, the rear surface is put into the
            // media-overlay layer so it draws above the front video.
            if (carInfo.frontCameraFirm == 2 && (carInfo.rearCameraFirm == 1 || carInfo.rearCameraFirm == 3)) {
                binding.sfTwo.setZOrderMediaOverlay(true)
            }
        }
        // The small picture-in-picture window follows the same rear-camera rule as the surface
        // above. It is hidden otherwise.
        if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
            val smallParams =
                binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            // The margins are written into the params object, then the params are assigned back so
            // the view lays out again with them.
            DrivePipLayout.applyPipWindowEdgeMargins(this, smallParams, CarLinearConstant.selectRearCamera)
            binding.rlSmallVideo.layoutParams = smallParams
            binding.rlSmallVideo.visibility = View.VISIBLE
        } else {
            binding.rlSmallVideo.visibility = View.GONE
        }
        // The front view never gets a click handler. In both modes only the small view swaps the
        // windows.
        if (isWebCameraMode()) {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.clicks { initCreamLambda42(this) }
        } else {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.clicks { initCreamLambda43(this) }
        }
        // Runs last, after every visibility and margin above has been set, so the PiP styles
        // reflect the final state.
        syncDriveVideoPipStylesFromState()
    }

    @SuppressLint("SetTextI18n")
    private fun initCzType() {}

    companion object {
        private fun initClickLambda16(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Unless operation is reversed, this key drives both channels together.
                    // Otherwise isDirectionReverse picks one: CH2 when true, CH1 when false.
                    // Lambda17 uses the same split with the opposite accelerator sense.
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCh2Center = false
                        // Inverted accelerator flag, so this key opens the channels in the
                        // opposite logical direction to the key in initClickLambda17.
                        val isReverse = !CarLinearConstant.isAcceleratorReverse
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            isReverse
                        )
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            isReverse
                        )
                    } else if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    } else {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    // Recentres exactly the channels the DOWN branch took off centre. The flags
                    // are re-read here, so this matching only holds while they don't change during
                    // a press.
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = true
                        CarLinearConstant.isCh2Center = true
                    } else if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = true
                    } else {
                        CarLinearConstant.isCh1Center = true
                    }
                }
            }

            // Sent on every touch event, moves included, so the command task picks up the channel
            // flags as they stand. Returning true consumes the gesture, which is what lets this
            // view receive the matching UP or CANCEL.
            UdpUtilsLinear.getInstance().initSendCMDTask()
            return true
        }

        private fun initClickLambda17(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCh2Center = false
                        // Passes isAcceleratorReverse as is, the mirror of initClickLambda16.
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            CarLinearConstant.isAcceleratorReverse
                        )
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            CarLinearConstant.isAcceleratorReverse
                        )
                    } else if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            CarLinearConstant.isAcceleratorReverse
                        )
                    } else {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            CarLinearConstant.isAcceleratorReverse
                        )
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //抬起需居中
                    v.isPressed = false
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = true
                        CarLinearConstant.isCh2Center = true
                    } else if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = true
                    } else {
                        CarLinearConstant.isCh1Center = true
                    }
                }
            }
            UdpUtilsLinear.getInstance().initSendCMDTask()
            return true
        }

        private fun initClickLambda18(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Channel choice is the reverse of initClickLambda20: CH1 when
                    // isDirectionReverse, CH2 otherwise. It uses the inverted accelerator sense,
                    // the same as initClickLambda21.
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    } else {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //抬起需居中
                    v.isPressed = false
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = true
                    } else {
                        CarLinearConstant.isCh2Center = true
                    }
                }
            }
            UdpUtilsLinear.getInstance().initSendCMDTask()
            return true
        }

        private fun initClickLambda19(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Same channel choice as initClickLambda18, but with the non-inverted
                    // accelerator sense, so the two keys drive the chosen channel in opposite
                    // directions.
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            CarLinearConstant.isAcceleratorReverse
                        )
                    } else {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            CarLinearConstant.isAcceleratorReverse
                        )
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //抬起需居中
                    v.isPressed = false
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = true
                    } else {
                        CarLinearConstant.isCh2Center = true
                    }
                }
            }
            UdpUtilsLinear.getInstance().initSendCMDTask()
            return true
        }

        private fun initClickLambda20(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // CH2 when isDirectionReverse and CH1 otherwise, the reverse of
                    // initClickLambda18, with the inverted accelerator sense.
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    } else {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    }

                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = true
                    } else {
                        CarLinearConstant.isCh1Center = true
                    }
                }
            }
            UdpUtilsLinear.getInstance().initSendCMDTask()
            return true
        }

        private fun initClickLambda21(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Same channel choice and accelerator sense as initClickLambda18.
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    } else {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = speedKeyLogicalOpen(
                            CarLinearConstant.currentCarType,
                            !CarLinearConstant.isAcceleratorReverse
                        )
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = true
                    } else {
                        CarLinearConstant.isCh2Center = true
                    }
                }
            }
            UdpUtilsLinear.getInstance().initSendCMDTask()
            return true
        }

        /**
         * Push-to-talk. The ripple shows and isTalk is set on every press. Voice talk starts only
         * when both audio permissions are already granted. If either is missing, this press only
         * asks for them.
         */
        private fun initClickLambda22(it: DrivingExcavatorHydraulicPersonActivity, v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    it.isTalk = true
                    it.binding.root.visibility = View.VISIBLE
                    it.binding.root.startRippleAnimation()
                    val permissions = ArrayList<String>()
                    if (it.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    }
                    if (it.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.RECORD_AUDIO)
                    }
                    // Only the missing permissions are requested. The list is copied into a
                    // non-null array for the vararg call.
                    if (!permissions.isEmpty()) {
                        val array = arrayOfNulls<String>(permissions.size)
                        permissions.toArray(array)
                        PermissionChecker.checkPermissions(
                            it, *array.filterNotNull().toTypedArray()
                        )
                    } else {

                        it.startVoiceTalk()
                    }
                }
                // Talk is stopped on release or cancel, whether or not it started on the press.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    it.isTalk = false
                    it.binding.root.stopAnimation()
                    it.binding.root.visibility = View.GONE
                    it.stopVoiceTalk()
                }
            }
            // The mic icon is refreshed after every event, moves included, so it always matches
            // isTalk.
            it.binding.ivDriveControlMicOn.setImageResource(
                if (it.isTalk) R.drawable.ic_drive_control_mic_on else R.drawable.ic_drive_control_mic_off
            )
            return true
        }

        private fun initClickLambda23(it: DrivingExcavatorHydraulicPersonActivity) {
            // Each tap flips the state, and playback is started or stopped to match before the
            // icon is updated.
            it.isSound = !it.isSound
            if (it.isSound) {
                it.startVoiceVolume()
            } else {
                it.stopVoiceVolume()
            }
            it.binding.ivDriveControlVolume.setImageResource(if (it.isSound) R.drawable.ic_drive_control_volume_on else R.drawable.ic_drive_control_volume_off)
        }


        private fun initClickLambda24(it: DrivingExcavatorHydraulicPersonActivity) {
            // The settings dialog needs the car type and subtype, so without carInfo only a toast
            // is shown.
            if (it.carInfo == null) {
                ToastUtils.showToast(it, "车辆信息获取失败，请检查网络")
            } else {
                it.mDialog =
                    ControlSettingLinearDialog(it.carInfo?.carType, it.carInfo?.carSubType, R.drawable.ic_drive_setting_background)
                it.mDialog?.show(it.supportFragmentManager, "1")
            }
        }

        private fun initClickLambda25(it: DrivingExcavatorHydraulicPersonActivity) {
            it.exitDrivingPage()
        }
    }

}
