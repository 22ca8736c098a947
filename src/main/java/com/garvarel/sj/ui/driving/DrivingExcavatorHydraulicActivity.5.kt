package com.garvarel.sj.ui.driving

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.view.ShareDrivingLinearSettingDialog
import com.garvarel.sj.utils.PermissionChecker
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.utils.ToastUtils
import me.jessyan.autosize.internal.CustomAdapt

class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {

    private companion object

    private lateinit var binding: ActivityDrivingExcavatorHydraulicBinding
    lateinit var viewModel: DrivingPageViewModel
    var lastOperationTime: Long? = null
    private var isSound = false
    private var isTalk = false

    private val percent = arrayOf(0, 30, 60, 90)
    var carInfo: CarInfoBean.InfoDTO? = null

    private var settingDialog: ShareDrivingLinearSettingDialog? = null

    private lateinit var webCameraSession: DrivingWebCameraSession

    private var isChangeViewLocation = false

    @SuppressLint("ClickableViewAccessibility")
    private fun initClick() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivMic.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                // If any audio permission is missing, only the request is made and talk does not
                // start for this press; the user has to press again once it is granted.
                MotionEvent.ACTION_DOWN -> { isTalk = true; binding.flMicAnimation.visibility = View.VISIBLE; binding.flMicAnimation.startRippleAnimation(); val permissions = mutableListOf<String>(); if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS); if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) permissions.add(Manifest.permission.RECORD_AUDIO); if (permissions.isNotEmpty()) PermissionChecker.checkPermissions(this, *permissions.toTypedArray()) else startVoiceTalk() }
                // Talk is stopped on every release or cancel, even when the press only asked for
                // permissions.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> { isTalk = false; binding.flMicAnimation.stopAnimation(); binding.flMicAnimation.visibility = View.GONE; stopVoiceTalk() }
            }
            // The icon follows isTalk after every event, so it stays in step with the animation.
            binding.ivMic.setImageResource(if (isTalk) R.drawable.ic_mic_on else R.drawable.ic_mic_off); true
        }
        binding.ivVolume.setOnClickListener { lastOperationTime = System.currentTimeMillis(); isSound = !isSound; if (isSound) { startVoiceVolume() } else { stopVoiceVolume() }; binding.ivVolume.setImageResource(if (isSound) R.drawable.ic_speek_on else R.drawable.ic_speek_off) }
        binding.ivReport.setOnClickListener { showReportDialog() }
        binding.ivFault.setOnClickListener { showShareReportFaultDialog() }
        // Settings need car info, so without it only a toast is shown; the dialog is created once
        // and reused on later taps.
        binding.ivSetting.setOnClickListener { lastOperationTime = System.currentTimeMillis(); if (carInfo == null) ToastUtils.showToast(this, "车辆信息获取失败，请检查网络") else { if (settingDialog == null) settingDialog = ShareDrivingLinearSettingDialog(); settingDialog?.show(supportFragmentManager, "ShareDrivingSettingDialog") } }
        // Swapping only happens when VehicleCode.`is` accepts the company name; a null carInfo
        // passes null into that check.
        binding.rlBigVideo.setOnClickListener { if (VehicleCode.`is`(carInfo?.companyName)) changeSmallCreamLocation() }
        binding.rlSmallVideo.setOnClickListener { if (VehicleCode.`is`(carInfo?.companyName)) changeViewLocation() }
        binding.SeekbarBrakestrength.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                // Letting go of the brake-strength bar resets the parking brake bar to 0 and shows
                // its thumb again.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { binding.SeekbarParkingbrake.progress = 0; binding.SeekbarParkingbrake.setThumb(ContextCompat.getDrawable(this, R.drawable.tb_selector_shape)) }
                // While the brake-strength bar is being touched, the parking brake bar is held at
                // 0 with an invisible thumb.
                MotionEvent.ACTION_DOWN -> { binding.SeekbarParkingbrake.progress = 0; binding.SeekbarParkingbrake.setThumb(ContextCompat.getDrawable(this, R.drawable.transparent)) }
            }
            // Returning false lets the SeekBar still handle the touch and move its own thumb.
            false
        }
        binding.SeekbarParkingbrake.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) { lastOperationTime = System.currentTimeMillis(); binding.SeekbarParkingbrake.setProgress(progress) }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) { val progress = seekBar.progress; var onProgress = 0; for (i in percent.indices) { if (progress >= percent[i]) onProgress = i }; if (progress == 80) onProgress = 4; binding.SeekbarParkingbrake.setProgress(progress) }
        })
        binding.llButton09.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCh2Center = false
                        // In normal operation this key drives both channels together in the
                        // direction given by !isAcceleratorReverse; llButton10 uses the opposite
                        // flag, so the two keys always command opposite directions.
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
                    } else if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
                    } else {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Release and cancel recentre exactly the channels that ACTION_DOWN opened, so
                    // a finger dragged off the key cannot leave a channel driving.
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
            // This runs after every event, including ACTION_MOVE, so the current channel state is
            // sent again while the key is held.
            UdpUtilsLinear.getInstance().initSendCMDTask()
            // Returning true consumes the whole gesture, which keeps ACTION_UP and ACTION_CANCEL
            // arriving here so the channel gets recentred.
            true
        }
        binding.llButton10.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, CarLinearConstant.isAcceleratorReverse)
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, CarLinearConstant.isAcceleratorReverse)
                    } else if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, CarLinearConstant.isAcceleratorReverse)
                    } else {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, CarLinearConstant.isAcceleratorReverse)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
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
            true
        }
        binding.llButton11.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // This key and llButton12 share a channel and differ only in direction
                    // polarity; llButton13 picks the other channel for the same isDirectionReverse
                    // value.
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
                    } else {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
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
            true
        }
        binding.llButton12.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, CarLinearConstant.isAcceleratorReverse)
                    } else {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, CarLinearConstant.isAcceleratorReverse)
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
            true
        }
        binding.llButton13.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // This is the mirror of llButton11 and llButton14: channel 2 when direction is
                    // reversed, channel 1 otherwise.
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
                    } else {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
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
            true
        }
        binding.llButton14.setOnTouchListener { v, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    if (CarLinearConstant.isDirectionReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCH1Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
                    } else {
                        CarLinearConstant.isCh2Center = false
                        CarLinearConstant.isCH2Open = CarLinearConstant.speedKeyLogicalOpen(CarLinearConstant.currentCarType, !CarLinearConstant.isAcceleratorReverse)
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
            true
        }
    }

    private fun initCream() {
        // Without car info no camera view is configured and the small window keeps its layout
        // state.
        val carInfo = this.carInfo ?: return
        webCameraSession.setCarInfo(carInfo)
        // The session asks whether the big and small video views are currently swapped
        webCameraSession.setPipViewSwapStateProvider { isChangeViewLocation }
        webCameraSession.attachVideoContainers(binding.rlBigVideo, binding.rlSmallVideo)
        if (isWebCameraMode()) {
            binding.sfHolder.visibility = View.GONE
            binding.sfTwo.visibility = View.GONE
        } else {
            val frontCameraFirm = carInfo.frontCameraFirm
            // Firm values 1 and 3 are the ones that use the surface views; any other value leaves
            // sfHolder as it was.
            if (frontCameraFirm == 1 || frontCameraFirm == 3) {
                binding.sfHolder.visibility = View.VISIBLE
            }
            val rearCameraFirm = carInfo.rearCameraFirm
            if (rearCameraFirm == 1 || rearCameraFirm == 3) {
                if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
                    binding.sfTwo.visibility = View.VISIBLE
                    changeSmallCreamLocation()
                } else {
                    binding.sfTwo.visibility = View.GONE
                }
                // The click listener is set even when sfTwo is hidden, so a later visibility
                // change needs no new listener.
                binding.sfTwo.setOnClickListener { changeViewLocation() }
            }
        }
        initHzVideo()
        // With a front firm of 2 and a rear firm of 1 or 3, sfTwo is placed on the media overlay
        // layer so the rear picture draws above the front one.
        if (!isWebCameraMode() && carInfo.frontCameraFirm == 2
            && (carInfo.rearCameraFirm == 1 || carInfo.rearCameraFirm == 3)) {
            binding.sfTwo.setZOrderMediaOverlay(true)
        }
        if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
            // The cast requires rlSmallVideo's parent to be a RelativeLayout; any other parent
            // throws ClassCastException here.
            val params = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            DrivePipLayout.applyPipWindowEdgeMargins(this, params, CarLinearConstant.selectRearCamera)
            // The params are set again so the new margins are applied on the next layout.
            binding.rlSmallVideo.layoutParams = params
            binding.rlSmallVideo.visibility = View.VISIBLE
        } else {
            binding.rlSmallVideo.visibility = View.GONE
        }
        if (isWebCameraMode()) {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.setOnClickListener { changeViewLocation() }
        } else {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.setOnClickListener { changeViewLocation() }
        }
        // This runs last, after visibility and margins are settled, so the styles match the final
        // layout.
        syncDriveVideoPipStylesFromState()
    }

    private fun initData() {
        viewModel.getCarFaultList()
    }

    private var immersionBar: ImmersionBar? = null
    private fun setTransform() {
        // The bar is set up again on every resume so that full screen, black status bar and hidden
        // bars are applied again after returning to the page.
        immersionBar = ImmersionBar.with(this).barAlpha(0f).navigationBarDarkIcon(false)
        immersionBar!!.fullScreen(true)
        immersionBar!!.statusBarColor(R.color.black)
        immersionBar!!.statusBarDarkFont(false)
        immersionBar!!.keyboardEnable(false)
        immersionBar!!.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar!!.init()
    }

    override fun onResume() {
        super.onResume()
        setTransform()
        // The camera session follows the activity lifecycle; it is resumed after the bars are set
        // and paused in onPause.
        webCameraSession.onActivityResume()
    }

    override fun onPause() {
        super.onPause()
        webCameraSession.onActivityPause()
    }

    fun isAdaptScreen(): Boolean = false
    /**
     * The shared CarLinearConstant flags are cleared so the next driving page starts unlinked with
     * no full ID; UDP tasks are stopped before release, and pending handler messages are dropped
     * so none run after destroy.
     */
    override fun onDestroy() { super.onDestroy(); CarLinearConstant.isGPSLinK = false; CarLinearConstant.isCARLinK = false; CarLinearConstant.smallCream = false; CarLinearConstant.drivingPageIsResume = false; CarLinearConstant.fullID = 0; UdpUtilsLinear.getInstance().stopReceiveIP(); UdpUtilsLinear.getInstance().stopSendCMD(); UdpUtilsLinear.getInstance().stopReceiveCMD(); UdpUtilsLinear.getInstance().stopFindIP(); UdpUtilsLinear.getInstance().release(); mHandler.removeCallbacksAndMessages(null); immersionBar?.destroy() }
    /**
     * 640 dp is returned whether or not the page is resumed; while drivingPageIsResume is true,
     * each call also sets a root touch listener that records lastOperationTime and returns false,
     * so touches still reach the child views.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun getSizeInDp(): Float { if (!CarLinearConstant.drivingPageIsResume) return 640F; binding.root.setOnTouchListener { v, event -> lastOperationTime = System.currentTimeMillis(); false }; return 640F }
}
