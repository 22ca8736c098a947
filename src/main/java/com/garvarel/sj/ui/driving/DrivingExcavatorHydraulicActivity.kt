/*
 * Runs a remote-driving session for an excavator-style vehicle. It loads car info from the intent
 * or the view model and shows one or two camera feeds, as a full-size view with a
 * picture-in-picture view. Touches on speed keys, two rockers and toggles become channel flags and
 * values in CarLinearConstant, and each change calls UdpUtilsLinear.instance.initSendCMDTask. A
 * one-second tick on countDriveTimeHandler counts driving time, applies the billing limit and idle
 * check, and triggers warnings and the stop; the same handler runs the UDP offline watchdog, the
 * offline reminder loop and the renewal calls. Server replies arrive through LiveData observers
 * set in initModel, and dialog or settings changes arrive as EventBus events. User exit requests
 * go through exitDrivingPage, and onDestroy resets every channel and tears down timers, listeners
 * and the UDP sender.
 */
package com.garvarel.sj.ui.driving

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.garvarel.sj.App
import com.garvarel.sj.R
import com.garvarel.sj.bean.driving.CarOnlookerData
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.dialog.ExitDrivingDialog
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent
import com.garvarel.sj.ui.driving.event.DriveQuitEvent
import com.garvarel.sj.ui.driving.event.OverTipEvent
import com.garvarel.sj.ui.driving.event.ReportCarFaultEvent
import com.garvarel.sj.ui.driving.event.ShareReportCarFaultEvent
import com.garvarel.sj.ui.driving.utils.CarConstant
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DateUtil
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard
import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper
import com.garvarel.sj.ui.driving.view.AutoQuitDialog
import com.garvarel.sj.ui.driving.view.OverTipDialog
import com.garvarel.sj.ui.driving.view.ShareDrivingLinearSettingDialog
import com.garvarel.sj.ui.driving.view.ShareReportFaultDialog
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.garvarel.sj.ui.driving.view.StartShareTipDialog
import com.garvarel.sj.utils.PercentTextUtil
import com.garvarel.sj.utils.PermissionChecker
import com.garvarel.sj.utils.UserSession
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lorsano.yctc.HzhkYctcMultiService
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import java.net.SocketException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rocker.CallBackMode
import rocker.RockerCallback
import rocker.ScanDelegate

/**
 * Implementing CustomAdapt makes the AutoSize library scale this page against the 812 dp width
 * that getSizeInDp returns, measured on the width because isBaseOnWidth returns true.
 */
class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {

    /**
     * Static helpers that take the activity as an argument and work on its fields through
     * with(activity), so a listener object only needs a reference to the page to drive it.
     */
    companion object {
        /**
         * Ten seconds, the same span resetUdpOfflineWatch waits before udpOfflineRunnable marks
         * the car offline.
         */
        private const val UDP_OFFLINE_TIMEOUT_MS = 10000L
        /**
         * scheduleNextOfflineTip waits this same 20 seconds between reminders.
         */
        private const val OFFLINE_TIP_INTERVAL_MS = 20000L // 离线后每 20 秒弹窗提醒一次
        /** 剩余秒数为该值及以下时弹出提示 */
        private const val WARN_REMAINING_SECONDS = 20
        /** 每 5 秒调用一次 continue 打点 */
        private const val CONTINUE_DRIVING_INTERVAL_MS = 5000L
        /** 计费相关操作日志 tag */
        private const val TAG_DRIVE_TIME = "DrivingTimeBilling"

        /**
         * Receives each channel-send text from the UDP sender and forwards it to the debug
         * overlay, skipping repeats. lastText is a single Ref.ObjectRef held by one listener
         * closure, so its value carries over between callbacks and starts as null.
         */
        private inline fun bindChSendDebugOverlayText(
            lastText: Ref.ObjectRef<String?>,
            activity: DrivingExcavatorHydraulicActivity,
            nextText: String,
        ) {
            // An unchanged text is dropped, so a stream of identical sends queues no UI work; the
            // first text always passes because the ref starts at null.
            if (nextText == lastText.element) return
            lastText.element = nextText
            // Posting moves the view write onto the handler's looper, which is the looper of the
            // thread that built the activity, so the listener itself can be called from any
            // thread.
            activity.countDriveTimeHandler.post { updateChSendDebugText(activity, nextText) }
        }

        /**
         * A post can run after the page has begun finishing, so the write is skipped in that
         * state.
         */
        @JvmStatic
        fun updateChSendDebugText(activity: DrivingExcavatorHydraulicActivity, text: String) {
            if (activity.isFinishing || activity.isDestroyed) return
            activity.binding.tvChSendDebug.text = text
        }

        // The start-share tip only closes from its own buttons: the back-key release is consumed.
        @JvmStatic
        fun onStartShareTipKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
            // Dialogs cancel on the back key's release, so consuming only ACTION_UP keeps the tip
            // open; the press and all other keys return false and take the default path.
            return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                true
            } else {
                false
            }
        }

        /**
         * Called when the report dialog closes; the countdown resumes only if the report dialog
         * asks for it and the tip is still on screen.
         */
        @JvmStatic
        fun resumeShareTipCountDown(dialog: StartShareTipDialog, resume: Boolean) {
            if (resume && dialog.isShowing) {
                dialog.resumeCountDown()
            }
        }

        // The exit mask consumes every touch.
        @JvmStatic
        fun blockExitTouch(v: View, event: MotionEvent): Boolean = true

        // Targets of DrivingExcavatorTouchListener and DrivingExcavatorClickListener, which initClick
        // and setupExcavatorIcButton set on the speed keys, the mic, the IC key and the buttons.
        @JvmStatic
        fun onPrimaryTouch(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
            // Every touch updates lastOperationTime, the value checkAutoQuit compares with the
            // clock to decide whether the idle prompt is due.
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // In normal operation one key drives channels 1 and 2 together. With
                    // isOperationReverse set, isDirectionReverse chooses channel 2 alone or
                    // channel 1 alone. The open direction comes from speedKeyLogicalOpen with the
                    // inverted accelerator flag.
                    if (!CarLinearConstant.isOperationReverse) {
                        CarLinearConstant.isCh1Center = false
                        CarLinearConstant.isCh2Center = false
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
                // Release and cancel only raise the centre flags of the channels the press
                // cleared; the open flags keep the value set on the press.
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
            // Runs after every action, moves included, so the sender is asked to work from the
            // flags just written.
            UdpUtilsLinear.instance.initSendCMDTask()
            true
        }

        /**
         * Same channel choice as onPrimaryTouch, but the accelerator flag is passed without
         * inversion, so a press here sets the opposite open direction on the same channels.
         */
        @JvmStatic
        fun onClickTouchDown(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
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
            UdpUtilsLinear.instance.initSendCMDTask()
            true
        }

        /**
         * Drives one channel: isDirectionReverse picks channel 1, otherwise channel 2. The open
         * direction uses the inverted accelerator flag, and the operation-reverse setting plays no
         * part.
         */
        @JvmStatic
        fun onExcavatorTouch(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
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
            UdpUtilsLinear.instance.initSendCMDTask()
            true
        }

        /**
         * Same channel choice as onExcavatorTouch with the accelerator flag not inverted, so the
         * selected channel opens the other way.
         */
        @JvmStatic
        fun onSecondaryTouch(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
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
            UdpUtilsLinear.instance.initSendCMDTask()
            true
        }

        /**
         * The channel choice is inverted relative to onExcavatorTouch: isDirectionReverse picks
         * channel 2, otherwise channel 1, with the inverted accelerator flag.
         */
        @JvmStatic
        fun onTouchCheck(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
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
            UdpUtilsLinear.instance.initSendCMDTask()
            true
        }

        /**
         * Channel choice and open direction are the same as in onExcavatorTouch: reverse picks
         * channel 1, otherwise channel 2, with the inverted accelerator flag.
         */
        @JvmStatic
        fun initClickTouch(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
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
            UdpUtilsLinear.instance.initSendCMDTask()
            true
        }

        /**
         * Push-to-talk: the press shows the ripple and sets isTalk. Any missing audio permission
         * is requested instead of starting talk, so a press with a permission missing does not
         * open the microphone. Release or cancel stops the ripple and calls stopVoiceTalk.
         */
        @JvmStatic
        fun onClickTouchUp(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> { isTalk = true; binding.flMicAnimation.visibility = View.VISIBLE; binding.flMicAnimation.startRippleAnimation(); val permissions = mutableListOf<String>(); if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS); if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) permissions.add(Manifest.permission.RECORD_AUDIO); if (permissions.isNotEmpty()) PermissionChecker.checkPermissions(this, *permissions.toTypedArray()) else startVoiceTalk() }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> { isTalk = false; binding.flMicAnimation.stopAnimation(); binding.flMicAnimation.visibility = View.GONE; stopVoiceTalk() }
            }
            // The icon follows isTalk after each event, so move events set the same image again.
            binding.ivMic.setImageResource(if (isTalk) R.drawable.ic_mic_on else R.drawable.ic_mic_off); true
        }

        /**
         * Channel 8 is held open only while the key is down. The pressed state is set on
         * btnExcavatorIc rather than on v, and moves send nothing because initSendCMDTask runs
         * only on down, up and cancel.
         */
        @JvmStatic
        fun setupExcavatorIcTouch(activity: DrivingExcavatorHydraulicActivity, v: View, event: MotionEvent): Boolean = with(activity) {
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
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
            true
        }

        /**
         * Toggles the speaker: isSound flips first, and the playback call and the icon follow its
         * new value.
         */
        @JvmStatic
        fun onClickAlt(activity: DrivingExcavatorHydraulicActivity, v: View) {
            with(activity) { lastOperationTime = System.currentTimeMillis(); isSound = !isSound; if (isSound) { startVoiceVolume() } else { stopVoiceVolume() }; binding.ivVolume.setImageResource(if (isSound) R.drawable.ic_speek_on else R.drawable.ic_speek_off) }
        }

        /**
         * Opens the exit dialog, where the driver chooses between reporting a fault and leaving.
         */
        @JvmStatic
        fun initClickAction(activity: DrivingExcavatorHydraulicActivity, v: View) {
            with(activity) { showReportDialog() }
        }

        /**
         * Opens the fault report with its full choice list; submitting goes out as
         * ShareReportCarFaultEvent, which creates an alarm without ending the drive.
         */
        @JvmStatic
        fun onFunctionClick(activity: DrivingExcavatorHydraulicActivity, v: View) {
            with(activity) { showShareReportFaultDialog() }
        }

        /**
         * Without car info only a toast is shown. One settings dialog instance is kept; showNow
         * commits at once, so isAdded is already true if a second tap arrives and the dialog is
         * not added twice.
         */
        @JvmStatic
        fun onClickAction(activity: DrivingExcavatorHydraulicActivity, v: View) {
            with(activity) { lastOperationTime = System.currentTimeMillis(); if (carInfo == null) ToastUtils.showToast(this, "车辆信息获取失败，请检查网络") else { if (settingDialog == null) settingDialog = ShareDrivingLinearSettingDialog(); if (settingDialog?.isAdded == false) settingDialog?.showNow(supportFragmentManager, "ShareDrivingSettingDialog") } }
        }

        /**
         * This handler and the four that follow all swap the full-size and picture-in-picture
         * views through changeViewLocation.
         */
        @JvmStatic
        fun onViewLocationClick(activity: DrivingExcavatorHydraulicActivity, v: View) {
            activity.changeViewLocation()
        }

        @JvmStatic
        fun onCreamTapped(activity: DrivingExcavatorHydraulicActivity, v: View) {
            activity.changeViewLocation()
        }

        @JvmStatic
        fun changeViewLocationClick(activity: DrivingExcavatorHydraulicActivity, v: View) {
            activity.changeViewLocation()
        }

        @JvmStatic
        fun onCreamClick(activity: DrivingExcavatorHydraulicActivity, v: View) {
            activity.changeViewLocation()
        }

        @JvmStatic
        fun onCreamClickAlt(activity: DrivingExcavatorHydraulicActivity, v: View) {
            activity.changeViewLocation()
        }

        /** Click handlers that do nothing, for the video surface that must not swap views. */
        @JvmStatic
        fun ignoreViewClick(v: View) {
        }

        @JvmStatic
        fun ignoreViewClickAlt(v: View) {
        }
    }

    // 车辆 ID
    internal var carId: String? = null
    // 车辆详情
    internal var carInfo: CarInfoBean.InfoDTO? = null
    /**
     * Appointment id from the "appointmentId" extra. A blank value stops the renewal calls, the
     * stop request and the start request.
     */
    internal var yyId: String? = null
    /**
     * Set once the one-second tick has been posted, so later battery loads do not start a second
     * timer.
     */
    private var isTurnOnTiming = false
    /**
     * 101 makes the battery observer read the wallet balance; any other value reads the wallet
     * energy. The intent default is 101.
     */
    private var payCurrencyType = 0
    /**
     * 1 selects the per-use path of checkLastTime and the five-second renewal loop; other values
     * use the time-round path. The intent default is 2.
     */
    private var billingType = 0
    /**
     * Spendable amount from the wallet, divided by cell in checkLastTime to count the time rounds
     * it pays for.
     */
    private var battery = 0
    /**
     * Amount one time round costs; with zero or less, checkLastTime applies no time limit.
     */
    private var cell = 0

    private lateinit var binding: ActivityDrivingExcavatorHydraulicBinding
    internal lateinit var viewModel: DrivingPageViewModel
    private lateinit var webCameraSession: DrivingWebCameraSession
    /**
     * Fetched from App.instance on the worker thread in initHzVideo, and null until then, so
     * camera and sound calls check it first.
     */
    private var btService: HzhkYctcMultiService? = null

    /**
     * Elapsed driving time in milliseconds, raised by 1000 on each tick.
     */
    private var countDriveTime = 0
    /**
     * Number of time rounds the battery pays for; -1 means not yet computed. The first
     * time-billing tick fixes it, so later battery reloads do not change it.
     */
    private var billableDriveRounds: Long = -1
    /**
     * Highest completed round already renewed, which keeps checkLastTime from renewing the same
     * round twice.
     */
    private var lastContinueStage = 0L

    /**
     * Session length in minutes for per-use billing, or the length of one round for time billing;
     * the intent default is 1.
     */
    private var totalDriveTime = 0
    /**
     * Every timer, watchdog and reminder in the page runs on this one handler, so onDestroy can
     * cancel them all with removeCallbacksAndMessages.
     */
    private val countDriveTimeHandler = Handler(if (Looper.myLooper() == null) Looper.getMainLooper() else Looper.myLooper()!!)

    /** 每 5000ms 调用一次 continue 接口的任务 */
    private val continueDrivingRunnable = object : Runnable {
        // Sends the "2" request every five seconds under per-use billing. It is started by
        // startContinueDrivingTimer and reschedules itself at the end of each run.
        override fun run() {
            // Once the page is ending the loop stops by not posting itself again.
            if (isFinishing || isDestroyed || isEndingDriving) return
            val dialog = startDrivingErrorDialog
            // While the error dialog is on screen no request is sent, but the loop is kept alive
            // so it carries on once the dialog is gone.
            if (dialog != null && dialog.isShowing) {
                countDriveTimeHandler.postDelayed(this, CONTINUE_DRIVING_INTERVAL_MS)
                return
            }
            val yyId = yyId ?: ""
            val carId = carId ?: ""
            // Blank ids end the loop for good, because this return skips the repost.
            if (yyId.isBlank() || carId.isBlank()) return
            logDriveTimeEvent("continueDriving", "interval=${CONTINUE_DRIVING_INTERVAL_MS / 1000}s yyId=$yyId")
            viewModel.startDriveing(carId, yyId, "2", carId)
            // Posted after the request, so five seconds pass between calls whatever the request
            // takes.
            countDriveTimeHandler.postDelayed(this, CONTINUE_DRIVING_INTERVAL_MS)
        }
    }

    /**
     * Marks the car offline. It runs only if resetUdpOfflineWatch does not push it back within ten
     * seconds.
     */
    private val udpOfflineRunnable: Runnable = Runnable {
        updateCarConnectionState(false)
    }

    // 离线期间循环提示
    private val offlineTipRunnable = Runnable { onOfflineTipDue() }

    /**
     * The flag check drops a reminder that falls due after stopOfflineTipLoop has ended the loop.
     */
    fun onOfflineTipDue() {
        if (offlineTipLoopRunning) {
            showOfflineTipDialog()
        }
    }

    /**
     * Request code handed to DrivingWebCameraSession; onRequestPermissionsResult lets the session
     * claim its own results before handling the rest.
     */
    private val reqWebCameraPerm = 1004

    /**
     * One auto-quit dialog instance is reused each time the idle check fires.
     */
    private var autoQuitDialog: AutoQuitDialog? = null
    /**
     * Keeps the "3" stop request to one call per page, whether exit or onDestroy sends it.
     */
    private var stopDrivingRequested = false // 是否已请求结束驾驶
    /**
     * True while the small container fills the screen and the big container is the
     * picture-in-picture; changeViewLocation flips it after rearranging the views.
     */
    var isChangeViewLocation = false // 是否切换了画面
    private var isSound = false // 是否开启声音
    private var isTalk = false // 是否发声
    /**
     * Set by OverTipEvent; once true the time-warning tip is no longer shown.
     */
    private var ignoreTip = false // 是否忽略提示
    private var overTipDialog: OverTipDialog? = null
    private var startShareTipDialog: StartShareTipDialog? = null
    private var settingDialog: ShareDrivingLinearSettingDialog? = null
    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null
    /**
     * Last state passed to updateCarConnectionState, used there to detect transitions.
     */
    private var carConnected = false
    /**
     * Time of the last driver action. checkAutoQuit reads it every tick, and a null value skips
     * the check.
     */
    internal var lastOperationTime: Long? = System.currentTimeMillis()
    /**
     * Set by markEverOnline. Without it a drop to offline does not start the reminder loop.
     */
    private var hasBeenOnline = false
    /**
     * Set only on a real online-to-offline drop, so the reconnect toast is shown after a loss and
     * not on the first connection.
     */
    private var hasGoneOffline = false
    private var isEndingDriving = false // 驾驶即将结束
    private var isShowDialog = false // 是否正在展示对话框
    private var exitControlBlocked = false // 结束驾驶期间禁止操作
    private var exitBlockingView: View? = null // 拦截所有触摸，防止结束过程中误操作
    /**
     * Keeps startVehicleStatusPolling to one start. stopVehicleStatusPolling leaves it set; only
     * destroyVehicleStatusPolling clears it.
     */
    private var vehicleStatusPollStarted = false
    private var vehicleStatusPoller: DrivingVehicleStatusPoller? = null
    internal var scheduledExecutor: ScheduledExecutorService? = null
    /**
     * onDestroy cancels this task with interruption and drops the reference.
     */
    internal var fetchCarStateTask: ScheduledFuture<*>? = null
    /**
     * True from startOfflineTipLoop until stopOfflineTipLoop. The reminder and its reschedule
     * check it before acting.
     */
    private var offlineTipLoopRunning = false
    /**
     * The reminder popup on screen, kept so it is not stacked and so stopOfflineTipLoop can
     * dismiss it.
     */
    private var offlineTipPopup: ConfirmPopupView? = null
    /**
     * Fault reasons from faultListData, replaced whole on each update and passed to every report
     * dialog.
     */
    private val faultList: ArrayList<String> = ArrayList()

    /**
     * Re-applies the chosen definition. In web mode the session handles it; otherwise only the
     * camera in the full-size view is reopened: the rear one on sfTwo when swapped, the front one
     * on sfHolder when not. The two conditions exclude each other, so at most one camera opens.
     */
    private fun changeVideoDefinition() {
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarLinearConstant.videoDefinition, isChangeViewLocation)
            return
        }
        if (carInfo != null) {
            when {
                isChangeViewLocation && btService != null && !TextUtils.isEmpty(carInfo?.rearCamera) ->
                    Thread(
                        OpenCamera(
                            btService!!,
                            binding.sfTwo,
                            carInfo?.rearCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            1
                        )
                    ).start()
            }
            when {
                !isChangeViewLocation && btService != null && !TextUtils.isEmpty(carInfo?.frontCamera) ->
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

    /**
     * Opens one camera link on a worker thread. In this page channel 0 is the front camera on
     * sfHolder and channel 1 is the rear camera on sfTwo.
     */
    inner class OpenCamera(
        private val btService: HzhkYctcMultiService,
        private val surfaceView: SurfaceView,
        private val key: String?,
        private val btVideoLevel: Int,
        private val chn: Int
    ) :
        Runnable {
        /**
         * The exception is logged and kept inside the thread; a throw here would otherwise reach
         * the default uncaught-exception handler.
         */
        override fun run() {
            try {
                btService.startLinkPlus(
                    surfaceView,
                    key,
                    btVideoLevel,
                    chn,
                    true
                )
            } catch (e: Exception) {
                Log.e("ExcavatorHydraulic", "startLinkPlus failed on channel $chn", e)
            }
        }
    }


    /**
     * An event with both reason and remark empty means leaving without a report, so the page exits
     * at once. Otherwise the fault is submitted, and a true submitFaultResult later exits the
     * page. With a null carId nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveReportCarFaultEvent(event: ReportCarFaultEvent) {
        if (TextUtils.isEmpty(event.reason) && TextUtils.isEmpty(event.remark)) {
            exitDrivingPage()
        } else {
            carId?.let {
                viewModel.submitCarFault(
                    it,
                    event.reason,
                    event.remark
                )
            }
        }
    }

    /**
     * Creates an alarm for the car and appointment without leaving the page; nothing happens if
     * either id is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveReportCarFaultEvent(event: ShareReportCarFaultEvent) {
        val carId = carId
        val yyId = yyId
        if (carId.isNullOrEmpty() || yyId.isNullOrEmpty()) {
            return
        }
        viewModel.createCarAlarm(carId, event.reason, yyId)
    }

    /**
     * Stores the new level in CarLinearConstant and carInfo, saves it when it is 1 to 4, and shows
     * its name: 2 ultra, 3 high, 4 standard, 1 outdoor. Other levels show an empty name and are
     * not saved. The camera is then reopened at the new level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeVideoDefinition(event: ChangeVideoDefinitionEvent) {
        CarLinearConstant.videoDefinition = event.type
        carInfo?.videoDefinition = CarLinearConstant.videoDefinition
        carInfo?.defaultCameraClarity = CarLinearConstant.videoDefinition
        saveLocalDefaultCameraClarity(CarLinearConstant.videoDefinition)
        ToastUtils.showToast(
            this,
            "视频清晰度：${
                when (CarLinearConstant.videoDefinition) {
                    2 -> "超清"
                    3 -> "高清"
                    4 -> "标清"
                    1 -> "户外"
                    else -> ""
                }
            }"
        )

        changeVideoDefinition()

    }


    /**
     * 将传入的车辆信息应用到 UI/全局逻辑中。
     */
    private fun applyCarInfoFromIntent(carInfo: CarInfoBean.InfoDTO?) {
        // Null input is ignored with no fallback, so the page then waits for car info from the
        // view model.
        if (carInfo == null) return

        // Sets the binding value to 4, the value checkAutoQuit requires before it shows the idle
        // prompt.
        carInfo.setIsBinding(4)
        // Must come before applyLocalChangeUiControlIfSaved, which builds its preference key from
        // currentVehicleId and returns early when it is blank.
        CarLinearConstant.currentVehicleId = carId ?: ""
        applyLocalChangeUiControlIfSaved(carInfo)
        applyLocalDefaultCameraClarityIfSaved(carInfo)
        DrivingReversePreference.applyLocalReverseIfSaved(carInfo)
        CarLinearConstant.setDevalueValue(carInfo)
        // The field is set before initCream runs, because initCream reads this.carInfo and returns
        // when it is null.
        this.carInfo = carInfo

        val isSwitchOnly = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo.carType)

        carId?.let { viewModel.changeBinding(it, 4) }

        // Both callers run on the main thread, where runOnUiThread runs initCream at once.
        runOnUiThread { initCream() }

        // The oil toggle is hidden and loses its listener on this page.
        binding.cbOil.setOnCheckedChangeListener(null)
        binding.cbOil.visibility = View.GONE
        binding.tvOil.visibility = View.GONE

        // The listener is removed before isChecked is restored, so restoring the saved state fires
        // no callback and sends no command.
        binding.cbLight.setOnCheckedChangeListener(null)
        // In switch-only mode the light toggle drives channel 7 and channel 8 is forced closed.
        // Otherwise it drives channel 8, which the IC key for car types "22" and "23" also writes.
        if (isSwitchOnly) {
            binding.cbLight.isChecked = CarLinearConstant.isCH7Open
            binding.cbLight.setOnCheckedChangeListener { _, isChecked -> onLightCh7Checked(isChecked) }
            CarLinearConstant.isCH8Open = false
        } else {
            binding.cbLight.isChecked = CarLinearConstant.isCH8Open
            binding.cbLight.setOnCheckedChangeListener { _, isChecked -> onLightCh8Checked(isChecked) }
        }
        // Both run after the saved preferences are applied: the IC key depends on the car type and
        // setControl on isOperationReverse.
        setupExcavatorIcButton()
        setControl()
    }

    /**
     * Light toggle in switch-only mode; it counts as driver activity and sends channel 7 at once.
     */
    fun onLightCh7Checked(isChecked: Boolean) {
        lastOperationTime = System.currentTimeMillis()
        CarLinearConstant.isCH7Open = isChecked
        UdpUtilsLinear.instance.initSendCMDTask()
    }

    /**
     * Light toggle outside switch-only mode; it counts as driver activity and sends channel 8 at
     * once.
     */
    fun onLightCh8Checked(isChecked: Boolean) {
        lastOperationTime = System.currentTimeMillis()
        CarLinearConstant.isCH8Open = isChecked
        UdpUtilsLinear.instance.initSendCMDTask()
    }

    /**
     * 读取本地保存的操作方式（0 或 1），写入 [dto] 与全局常量；未保存时不做处理。
     */
    private fun applyLocalChangeUiControlIfSaved(dto: CarInfoBean.InfoDTO) {
        // The key is per vehicle, so no vehicle id means no saved value to look up.
        if (CarLinearConstant.currentVehicleId.isBlank()) return
        val saved = SPUtils.getInstance("")
            .getInt("share_change_ui_control_" + CarLinearConstant.currentVehicleId, -1)
        // -1 means nothing was saved; any value other than 0 or 1 is ignored the same way.
        if (saved != 0 && saved != 1) return
        // Example: saved 0 gives changeUiControl 0, operationSetting 1 and isOperationReverse
        // true; saved 1 gives 1, 2 and false. changeReverse and saveLocalChangeUiControl write the
        // same mapping.
        dto.changeUiControl = saved
        dto.operationSetting = if (saved == 0) 1 else 2
        CarLinearConstant.changeUiControl = saved
        CarLinearConstant.isOperationReverse = saved == 0
    }

    /**
     * 1～4 为户外/超清/高清/标清。
     */
    private fun applyLocalDefaultCameraClarityIfSaved(dto: CarInfoBean.InfoDTO) {
        // This key is shared by all vehicles, unlike the per-vehicle control key.
        val saved = SPUtils.getInstance("")
            .getInt("share_default_camera_clarity", -1)
        if (saved !in 1..4) return
        // A saved level the car does not offer is adjusted by coerceCurrentToAllowed before it
        // goes into the DTO and CarLinearConstant.
        val coerced = VideoDefinitionHelper.coerceCurrentToAllowed(saved, dto.videoSelection)
        dto.videoDefinition = coerced
        dto.defaultCameraClarity = coerced
        CarLinearConstant.videoDefinition = coerced
    }

    /**
     * Each bind makes one Ref, so dedup state lasts as long as this listener; onDestroy removes
     * the listener.
     */
    private fun bindChSendDebugOverlay() {
        // 记录最近一次通道发送的数据
        val lastSendText = Ref.ObjectRef<String?>()
        UdpUtilsLinear.instance.setOnChannelSendListener { text ->
            bindChSendDebugOverlayText(lastSendText, this, text)
        }
    }

    /**
     * Runs once per page. It disables both rockers and centres and closes every channel; the
     * rocker callbacks also check exitControlBlocked and re-centre on each move.
     */
    private fun blockDrivingControlForExit() {
        if (exitControlBlocked) return
        exitControlBlocked = true
        binding.rvLeft.isEnabled = false
        binding.rvRight.isEnabled = false
        resetLinearControlForExit()
    }

    /**
     * Index 0 draws first and sits underneath, index 1 draws above it. A negative index leaves the
     * view in place. The layout params set just before stay with the view when it is re-added.
     */
    private fun bringToIndex(view: View, index: Int) {
        val parent = view.parent as ViewGroup
        if (index >= 0) {
            parent.removeView(view)
            parent.addView(view, index)
            parent.requestLayout()
            parent.invalidate()
        }
    }

    /**
     * 切换大小画面位置
     */
    private fun changeViewLocation() {
        // The swapped state is restored here: the big container returns to full size, -1 being
        // MATCH_PARENT, and the small one shrinks back to the picture-in-picture.
        if (isChangeViewLocation) {
            val params = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            params.width = -1
            params.height = -1
            params.marginStart = 0
            params.marginEnd = 0
            binding.rlBigVideo.layoutParams = params
            // The full-size container goes to index 0 so the picture-in-picture at index 1 draws
            // on top of it.
            this.bringToIndex(binding.rlBigVideo, 0)
            val params1 = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            params1.width = DrivePipLayout.pipWidthPx(this)
            params1.height = DrivePipLayout.pipHeightPx(this)
            // Edge margins are applied only for positions 1 and 2; for other positions the margins
            // keep their current value.
            val pos = CarLinearConstant.selectRearCamera
            if (pos == 1 || pos == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, params1, pos)
            }
            binding.rlSmallVideo.layoutParams = params1
            this.bringToIndex(binding.rlSmallVideo, 1)
            // In SDK mode both cameras are reopened: the camera in the full-size view gets the
            // chosen definition and the picture-in-picture camera gets level 0.
            // setZOrderMediaOverlay puts the picture-in-picture surface above the other
            // SurfaceView.
            if (!isWebCameraMode() && this.btService != null) {
                binding.sfHolder.setZOrderMediaOverlay(false)
                // An empty listener keeps the full-size surface clickable without swapping; only
                // the picture-in-picture surface swaps.
                binding.sfHolder.setOnClickListener { }
                val info: CarInfoBean.InfoDTO? = this.carInfo
                if (!TextUtils.isEmpty(info?.frontCamera)) {
                    Thread(
                        OpenCamera(
                            this.btService!!, binding.sfHolder, info?.frontCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            0,
                        ),
                    ).start()
                }
                binding.sfTwo.setZOrderMediaOverlay(true)
                binding.sfTwo.setOnClickListener { changeViewLocation() }
                // The rear camera opens only when the car has a rear address; the front one needs
                // a non-empty front camera key.
                if (DrivePipLayout.hasRearCameraAddress(this.carInfo)) {
                    Thread(
                        OpenCamera(
                            this.btService!!, binding.sfTwo, info?.rearCamera,
                            0,
                            1,
                        ),
                    ).start()
                }
            }
        } else {
            // Swaps the views: the small container becomes full size at index 0 and the big one
            // becomes the picture-in-picture at index 1.
            val params = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            params.width = -1
            params.height = -1
            params.marginStart = 0
            params.marginEnd = 0
            binding.rlSmallVideo.layoutParams = params
            this.bringToIndex(binding.rlSmallVideo, 0)
            val params1 = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
            params1.width = DrivePipLayout.pipWidthPx(this)
            params1.height = DrivePipLayout.pipHeightPx(this)
            val pos = CarLinearConstant.selectRearCamera
            if (pos == 1 || pos == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, params1, pos)
            }
            binding.rlBigVideo.layoutParams = params1
            this.bringToIndex(binding.rlBigVideo, 1)
            if (!isWebCameraMode() && this.btService != null) {
                // Mirror of the first branch: sfHolder is now the overlay and swaps on click, and
                // the front camera drops to level 0 while the rear camera gets the chosen
                // definition.
                binding.sfHolder.setZOrderMediaOverlay(true)
                binding.sfHolder.setOnClickListener { changeViewLocation() }
                val info: CarInfoBean.InfoDTO? = this.carInfo
                if (!TextUtils.isEmpty(info?.frontCamera)) {
                    Thread(
                        OpenCamera(
                            this.btService!!,
                            binding.sfHolder,
                            info?.frontCamera,
                            0,
                            0
                        )
                    ).start()
                }
                binding.sfTwo.setZOrderMediaOverlay(false)
                binding.sfTwo.setOnClickListener { }
                if (DrivePipLayout.hasRearCameraAddress(this.carInfo)) {
                    Thread(
                        OpenCamera(
                            this.btService!!, binding.sfTwo, info?.rearCamera,
                            VideoDefinitionHelper.apiToSdkLevel(CarLinearConstant.videoDefinition),
                            1,
                        ),
                    ).start()
                }
            }
        }
        // The state flips after the layout change, so the style sync and the web session below
        // read the new arrangement.
        isChangeViewLocation = !isChangeViewLocation
        syncDriveVideoPipStylesFromState()
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(
                CarLinearConstant.videoDefinition,
                isChangeViewLocation,
            )
        }
    }

    /**
     * Moves the big container to the chosen picture-in-picture edge without resizing it; used when
     * it is the picture-in-picture.
     */
    private fun changeBigCreamLocation() {
        val params = binding.rlBigVideo.layoutParams as RelativeLayout.LayoutParams
        val pos = CarLinearConstant.selectRearCamera
        if (pos == 1 || pos == 2) {
            DrivePipLayout.applyPipWindowEdgeMargins(this, params, pos)
        }
        binding.rlBigVideo.layoutParams = params
    }

    /**
     * Same as changeBigCreamLocation for the small container, which is the picture-in-picture when
     * not swapped.
     */
    private fun changeSmallCreamLocation() {
        val params = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
        val pos = CarLinearConstant.selectRearCamera
        if (pos == 1 || pos == 2) {
            DrivePipLayout.applyPipWindowEdgeMargins(this, params, pos)
        }
        binding.rlSmallVideo.layoutParams = params
    }

    private fun changeCarDriveTime() {
        // Battery loads can repeat, and the flag makes only the first one start the tick.
        if (isTurnOnTiming) return
        countDriveTime = 0
        binding.tvTimePast.text = DateUtil.formatHHmmssTime(0)
        //每一秒钟更新一次 显示
        val runnable: Runnable = object : Runnable {
            override fun run() {
                countDriveTime += 1000
                binding.tvTimePast.text = DateUtil.formatHHmmssTime(countDriveTime.toLong())
                // The tick is reposted before the checks run, so the loop keeps going after a
                // check starts the exit; only onDestroy's handler clear stops it.
                countDriveTimeHandler.postDelayed(this, 1000)
                checkLastTime()
                checkAutoQuit()
            }
        }
        // The first tick comes one second in, so the display shows zero for the first second.
        countDriveTimeHandler.postDelayed(runnable, 1000)
        isTurnOnTiming = true
        logDriveTimeInit()
        // Per-use billing also starts the five-second renewal loop.
        if (billingType == 1) startContinueDrivingTimer()
    }

    /**
     * Shows the voltage with one decimal, so 12.34 becomes "12.3v", then converts it to a
     * percentage by battery type and reports that to the view model. Without car info only the
     * voltage is shown.
     */
    fun changeCarTopState(volt: Float) {
        if (volt >= 10.0f) binding.tvCarBattery.setTextColor(-0x1)
        else binding.tvCarBattery.setTextColor(-0x1)
        binding.tvCarVolt.text = "%.1fv".format(volt)
        carInfo?.let { info ->
            val percent = PercentTextUtil.computeBatteryPercent(volt, info.batteryType)
            PercentTextUtil.setPercentText(binding.tvCarBattery, percent)
            viewModel.updateVehicleBattery(carId, percent)
        }
    }

    private fun checkAutoQuit() {
        val lastOperationTime = this.lastOperationTime
        if (lastOperationTime != null) {
            val currentTimeMillis = System.currentTimeMillis()
            // 超过 3 分钟无操作时提示退出
            if (((currentTimeMillis - lastOperationTime) / 1000).toInt() / 60 >= 3) {
                val info = carInfo
                // Only a car whose binding value is 4 gets the prompt. It is tried every tick
                // while idle, and showQuitDialog keeps it from stacking.
                if (info != null && 4 == info.isBinding) {
                    showQuitDialog()
                }
            }
        }
    }

    private fun checkLastTime() {
        // Elapsed time in whole seconds, used in both billing paths.
        val elapsedSeconds = (countDriveTime / 1000).toLong()
        if (1 == billingType) {
            // Per-use billing: the session is limited to totalDriveTime minutes.
            val targetMs = totalDriveTime * 60 * 1000L
            val targetSeconds = targetMs / 1000
            if (countDriveTime < targetMs) {
                val remainSeconds = (targetMs - countDriveTime) / 1000
                logDriveTimeTick(
                    elapsedSeconds,
                    remainSeconds,
                    targetSeconds,
                    1L,
                    0L,
                    "mode=按次"
                )
                // The 20 matches WARN_REMAINING_SECONDS. The tip is tried every tick in the last
                // 20 seconds, and showOverTip keeps it from stacking.
                if (remainSeconds <= 20 && !ignoreTip) {
                    logDriveTimeEvent("showWarnTip", "remaining=${remainSeconds}s")
                    showOverTip()
                }
            } else {
                logDriveTimeTick(
                    elapsedSeconds,
                    0L,
                    targetSeconds,
                    1L,
                    0L,
                    "mode=按次"
                )
                logDriveTimeEvent("stopDriving", "elapsed=${elapsedSeconds}s reached max=${targetSeconds}s")
                // The stop goes through stopDrivingIfNeeded, which runs only once, so later ticks
                // reaching this line do nothing.
                stopDrivingIfNeeded()
            }
        }

        else {
            // Time-based billing: the battery pays for rounds of totalDriveTime minutes, one round costing cell.
            val stageSeconds = totalDriveTime.toLong() * 60
            // With a zero round length or cost, this branch does nothing, so time billing then
            // sets no stop and shows no warning.
            val canContinue = stageSeconds > 0 && cell > 0
            if (canContinue) {
                if (billableDriveRounds < 0) {
                    // Computed once. Negative battery counts as zero. Example with battery 25 and
                    // cell 10: without an appointment 25 / 10 = 2 rounds; with one (25 + 10) / 10
                    // = 3 rounds, so an appointment always gets at least one round.
                    billableDriveRounds = if (yyId.isNullOrEmpty()) {
                        val battery = if (battery >= 0) battery else 0
                        (battery.toLong() / cell.toLong())
                    } else {
                        val battery = if (battery >= 0) battery else 0
                        (battery + cell).toLong() / cell.toLong()
                    }
                }

                // Example with 30-minute rounds and 3 rounds: total 5400 s, and the completed
                // round is elapsed / 1800. Rounds 1 and 2 can be renewed, at 1800 s and 3600 s; at
                // 5400 s the stop fires first.
                val totalSeconds = billableDriveRounds * stageSeconds
                val remainSeconds = (totalSeconds - elapsedSeconds).coerceAtLeast(0)
                val completedStage = elapsedSeconds / stageSeconds
                val continuableStage = (billableDriveRounds - 1).coerceAtLeast(0)
                logDriveTimeTick(
                    elapsedSeconds,
                    remainSeconds,
                    totalSeconds,
                    billableDriveRounds,
                    completedStage,
                    "mode=按时间 continuableRounds=$continuableStage battery=$battery cell=$cell"
                )

                // The stop check comes before renewal, so the final boundary ends the drive
                // instead of renewing it.
                if (elapsedSeconds >= totalSeconds) {
                    logDriveTimeEvent("stopDriving", "elapsed=${elapsedSeconds}s reached max=${totalSeconds}s rounds=$billableDriveRounds")
                    stopDrivingIfNeeded()
                    return
                }

                // A renewal needs a round finished after the last renewed one, no higher than
                // rounds minus one, and an appointment id.
                if (
                    completedStage > 0 &&
                    completedStage > lastContinueStage &&
                    completedStage <= continuableStage &&
                    !yyId.isNullOrEmpty()
                ) {
                        val token = yyId ?: ""
                        val cid = carId ?: ""
                        if (!token.isBlank() && !cid.isBlank()) {
                            // The stage is recorded only when both ids are usable; with a blank
                            // car id the renewal is retried on each later tick.
                            lastContinueStage = completedStage
                            logDriveTimeEvent("continueDriving", "round=$completedStage/$billableDriveRounds yyId=$token")
                            viewModel.startDriveing(cid, token, "2", cid)
                        }
                    }

                // The warning counts down to the end of all rounds, not the end of the current
                // round.
                if (remainSeconds <= 20 && !ignoreTip) {
                    logDriveTimeEvent("showWarnTip", "remaining=${remainSeconds}s max=${totalSeconds}s")
                    showOverTip()
                }
            }
        }
    }

    /**
     * In web mode the session is torn down. In SDK mode sound is turned off and both camera
     * channels are closed. Exceptions are printed and kept here, so finishExit still reaches
     * finish.
     */
    private fun closeHzCamera() {
        if (isWebCameraMode()) {
            webCameraSession.destroy()
            return
        }
        try {
            if (btService != null) {
                // toggleSoundAPP flips playback and returns the new state, and the calls here rely
                // on that: a true result means sound just came on, so the second call turns it off
                // again.
                if (btService!!.toggleSoundAPP()) {
                    btService?.toggleSoundAPP()
                }
                btService?.CloseCamera(0)
                if (btService != null) {
                    btService!!.CloseCamera(1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike stopVehicleStatusPolling, this drops the poller and clears the start flag, so a new
     * poller could start later.
     */
    private fun destroyVehicleStatusPolling() {
        vehicleStatusPoller?.destroy()
        vehicleStatusPoller = null
        vehicleStatusPollStarted = false
    }

    /**
     * Dismisses the tip if it is showing and drops the reference either way.
     */
    private fun dismissStartShareTipDialog() {
        startShareTipDialog?.takeIf { it.isShowing }?.dismiss()
        startShareTipDialog = null
    }

    /**
     * Order matters. Dialogs and polling stop first, then the controls are blocked and every
     * channel is centred and closed, the mask is shown and the stop request goes out once. The
     * neutral period starts, and the send after the reset carries the centred state.
     * DrivingExitHelper then decides when finishExit runs. Repeated calls are absorbed by the
     * block flag, the mask check and the one-time stop request.
     */
    fun exitDrivingPage() {
        dismissStartShareTipDialog()
        stopVehicleStatusPolling()
        startDrivingErrorDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            startDrivingErrorDialog = null
        }
        blockDrivingControlForExit()
        showExitBlockingView()
        requestStopDrivingOnce()
        DrivingUdpEntryGuard.startExitNeutralPeriod()
        UdpUtilsLinear.instance.initSendCMDTask()

        DrivingExitHelper.requestExit(this, Runnable { finishExit() })
    }

    /**
     * Callback from DrivingExitHelper: clears the entry guard, closes the UDP command session and
     * the cameras, then finishes; onDestroy does the remaining teardown.
     */
    fun finishExit() {
        DrivingUdpEntryGuard.clear()
        UdpUtilsLinear.instance.closCarCMD()
        closeHzCamera()
        finish()
    }

    private fun getStartShareTipDialog() {
        // A finishing page builds no tip, so startShareTipDialog stays null and the dismiss helper
        // does nothing.
        if (isFinishing) {
            return
        }
        startShareTipDialog = StartShareTipDialog(this, object : StartShareTipDialog.StartDriListener {
            override fun report(dialog: StartShareTipDialog) {
                showReportDialog2(dialog)
            }

            // Sends the "1" request; a strtCoop answer then dismisses this tip. Without an
            // appointment id nothing is sent.
            override fun start() {
                yyId?.let { token ->
                    viewModel.startDriveing(carId.toString(), token, "1", carId.toString())
                }
            }
        })
        // Outside touches are ignored and the back release is consumed, so only the tip's own
        // buttons close it.
        startShareTipDialog?.setCanceledOnTouchOutside(false)
        startShareTipDialog?.setOnKeyListener { dialog, keyCode, event -> onStartShareTipKey(dialog, keyCode, event) }
        startShareTipDialog?.show()
    }

    /**
     * Prepares the UDP command sender for this car. Any previous session and send task are closed
     * first. A null transmitter id skips init and returns the closed instance; init can throw
     * SocketException to the caller.
     */
    @Throws(SocketException::class)
    internal fun getUdpUtils(): UdpUtilsLinear {
        val util = UdpUtilsLinear.instance;
        util.closCarCMD()
        util.closeSendCMDTask()
        val targetId = carInfo?.appTransmitterId?.toInt()
        targetId?.let {
            val callback = DrivingUdpMessageListener(this)
            util.init(
                targetId,
                callback,
                carInfo?.contentUrl,
                carInfo?.contentUrlPort
            )
        }
        return util
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClick() {
        // Indices 0 to 5 go to the six speed keys here; index 6 goes to the mic and index 7 to the
        // IC key in setupExcavatorIcButton. The listener classes map each index to a companion
        // handler.
        binding.btnSpeedLeftUp.setOnTouchListener(DrivingExcavatorTouchListener(this,0))
        binding.btnSpeedLeftDown.setOnTouchListener(DrivingExcavatorTouchListener(this,1))
        binding.btnSpeedRightUp.setOnTouchListener(DrivingExcavatorTouchListener(this,2))
        binding.btnSpeedRightDown.setOnTouchListener(DrivingExcavatorTouchListener(this,3))
        binding.btnSpeedRightUp1.setOnTouchListener(DrivingExcavatorTouchListener(this,4))
        binding.btnSpeedRightUp2.setOnTouchListener(DrivingExcavatorTouchListener(this,5))
        // Left rocker drives channels 3 and 5
        binding.rvLeft.setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE)
        binding.rvLeft.repeatedCmdInterval = 5
        binding.rvLeft.rockerChangeListener = object : RockerCallback {
            override fun direction(direction: ScanDelegate, ratioX: Float, ratioY: Float) {
                // During exit, every rocker move re-centres and closes all channels instead of
                // applying the move.
                if (exitControlBlocked) {
                    resetLinearControlForExit()
                    return
                }
                lastOperationTime = System.currentTimeMillis()
                // Read on each callback, so a car-type change in carInfo takes effect on the next
                // move.
                val isExcavatorSwitchOnlyMode = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                when (direction) {
                    ScanDelegate.UP -> {
                        if (!CarLinearConstant.isRotateReverse) {
                            if (isExcavatorSwitchOnlyMode) {
                                CarLinearConstant.ch3OpenVal = CarLinearConstant.ch3OpenSet
                            } else {
                                // The value moves from centre toward the set endpoint in
                                // proportion to the ratio. Example with a centre of 100, an
                                // endpoint of 40 and ratioX 0.5: 100 - 60 * 0.5 = 70. Switch-only
                                // mode jumps straight to the endpoint.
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
                        // A straight vertical move sends channel 5 to centre, so a value left by
                        // an earlier diagonal is not carried on. Up and down leave channel 7
                        // alone, unlike the other moves.
                        CarLinearConstant.isCh3Center = false
                        CarLinearConstant.isCh5Center = true
                    }

                    // This mirrors UP with open and close exchanged, and it keeps the same
                    // reverse handling.
                    ScanDelegate.DOWN -> {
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

                    // On this rocker, straight horizontal moves drive channel 5 from ratioY alone,
                    // and channel 3 is sent to centre.
                    ScanDelegate.LEFT -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch5CloseVal = CarLinearConstant.ch5CloseSet
                        } else {
                            CarLinearConstant.ch5CloseVal =
                                (CarLinearConstant.ch5Center + (CarLinearConstant.ch5CloseSet - CarLinearConstant.ch5Center) * ratioY).toInt()
                        }
                        CarLinearConstant.isCH5Open = false
                        CarLinearConstant.isCh5Center = false
                        CarLinearConstant.isCh3Center = true
                        // Whether a move opens the oil pump on channel 7 depends on the car type;
                        // the centre and release handlers close it under a separate car-type
                        // check.
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }
                    }

                    ScanDelegate.RIGHT -> {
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

                    // Left-side diagonals drive channel 3 from ratioX and channel 5 from ratioY
                    // together, so both centre flags are cleared.
                    ScanDelegate.LEFT_UP -> {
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

                    ScanDelegate.LEFT_DOWN -> {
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

                    ScanDelegate.RIGHT_UP -> {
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

                    ScanDelegate.RIGHT_DOWN -> {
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

                    // Centring sends both channels on this rocker to centre; their last values
                    // stay in CarLinearConstant.
                    ScanDelegate.CENTER -> {
                        CarLinearConstant.isCh5Center = true
                        CarLinearConstant.isCh3Center = true
                        if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = false
                        }
                    }
                }
                // Each callback, centre included, asks the sender to work from the updated flags.
                UdpUtilsLinear.instance.initSendCMDTask()
            }

            override fun onFinish() {
                // Release does the same as CENTER, so letting go sends channels 3 and 5 to centre.
                CarLinearConstant.isCh5Center = true
                CarLinearConstant.isCh3Center = true
                CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                    CarLinearConstant.isCH7Open = false
                }
                UdpUtilsLinear.instance.initSendCMDTask()
            }

            override fun onStart() {
            }
        }
        // Right rocker drives channels 4 and 6
        binding.rvRight.setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE)
        binding.rvRight.repeatedCmdInterval = 5
        binding.rvRight.rockerChangeListener = object : RockerCallback {
            override fun direction(direction: ScanDelegate, ratioX: Float, ratioY: Float) {
                if (exitControlBlocked) {
                    resetLinearControlForExit()
                    return
                }
                lastOperationTime = System.currentTimeMillis()
                val isExcavatorSwitchOnlyMode = CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                when (direction) {
                    // On the right rocker vertical moves drive channel 6 from ratioX and
                    // horizontal moves drive channel 4 from ratioY. There is no reverse setting,
                    // and every non-centre move may open the oil pump.
                    ScanDelegate.UP -> {
                        if (isExcavatorSwitchOnlyMode) {
                            CarLinearConstant.ch6OpenVal = CarLinearConstant.ch6OpenSet
                        } else {
                            CarLinearConstant.ch6OpenVal =
                                (CarLinearConstant.ch6Center - (CarLinearConstant.ch6Center - CarLinearConstant.ch6OpenSet) * ratioX).toInt()
                        }
                        CarLinearConstant.isCH6Open = true
                        CarLinearConstant.isCh6Center = false
                        // A straight vertical move sends channel 4 to centre, as a straight
                        // horizontal move does for channel 6.
                        CarLinearConstant.isCh4Center = true
                        if (CarLinearConstant.shouldAutoOpenOilPumpWhenJoystickMoving(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = true
                        }

                    }

                    ScanDelegate.DOWN -> {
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

                    // Straight left closes channel 4 and straight right opens it. Channel 6 is sent
                    // to centre for both.
                    ScanDelegate.LEFT -> {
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

                    ScanDelegate.RIGHT -> {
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

                    // Diagonal moves set both channel 6 and channel 4,
                    // so neither centre flag stays set.
                    ScanDelegate.LEFT_UP -> {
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

                    ScanDelegate.LEFT_DOWN -> {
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

                    ScanDelegate.RIGHT_UP -> {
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

                    ScanDelegate.RIGHT_DOWN -> {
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

                    ScanDelegate.CENTER -> {
                        CarLinearConstant.isCh6Center = true
                        CarLinearConstant.isCh4Center = true
                        if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                            CarLinearConstant.isCH7Open = false
                        }
                    }

                }
                UdpUtilsLinear.instance.initSendCMDTask()
            }

            // Release sends channels 4 and 6 to centre and, for car types that allow it, closes
            // channel 7 before sending.
            override fun onFinish() {
                CarLinearConstant.isCh6Center = true
                CarLinearConstant.isCh4Center = true
                CarLinearConstant.isExcavatorSwitchOnlyMode(carInfo?.carType)
                if (CarLinearConstant.shouldCloseOilPumpWhenJoystickCentered(carInfo?.carType)) {
                    CarLinearConstant.isCH7Open = false
                }
                UdpUtilsLinear.instance.initSendCMDTask()
            }

            override fun onStart() {
            }
        }
        // Click indices 0, 2, 3 and 4 are used; the listener class maps them to the companion
        // click handlers.
        binding.ivDrivePower.setOnClickListener(DrivingExcavatorClickListener(this,2))
        binding.ivRepairs.setOnClickListener(DrivingExcavatorClickListener(this,3))
        binding.ivDriveSetting.setOnClickListener(DrivingExcavatorClickListener(this,4))
        binding.rlMicWrap.setOnTouchListener(DrivingExcavatorTouchListener(this,6))
        binding.ivVolume.setOnClickListener(DrivingExcavatorClickListener(this,0))
    }

    fun initCream() {
        // Needs car info; both callers set carInfo before calling.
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
            // In SDK mode the front surface is shown for firm 1 or 3; other values leave it at its
            // layout visibility.
            if (frontCameraFirm == 1 || frontCameraFirm == 3) {
                binding.sfHolder.visibility = View.VISIBLE
            }
            val rearCameraFirm = carInfo.rearCameraFirm
            if (rearCameraFirm == 1 || rearCameraFirm == 3) {
                // The rear surface is shown only when shouldLoadRearCamera accepts the current
                // selection, and its picture-in-picture margins are applied then.
                if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
                    binding.sfTwo.visibility = View.VISIBLE
                    changeSmallCreamLocation()
                } else {
                    binding.sfTwo.visibility = View.GONE
                }
                binding.sfTwo.setOnClickListener { changeViewLocation() }
            }
        }
        initHzVideo()
        // With a firm-2 front and an SDK rear camera, the rear surface is made the overlay so it
        // draws above the front view.
        if (!isWebCameraMode() && carInfo.frontCameraFirm == 2
            && (carInfo.rearCameraFirm == 1 || carInfo.rearCameraFirm == 3)) {
            binding.sfTwo.setZOrderMediaOverlay(true)
        }
        // The picture-in-picture container is shown, with its margins applied, only when a rear
        // camera is to be loaded.
        if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarLinearConstant.selectRearCamera)) {
            val params = binding.rlSmallVideo.layoutParams as RelativeLayout.LayoutParams
            DrivePipLayout.applyPipWindowEdgeMargins(this, params, CarLinearConstant.selectRearCamera)
            binding.rlSmallVideo.layoutParams = params
            binding.rlSmallVideo.visibility = View.VISIBLE
        } else {
            binding.rlSmallVideo.visibility = View.GONE
        }
        // The page starts unswapped, so the front surface gets no click and the rear surface swaps
        // the views.
        if (isWebCameraMode()) {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.setOnClickListener { changeViewLocation() }
        } else {
            binding.sfHolder.setOnClickListener(null)
            binding.sfTwo.setOnClickListener { changeViewLocation() }
        }
        syncDriveVideoPipStylesFromState()
    }

    private fun initData() {
        // Loads the fault reasons that faultListData puts into faultList for the report dialogs.
        viewModel.getCarFaultList()
    }

    private var immersionBar: ImmersionBar? = null
    /**
     * Re-applied on each resume so the full-screen, hidden-bar state is set again whenever the
     * page comes back to the foreground.
     */
    private fun setTransform() {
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
    }

    override fun onPause() {
        super.onPause()
    }

    //初始化多机类型视频
    private fun initHzVideo() {
        // Web mode only starts the session login and shows the sound icons; the SDK path below
        // does its work on a worker thread.
        if (isWebCameraMode()) {
            webCameraSession.beginLoginIfReady()
            binding.ivVolume.visibility = View.VISIBLE
            binding.ivMic.visibility = View.VISIBLE
            return
        }
        object : Thread() {
            override fun run() {
                binding.sfHolder.setBackgroundColor(0)
                binding.sfTwo.setBackgroundColor(0)

                // The service is fetched and started once per page; later calls reuse it. A
                // failure to start shows a toast and the camera opens below still run.
                if(btService == null){
                    btService = App.instance.getBtService()
                    btService?.setOrientationPortait(false, 0)
                    btService?.setOrientationPortait(false, 1)

                    try{
                        btService?.startTc()
                    }catch (ex:Exception){
                        ToastUtils.showToast(this@DrivingExcavatorHydraulicActivity, "摄像头启动失败")
                    }
                }

                //多机类型摄像头
                if(carInfo?.frontCameraFirm == 3 && !TextUtils.isEmpty(carInfo?.frontCamera)) {
                    var btVideoLevel = VideoDefinitionHelper
                        .apiToSdkLevel(CarLinearConstant.videoDefinition)
                    Thread(OpenCamera(btService!!, binding.sfHolder, carInfo?.frontCamera, btVideoLevel, 0)).start()
                }
                if (
                    DrivePipLayout.shouldLoadRearCamera(
                        carInfo,
                        CarLinearConstant.selectRearCamera
                    ) && carInfo?.rearCameraFirm == 3
                ) {
                    Thread(OpenCamera(btService!!, binding.sfTwo, carInfo?.rearCamera, 0, 1)).start()
                }

                btService?.toggleSoundAPP()
            }
        }.start()
        //显示音量图标
        binding.ivVolume.visibility = View.VISIBLE
        binding.ivMic.visibility = View.VISIBLE
    }

    private fun initModel(){
        // initView sets FLAG_SECURE first, so screenshots stay blocked unless the policy answer is
        // true.
        viewModel.screenshotCaptureAllowed.observe(this) { allowed ->
            if (allowed == true) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) else window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        viewModel.fetchScreenshotPolicy()
        // A new IP config triggers a fresh car info fetch.
        viewModel.ipConfigdata.observe(this) { config -> onIpConfigData(config) }

        viewModel.changeBind.observe(this){ onChangeBind(it) }

        viewModel.onlookerCarInfo.observe(this){ onOnlookerData(it) }

        viewModel.faultListData.observe(this){
            faultList.clear()
            faultList.addAll(it.orEmpty())
        }

        // 创建 dialog
        getStartShareTipDialog()
        // Start confirmed: the tip closes, status polling starts and the battery is fetched. The
        // battery observer then starts the drive timer, so timing starts only after this answer
        // and a battery load.
        viewModel.strtCoop.observe(this){
            dismissStartShareTipDialog()
            //开启获取车辆状态
            startVehicleStatusPolling()
            //获取电池余量
            viewModel.getBattery()
        }

        viewModel.stopCoop.observe(this){
            exitDrivingPage()
        }
        viewModel.startDrivingError.observe(this) { msg -> onStartDrivingError(msg) }


        //获取车辆信息
        viewModel.carInfo.observe(this){
            if (it == null) return@observe
            // The first load with no car info from the intent sets up the page the same way
            if (carInfo == null) {
                applyCarInfoFromIntent(it)
                return@observe
            }
            // 记录当前车辆 id
            CarLinearConstant.currentVehicleId = carId ?: ""
            // 应用本地保存的控制方式、默认清晰度与倒车设置
            applyLocalChangeUiControlIfSaved(it)
            applyLocalDefaultCameraClarityIfSaved(it)
            DrivingReversePreference.applyLocalReverseIfSaved(it)
            CarLinearConstant.setDevalueValue(it)
            carInfo = it
        }

        viewModel.updateDriveTimeResult.observe(this) {
            if (!it) exitDrivingPage()
        }
        // isShowDialog is only ever set to true, so the network error dialog appears at most once
        // per page.
        viewModel.isShowDialog.observe(this) { onShowNetworkDialog(it) }
        viewModel.submitFaultResult.observe(this) {
            if (it) exitDrivingPage()
        }
        viewModel.carRepairResult.observe(this) { onCarRepairResult(it) }
        // 电池更新
        viewModel.batteryData.observe(this) {
            // The balance is read for payment type 101 and the energy for any other type; this
            // value sets the number of time rounds.
            battery = if (payCurrencyType == 101) it.wallet.balance else it.wallet.energy
            Log.i("DrivingTimeBilling", "[ExcavatorHydraulic] batteryLoaded balance=$battery payType=$payCurrencyType billingType=$billingType cell=$cell")
            changeCarDriveTime()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Screenshots start blocked until the policy observer in initModel clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarVisibility(window, false)
        BarUtils.transparentNavBar(window)
        // The binding, the web camera session and the view model have to exist before the car info
        // below is applied, because applyCarInfoFromIntent and initCream use all three.
        binding = ActivityDrivingExcavatorHydraulicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        webCameraSession = DrivingWebCameraSession(
            this,
            reqWebCameraPerm,
            "ExcavatorHydraulic."
        )
        webCameraSession.setUseCarLinearConstantForResolution(true)
        viewModel = ViewModelProvider(this)[DrivingPageViewModel::class.java]
        // carConnected starts false, so this call only sets the offline look and starts no
        // reminder loop.
        updateCarConnectionState(false)
        // 注册EventBus（如果还未注册）
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 设置车辆ID和预约ID（从Intent获取）
        carId = intent.getStringExtra("carId")
        yyId = intent.getStringExtra("appointmentId")
        // Defaults when an extra is missing: billing type 2, a one-minute drive, a cost of 1 per
        // round and payment type 101.
        billingType = intent.getIntExtra("billingType", 2)
        //该预约的车辆总驾驶时长
        totalDriveTime = intent.getIntExtra("driveTime", 1)
        cell = intent.getIntExtra("cell", 1)
        payCurrencyType = intent.getIntExtra("payCurrencyType", 101)
        // 优先使用 Intent 传入的车辆信息
        val carInfoJson = intent.getStringExtra("carInfoJson")
        // Car info from the intent wins. If parsing throws, the info is fetched by car id; a JSON
        // null parses without error to null, which applyCarInfoFromIntent ignores without
        // fetching.
        if (!carInfoJson.isNullOrEmpty()) {
            runCatching {
                Gson().fromJson(carInfoJson, CarInfoBean.InfoDTO::class.java)
            }.onSuccess { bean ->
                applyCarInfoFromIntent(bean)
            }.onFailure {
                // JSON 解析失败时回退为按 carId 拉取车辆信息
                carId?.let { viewModel.getInfoByCarId(it) }
            }
        } else {
            carId?.let { viewModel.getInfoByCarId(it) }
        }

        binding.tvCarBattery.text ="0%"
        // The clock is written once here and not refreshed.
        binding.tvTime.text = DateUtil.getDateyMdHms()
        bindChSendDebugOverlay()
    }

    fun onIpConfigData(config: IpConfigDataBean?) {
        config?.ipTransferServer
        //获取车辆最新信息
        carId?.let {
            viewModel.getInfoByCarId(it)
        }
    }

    /**
     * A true binding answer runs the state-fetch runnable on the UI thread.
     */
    fun onChangeBind(bound: Boolean) {
        if (bound) {
            runOnUiThread(DrivingStateFetchRunnable(this@DrivingExcavatorHydraulicActivity))
        }
    }

    /**
     * Any onlooker data counts as connected, and its voltage updates the battery display; no data
     * shows the offline look.
     */
    fun onOnlookerData(data: CarOnlookerData?) {
        if(data != null){
            data.volt?.let { volt ->  changeCarTopState(volt.toFloat()) }
            updateCarConnectionState(true)
        }else{
            // 无车辆数据，按未连接样式显示
            updateCarConnectionState(false)
        }
    }

    fun onStartDrivingError(msg: String?) {
        if (msg != null) {
            showStartDrivingErrorDialog(msg)
        }
    }

    /**
     * The Boolean is not read: any value shows the dialog the first time, and confirming exits the
     * page.
     */
    fun onShowNetworkDialog(show: Boolean) {
        if (!isShowDialog) {
            isShowDialog = true
            XPopup.Builder(this)
                .asConfirm("提示", "网络连接出现错误，是否退出避免产生额外计费？") { exitDrivingPage() }
                .show()
        }
    }

    /**
     * Only success exits the page; a failed repair report leaves the drive running.
     */
    fun onCarRepairResult(success: Boolean) {
        if (success) {
            ToastUtils.showToast(this, "报修成功")
            exitDrivingPage()
        }
    }

    private fun showOfflineTipDialog() {
        // The reminder is skipped once the car is back, the loop is stopped, or one is already on
        // screen.
        if (isFinishing || !offlineTipLoopRunning || carConnected) return
        if (offlineTipPopup?.isShow == true) return

        val popupInfo = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)

        // Back and outside touches do not close it, so the driver must choose. The confirm button,
        // "exit driving", calls exitDrivingPage; the cancel button, "continue driving", schedules
        // the next reminder 20 seconds later.
        offlineTipPopup = popupInfo.asConfirm(
            "提示",
            "当前车辆已离线，是否退出驾驶？",

            "继续驾驶",
            "退出驾驶",
            {
                exitDrivingPage()
            },
            {
                scheduleNextOfflineTip()
            },
            false
        ).also {
            it.show()
        }
    }

    fun scheduleNextOfflineTip() {
        // The loop continues only through this call, so a reminder left open does not lead to
        // another.
        if (isFinishing || !offlineTipLoopRunning || carConnected) return
        countDriveTimeHandler.removeCallbacks(offlineTipRunnable)
        countDriveTimeHandler.postDelayed(offlineTipRunnable, 20000L)
    }

    private fun startOfflineTipLoop() {
        // Runs once per offline spell. The first reminder is posted at once, without a delay.
        if (offlineTipLoopRunning) return
        offlineTipLoopRunning = true
        countDriveTimeHandler.removeCallbacks(offlineTipRunnable)
        countDriveTimeHandler.post(offlineTipRunnable)
    }

    internal fun markEverOnline() {
        if (!hasBeenOnline) {
            hasBeenOnline = true
        }
    }

    /**
     * Each call pushes the offline mark ten seconds further out, so the car is shown offline only
     * after ten seconds with no call.
     */
    internal fun resetUdpOfflineWatch() {
        countDriveTimeHandler.removeCallbacks(udpOfflineRunnable)
        countDriveTimeHandler.postDelayed(udpOfflineRunnable, 10000L)
    }

    /**
     * Runs only on a reconnect after a real drop, and the camera is reopened at the current
     * definition.
     */
    private fun onCarReconnected() {
        com.luck.picture.lib.utils.ToastUtils.showToast(this, "车辆已重新连接")
        // 车辆重连后重新设置视频清晰度
        changeVideoDefinition()
    }

    private fun requestStopDrivingOnce() {
        val yyIdValue = yyId.orEmpty()
        // A blank appointment sends nothing and leaves the flag clear. A null carId is sent as the
        // text "null", because toString on a null String? gives that.
        if (stopDrivingRequested || yyIdValue.isBlank()) return
        stopDrivingRequested = true
        viewModel.startDriveing(carId.toString(), yyIdValue, "3", carId.toString())
    }

    /**
     * Centres channels 1 to 6 and closes channels 1 to 8; the channel values are left as they are.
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

    private fun saveLocalChangeUiControl() {
        if (CarLinearConstant.currentVehicleId.isBlank()) return
        // Mapping: normal operation saves 1 and reversed saves 0, the mapping
        // applyLocalChangeUiControlIfSaved reads back.
        CarLinearConstant.changeUiControl = if (!CarLinearConstant.isOperationReverse) 1 else 0
        SPUtils.getInstance("").put("share_change_ui_control_" + CarLinearConstant.currentVehicleId, CarLinearConstant.changeUiControl)
    }

    private fun saveLocalDefaultCameraClarity(clarity: Int) {
        // 仅保存 1..4 的清晰度档位
        if (clarity in 1..4) {
            SPUtils.getInstance("").put("share_default_camera_clarity", clarity)
        }
    }


    /** 与计时日志共用 TAG，便于 Logcat 按 tag 过滤 */
    private fun logDriveTimeEvent(message: String, detail: String) {
        Log.w("DrivingTimeBilling", "[ExcavatorHydraulic] $message | $detail")
    }

    private fun logDriveTimeInit() {
        // The log labels type 1 as per-use billing and any other value as time billing.
        val billingTypeDesc = if (billingType == 1) "按次" else "按时间"
        Log.i(
            "DrivingTimeBilling",
            "[ExcavatorHydraulic] timerStart billingType=$billingType($billingTypeDesc) driveTime=${totalDriveTime}min cell=$cell battery=$battery payType=$payCurrencyType yyId=$yyId"
        )
    }

    private fun logDriveTimeTick(
        elapsedSec: Long,
        remainingSec: Long,
        maxTotal: Long,
        rounds: Long,
        currentRound: Long,
        role: String
    ) {
        Log.d(
            "DrivingTimeBilling",
            "[ExcavatorHydraulic] tick elapsed=${elapsedSec}s remaining=${remainingSec}s max=${maxTotal}s rounds=$rounds currentRound=$currentRound $role"
        )
    }


    private fun setControl(){
        // Normal operation shows the RightUp1 and RightUp2 keys; reversed operation shows RightUp
        // and RightDown instead.
        binding.apply {
            btnSpeedRightUp1.visibility = if (CarLinearConstant.isOperationReverse) View.GONE else View.VISIBLE
            btnSpeedRightUp2.visibility = if(CarLinearConstant.isOperationReverse) View.GONE else View.VISIBLE
            btnSpeedRightUp.visibility = if(CarLinearConstant.isOperationReverse) View.VISIBLE else View.GONE
            btnSpeedRightDown.visibility = if(CarLinearConstant.isOperationReverse) View.VISIBLE else View.GONE
        }

    }

    /** 按次计费时定时续期 */
    private fun startContinueDrivingTimer() {
        if (billingType != 1) return  // 非按次计费，无需续期
        if (yyId.isNullOrEmpty()) return
        // Any pending run is removed first, so a second start does not make two loops; the first
        // request goes out after five seconds.
        stopContinueDrivingTimer()
        countDriveTimeHandler.postDelayed(continueDrivingRunnable, 5000)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupExcavatorIcButton() {
        // Only car types "22" and "23" show the IC key; for others it is hidden and has no touch
        // listener.
        val showIcButton = carInfo?.carType == "22" || carInfo?.carType == "23"
        binding.btnExcavatorIc.visibility = if (showIcButton) View.VISIBLE else View.GONE
        if (!showIcButton) {
            binding.btnExcavatorIc.setOnTouchListener(null)
            return
        }
        val (pressedRes, normalRes) = if (carInfo?.carType == "22") {
            R.drawable.btn_ic2_pressed to R.drawable.btn_ic2_normal
        } else {
            R.drawable.btn_ic_pressed to R.drawable.btn_ic_normal
        }
        val pressed = ContextCompat.getDrawable(this, pressedRes)
        val normal = ContextCompat.getDrawable(this, normalRes)
        if (pressed != null && normal != null) {
            // The pressed state is added first because the first matching state wins; the empty
            // state set catches everything else. If a drawable is missing the old background
            // stays, but the touch listener is still set.
            binding.btnExcavatorIc.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                addState(intArrayOf(), normal)
            }
        }

        binding.btnExcavatorIc.setOnTouchListener(DrivingExcavatorTouchListener(this, 7))
    }

    private fun isWebCameraMode(): Boolean =
        DrivingWebCameraSession.isWebCameraMode(carInfo)

    /** 返回 true 表示弹窗当前未显示，可以弹出 */
    private fun isDialogFragmentShowing(fragment: DialogFragment?): Boolean {
        // A dialog fragment that was never shown has no dialog, so it counts as not showing.
        if (fragment?.dialog != null) {
            if (fragment.dialog!!.isShowing) return false
        }
        return true
    }

    private fun showOverTip() {
        // One instance is reused. After the driver closes it, the next tick in the warning window
        // shows it again unless OverTipEvent has set ignoreTip.
        if (overTipDialog == null) {
            overTipDialog = OverTipDialog()
        }
        if (isDialogFragmentShowing(overTipDialog)) {
            overTipDialog?.show(supportFragmentManager, "OverTipDialog")
        }
    }

    private fun showQuitDialog() {
        if (autoQuitDialog == null) {
            autoQuitDialog = AutoQuitDialog()
        }
        // Same reuse-and-check pattern as showOverTip, driven by checkAutoQuit each second while
        // idle.
        if (isDialogFragmentShowing(autoQuitDialog)) {
            autoQuitDialog?.show(supportFragmentManager, "AutoQuitDialog")
        }
    }

    private fun showStartDrivingErrorDialog(errorMsg: String) {
        // A second error while one is showing is dropped. Showing the dialog also stops renewal
        // and status polling, and its button exits the page.
        if (isFinishing || isDestroyed) return
        if (startDrivingErrorDialog?.isShowing == true) return
        try {
            startDrivingErrorDialog = StartDrivingErrorDialog(this, errorMsg) {
                exitDrivingPage()
            }.apply { show() }
            stopContinueDrivingTimer()
            stopVehicleStatusPolling()
        } catch (e: Exception) {
            Log.e("DrivingTimeBilling", "showStartDrivingErrorDialog failed: ${e.message}", e)
            startDrivingErrorDialog = null
        }
    }

    /**
     * Fault report opened from the start tip; when it closes, the tip's countdown resumes if the
     * report dialog asks for it.
     */
    private fun showReportDialog2(dialog: StartShareTipDialog) {
        val reportDialog = ShareReportFaultDialog()
        reportDialog.arguments = Bundle().apply {
            putStringArrayList("data", faultList)
        }
        reportDialog.setOnDismissActionListener { resume -> resumeShareTipCountDown(dialog, resume) }
        reportDialog.show(supportFragmentManager, "ReportFaultDialog")
    }

    /**
     * inputOnly comes from the exit dialog; the quit option is always hidden here.
     */
    fun showShareReportFaultDialog(inputOnly: Boolean = false) {
        val dialog = ShareReportFaultDialog()
        dialog.arguments = Bundle().apply {
            putStringArrayList("data", faultList)
            putBoolean("showQuit", false)
            putBoolean("inputOnly", inputOnly)
        }
        dialog.show(supportFragmentManager, "ReportFaultDialog")
    }

    /**
     * 显示退出驾驶弹窗，可选择上报故障或直接退出驾驶
     */
    private fun showReportDialog() {
        // The exit dialog gives a fault report in input-only mode or a direct exit.
        val builder = XPopup.Builder(this)
        val ridingExitDialog = ExitDrivingDialog(
            this,
            { showShareReportFaultDialog(inputOnly = true) },
            { exitDrivingPage() }
        )
        builder.asCustom(ridingExitDialog).show()
    }

    private fun showExitBlockingView() {
        // 已展示则不重复添加
        if (exitBlockingView != null) return
        // The mask fills the content area on top of the existing layout and consumes every touch
        // until the page finishes. The text's 12 top margin is in raw pixels.
        val root = android.widget.FrameLayout(this).apply {
            setBackgroundColor(android.graphics.Color.parseColor("#66000000")) // 半透明遮罩
            isClickable = true
            isFocusable = true
            // 消费所有触摸事件，阻止事件穿透到下方视图
            setOnTouchListener { v, event -> blockExitTouch(v, event) }
            // loading + 文案
            val inner = android.widget.LinearLayout(context).apply {
                orientation = android.widget.LinearLayout.VERTICAL
                gravity = android.view.Gravity.CENTER
                // 增加一个 ProgressBar
                addView(android.widget.ProgressBar(context), android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                ))
                // 文案
                addView(android.widget.TextView(context).apply {
                    text = "退出中..."
                    setTextColor(android.graphics.Color.WHITE)
                    textSize = 14f
                }, android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = 12 })
            }
            addView(inner, android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER
            ))
        }
        addContentView(root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        exitBlockingView = root
    }

    private fun startVehicleStatusPolling() {
        // Polling needs a user id and a car id, and starts at most once.
        val uid = UserSession.getUid().orEmpty()
        val deviceId = carId.orEmpty()
        if (vehicleStatusPollStarted || uid.isBlank() || deviceId.isBlank()) return
        vehicleStatusPollStarted = true
        if (vehicleStatusPoller == null) {
            // The poller is built once. A delisting message opens the error dialog, which exits
            // the page when confirmed.
            vehicleStatusPoller = DrivingVehicleStatusPoller(uid, deviceId) { msg -> onVehicleDelisted(msg) }
        }
        vehicleStatusPoller?.start()
    }

    fun onVehicleDelisted(msg: String) {
        if (!isFinishing && !isDestroyed) showStartDrivingErrorDialog(msg)
    }

    private fun startVoiceTalk() {
        // isSound is set here so stopVoiceTalk leaves the speaker icon as it is.
        isSound = true
        if (isWebCameraMode()) {
            webCameraSession.startWebVoicePtt(isChangeViewLocation)
            binding.ivVolume.setImageResource(R.drawable.ic_zhiding_voice_yellow)
        } else if (
            !isChangeViewLocation && btService != null && carInfo != null
            && carInfo!!.frontCameraFirm == 3
        ) {
            binding.ivVolume.setImageResource(R.drawable.ic_zhiding_voice_yellow)
            // toggleSpeek flips the talk state; flip again if talking ended up off
            if (!btService!!.toggleSpeek()) {
                btService?.toggleSpeek()
            }
        }
    }

    private fun startVoiceVolume() {
        // Same conditions as startVoiceTalk. toggleSoundAPP is called a second time if the first
        // call left sound off, so playback ends on.
        if (isWebCameraMode()) {
            webCameraSession.startWebAudioPlayback(isChangeViewLocation)
        } else if (!isChangeViewLocation && btService != null && carInfo != null
            && carInfo!!.frontCameraFirm == 3
        ) {
            if (!btService!!.toggleSoundAPP()) {
                btService?.toggleSoundAPP()
            }
        }
    }

    private fun stopContinueDrivingTimer() {
        countDriveTimeHandler.removeCallbacks(continueDrivingRunnable)
    }

    private fun stopDrivingIfNeeded() {
        // The flag makes this run once, and it also makes continueDrivingRunnable stop at its next
        // run.
        if (isEndingDriving) return
        isEndingDriving = true

        val shouldCallStopDriving = (yyId ?: "").isBlank()
        if (shouldCallStopDriving) {
            exitDrivingPage()
        } else {
            exitDrivingPage()
        }
    }

    private fun stopOfflineTipLoop() {
        // Clears the flag first, so a reminder already due finds it false and does nothing; any
        // popup on screen is dismissed.
        offlineTipLoopRunning = false
        countDriveTimeHandler.removeCallbacks(offlineTipRunnable)
        offlineTipPopup?.let { popup ->
            val previous = popup
            val active = if (previous.isShow) previous else null
            if (active != null) {
                active.dismiss()
            }
        }
        offlineTipPopup = null
    }

    internal fun stopUdpOfflineWatch() {
        countDriveTimeHandler.removeCallbacks(udpOfflineRunnable)
    }

    private fun stopVehicleStatusPolling() {
        // Pauses the poller but keeps it and the start flag, so startVehicleStatusPolling does not
        // restart it.
        vehicleStatusPoller?.stop()
    }

    private fun stopVoiceTalk() {
        // The icon goes back to plain voice only when the speaker is off. toggleSpeek is called
        // twice when the first call leaves talking on, so talking ends off.
        if (isWebCameraMode()) {
            webCameraSession.stopWebVoicePtt(isChangeViewLocation)
        } else if (btService != null) {
            if (!isSound) {
                binding.ivVolume.setImageResource(R.drawable.ic_zhiding_voice)
            }
            if (btService!!.toggleSpeek()) {
                btService?.toggleSpeek()
            }
        }
    }

    private fun stopVoiceVolume() {
        if (isWebCameraMode()) {
            webCameraSession.stopWebAudioPlayback(isChangeViewLocation)
        } else if (btService != null) {
            // If the first toggle turned sound on, the second turns it off, so playback ends off.
            if (btService!!.toggleSoundAPP()) {
                btService?.toggleSoundAPP()
            }
        }
    }

    private fun syncDriveVideoPipStylesFromState() {
        DriveVideoPipUi.syncPipStylesFromState(
            isChangeViewLocation,
            binding.rlBigVideo,
            binding.rlSmallVideo,
            binding.rlSmallVideo.visibility,
        )
    }

    /**
     * Transitions: offline to online ends the reminder loop and shows the reconnect toast after an
     * earlier drop; online to offline starts the loop only if markEverOnline has run. The icon and
     * dot colours follow the new state on every call.
     */
    fun updateCarConnectionState(connected: Boolean) {
        val wasConnected = carConnected
        binding.ivCarStateIcon.setImageResource(
            if (connected) R.drawable.ic_car_state_online else R.drawable.ic_car_state_offline
        )
        binding.vCarStateDot.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(if (connected) "#00E676" else "#FF4D4F")
        )

        if (connected) {
            stopOfflineTipLoop()
            if (!wasConnected && hasGoneOffline) {
                onCarReconnected()
            }
        } else {
            if (wasConnected && hasBeenOnline) {
                hasGoneOffline = true
                startOfflineTipLoop()
            }
        }

        carConnected = connected
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBackCreamViewLocation(event: ChangeBackCreamLocationEvent) {
        CarLinearConstant.selectRearCamera = event.tpye
        // Selection 3, or a car with no rear address, means no rear view.
        val hasRearTarget =
            CarLinearConstant.selectRearCamera != 3 && DrivePipLayout.hasRearCameraAddress(carInfo)
        if (hasRearTarget) {
            // With a rear target, whichever container is the picture-in-picture is shown and moved
            // to the chosen edge.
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

        } else {
            // Without a rear view the views are swapped back first, so the front camera is full
            // size before the small container is hidden.
            if (isChangeViewLocation) {
                changeViewLocation()
            }

            binding.rlSmallVideo.visibility = View.GONE


            if (!isWebCameraMode()) {
                binding.sfTwo.visibility = View.GONE
            }
        }

        val cameraType = CarLinearConstant.selectRearCamera

        val selectRearCameraValue = CarConstant.rearCameraTypeToApi(cameraType)

        // carInfo keeps the API form of the selection, while CarLinearConstant keeps the raw event
        // value.
        carInfo?.selectRearCamera = selectRearCameraValue

        if (isWebCameraMode()) {
            webCameraSession.ensureRearCameraLoadedIfNeeded()
        }

        syncDriveVideoPipStylesFromState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCzType(event: ChangeCZTypeEvent) {
        // The value written here is what checkAutoQuit compares with 4.
        CarLinearConstant.isBinding = event.tpye
        carInfo?.isBinding = event.tpye
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeReverse(event: ChangeReverseEvent) {
        // The event carries nothing read here; the reverse flags are taken from CarLinearConstant,
        // copied into carInfo, saved for this vehicle and applied to the key layout.
        DrivingReversePreference.syncToCarInfo(
            carInfo,
            CarLinearConstant.isDirectionReverse,
            CarLinearConstant.isAcceleratorReverse,
            CarLinearConstant.isRotateReverse,
        )
        // Reversed operation maps to operationSetting 1 and changeUiControl 0, normal to 2 and 1,
        // as in applyLocalChangeUiControlIfSaved.
        carInfo?.operationSetting = if (CarLinearConstant.isOperationReverse) 1 else 2
        carInfo?.changeUiControl = if (CarLinearConstant.isOperationReverse) 0 else 1
        saveLocalChangeUiControl()
        DrivingReversePreference.saveLocal(
            CarLinearConstant.isDirectionReverse,
            CarLinearConstant.isAcceleratorReverse,
            CarLinearConstant.isRotateReverse,
        )
        setControl()
    }


    override fun getSizeInDp(): Float = 812f

    override fun isBaseOnWidth(): Boolean = true

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated page closes any cameras and finishes instead of rebuilding a driving
        // session.
        if (savedInstanceState != null) {
            closeHzCamera()
            finish()
            return
        }

        // Order matters: initView creates the binding, view model and car info that initClick and
        // initModel rely on.
        initView()
        initClick()
        initModel()
        initData()
    }

    override fun onDestroy() {
        // Both are lateinit, so they are checked in case onCreate finished before initView ran.
        if (::viewModel.isInitialized) viewModel.flushVehicleBatteryOnExit()
        if (::webCameraSession.isInitialized) webCameraSession.destroy()
        super.onDestroy()

        // Covers ways out that skip exitDrivingPage; without an appointment id nothing is sent.
        if (!stopDrivingRequested) {
            requestStopDrivingOnce()
        }

        // All channels close even when the page ends without the exit path; the centre flags are
        // left as they are.
        CarLinearConstant.isCH1Open = false
        CarLinearConstant.isCH2Open = false
        CarLinearConstant.isCH3Open = false
        CarLinearConstant.isCH4Open = false
        CarLinearConstant.isCH5Open = false
        CarLinearConstant.isCH6Open = false
        CarLinearConstant.isCH7Open = false
        CarLinearConstant.isCH8Open = false

        DrivingUdpEntryGuard.clear()
        DrivingExitHelper.clear()
        stopUdpOfflineWatch()
        stopOfflineTipLoop()


        // The command session closes and the send task stops, and the debug listener is removed.
        UdpUtilsLinear.instance.closCarCMD()


        UdpUtilsLinear.instance.closeSendCMDTask()


        UdpUtilsLinear.instance.setOnChannelSendListener(null)


        stopContinueDrivingTimer()

        stopVehicleStatusPolling()
        destroyVehicleStatusPolling()

        fetchCarStateTask?.let {
            it.cancel(true)
            fetchCarStateTask = null
        }

        // Clears every post on the shared handler: the tick, the renewal loop, the watchdog, the
        // reminders and the pending debug text.
        countDriveTimeHandler.removeCallbacksAndMessages(null)

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        dismissStartShareTipDialog()


        startDrivingErrorDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
                startDrivingErrorDialog = null
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        // The back key always goes through the exit flow; returning true stops the default
        // handling from finishing the page.
        return if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {

            exitDrivingPage()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The web camera session sees every result first and stops this handler when it claims
        // one.
        if (webCameraSession.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return
        }
        when (requestCode) {
            // Talk starts only when at least one result came back and all were granted; an empty
            // result counts as a refusal.
            1000 -> {
                var flag = true
                for (grant in grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        flag = false
                        break
                    }
                }
                flag = flag && !grantResults.isEmpty()
                if (flag) {
                    startVoiceTalk()
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val location = IntArray(2)
        binding.rlSmallVideo.getLocationInWindow(location)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveDriveQuitEvent(event: DriveQuitEvent) {
        // A false event counts as driver activity and resets the idle clock, so the drive goes on
        // after the auto-quit prompt.
        if (event.isQuit) {
            exitDrivingPage()
        } else {

            lastOperationTime = System.currentTimeMillis()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveOverTipEvent(event: OverTipEvent) {

        // Only a true value is stored, so once set, ignoreTip stays set for the rest of the page.
        if (event.isIgnoreTip) {
            ignoreTip = event.isIgnoreTip
        }
    }
}
