package com.garvarel.sj.ui.driving

import android.annotation.SuppressLint
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.garvarel.sj.R
import com.garvarel.sj.databinding.ActivityDrivingExcavatorHydraulicBinding
import com.garvarel.sj.dialog.ExitDrivingDialog
import com.garvarel.sj.ui.driving.utils.CarInfoBean
import com.garvarel.sj.ui.driving.utils.CarLinearConstant
import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear
import com.garvarel.sj.ui.driving.view.AutoQuitDialog
import com.garvarel.sj.ui.driving.view.OverTipDialog
import com.garvarel.sj.ui.driving.view.ShareReportFaultDialog
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog
import com.garvarel.sj.ui.driving.view.StartShareTipDialog
import com.garvarel.sj.utils.UserSession
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import me.jessyan.autosize.internal.CustomAdapt

class DrivingExcavatorHydraulicActivity : AppCompatActivity(), CustomAdapt {

    private companion object

    private lateinit var binding : ActivityDrivingExcavatorHydraulicBinding
    private val faultList = ArrayList<String>()
    private var carConnected = false
    private var hasBeenOnline = false
    internal var lastOperationTime: Long? = null
    private var offlineTipLoopRunning = false
    private var offlineTipPopup: ConfirmPopupView? = null
    private var startDrivingErrorDialog: StartDrivingErrorDialog? = null
    private var autoQuitDialog: AutoQuitDialog? = null
    private var overTipDialog: OverTipDialog? = null

    private var yyId: String? = ""
    var carId: String? = ""
    private var battery: Int = 0
    private var cell: Int = 0

    var carInfo: CarInfoBean.InfoDTO? = null
    private var billingType = 0
    private var payCurrencyType = 0
    private var totalDriveTime = 0

    private val countDriveTimeHandler = Handler(Looper.getMainLooper())

    /** 退出过程中覆盖的全屏遮罩 View（显示 Loading） */
    private var exitBlockingView: android.view.View? = null
    private var vehicleStatusPoller: DrivingVehicleStatusPoller? = null
    private var vehicleStatusPollStarted = false
    private var stopDrivingRequested = false

    private val continueDrivingRunnable = object : Runnable {
        override fun run() {
            // A renewal can come due after the page starts closing, so it does nothing then.
            if (isFinishing || isDestroyed) return
            Log.i("DrivingTimeBilling", "[ExcavatorHydraulic] continue_ride due, calling viewModel.startDriveing(3)")
            viewModel.startDriveing(carId.toString(), yyId.toString(), "3", carId.toString())
        }
    }

    private val udpOfflineRunnable = Runnable { }

    internal lateinit var viewModel: DrivingPageViewModel

    private val offlineTipRunnable = Runnable {
        showOfflineTipDialog()
    }


    private fun showOfflineTipDialog() {
        // The loop ends once carConnected is true or offlineTipLoopRunning is cleared. A tip that
        // is already showing is never stacked.
        if (isFinishing || !offlineTipLoopRunning || carConnected) return
        if (offlineTipPopup?.isShow == true) return

        val popupInfo = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)

        offlineTipPopup = popupInfo.asConfirm(
            "提示",
            "当前车辆已离线，是否退出驾驶？",

            "继续驾驶",
            "退出驾驶",
            {
                exitDrivingPage()
            },
            {
                // "继续驾驶" is the cancel button. It waits 20 s and asks again. "退出驾驶" is the confirm
                // button and exits. The trailing false keeps both buttons visible.
                scheduleNextOfflineTip()
            },
            false
        ).also {
            it.show()
        }
    }

    private fun scheduleNextOfflineTip() {
        if (isFinishing || !offlineTipLoopRunning || carConnected) return
        // Removing the pending tip first keeps at most one queued, however often this is called.
        countDriveTimeHandler.removeCallbacks(offlineTipRunnable)
        countDriveTimeHandler.postDelayed(offlineTipRunnable, 20000L)
    }

    private fun startOfflineTipLoop() {
        // Repeat calls do nothing. The first tip is posted with no delay. Only later tips wait 20
        // s.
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

    internal fun resetUdpOfflineWatch() {
        countDriveTimeHandler.removeCallbacks(udpOfflineRunnable)
        // Each call pushes the 10 s deadline forward, so it only runs after 10 s with no further
        // call.
        countDriveTimeHandler.postDelayed(udpOfflineRunnable, 10000L)
    }

    private fun onCarReconnected() {
        com.luck.picture.lib.utils.ToastUtils.showToast(this, "车辆已重新连接")
        // 车辆重连后重新设置视频清晰度
        changeVideoDefinition()
    }

    private fun requestStopDrivingOnce() {
        val yyIdValue = yyId.orEmpty()
        // The flag is set before the request, so repeat calls send nothing. A blank yyId returns
        // without setting it, so a later call can still send once yyId is known.
        if (stopDrivingRequested || yyIdValue.isBlank()) return
        stopDrivingRequested = true
        viewModel.startDriveing(carId.toString(), yyIdValue, "3", carId.toString())
    }

    /**
     * Puts channels 1–6 back to centre and closes channels 1–8, so the shared flags left for the
     * next send carry no held input after exit.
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
        // The stored value is 1 in normal layout and 0 in reversed layout. Nothing is stored while
        // no vehicle id is set.
        CarLinearConstant.changeUiControl = if (!CarLinearConstant.isOperationReverse) 1 else 0
        com.blankj.utilcode.util.m_2.a("").b(CarLinearConstant.changeUiControl, "share_change_ui_control_")
    }

    private fun saveLocalDefaultCameraClarity(clarity: Int) {
        // 仅保存 1..4 的清晰度档位
        if (clarity in 1..4) {
            com.blankj.utilcode.util.m_2.a("").b(clarity, "share_default_camera_clarity")
        }
    }


    /** 与计时日志共用 TAG，便于 Logcat 按 tag 过滤 */
    private fun logDriveTimeEvent(message: String, detail: String) {
        Log.w("DrivingTimeBilling", "[ExcavatorHydraulic] $message | $detail")
    }

    private fun logDriveTimeInit() {
        // Only billingType 1 is logged as per-use. Every other value is logged as by-time.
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
        binding.apply {
            // Reversed layout shows btnSpeedRightUp and btnSpeedRightDown. Normal layout shows
            // btnSpeedRightUp1 and btnSpeedRightUp2.
            btnSpeedRightUp1.visibility = if (CarLinearConstant.isOperationReverse) View.GONE else View.VISIBLE
            btnSpeedRightUp2.visibility = if(CarLinearConstant.isOperationReverse) View.GONE else View.VISIBLE
            btnSpeedRightUp.visibility = if(CarLinearConstant.isOperationReverse) View.VISIBLE else View.GONE
            btnSpeedRightDown.visibility = if(CarLinearConstant.isOperationReverse) View.VISIBLE else View.GONE
        }

    }

    /** 按次计费时定时续期 */
    private fun startContinueDrivingTimer() {
        // Only per-use billing (billingType 1) with a known yyId schedules a renewal. Stopping
        // first leaves a single pending renewal, due 5 s later.
        if (billingType != 1) return  // 非按次计费，无需续期
        if (yyId.isNullOrEmpty()) return
        stopContinueDrivingTimer()
        countDriveTimeHandler.postDelayed(continueDrivingRunnable, 5000)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupExcavatorIcButton() {
        // Only car types "22" and "23" get the IC button. For any other type the touch listener is
        // cleared, so a hidden button cannot open CH8.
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
            binding.btnExcavatorIc.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                // The empty state set matches every state. It must be added after the pressed
                // state, because the first matching entry wins.
                addState(intArrayOf(), normal)
            }
        }

        // Every touch event counts as user activity. The listener returns true and consumes the
        // event, so the pressed look is set by hand below.
        binding.btnExcavatorIc.setOnTouchListener { _, event ->
            lastOperationTime = System.currentTimeMillis()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.btnExcavatorIc.isPressed = true
                    CarLinearConstant.isCH8Open = true
                    UdpUtilsLinear.getInstance().initSendCMDTask()
                }
                // CANCEL also closes CH8, so an interrupted gesture cannot leave the channel held
                // open.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.btnExcavatorIc.isPressed = false
                    CarLinearConstant.isCH8Open = false
                    UdpUtilsLinear.getInstance().initSendCMDTask()
                }
            }
            true
        }
    }

    private fun isWebCameraMode(): Boolean =
        DrivingWebCameraSession.isWebCameraMode(carInfo)

    /** 返回 true 表示弹窗当前未显示，可以弹出 */
    private fun isDialogFragmentShowing(fragment: DialogFragment?): Boolean {
        // A null fragment, or one whose dialog has not been created yet, counts as not showing and
        // returns true.
        if (fragment?.dialog != null) {
            if (fragment.dialog!!.isShowing) return false
        }
        return true
    }

    private fun showOverTip() {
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
        if (isDialogFragmentShowing(autoQuitDialog)) {
            autoQuitDialog?.show(supportFragmentManager, "AutoQuitDialog")
        }
    }

    private fun showStartDrivingErrorDialog(errorMsg: String) {
        if (isFinishing || isDestroyed) return
        if (startDrivingErrorDialog?.isShowing == true) return
        try {
            startDrivingErrorDialog = StartDrivingErrorDialog(this, errorMsg) {
                exitDrivingPage()
            }.apply { show() }
            // Renewal and status polling stop only after the dialog has shown. If building it
            // throws, the field is reset so a later error can try again.
            stopContinueDrivingTimer()
            stopVehicleStatusPolling()
        } catch (e: Exception) {
            Log.e("DrivingTimeBilling", "showStartDrivingErrorDialog failed: ${e.message}", e)
            startDrivingErrorDialog = null
        }
    }

    private fun showReportDialog2(dialog: StartShareTipDialog) {
        val reportDialog = ShareReportFaultDialog()
        reportDialog.arguments = Bundle().apply {
            putStringArrayList("data", faultList)
        }
        reportDialog.setOnDismissActionListener { resume ->
            if (resume && dialog.isShowing) {
                dialog.resumeCountDown()
            }
        }
        reportDialog.show(supportFragmentManager, "ReportFaultDialog")
    }

    private fun showShareReportFaultDialog(inputOnly: Boolean = false) {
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
        // The mask is clickable and swallows every touch, so nothing under it reacts while
        // exiting.
        val root = android.widget.FrameLayout(this).apply {
            setBackgroundColor(android.graphics.Color.parseColor("#66000000")) // 半透明遮罩
            isClickable = true
            isFocusable = true
            // 消费所有触摸事件，阻止事件穿透到下方视图
            setOnTouchListener { _, _ -> true }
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
        val uid = UserSession.getUid().orEmpty()
        val deviceId = carId.orEmpty()
        // The started flag is set only when both uid and carId are present. A call made before
        // they are known can start polling later.
        if (vehicleStatusPollStarted || uid.isBlank() || deviceId.isBlank()) return
        vehicleStatusPollStarted = true
        // A poller created earlier is reused rather than rebuilt.
        if (vehicleStatusPoller == null) {
            vehicleStatusPoller = DrivingVehicleStatusPoller(uid, deviceId) { msg ->
                if (!isFinishing && !isDestroyed) showStartDrivingErrorDialog(msg)
            }
        }
        vehicleStatusPoller?.start()
    }

}
