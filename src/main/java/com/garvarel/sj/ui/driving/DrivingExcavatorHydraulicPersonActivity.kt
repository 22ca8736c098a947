/*
 * Runs the full-screen remote driving screen for an excavator-style vehicle. Touch keys and two
 * on-screen rockers write channel open/center flags and values into the shared CarLinearConstant
 * state, and each change is followed by UdpUtilsLinear.instance.initSendCMDTask(). Vehicle data
 * comes as JSON from the launching intent and later from DrivingPageViewModel; it decides which
 * switches, keys and video views are shown. Video comes from a web camera session or from the
 * native service, whose channel 0 (sfHolder) and channel 1 (sfTwo) streams can be swapped between
 * full screen and picture-in-picture. EventBus events change definition, rear placement, reverse
 * options and custom channels, and most are saved through personParamEdit; exit runs through
 * exitDrivingPage, then finishExit and onDestroy.
 */
package com.garvarel.sj.ui.driving

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garvarel.mylibrary.widget.clicks
import com.blankj.utilcode.util.BarUtils
import com.garvarel.sj.App
import com.garvarel.sj.R
import com.garvarel.sj.bean.driving.CarOnlookerData
import com.garvarel.sj.databinding.ActivityDriveExcavatorHydraulicPersonBinding
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent
import com.garvarel.sj.ui.driving.event.ChangeCameraWifiEvent
import com.garvarel.sj.ui.driving.event.ChangeControlSettingCustomEvent
import com.garvarel.sj.ui.driving.event.ChangeMixedControlEvent
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent
import com.garvarel.sj.ui.driving.utils.CarConstant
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
import com.garvarel.sj.ui.driving.utils.CarLinearConstant.speedKeyLogicalOpen
import com.garvarel.sj.ui.driving.utils.DateUtil
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.garvarel.sj.ui.driving.view.ControlSettingLinearDialog
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.garvarel.sj.utils.PercentTextUtil
import com.garvarel.sj.utils.PermissionChecker
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.lorsano.yctc.HzhkYctcMultiService
import com.luck.picture.lib.utils.ToastUtils
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rocker.CallBackMode
import rocker.RockerCallback
import rocker.ScanDelegate

class DrivingExcavatorHydraulicPersonActivity : AppCompatActivity(), CustomAdapt {

    companion object {
        /**
         * Ten seconds in milliseconds; resetUdpOfflineWatch schedules its offline check after the
         * same span, written there as the literal 10000.
         */
        private const val UDP_OFFLINE_TIMEOUT_MS = 10000L

        /** Applies a channel reset detail to CarLinearConstant and asks the channel UI to refresh. */
        @JvmStatic
        fun runInitModelResultCallback(result: ChannelResetResult?) {
            if (result != null && result.detail != null) {
                CarLinearConstant.applyChannelResetDetail(result.type, result.detail)
                EventBus.getDefault().post(RefreshChannelUiEvent())
            }
        }

        /**
         * Bound to cbLight in switch-only mode and to cbOil for hydraulic types (see
         * applyCarInfoFromIntent). It only writes the flag and does not call initSendCMDTask
         * itself.
         */
        @JvmStatic
        fun onCh7Checked(buttonView: CompoundButton?, isChecked: Boolean) {
            CarLinearConstant.isCH7Open = isChecked
        }

        /**
         * Bound to cbLight for every type except switch-only mode. The press-and-hold button in
         * onExcavatorIcTouch writes the same CH8 flag, so both controls act on one channel.
         */
        @JvmStatic
        fun onCh8Checked(buttonView: CompoundButton?, isChecked: Boolean) {
            CarLinearConstant.isCH8Open = isChecked
        }

        /**
         * Holding the key moves a drive channel off center, and lifting or a cancelled gesture
         * recenters it. When isOperationReverse is false the key drives CH1 and CH2 together;
         * otherwise it drives only CH2 if isDirectionReverse is set and only CH1 if not. Returning
         * true consumes the whole gesture.
         */
        @JvmStatic
        fun onSpeedLeftUpTouch(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCh2Center = false
                        // Inverted accelerator flag, so this key opens the channels in the
                        // opposite logical direction to the key in onSpeedLeftDownTouch.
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
                // Release only sets the center flags back; the open flags keep the value written
                // on press.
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

            // Runs after every action, including ACTION_MOVE, which changes no flag here.
            UdpUtilsLinear.instance.initSendCMDTask()
            return true
        }

        /**
         * Same channel selection and release handling as onSpeedLeftUpTouch. The two keys differ
         * only in the second argument given to speedKeyLogicalOpen.
         */
        @JvmStatic
        fun onSpeedLeftDownTouch(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCh2Center = false
                        // Passes isAcceleratorReverse as is, the mirror of onSpeedLeftUpTouch.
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
            UdpUtilsLinear.instance.initSendCMDTask()
            return true
        }

        /**
         * Visible only when isOperationReverse is true (see setControl), together with
         * onSpeedRightDownTouch. In that mode the left keys drive CH2 under isDirectionReverse and
         * CH1 otherwise, while these keys pick the other channel, so each side of the screen owns
         * one channel.
         */
        @JvmStatic
        fun onSpeedRightUpTouch(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Channel choice is the reverse of onSpeedRightUp1Touch: CH1 when
                    // isDirectionReverse, CH2 otherwise. It uses the inverted accelerator sense,
                    // the same as onSpeedRightUp2Touch.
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
            UdpUtilsLinear.instance.initSendCMDTask()
            return true
        }

        /**
         * Release recenters the channel picked by isDirectionReverse at release time. If that flag
         * changes while the key is held, the other channel is recentered and the pressed one keeps
         * its off-center flag.
         */
        @JvmStatic
        fun onSpeedRightDownTouch(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Same channel choice as onSpeedRightUpTouch, but with the non-inverted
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
            UdpUtilsLinear.instance.initSendCMDTask()
            return true
        }

        /**
         * Visible only when isOperationReverse is false (see setControl). In that mode the left
         * keys drive CH1 and CH2 together, and this key and onSpeedRightUp2Touch each drive one of
         * them. Which one depends on isDirectionReverse: Up1 takes CH2 when it is set and CH1
         * otherwise, and Up2 takes the other.
         */
        @JvmStatic
        fun onSpeedRightUp1Touch(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // CH2 when isDirectionReverse and CH1 otherwise, the reverse of
                    // onSpeedRightUpTouch, with the inverted accelerator sense.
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
            UdpUtilsLinear.instance.initSendCMDTask()
            return true
        }

        /**
         * Paired with onSpeedRightUp1Touch. Both pass the inverted accelerator sense, so pressing
         * both at once sets CH1 and CH2 to the same logical open value.
         */
        @JvmStatic
        fun onSpeedRightUp2Touch(v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Same channel choice and accelerator sense as onSpeedRightUpTouch.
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
            UdpUtilsLinear.instance.initSendCMDTask()
            return true
        }

        /**
         * Push-to-talk, active while the finger is down. On press the ripple starts, and talk
         * begins at once only when no audio permission is missing; otherwise PermissionChecker is
         * asked for the missing ones. On release or cancel, stopVoiceTalk runs whether or not talk
         * started. The mic icon follows isTalk after every event.
         */
        @JvmStatic
        fun onTalkTouch(it: DrivingExcavatorHydraulicPersonActivity, v: View, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    it.isTalk = true
                    it.binding.root.visibility = View.VISIBLE
                    it.binding.root.startRippleAnimation()
                    // Collects only the permissions not yet granted, so an empty list means talk
                    // can start immediately.
                    val permissions = ArrayList<String>()
                    if (it.checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    }
                    if (it.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.RECORD_AUDIO)
                    }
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
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    it.isTalk = false
                    it.binding.root.stopAnimation()
                    it.binding.root.visibility = View.GONE
                    it.stopVoiceTalk()
                }
            }
            it.binding.ivDriveControlMicOn.setImageResource(
                if (it.isTalk) R.drawable.ic_drive_control_mic_on else R.drawable.ic_drive_control_mic_off
            )
            return true
        }

        /**
         * Flips isSound and starts or stops playback to match. The icon follows the new value even
         * when the start call does nothing, for example in native mode when the front firm value
         * is not 3 or the views are swapped.
         */
        @JvmStatic
        fun onVolumeClick(it: DrivingExcavatorHydraulicPersonActivity) {
            it.isSound = !it.isSound
            if (it.isSound) {
                it.startVoiceVolume()
            } else {
                it.stopVoiceVolume()
            }
            it.binding.ivDriveControlVolume.setImageResource(if (it.isSound) R.drawable.ic_drive_control_volume_on else R.drawable.ic_drive_control_volume_off)
        }


        /**
         * Without carInfo only a toast is shown. Each click creates a new dialog for the current
         * car type and subtype, replaces mDialog, and shows it under the fixed tag "1".
         */
        @JvmStatic
        fun onSettingClick(it: DrivingExcavatorHydraulicPersonActivity) {
            if (it.carInfo == null) {
                ToastUtils.showToast(it, "车辆信息获取失败，请检查网络")
            } else {
                it.mDialog =
                    ControlSettingLinearDialog(it.carInfo?.carType, it.carInfo?.carSubType, R.drawable.ic_drive_setting_background)
                it.mDialog?.show(it.supportFragmentManager, "1")
            }
        }

        /**
         * Uses the same guarded exit as a failed drive-time update or the start error dialog.
         */
        @JvmStatic
        fun onPowerClick(it: DrivingExcavatorHydraulicPersonActivity) {
            it.exitDrivingPage()
        }
    }

    /**
     * Created in initView. Nearly every handler touches views through it, so none may run before
     * onCreate has called initView.
     */
    lateinit var binding: ActivityDriveExcavatorHydraulicPersonBinding
    /**
     * Obtained in initView before applyCarInfoFromIntent, which already calls into it.
     */
    lateinit var viewModel: DrivingPageViewModel

    /**
     * Native video and audio service, fetched from App.instance on the first native initHzVideo
     * run. It stays null in web camera mode, and every native branch checks it first.
     */
    private var btService: HzhkYctcMultiService? = null
    /**
     * Previous value passed to updateCarConnectionState, read there to detect online and offline
     * transitions.
     */
    private var carConnected = false

    /**
     * False while the front stream (sfHolder, channel 0) is the main view; true when the views are
     * swapped. changeViewLocation toggles it at its end, and the quality, audio and talk routing
     * all read it.
     */
    private var isChangeViewLocation = false

    /**
     * Set once by blockDrivingControlForExit and never cleared in this class. While it is set,
     * rocker callbacks force neutral instead of applying input.
     */
    private var exitControlBlocked = false
    /**
     * Set only by markEverOnline. Until then, going offline does not arm reconnection handling.
     */
    private var hasBeenOnline = false
    /**
     * Set when a connected car goes offline after markEverOnline and never cleared, so every later
     * reconnection runs onCarReconnected.
     */
    private var hasGoneOffline = false
    private var holder: SurfaceHolder? = null
    private var holder2: SurfaceHolder? = null
    private var isTalk = false
    private var mDialog: ControlSettingLinearDialog? = null
    var carInfo: CarInfoBean.InfoDTO? = null
    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null
    var deviceID: String? = null
    /**
     * timer and updateDriveTimeTask are created together in startContinueDrivingTimer and released
     * together in stopContinueDrivingTimer.
     */
    private var timer: Timer? = null
    var scheduledExecutor: ScheduledExecutorService? = null
    /**
     * Cancelled with interruption in onDestroy.
     */
    var cmdTask: ScheduledFuture<*>? = null
    private var updateDriveTimeTask: TimerTask? = null

    /**
     * Starts true. onVolumeClick flips it, and startVoiceTalk forces it true.
     */
    private var isSound: Boolean = true
    /**
     * Elapsed driving time in milliseconds, shown in tvTimePast.
     */
    private var countDriveTime = 0L
    /**
     * Non-null exactly while the elapsed-time counter is scheduled; startDriveTimeCounterIfNeeded
     * uses it as its guard.
     */
    private var countDriveTimeRunnable: Runnable? = null

    /**
     * Carries the drive-time tick, the offline timeout and the debug overlay posts. onDestroy
     * removes everything queued on it.
     */
    private val handler: Handler

    /**
     * Opens one native stream by calling startLinkPlus with a surface, key, level and channel, and
     * prints any exception instead of throwing. In this class every instance is run on a new
     * Thread. Channel 0 is always paired with sfHolder and channel 1 with sfTwo.
     */
    inner class OpenCamera(
        btService: HzhkYctcMultiService,
        surfaceView: SurfaceView,
        key: String?,
        level: Int,
        chn: Int
    ) : Runnable {

        private val btService: HzhkYctcMultiService
        private val btVideoLevel: Int
        private val key: String?
        private val surfaceView: SurfaceView
        private val chn: Int

        override fun run() {
            try {
                btService.startLinkPlus(surfaceView, key, btVideoLevel, chn, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        init {
            this.btService = btService
            this.btVideoLevel = level
            this.key = key
            this.surfaceView = surfaceView
            this.chn = chn
        }
    }

    /**
     * Reapplies the current definition. Web mode passes it to the session along with the swap
     * state. Native mode reopens both streams, the main one at apiToSdkLevel(videoDefinition) and
     * the other at level 0, but only when btService exists and both camera addresses are
     * non-empty. onCarReconnected also uses it to restore video.
     */
    private fun changeVideoDefinition() {
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarLinearConstant.videoDefinition, isChangeViewLocation)
            return
        }

        val info = carInfo
        if (info != null) {
            // Swapped: the rear stream (channel 1 on sfTwo) is the main one and gets the chosen
            // level.
            if (isChangeViewLocation) {
                if (btService != null && !TextUtils.isEmpty(carInfo?.rearCamera) && !TextUtils.isEmpty(carInfo?.frontCamera)) {
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfTwo,
                            carInfo?.rearCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            1
                        )
                    ).start()
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfHolder,
                            carInfo?.frontCamera,
                            0,
                            0
                        )
                    ).start()
                }
            } else {
                // Not swapped: the front stream (channel 0 on sfHolder) gets the chosen level and
                // the rear gets 0.
                if (btService != null && !TextUtils.isEmpty(carInfo?.rearCamera) && !TextUtils.isEmpty(
                        carInfo?.frontCamera
                    )
                ) {
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfTwo,
                            carInfo?.rearCamera,
                            0,
                            1
                        )
                    ).start()
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfHolder,
                            carInfo?.frontCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            0
                        )
                    ).start()
                }
            }
        }

    }

    /**
     * Runs on the main thread. It stores event.type as the global definition, copies it into both
     * carInfo fields, shows its label in a toast, reopens video at the new level and saves it.
     * Types 3, 2, 1 and 4 have labels; any other value shows an empty label but is still stored
     * and saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeVideoDefinition(event: ChangeVideoDefinitionEvent) {

        CarLinearConstant.videoDefinition = event.type
        carInfo?.run {
            videoDefinition = CarLinearConstant.videoDefinition
            defaultCameraClarity = CarLinearConstant.videoDefinition
        }
        //切换视频清晰度
        val name = when (event.type) {
            3 -> "高清"
            2 -> "超清"
            1 -> "户外"
            4 -> "标清"
            else -> ""
        }
        ToastUtils.showToast(this, "视频清晰度：$name")

        changeVideoDefinition()
        //修改视频清晰度
        val params = buildExcavatorVehicleDetailSaveParams()
        params["default_camera_clarity"] = CarLinearConstant.videoDefinition
        viewModel.personParamEdit(params)
    }

    /**
     * Request code passed to the web camera session; onRequestPermissionsResult lets the session
     * claim results first.
     */
    private val reqWebCameraPerm = 1005
    /**
     * Created in initView right after the binding. It must exist before applyCarInfoFromIntent,
     * because initCream uses it on that path.
     */
    private lateinit var webCameraSession: DrivingWebCameraSession

    /**
     * Starts a session from the vehicle data in the intent. It records the vehicle id, seeds the
     * CarLinearConstant defaults, reports status "1", requests a channel UI refresh and syncs
     * binding state. It then starts the 30-second keep-alive and the elapsed counter, sets up
     * video, rebinds the switches for the vehicle type and lays out the keys. It runs from
     * initView, so binding, viewModel and webCameraSession must already exist.
     */
    private fun applyCarInfoFromIntent(carInfo: CarInfoBean.InfoDTO?) {
        Log.d(
            "DrivingExcavatorHydraulicPersonActivity",
            "applyCarInfoFromIntent: deviceID=$deviceID, carId=${carInfo?.id}, frontCamera=${carInfo?.frontCamera}" +
                ", rearCamera=${carInfo?.rearCamera}, frontCameraFirm=${carInfo?.frontCameraFirm}" +
                ", rearCameraFirm=${carInfo?.rearCameraFirm}, selectRearCamera=${carInfo?.selectRearCamera}"
        )
        // An absent deviceID becomes the empty string, here and in every startDriveing call.
        CarLinearConstant.currentVehicleId = deviceID ?: ""
        if (carInfo != null) {
            CarLinearConstant.setDevalueValue(carInfo)
        }
        this.carInfo = carInfo
        // If a type counts as both switch-only and hydraulic, switch-only wins, because it is
        // tested first below.
        val excavatorSwitchOnlyMode = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
        val excavatorHydraulic = CarLinearConstant.isExcavatorHydraulic(this.carInfo?.carType)
        viewModel.startDriveing(
            this.carInfo?.appTransmitterId ?: "",
            this.carInfo?.receiverId ?: "",
            "1",
            deviceID ?: ""
        )
        EventBus.getDefault().post(RefreshChannelUiEvent())
        val deviceId = deviceID
        // changeBinding needs both the id and car info and is skipped without either.
        if (deviceId != null && carInfo != null) {
            viewModel.changeBinding(deviceId, carInfo.isBinding)
        }
        startContinueDrivingTimer()
        startDriveTimeCounterIfNeeded()
        // On the main thread runOnUiThread runs the block at once, so video setup finishes before
        // the switches are rebound.
        runOnUiThread { initCream() }

        // Detach old listeners before the switches are re-checked for the new vehicle type
        binding.cbLight.setOnCheckedChangeListener(null)
        binding.cbOil.setOnCheckedChangeListener(null)
        // Switch-only: only cbLight shows and it drives CH7, with CH8 forced off. Hydraulic:
        // cbLight drives CH8 and cbOil drives CH7. Otherwise only cbLight shows and it drives CH8.
        // Each switch gets its checked state before its listener is attached, so the initial state
        // does not trigger a handler.
        if (excavatorSwitchOnlyMode) {
            binding.cbOil.visibility = View.GONE
            binding.tvOil.visibility = View.GONE
            binding.cbLight.isChecked = CarLinearConstant.isCH7Open
            binding.cbLight.setOnCheckedChangeListener { b, isChecked -> onCh7Checked(b, isChecked) }
            CarLinearConstant.isCH8Open = false
        } else if (excavatorHydraulic) {
            binding.cbOil.visibility = View.VISIBLE
            binding.tvOil.visibility = View.VISIBLE
            binding.cbLight.isChecked = CarLinearConstant.isCH8Open
            binding.cbLight.setOnCheckedChangeListener { b, isChecked -> onCh8Checked(b, isChecked) }
            binding.cbOil.isChecked = CarLinearConstant.isCH7Open
            binding.cbOil.setOnCheckedChangeListener { b, isChecked -> onCh7Checked(b, isChecked) }
        } else {
            binding.cbOil.visibility = View.GONE
            binding.tvOil.visibility = View.GONE
            binding.cbLight.isChecked = CarLinearConstant.isCH8Open
            binding.cbLight.setOnCheckedChangeListener { b, isChecked -> onCh8Checked(b, isChecked) }
        }
        // Both read carInfo and CarLinearConstant, which are set above.
        setupExcavatorIcButton()
        setControl()
    }

    /**
     * Falls back to the main looper when the constructing thread has no looper of its own.
     */
    init {
        handler = Handler(if (Looper.myLooper() == null) Looper.getMainLooper() else Looper.myLooper()!!)
    }

    // UDP 离线超时后标记车辆离线
    private val udpOfflineRunnable = Runnable { updateCarConnectionState(false) }

    /**
     * Moves the view to child index i in its parent. Index 0 is drawn first, so the child at index
     * 1 is drawn over it. A negative index leaves the tree as it is, and the cast throws if the
     * parent is not a ViewGroup.
     */
    private fun bringToIndex(view: View, i: Int) {
        val parent = view.parent as ViewGroup
        if (i >= 0) {
            parent.removeView(view)
            parent.addView(view, i)
            parent.requestLayout()
            parent.invalidate()
        }
    }

    /**
     * Shows each channel payload string that UdpUtilsLinear reports in tvChSendDebug. A string
     * equal to the previous one is dropped. Posting through handler moves the view update onto the
     * handler's thread, whatever thread the listener runs on. lastSendStr is local to each
     * binding, so a rebind starts with no previous string.
     */
    private fun bindChSendDebugOverlay() {
        var lastSendStr: String? = null
        UdpUtilsLinear.instance.setOnChannelSendListener { text ->
            if (text == lastSendStr) return@setOnChannelSendListener
            lastSendStr = text
            handler.post { showChSendDebugText(text) }
        }
    }

    /**
     * Drops updates once the activity is finishing or destroyed, because posted texts can arrive
     * after that.
     */
    fun showChSendDebugText(text: String) {
        if (isFinishing || isDestroyed) return
        binding.tvChSendDebug.text = text
    }

    /**
     * First step of exit, and it acts only once. It disables both rockers and resets every channel
     * to centered and closed, so the next send carries neutral values.
     */
    private fun blockDrivingControlForExit() {
        if (exitControlBlocked) return
        exitControlBlocked = true
        binding.rvLeft.setEnabled(false)
        binding.rvRight.setEnabled(false)
        resetLinearControlForExit()
    }

    /**
     * Builds the open, center and close ranges for one channel. fallbackIndex is the 0-based
     * channel (0 for ch1 up to 7 for ch8) into the cached channel*Current arrays. The server
     * detail supplies only the bounds; each current_value comes from the cache.
     */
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

    /**
     * Always returns keys ch1 to ch8. A null vehicleConfigDetail still yields all eight, each with
     * bounds and current of 0.
     */
    private fun buildExcavatorVehicleConfigDetailPayload(info: CarInfoBean.InfoDTO): HashMap<String, Any> {
        val d = info.vehicleConfigDetail
        val m = HashMap<String, Any>()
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

    /**
     * Normalises a server range. A missing mini becomes 0, a missing max or current falls back to
     * mini, and max is raised to at least mini. The current_value sent is the cached value clamped
     * into [mini, max]. Example: mini 1000 and max 2000 give current 2000 for a cache of 2300 and
     * 1000 for 900. A null range gives 0/0/0 whatever is cached.
     */
    private fun buildValueRangePayloadForChannel(
        range: CarInfoBean.InfoDTO.ValueRange?,
        cachedFallback: Int
    ): HashMap<String, Int> {
        val miniRaw = range?.miniValue ?: 0
        val maxRaw = range?.maxValue ?: miniRaw
        val curRaw = range?.currentValue ?: miniRaw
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

    /**
     * Like buildValueRangePayloadForChannel, but the caller supplies fallback bounds and no server
     * current is read. Max tries range.maxValue, then range.miniValue, then fallbackMax, and is
     * kept at least mini so coerceIn cannot throw. Example: a null range with fallbacks 100/1900
     * and a cache of 2500 gives 100/1900/1900. A range with mini 1200 and no max gives max 1200
     * and current 1200.
     */
    private fun buildRangePayloadFromInfoRange(
        range: CarInfoBean.InfoDTO.ValueRange?,
        cachedFallback: Int,
        fallbackMini: Int,
        fallbackMax: Int
    ): HashMap<String, Int> {
        val miniValue = range?.miniValue ?: fallbackMini
        val maxValue = maxOf(miniValue, range?.maxValue ?: range?.miniValue ?: fallbackMax)
        val safeCurrentValue = cachedFallback.coerceIn(miniValue, maxValue)
        return hashMapOf(
            "mini_value" to miniValue,
            "max_value" to maxValue,
            "current_value" to safeCurrentValue
        )
    }

    /**
     * Builds the full save payload for personParamEdit from carInfo, using snake_case keys. Many
     * values come straight from nullable fields, and the unchecked cast only changes the static
     * type, so callers can receive null values. Without carInfo only id and vehicle_id are sent,
     * both set to deviceID.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildExcavatorVehicleDetailSaveParams(): HashMap<String, Any> {
        val b = HashMap<String, Any?>()
        val info = carInfo ?: run {
            b["id"] = deviceID
            b["vehicle_id"] = deviceID
            return b as HashMap<String, Any>
        }
        val id = info.id
        b["id"] = id
        // Prefers the server id and falls back to deviceID.
        b["vehicle_id"] = id ?: deviceID
        // For hydraulic types this first copies CarLinearConstant.mixedControl into carInfo.
        // Building the payload therefore mutates carInfo and overrides what onChangeMixedControl
        // stored.
        if (CarLinearConstant.isExcavatorHydraulic(info.carType)) {
            info.mixedControl = if (CarLinearConstant.mixedControl) 1 else 0
        }
        b["mixed_control"] = info.mixedControl
        b["change_ui_control"] = info.changeUiControl
        b["default_camera_clarity"] = info.defaultCameraClarity
        // Comes from videoSelection, not from the videoDefinition field that the definition
        // handler writes.
        b["video_definition"] = info.videoSelection
        b["rear_camera_type"] = info.selectRearCamera
        // A getter that throws yields null here instead of aborting the save.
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
        // Center ranges fall back to 100..1900 and dynamics ranges to 0..100. Their current values
        // come from the matching plain carInfo fields, clamped into the range.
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
        return b as HashMap<String, Any>
    }

    /**
     * Applies edge margins only for picture-in-picture positions 1 and 2. For other values the
     * params are reassigned unchanged, which still requests a layout.
     */
    private fun changeBigCreamLocation() {
        val lp = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
        val pipPosition = CarLinearConstant.selectRearCamera
        when (pipPosition) {
            1, 2 -> DrivePipLayout.applyPipWindowEdgeMargins(this, lp, pipPosition)
        }
        binding.rlBigVideo.layoutParams = lp
    }

    /**
     * Same rule as changeBigCreamLocation, applied to the small container.
     */
    private fun changeSmallCreamLocation() {
        val lp = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
        val pipPosition = CarLinearConstant.selectRearCamera
        when (pipPosition) {
            1, 2 -> DrivePipLayout.applyPipWindowEdgeMargins(this, lp, pipPosition)
        }
        binding.rlSmallVideo.layoutParams = lp
    }

    /**
     * Swaps which container is full screen. The branch reflects the state before the toggle at the
     * end: when swapped, rlBigVideo becomes full screen at index 0 and rlSmallVideo the window at
     * index 1, and otherwise the reverse. In native mode both streams are reopened. The new main
     * stream gets the chosen level, and the other gets level 0 and setZOrderMediaOverlay(true), so
     * its surface is drawn above the full one.
     */
    fun changeViewLocation() {
        if (isChangeViewLocation) {
            var rlParams = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.marginStart = 0
            rlParams.marginEnd = 0
            binding.rlBigVideo.layoutParams = rlParams

            bringToIndex(binding.rlBigVideo, 0)
            rlParams = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = DrivePipLayout.pipWidthPx(this)
            rlParams.height = DrivePipLayout.pipHeightPx(this)
            val rear = CarLinearConstant.selectRearCamera
            if (rear == 1 || rear == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, rlParams, rear)
            }
            binding.rlSmallVideo.layoutParams = rlParams
            bringToIndex(binding.rlSmallVideo, 1)
            // Only native streams are reopened here. Web streams are only resized, after the
            // toggle below.
            if (!isWebCameraMode() && btService != null) {
                binding.sfHolder.setZOrderMediaOverlay(false)
                val jiHeQuality = VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition)
                if (!TextUtils.isEmpty(carInfo?.frontCamera)) {
                    val openCamera = OpenCamera(btService!!, binding.sfHolder, carInfo?.frontCamera, jiHeQuality, 0)
                    Thread(openCamera).start()
                }
                binding.sfTwo.setZOrderMediaOverlay(true)
                binding.sfTwo.clicks { changeViewLocation() }
                // The rear stream reopens only when hasRearCameraAddress agrees, while the front
                // stream only needs a non-empty address.
                if (DrivePipLayout.hasRearCameraAddress(carInfo)) {
                    val openCamera1 = OpenCamera(btService!!, binding.sfTwo, carInfo?.rearCamera, 0, 1)
                    Thread(openCamera1).start()
                }
            }
        } else {
            var rlParams = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            rlParams.marginStart = 0
            rlParams.marginEnd = 0
            binding.rlSmallVideo.layoutParams = rlParams

            bringToIndex(binding.rlSmallVideo, 0)
            rlParams = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            rlParams.width = DrivePipLayout.pipWidthPx(this)
            rlParams.height = DrivePipLayout.pipHeightPx(this)
            val rear = CarLinearConstant.selectRearCamera
            if (rear == 1 || rear == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, rlParams, rear)
            }
            binding.rlBigVideo.layoutParams = rlParams

            bringToIndex(binding.rlBigVideo, 1)
            if (!isWebCameraMode() && btService != null) {
                binding.sfHolder.setZOrderMediaOverlay(true)
                binding.sfHolder.clicks { changeViewLocation() }
                if (!TextUtils.isEmpty(carInfo?.frontCamera)) {
                    val openCamera = OpenCamera(btService!!, binding.sfHolder, carInfo?.frontCamera, 0, 0)
                    Thread(openCamera).start()
                }
                binding.sfTwo.setZOrderMediaOverlay(false)
                val jiHeQuality = VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition)
                if (DrivePipLayout.hasRearCameraAddress(carInfo)) {
                    val openCamera1 = OpenCamera(btService!!, binding.sfTwo, carInfo?.rearCamera, jiHeQuality, 1)
                    Thread(openCamera1).start()
                }
            }
        }
        // Toggled after the layout work, so everything above read the old value and everything
        // below sees the new one.
        isChangeViewLocation = !isChangeViewLocation
        syncDriveVideoPipStylesFromState()
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarLinearConstant.videoDefinition, isChangeViewLocation)
        }
    }

    /** 关闭可视相关资源（声音与两路相机） */
    private fun closeHzCamera() {
        if (isWebCameraMode()) {
            webCameraSession.destroy()
            return
        }
        if (btService != null) {
            try {
                // toggleSoundAPP is called and, when it returns true, called once more;
                // startVoiceVolume tests for false instead. Each service call has its own try, so
                // a failure in one still lets both cameras be closed.
                if (btService?.toggleSoundAPP() == true) {
                    btService?.toggleSoundAPP()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                btService?.CloseCamera(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                btService?.CloseCamera(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 退出驾控页：先切断指令通道与定时发送，退出回调中关闭指令、关相机并 finish。
     */
    fun exitDrivingPage() {
        // The order matters. Controls are blocked and the channels neutralised, the entry guard
        // starts its exit neutral period, and the send task is run once more before the exit
        // request. finishExit runs only from the helper's callback.
        blockDrivingControlForExit()
        DrivingUdpEntryGuard.startExitNeutralPeriod()
        UdpUtilsLinear.instance.initSendCMDTask()
        DrivingExitHelper.requestExit(this) { finishExit() }
    }

    /**
     * Final exit step: clears the entry guard, closes the car command link and the cameras, then
     * finishes. onDestroy later repeats the guard clear and closCarCMD.
     */
    fun finishExit() {
        DrivingUdpEntryGuard.clear()
        UdpUtilsLinear.instance.closCarCMD()
        closeHzCamera()
        finish()
    }

    /**
     * Reports status "3" for this session; applyCarInfoFromIntent sends "1" and the keep-alive
     * sends "2". It then clears all eight open flags in the shared CarLinearConstant state, which
     * outlives this activity. onDestroy calls it after super.onDestroy.
     */
    private fun finishDrive() {
        var appsendid = carInfo?.appTransmitterId
        var code = carInfo?.receiverId
        if (appsendid == null) {
            appsendid = ""
        }
        if (code == null) {
            code = ""
        }
        viewModel.startDriveing(appsendid, code, "3", deviceID ?: "")
        CarLinearConstant.isCH1Open = false
        CarLinearConstant.isCH2Open = false
        CarLinearConstant.isCH3Open = false
        CarLinearConstant.isCH4Open = false
        CarLinearConstant.isCH5Open = false
        CarLinearConstant.isCH6Open = false
        CarLinearConstant.isCH7Open = false
        CarLinearConstant.isCH8Open = false
    }

    /**
     * Wires all input. The six speed keys use the companion handlers, and setControl decides which
     * four of them are visible. Both rockers report in move mode.
     */
    @SuppressLint("ClickableViewAccessibility", "NewApi")
    private fun initClick() {
        binding.btnSpeedLeftUp.setOnTouchListener { v, e -> onSpeedLeftUpTouch(v, e) }
        binding.btnSpeedLeftDown.setOnTouchListener { v, e -> onSpeedLeftDownTouch(v, e) }
        binding.btnSpeedRightUp.setOnTouchListener { v, e -> onSpeedRightUpTouch(v, e) }
        binding.btnSpeedRightDown.setOnTouchListener { v, e -> onSpeedRightDownTouch(v, e) }

        binding.btnSpeedRightUp1.setOnTouchListener { v, e -> onSpeedRightUp1Touch(v, e) }
        binding.btnSpeedRightUp2.setOnTouchListener { v, e -> onSpeedRightUp2Touch(v, e) }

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
                    // After exit begins, any rocker input neutralises all channels again. The
                    // early return also skips initSendCMDTask.
                    if (exitControlBlocked) {
                        resetLinearControlForExit()
                        return
                    }
                    // Switch-only types send the full open or close set point, and other types
                    // scale from the center toward it. Example: ch3Center 1500 and ch3OpenSet 1100
                    // with angle 0.5 give 1500 - 400 * 0.5 = 1300. The close formula moves the
                    // other way, so ch3CloseSet 1900 gives 1700. toInt truncates toward zero.
                    val isSwitchOnlyMode = isExcavatorSwitchOnlyMode(carInfo?.carType)
                    when (direction) {
                        ScanDelegate.UP -> {
                            // isRotateReverse swaps which of CH3's open and close values the
                            // vertical axis drives. Every diagonal below applies the same swap.
                            if(!isRotateReverse){
                                CarLinearConstant.ch3OpenVal  = if (isSwitchOnlyMode) {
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
                            // A pure vertical move centers CH5 so the horizontal channel does not
                            // keep a diagonal's value. Unlike every other move direction on either
                            // rocker, pure UP and DOWN here never auto-open CH7.
                            isCh3Center = false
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

                        // Horizontal moves drive CH5 scaled by length rather than angle, and
                        // center CH3.
                        ScanDelegate.LEFT -> {
                            CarLinearConstant.ch5CloseVal = if (isSwitchOnlyMode) {
                                ch5CloseSet
                            } else {
                                (ch5Center.toFloat() + (ch5CloseSet - ch5Center) * length).toInt()
                            }
                            isCH5Open = false
                            isCh5Center = false
                            isCh3Center = true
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

                        // Diagonals drive both channels at once, CH5 scaled by length and CH3 by
                        // angle, and neither is centered.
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

                        // Centers both channels. CH7 closes only when
                        // shouldCloseOilPumpOnJoystickCenter agrees, and that depends on the oil
                        // switch.
                        ScanDelegate.CENTER -> {
                            isCh5Center = true
                            isCh3Center = true
                            if (shouldCloseOilPumpOnJoystickCenter()) {
                                isCH7Open = false
                            }
                        }
                    }
                    UdpUtilsLinear.instance.initSendCMDTask()
                }

                // Runs when the rocker is released. It does the same as CENTER and sends once
                // more, so a release leaves both channels centered.
                override fun onFinish() {
                    isExcavatorSwitchOnlyMode(carInfo?.carType)
                    isCh5Center = true
                    isCh3Center = true
                    if (shouldCloseOilPumpOnJoystickCenter()) {
                        isCH7Open = false
                    }
                    UdpUtilsLinear.instance.initSendCMDTask()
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
                    // Same rules as the left rocker: exit blocking, switch-only set points, and
                    // centering the unused axis. Here there is no rotate reversal, and every move
                    // direction may auto-open CH7.
                    val isSwitchOnlyMode = isExcavatorSwitchOnlyMode(carInfo?.carType)
                    when (direction) {
                        // UP opens CH6 scaled by angle and centers CH4; DOWN below closes CH6 the
                        // same way.
                        ScanDelegate.UP -> {
                            CarLinearConstant.ch6OpenVal  = if (isSwitchOnlyMode) {
                                ch6OpenSet
                            } else {
                                (ch6Center - (ch6Center - ch6OpenSet) * angle).toInt()
                            }
                            isCH6Open = true
                            isCh6Center = false
                            isCh4Center = true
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

                        // Horizontal moves drive CH4 scaled by length and center CH6.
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

                        // Diagonals set CH6 by angle and CH4 by length together, with neither
                        // centered.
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

                        ScanDelegate.CENTER -> {
                            isCh6Center = true
                            isCh4Center = true
                            if (shouldCloseOilPumpOnJoystickCenter()) {
                                isCH7Open = false
                            }
                        }
                    }
                   UdpUtilsLinear.instance.initSendCMDTask()
                }

                override fun onFinish() {
                    isExcavatorSwitchOnlyMode(carInfo?.carType)
                    isCh6Center = true
                    isCh4Center = true
                    if (shouldCloseOilPumpOnJoystickCenter()) {
                        isCH7Open = false
                    }
                   UdpUtilsLinear.instance.initSendCMDTask()
                }
            }
        }

        // The microphone area takes a touch listener rather than a click so that both press and
        // release are seen. Each view runs its handler from the companion.
        binding.rlMicWrap.setOnTouchListener { v, e -> onTalkTouch(this, v, e) }
        // Volume, settings and power use click handling, and each companion handler receives this
        // activity.
        binding.ivDriveControlVolume.clicks { onVolumeClick(this) }
        binding.ivDriveSetting.clicks { onSettingClick(this) }
        binding.ivDrivePower.clicks { onPowerClick(this) }
    }

    private fun initData() {}

    /**
     * Takes the activity as a parameter instead of reading its own field. initCream hands it to
     * the web session as the swap-state provider, so the session reads the live value on each
     * call.
     */
    fun isVideoSwapped(it: DrivingExcavatorHydraulicPersonActivity): Boolean {
        return it.isChangeViewLocation
    }

    /**
     * All three click entry points just swap the views; initCream picks the web or native one for
     * sfTwo.
     */
    fun onRearSurfaceClick(it: DrivingExcavatorHydraulicPersonActivity) {
        it.changeViewLocation()
    }

    fun onWebRearVideoClick(it: DrivingExcavatorHydraulicPersonActivity) {
        it.changeViewLocation()
    }

    fun onNativeRearVideoClick(it: DrivingExcavatorHydraulicPersonActivity) {
        it.changeViewLocation()
    }

    /**
     * Sets up both video views for the current carInfo and does nothing without it. The web
     * session always gets the car, the swap provider and the containers. Native mode shows
     * sfHolder for front firm values 1 or 3, and sfTwo for rear firm values 1 or 3 when
     * shouldLoadRearCamera allows. initHzVideo then starts playback, the small container is shown
     * or hidden by the same rule, and the styles are synced.
     */
    fun initCream() {
        val carInfo = carInfo ?: return
        webCameraSession.setCarInfo(carInfo)
        webCameraSession.setPipViewSwapStateProvider { isVideoSwapped(this) }
        webCameraSession.attachVideoContainers(binding.rlBigVideo, binding.rlSmallVideo)
        if (isWebCameraMode()) {
            binding.sfHolder.visibility = View.GONE
            binding.sfTwo.visibility = View.GONE
        } else {
            if (carInfo.frontCameraFirm == 1 || carInfo.frontCameraFirm == 3) {
                binding.sfHolder.visibility = View.VISIBLE
            }

            if ((carInfo.rearCameraFirm == 1 || carInfo.rearCameraFirm == 3)) {
                if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
                    binding.sfTwo.visibility = View.VISIBLE
                    changeSmallCreamLocation()
                } else {
                    binding.sfTwo.visibility = View.GONE
                }
                binding.sfTwo.clicks { onRearSurfaceClick(this) }
            }
        }
        initHzVideo()
        if (!isWebCameraMode()) {
            // With front firm 2 and a native rear camera, sfTwo is moved into the media overlay
            // layer so it draws above the other surface.
            if (carInfo.frontCameraFirm == 2 && (carInfo.rearCameraFirm == 1 || carInfo.rearCameraFirm == 3)) {
                binding.sfTwo.setZOrderMediaOverlay(true)
            }
        }
        if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
            val smallParams =
                binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            DrivePipLayout.applyPipWindowEdgeMargins(this, smallParams, CarLinearConstant.selectRearCamera)
            binding.rlSmallVideo.layoutParams = smallParams
            binding.rlSmallVideo.visibility = View.VISIBLE
        } else {
            binding.rlSmallVideo.visibility = View.GONE
        }
        // sfHolder's click is cleared in both modes, so only sfTwo swaps the views from here.
        if (isWebCameraMode()) {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.clicks { onWebRearVideoClick(this) }
        } else {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.clicks { onNativeRearVideoClick(this) }
        }
        syncDriveVideoPipStylesFromState()
    }

    @SuppressLint("SetTextI18n")
    private fun initCzType() {}

    /**
     * Web mode only starts the session login. Native mode, on a background thread, fetches
     * btService once and sets both channels to non-portrait. It then starts the service and, for
     * firm value 3, opens the front stream at the chosen level and the rear at 0. Later calls do
     * nothing in the thread because btService is already set. The volume and mic icons are shown
     * in both modes.
     */
    private fun initHzVideo() {
        if (isWebCameraMode()) {
            webCameraSession.beginLoginIfReady()
            binding.ivDriveControlVolume.visibility = View.VISIBLE
            binding.ivDriveControlMicOn.visibility = View.VISIBLE
            return
        }
        Thread {
            binding.sfHolder.setBackgroundColor(0)
            binding.sfTwo.setBackgroundColor(0)
            if (btService == null) {
                btService =
                    App.instance.getBtService()
                btService?.setOrientationPortait(false, 0)
                btService?.setOrientationPortait(false, 1)
                try {
                    btService?.startTc()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                if (carInfo?.frontCameraFirm == 3) {
                    if (!TextUtils.isEmpty(carInfo?.frontCamera)) {
                        val openCamera =
                            OpenCamera(
                                btService !!, binding.sfHolder, carInfo?.frontCamera,
                                VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition), 0
                            )
                        Thread(openCamera).start()
                    }
                }
                if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera) &&
                    carInfo?.rearCameraFirm == 3) {
                    val openCamera =
                        OpenCamera(
                            btService !!, binding.sfTwo, if (carInfo != null) carInfo?.rearCamera else null,
                            0, 1
                        )
                    Thread(openCamera).start()
                }
                // Called once after the streams are requested. closeHzCamera and the volume
                // handlers then decide on a second toggle from its return value.
                btService?.toggleSoundAPP()
            }
        }.start()
        binding.ivDriveControlVolume.visibility = View.VISIBLE
        binding.ivDriveControlMicOn.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun initModel() {
        // Observers are tied to this activity's lifecycle. An ipConfigdata emission triggers
        // getInfoByCarId, and the carInfo result refreshes the shared state. A successful
        // changeBind posts InitModelTask and rebinds the debug overlay. A false drive-time result
        // or a start error leads to exit.
        viewModel.screenshotCaptureAllowed.observe(this) { allowed: Boolean? -> onScreenshotPolicy(allowed) }
        viewModel.fetchScreenshotPolicy()
        viewModel.ipConfigdata.observe(this) { bean: IpConfigDataBean? -> onIpConfigData(bean) }
        viewModel.carInfo.observe(this) { info: CarInfoBean.InfoDTO? -> onCarInfo(info) }
        // The response is cast to Boolean. false means the drive-time update failed, and the page
        // exits through the normal guarded path.
        viewModel.updateDriveTimeResult.observe(this) { response ->
            if (! (response as Boolean)) {
                exitDrivingPage()
            }
        }
        viewModel.startDrivingError.observe(this) { message: String? -> onStartDrivingError(message) }
        // After a successful reset the car info is fetched again, so the defaults reach carInfo
        // through onCarInfo.
        viewModel.channelReset.observe(this) { response ->
            if (response as Boolean) {
                ToastUtils.showToast(this, "恢复默认成功")
                deviceID?.let {
                    viewModel.getInfoByCarId(it)
                }
            }
        }
        viewModel.channelResetDetail.observe(this) { result: ChannelResetResult? ->
            runInitModelResultCallback(result)
        }
        viewModel.changeBind.observe(this) { response ->
            if (response as Boolean) {
                initCzType()
                runOnUiThread(InitModelTask(this))
                runOnUiThread {
                    bindChSendDebugOverlay()
                }
            }
        }
        viewModel.onlookerCarInfo.observe(this) { data: CarOnlookerData? -> onOnlookerData(data) }
        viewModel.saveControlParam.observe(this) { saved: Boolean? -> onSaveControlParam(saved) }
    }

    /**
     * Only an explicit true lifts FLAG_SECURE. false or null keep screenshots blocked, as initView
     * already did before the policy arrived.
     */
    fun onScreenshotPolicy(allowed: Boolean?) {
        if (allowed == true) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) else window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Any emission, even null, triggers a car info fetch when deviceID is known.
     */
    fun onIpConfigData(bean: IpConfigDataBean?) {
        bean?.ipTransferServer
        deviceID?.let {
            viewModel.getInfoByCarId(it)
        }
    }

    /**
     * Refreshes the shared channel defaults and carInfo from the server. Unlike
     * applyCarInfoFromIntent it reports no status, rebinds no switches and leaves video untouched.
     * The elapsed counter starts only if it is not already running.
     */
    fun onCarInfo(info: CarInfoBean.InfoDTO?) {
        if (info == null) return
        CarLinearConstant.currentVehicleId = deviceID ?: ""
        CarLinearConstant.setDevalueValue(info)
        carInfo = info
        startDriveTimeCounterIfNeeded()
        EventBus.getDefault().post(RefreshChannelUiEvent())
    }

    fun onStartDrivingError(message: String?) {
        message?.let {
            showStartDrivingErrorDialog(it)
        }
    }

    /**
     * Non-null data marks the car online and shows the voltage with one decimal. A null volt shows
     * as 0.0v and leaves the battery percent unchanged. Null data marks the car offline.
     */
    fun onOnlookerData(data: CarOnlookerData?) {
        if (data != null) {
            binding.tvCarBattery.setTextColor(Color.WHITE)
            binding.tvCarVolt.text = String.format("%.1fv", data.volt ?: 0.0f)
            data.volt?.let {
                updateBatteryDisplay(it)
            }
            updateCarConnectionState(true)
        } else {
            updateCarConnectionState(false)
        }
    }

    /**
     * A successful save commits the current channel values as the server snapshot. A failure or
     * null commits nothing.
     */
    fun onSaveControlParam(saved: Boolean?) {
        if (saved == true) {
            CarLinearConstant.commitChannelServerSnapshot()
            ToastUtils.showToast(this, "保存成功")
        } else {
            ToastUtils.showToast(this, "保存失败")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The order matters. Window flags and bars come first, then the binding, the web camera
        // session and the view model, because applyCarInfoFromIntent below needs all three. The
        // offline state is shown before any data arrives, and the registration check keeps
        // EventBus from rejecting a second register call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(getWindow(), false)
        BarUtils.transparentNavBar(getWindow())
        binding = ActivityDriveExcavatorHydraulicPersonBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        webCameraSession = DrivingWebCameraSession(this, reqWebCameraPerm, "ExcavatorHydraulicPerson.")
        webCameraSession.setUseCarLinearConstantForResolution(true)
        viewModel =
            ViewModelProvider(this).get(
                DrivingPageViewModel::class.java
            )
        updateCarConnectionState(false)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Reads the "carid" and "carInfoJson" extras. Malformed JSON is swallowed by runCatching,
        // applyCarInfoFromIntent is then skipped, and carInfo stays null until onCarInfo sets it.
        intent.let {
            deviceID = it.getStringExtra("carid")
            val carInfoJson = it.getStringExtra("carInfoJson")
            if (!carInfoJson.isNullOrEmpty()) {
                kotlin.runCatching {
                    Gson().fromJson(carInfoJson, CarInfoBean.InfoDTO::class.java)
                }.onSuccess { carInfo ->
                    applyCarInfoFromIntent(carInfo)
                }
            }
        }

        // Placeholder texts. The time reset matches the value the elapsed counter starts from, so
        // its first tick still shows one second.
        binding.tvCarVolt.text = ""
        binding.tvCarBattery.text = "0%"
        binding.tvTimePast.text = DateUtil.formatHHmmssTime(0)
        // First binding of the debug overlay; the changeBind observer binds it again.
        bindChSendDebugOverlay()
    }

    /**
     * Decided from carInfo on every call, so the mode can change when carInfo is replaced.
     */
    private fun isWebCameraMode(): Boolean {
        return DrivingWebCameraSession.isWebCameraMode(carInfo)
    }

    /**
     * Centers CH1 to CH6 and clears all eight open flags. CH7 and CH8 have no center flag in this
     * class and are only cleared.
     */
    private fun resetLinearControlForExit() {
        CarLinearConstant.isCh1Center = true
        CarLinearConstant.isCh2Center = true
        CarLinearConstant.isCh3Center = true
        CarLinearConstant.isCh4Center = true
        CarLinearConstant.isCh5Center = true
        CarLinearConstant.isCh6Center = true
        CarLinearConstant.isCH1Open = false
        CarLinearConstant.isCH2Open = false
        CarLinearConstant.isCH3Open = false
        CarLinearConstant.isCH4Open = false
        CarLinearConstant.isCH5Open = false
        CarLinearConstant.isCH6Open = false
        CarLinearConstant.isCH7Open = false
        CarLinearConstant.isCH8Open = false
    }
    /**
     * Restores video after the car comes back online, reopening native streams at the current
     * level or reapplying the web resolution.
     */
    private fun onCarReconnected() {
        ToastUtils.showToast(this, "车辆已重新连接")
        changeVideoDefinition()
    }
    /**
     * Reopens the rear stream on sfTwo at level 0 in native mode, and only for rear firm value 3
     * with a non-empty address. changeBackCreamViewLocation uses it when the rear view returns
     * after selection 3.
     */
    private fun reloadSelfDevelopedRearCamera() {
        if (isWebCameraMode()) return
        if (btService != null) {
            val rearCamera = if (carInfo != null) carInfo!!.rearCamera else null
            carInfo?.let { info ->
                if (info.rearCameraFirm == 3 && !TextUtils.isEmpty(rearCamera)) {
                    val openCamera: Runnable = OpenCamera(btService!!, binding.sfTwo, rearCamera, 0, 1)
                    Thread(openCamera).start()
                }
            }
        }
    }
    /**
     * Each call cancels the pending check and schedules a new one 10 s ahead, so the car is marked
     * offline only after 10 s with no call. It is internal, like markEverOnline and
     * stopUdpOfflineWatch, so other classes in the module can call it.
     */
    internal fun resetUdpOfflineWatch() {
        handler.removeCallbacks(udpOfflineRunnable)
        handler.postDelayed(udpOfflineRunnable, 10000)
    }

    /**
     * Shows the hold button only for car types "22" and "23", each with its own pressed and normal
     * images. The pressed entry must come before the empty state set, because StateListDrawable
     * uses the first matching entry and the empty set matches every state. Other types get the
     * button hidden and its touch listener removed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupExcavatorIcButton() {
        val isExIcType = carInfo?.carType == "22" || carInfo?.carType == "23"
        binding.btnExcavatorIc.visibility = if (isExIcType) View.VISIBLE else View.GONE
        if (!isExIcType) {
            binding.btnExcavatorIc.setOnTouchListener(null)
            return
        }

        val (pressed, normal) = if (carInfo?.carType == "22") {
            R.drawable.ic_btn_drive_surface_ex_ic_oil to R.drawable.ic_btn_drive_surface_ex_ic_oil_normal
        } else {
            R.drawable.ic_btn_drive_surface_ic_oil to R.drawable.ic_btn_drive_surface_ic_oil_normal
        }

        val pressedDrawable = ContextCompat.getDrawable(this, pressed)
        val normalDrawable = ContextCompat.getDrawable(this, normal)
        if (pressedDrawable != null && normalDrawable != null) {
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            stateListDrawable.addState(IntArray(0), normalDrawable)
            binding.btnExcavatorIc.background = stateListDrawable
        }

        binding.btnExcavatorIc.setOnTouchListener { v, motionEvent -> onExcavatorIcTouch(v, motionEvent) }
    }

    /**
     * Holds CH8 open only while pressed and sends on press and on release. Moves are consumed
     * without sending.
     */
    fun onExcavatorIcTouch(v: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.btnExcavatorIc.isPressed = true
                CarLinearConstant.isCH8Open = true
                UdpUtilsLinear.instance.initSendCMDTask()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.btnExcavatorIc.isPressed = false
                CarLinearConstant.isCH8Open = false
                UdpUtilsLinear.instance.initSendCMDTask()
            }
        }
        return true
    }
    /**
     * The oil switch counts as on only when it is visible and checked, so types that hide cbOil
     * always pass false.
     */
    private fun shouldCloseOilPumpOnJoystickCenter(): Boolean {
        val isVehicleOilOn = if (binding.cbOil.visibility == View.VISIBLE) {
            binding.cbOil.isChecked
        } else {
            false
        }
        return CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType, isVehicleOilOn)
    }
    /**
     * Sends the full payload with rear_camera_type replaced by the given API value.
     */
    private fun saveRearCameraTypeToServer(rearCameraType: Int) {
        val params = buildExcavatorVehicleDetailSaveParams().apply {
            put("rear_camera_type", rearCameraType)
        }
        viewModel.personParamEdit(params)
    }
    /**
     * Ignores a new error while finishing or while a dialog is already showing, so repeated errors
     * produce one dialog. Its confirm action exits.
     */
    private fun showStartDrivingErrorDialog(message: String) {
        if (isFinishing) {
            return
        }
        if (startDrivingErrorDialog?.isShowing == true) {
            return
        }
        startDrivingErrorDialog = StartDrivingErrorDialog(
            this,
            message
        ) { exitDrivingPage() }
        startDrivingErrorDialog?.show()
    }
    /**
     * Native audio plays only for the front stream: the views must not be swapped, the service
     * must exist and the front firm value must be 3. toggleSoundAPP is called a second time when
     * the first call returns false.
     */
    private fun startVoiceVolume() {
        if (isWebCameraMode()) {
            webCameraSession.startWebAudioPlayback(isChangeViewLocation)
            return
        }
        if (!isChangeViewLocation && btService != null && carInfo != null) {
            carInfo?.let {
                if (it.frontCameraFirm == 3) {
                    if (btService?.toggleSoundAPP() == false) {
                        btService?.toggleSoundAPP()
                    }
                }
            }
        }
    }
    /**
     * Turns sound on as a side effect and shows the talking icon on the volume button. Native talk
     * has the same front-only conditions as startVoiceVolume and uses toggleSpeek with the same
     * second-call-on-false rule.
     */
    private fun startVoiceTalk() {
        isSound = true
        if (isWebCameraMode()) {
            webCameraSession.startWebVoicePtt(isChangeViewLocation)
            binding.ivDriveControlVolume.setImageResource(R.drawable.drive_icon_talking_active)
            return
        }

        if (!isChangeViewLocation && btService != null && carInfo != null) {
            carInfo?.let {
                if (it.frontCameraFirm == 3) {
                    binding.ivDriveControlVolume.setImageResource(R.drawable.drive_icon_talking_active)
                    if (btService?.toggleSpeek() == false) {
                        btService?.toggleSpeek()
                    }
                }
            }
        }
    }
    /**
     * Replaces any running keep-alive and reports status "2" every 30 s, the first time after 30
     * s. The task runs on the Timer's own thread and skips a tick while carInfo or deviceID is
     * missing or the activity is finishing.
     */
    private fun startContinueDrivingTimer() {

        stopContinueDrivingTimer()
        timer = Timer()
        updateDriveTimeTask = object : TimerTask() {
            override fun run() {
                if (isFinishing || carInfo == null || deviceID.isNullOrEmpty()) {
                    return
                }
                viewModel.startDriveing(
                    carInfo?.appTransmitterId ?: "", carInfo?.receiverId ?: "",
                    "2", deviceID ?: ""
                )
            }
        }
        try {
            timer?.schedule(updateDriveTimeTask, 30000, 30000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Starts the one-second elapsed counter once; later calls keep the running count. Each tick
     * adds 1000 ms and reposts itself, so after 90 ticks the label shows 90000 ms as formatted by
     * formatHHmmssTime.
     */
    private fun startDriveTimeCounterIfNeeded() {
        if (countDriveTimeRunnable != null) {
            return
        }
        countDriveTime = 0
        binding.tvTimePast.text = DateUtil.formatHHmmssTime(0)
        countDriveTimeRunnable = object : Runnable {
            override fun run() {
                countDriveTime += 1000
                binding.tvTimePast.text = DateUtil.formatHHmmssTime(countDriveTime)
                handler.postDelayed(this, 1000)
            }
        }
        handler.postDelayed(countDriveTimeRunnable!!, 1000)
    }

    private fun stopContinueDrivingTimer() {
        timer?.cancel()
        timer = null
        updateDriveTimeTask?.cancel()
        updateDriveTimeTask = null
    }

    /**
     * Removes the pending tick and clears the runnable, so a later start resets the count to zero.
     */
    private fun stopDriveTimeCounter() {
        countDriveTimeRunnable?.let {
            handler.removeCallbacks(it)
            countDriveTimeRunnable = null
        }
    }

    /**
     * Arms reconnection detection; until this is called, going offline does not set
     * hasGoneOffline.
     */
    internal fun markEverOnline() {
        hasBeenOnline = true
    }

    internal fun stopUdpOfflineWatch() {
        handler.removeCallbacks(udpOfflineRunnable)
    }
    /**
     * Shows the right-key pair that matches the operation mode: RightUp and RightDown when
     * isOperationReverse is set, RightUp1 and RightUp2 otherwise. Called when car info is applied
     * and when reverse settings change.
     */
    private fun setControl() {
        if (CarLinearConstant.isOperationReverse) {
            binding.btnSpeedRightUp1.visibility = View.GONE
            binding.btnSpeedRightUp2.visibility = View.GONE
            binding.btnSpeedRightUp.visibility = View.VISIBLE
            binding.btnSpeedRightDown.visibility = View.VISIBLE
        } else {
            binding.btnSpeedRightUp1.visibility = View.VISIBLE
            binding.btnSpeedRightUp2.visibility = View.VISIBLE
            binding.btnSpeedRightUp.visibility = View.GONE
            binding.btnSpeedRightDown.visibility = View.GONE
        }
    }

    /**
     * Web mode stops push-to-talk in the session. Native mode shows the mute icon when sound is
     * off, then calls toggleSpeek and calls it once more when it returns true.
     */
    private fun stopVoiceTalk() {
        if (isWebCameraMode()) {
            webCameraSession.stopWebVoicePtt(isChangeViewLocation)
            return
        }
        if (btService == null) return
        if (!isSound) {
            binding.ivDriveControlVolume.setImageResource(R.drawable.t_mute256x256)
        }
        btService?.let {
            if (it.toggleSpeek()) it.toggleSpeek()
        }
    }

    /**
     * Web mode stops session playback. Native mode calls toggleSoundAPP and calls it once more
     * when it returns true.
     */
    private fun stopVoiceVolume() {
        if (isWebCameraMode()) {
            webCameraSession.stopWebAudioPlayback(isChangeViewLocation)
            return
        }
        btService?.let {
            if (it.toggleSoundAPP()) it.toggleSoundAPP()
        }
    }

    /** 按 isChangeViewLocation 同步大小画面的画中画样式 */
    private fun syncDriveVideoPipStylesFromState() {
        DriveVideoPipUi.syncPipStylesFromState(
            isChangeViewLocation,
            binding.rlBigVideo,
            binding.rlSmallVideo,
            binding.rlSmallVideo.visibility,
        )
    }

    //region 更新电量、链接状态
    internal fun updateBatteryDisplay(volt: Float) {
        // Converts the voltage to a percent for the car's battery type, shows it and reports it to
        // the view model. Nothing happens without carInfo.
        val info = carInfo ?: return
        val battery = PercentTextUtil.computeBatteryPercent(volt, info.batteryType)
        PercentTextUtil.setPercentText(binding.tvCarBattery, battery)
        viewModel.updateVehicleBattery(deviceID, battery)
    }

    /**
     * Updates the status label, color, icon and dot, then detects transitions. Example: after
     * markEverOnline, a connected call followed by an offline call sets hasGoneOffline, and the
     * next connected call runs onCarReconnected. A car never marked online can go on and off with
     * no reconnect handling.
     */
    fun updateCarConnectionState(connected: Boolean) {
        val wasConnected = carConnected
        binding.tvCarState.text = if (connected) "车已连接" else "车辆离线"
        binding.tvCarState.setTextColor(if (connected) Color.WHITE else Color.parseColor("#ffff6531"))
        binding.ivCarStateIcon.setImageResource(if (connected) R.drawable.icon_car_connect else R.drawable.icon_car_offline)
        binding.vCarStateDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (connected) "#00E676" else "#FF4D4F"))

        if (connected) {
            if (!wasConnected && hasGoneOffline) {
                onCarReconnected()
            }
        } else {
            if (wasConnected && hasBeenOnline) {
                hasGoneOffline = true
            }
        }
        carConnected = connected
    }

    //endregion

    //region 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBackCreamViewLocation(event: ChangeBackCreamLocationEvent) {
        // Stores the new rear placement, saves its API value, then shows or hides the rear view. A
        // value other than 3 with a rear address shows it, positioned for the current swap state.
        // Value 3 or no address hides it, swapping back first if the rear was the main view. In
        // native mode, coming from 3 reopens the rear stream, and hiding closes channel 1 unless
        // the previous value was 3 or 0.
        val preCamera = CarLinearConstant.selectRearCamera
        CarLinearConstant.selectRearCamera = event.tpye
        val apiTpye = CarConstant.rearCameraTypeToApi(CarLinearConstant.selectRearCamera)
        carInfo?.selectRearCamera = apiTpye
        saveRearCameraTypeToServer(apiTpye)

        if (CarLinearConstant.selectRearCamera != 3
            && DrivePipLayout.hasRearCameraAddress(carInfo)
        ) {
            if (isChangeViewLocation) {
                binding.rlBigVideo.visibility = View.VISIBLE
                changeBigCreamLocation()
            } else {
                binding.rlSmallVideo.visibility = View.VISIBLE
                changeSmallCreamLocation()
            }
            if (!isWebCameraMode()) {
                binding.sfTwo.visibility = View.VISIBLE
            }
            if (isWebCameraMode()) {
                webCameraSession.ensureRearCameraLoadedIfNeeded()
            } else if (preCamera == 3) {
                reloadSelfDevelopedRearCamera()
            }
        } else {
            // Swaps back first so the front stream is the main view before the small container is
            // hidden.
            if (isChangeViewLocation) {
                changeViewLocation()
            }
            binding.rlSmallVideo.visibility = View.GONE
            if (!isWebCameraMode()) {
                binding.sfTwo.visibility = View.GONE
            }

            if (isWebCameraMode()) {
                webCameraSession.ensureRearCameraLoadedIfNeeded()
            } else if (preCamera != 3 && preCamera != 0) {
                runCatching {
                    btService?.CloseCamera(1)
                }
            }
        }
        syncDriveVideoPipStylesFromState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCameraWifi(event: ChangeCameraWifiEvent) {
        // Web mode forwards the WiFi name, password and channel to the session. Native mode always
        // shows the success toast, but calls ChangeWIFI only when both name and password are
        // non-empty and the service exists.
        val channel = event.cameraChannel
        if (isWebCameraMode()) {
            android.util.Log.w(
                "DrivingExcavatorHydraulicPerson",
                "changeCameraWifi: Web 摄像头下发 WiFi 参数 channel=$channel",
            )
            webCameraSession.handleWiFiConnect(event.wifiName, event.wifiPwd, channel)
            return
        }
        ToastUtils.showToast(this, "保存成功")
        if (!TextUtils.isEmpty(event.wifiName) && !TextUtils.isEmpty(event.wifiPwd)) {
            val btService = btService
            if (btService != null) {
                btService.ChangeWIFI(event.wifiName, event.wifiPwd, channel)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeControlSettingCustom(event: ChangeControlSettingCustomEvent?) {

        // Action 2 asks the server to reset the channel type to defaults, and the channelReset
        // observers then refetch the car. Any other action, or a null event, saves the full
        // payload when deviceID and carInfo are both set.
        if (event != null && event.action == 2) {
            //恢复默认
            deviceID?.let {
                viewModel.resetDefaultChannel(it, event.channelType)
            }
            return
        }
        //保存自定义
        if (!TextUtils.isEmpty(deviceID) && carInfo != null) {
            viewModel.personParamEdit(buildExcavatorVehicleDetailSaveParams())
        } else {
            ToastUtils.showToast(this, "车辆信息异常，无法保存")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCzType(event: ChangeCZTypeEvent) {
        // Stores the binding type both globally and in carInfo; nothing is sent to the server
        // here.
        CarLinearConstant.isBinding = event.tpye
        carInfo?.isBinding = event.tpye
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeReverse(event: ChangeReverseEvent?) {
        // Copies the reverse flags into carInfo as 1 for on and 2 for off, and changeUiControl as
        // 1 when operation reverse is off. carInfo is updated before the payload is built so the
        // base fields agree. The reverse fields, change_ui_control and operationSetting are then
        // written explicitly, and setControl switches the visible right keys at once.
        carInfo?.advanceRetreatOperation = if (CarLinearConstant.isAcceleratorReverse) 1 else 2
        carInfo?.reverseOperation = if (CarLinearConstant.isDirectionReverse) 1 else 2
        carInfo?.rotateReverse = if (CarLinearConstant.isRotateReverse) 1 else 2
        carInfo?.operationSetting = if (CarLinearConstant.isOperationReverse) 1 else 2
        carInfo?.changeUiControl = if (!CarLinearConstant.isOperationReverse) 1 else 0

        setControl()

        val params = buildExcavatorVehicleDetailSaveParams()
        DrivingReversePreference.putReverseSaveFields(
            params,
            CarLinearConstant.isDirectionReverse,
            CarLinearConstant.isAcceleratorReverse,
            CarLinearConstant.isRotateReverse,
        )
        params["change_ui_control"] = if (!CarLinearConstant.isOperationReverse) 1 else 0
        params["operationSetting"] = if (CarLinearConstant.isOperationReverse) 1 else 2
        viewModel.personParamEdit(params)

         }
    //endregion

    // region AutoSize
    override fun getSizeInDp(): Float {
        // With isBaseOnWidth returning true, AutoSize scales layouts so the screen width counts as
        // 812 dp.
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
    //endregion

    //region 事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMixedControl(event: ChangeMixedControlEvent) {
        // Only updates carInfo. For hydraulic types the next payload build overwrites it from
        // CarLinearConstant.mixedControl.
        carInfo?.mixedControl = if (event.enabled) 1 else 0
       }
    //endregion

    // 进入这个页面
    override fun onCreate(savedInstanceState: Bundle?) {
        // initView must run first, because it creates the binding, session and view model that
        // initClick and initModel use.
        super.onCreate(savedInstanceState)
        // 界面
        initView()
        // 点击事件
        initClick()
        initModel()
        // 数据获取
        initData()
     }

    // 退出这个页面
    override fun onDestroy() {
        // 上传最后电量
        viewModel.flushVehicleBatteryOnExit()
        // Uploads the last battery value and tears down the web session before super.onDestroy.
        // The session is then reported finished and all channel open flags are cleared.
        webCameraSession.destroy()
        super.onDestroy()
        finishDrive()
        DrivingUdpEntryGuard.clear()
        DrivingExitHelper.clear()
        // Stops the offline watch, closes the car link and the send task, and removes the overlay
        // listener so UdpUtilsLinear no longer holds this activity's callback.
        stopUdpOfflineWatch()
        // 关闭控制车
        UdpUtilsLinear.instance.closCarCMD()
        // 关闭发送控制指令的任务
        UdpUtilsLinear.instance.closeSendCMDTask()
        // 回调函数清空
        UdpUtilsLinear.instance.setOnChannelSendListener(null)
        // 停驾驶计时器，清空驾驶计时
        stopContinueDrivingTimer()
        // The handler clear below also removes this tick, together with the offline check and any
        // queued overlay texts.
        stopDriveTimeCounter()
        // 关闭定时任务
        cmdTask?.cancel(true)
        cmdTask = null
        // 停止所有的消息回调
        handler.removeCallbacksAndMessages(null)
        // 停止事件总线
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 动态权限申请的结果
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The web session gets the result first; if it consumes it, nothing else runs. For request
        // code 1000, talk starts only when at least one result exists and every result is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (webCameraSession.onRequestPermissionsResult(requestCode, permissions, grantResults)) return
        when (requestCode) {
            1000 -> {
                var isAgree = true
                for (i in grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        isAgree = false
                        break
                    }
                }
                if (grantResults.isEmpty() || !isAgree) {
                    return
                } else {
                    startVoiceTalk()
                }
            }
        }
    }
}
