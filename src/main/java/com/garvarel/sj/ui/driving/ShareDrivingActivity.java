/*
 * Runs one share-driving session. onCreate reads the appointment extras and observes the view
 * model's replies. It applies car info from the intent JSON, or fetches it by car id, then shows
 * the start tip. applyCarInfo forces binding mode 4 and asks the server to bind; the bind reply
 * (onCzReady) opens either the UDP link or a 3-second onlooker poll, and both feed the volt, speed
 * and online display. A start the server accepts ("1") starts a one-second tick that drives
 * remaining time, continue reports ("2"), the over-time tip and idle auto-quit. Stick, cruise and
 * channel inputs write CarConstant statics, and every drive-ending path goes through
 * exitDrivingPage.
 */
package com.garvarel.sj.ui.driving;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvarel.sj.App;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.MineInfoBean;
import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.databinding.ActivityShareDrivingBinding;
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent;
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent;
import com.garvarel.sj.ui.driving.event.ChangeControlSettingParamEvent;
import com.garvarel.sj.ui.driving.event.ChangeGuideLineEvent;
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent;
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent;
import com.garvarel.sj.ui.driving.event.DriveQuitEvent;
import com.garvarel.sj.ui.driving.event.OverTipEvent;
import com.garvarel.sj.ui.driving.event.ShareReportCarFaultEvent;
import com.garvarel.sj.ui.driving.rocker.controller.DefaultController;
import com.garvarel.sj.ui.driving.rocker.listener.JoystickTouchViewListener;
import com.garvarel.sj.ui.driving.rocker.model.PadStyle;
import com.garvarel.sj.ui.driving.utils.CMDUtils;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.DateUtil;
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper;
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference;
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard;
import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller;
import com.garvarel.sj.ui.driving.utils.SocketUtils;
import com.garvarel.sj.ui.driving.utils.StatusBarUtil;
import com.garvarel.sj.ui.driving.utils.UdpUtils;
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper;
import com.garvarel.sj.ui.driving.view.AutoQuitDialog;
import com.garvarel.sj.ui.driving.view.OverTipDialog;
import com.garvarel.sj.ui.driving.view.ShareDrivingSettingDialog;
import com.garvarel.sj.ui.driving.view.ShareReportFaultDialog;
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;
import com.garvarel.sj.ui.driving.view.StartShareTipDialog;
import com.garvarel.sj.utils.PercentTextUtil;
import com.garvarel.sj.utils.PermissionChecker;
import com.garvarel.sj.utils.UserSession;
import com.google.gson.Gson;
import com.lorsano.yctc.HzhkYctcMultiService;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * A user's driving screen for a car of type "10", opened from an appointment
 * (StartDrivingFlow). The drive starts after the 15-second start tip; the paid time counts down
 * in tvTime, and the drive ends when it runs out, on exit, or when the car is delisted.
 */
public class ShareDrivingActivity extends AppCompatActivity implements CustomAdapt,
        OnConfirmListener, OnCancelListener, DrivingVehicleStatusPoller.VehicleDelistedListener,
        DrivingWebCameraSession.PipViewSwapStateProvider, StartDrivingErrorDialog.ConfirmListener {

    public static final String TAG = "ShareDrivingActivity";
    /**
     * Request code handed to DrivingWebCameraSession, which claims matching results first in
     * onRequestPermissionsResult.
     */
    private static final int REQ_WEB_CAMERA_PERM = 1003;
    /**
     * A gap this long with no UDP packet marks the car offline; every packet moves the deadline
     * forward again.
     */
    private static final long UDP_OFFLINE_TIMEOUT_MS = 10_000L;
    /** No input for this long while driving by app (binding mode 4) asks whether to quit. */
    private static final long AUTO_QUIT_IDLE_MS = 3 * 60_000L;
    /**
     * With 20 seconds or less of paid time left, every tick tries to show the over-time tip until
     * an OverTipEvent sets ignoreTip.
     */
    private static final int WARN_REMAINING_SECONDS = 20;

    private ActivityShareDrivingBinding binding;
    private DrivingPageViewModel viewModel;
    private DrivingWebCameraSession webCameraSession;
    private HzhkYctcMultiService btService;
    private DefaultController mDriveControl;
    /**
     * Null until car info is applied; most handlers return early or skip work while it is null.
     */
    CarInfoBean.InfoDTO carInfo;

    private String carId;
    private String appointmentId;
    /**
     * 1 means per-use billing; any other value is treated as time billing by checkLastTime.
     */
    private int billingType;
    /**
     * Minutes per paid round; a value of zero or less turns off all remaining-time handling.
     */
    private int driveTime;
    /**
     * Cost of one round, used to count paid rounds from the wallet; zero keeps a single round.
     */
    private int cell;
    /**
     * 101 reads the wallet balance into battery; any other value reads the energy.
     */
    private int payCurrencyType;
    /**
     * Stays -1 until onMineInfo arrives; while it is negative, checkLastTime counts a single
     * round.
     */
    private int battery = -1;
    /**
     * The save type of the last control-parameter request, committed to the CarConstant snapshot
     * only when that save succeeds.
     */
    private int lastSavedControlParamType = -1;

    private boolean isTalk = false;
    private boolean isSound = false;
    private boolean isChangeViewLocation = false;
    private boolean carConnected = false;
    /**
     * Set only by blockDrivingControlForExit and never cleared here; once set, stick touches hold
     * their axis at 0.
     */
    private boolean exitControlBlocked = false;
    /**
     * Guards against a repeated start reply, and gates both the stop report and the camera reopen
     * on reconnect.
     */
    private boolean drivingStarted = false;
    /**
     * Makes the "3" report go out at most once, and makes onDrivingStopped ignore the server's
     * stop after this screen asked for it.
     */
    private boolean stopRequested = false;
    private boolean ignoreTip = false;
    /**
     * Every user input resets it; checkAutoQuit measures idle time from it.
     */
    private long lastOperationTime = System.currentTimeMillis();
    /**
     * Elapsed drive time in ms; each tick adds 1000.
     */
    private long countDriveTime = 0;
    /**
     * Index of the last round reported with "2", so each round boundary reports once.
     */
    private long lastContinueStage = 0;

    private final ArrayList<String> faultList = new ArrayList<>();
    /**
     * The drive tick and the offline watchdog both run on the main thread through this handler, so
     * they can touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed instance, so removeCallbacks can find and cancel the pending timeout.
     */
    private final Runnable udpOfflineRunnable = this::onConnectionLost;
    /**
     * Non-null while the tick runs; a second start is refused, and clearing it in onDestroy stops
     * the rescheduling.
     */
    private Runnable countDriveTimeRunnable;
    /**
     * Created lazily for the onlooker poll; pollTask is non-null while a poll is scheduled.
     */
    private ScheduledExecutorService pollExecutor;
    private ScheduledFuture<?> pollTask;

    private StartShareTipDialog startShareTipDialog;
    private StartDrivingErrorDialog startDrivingErrorDialog;
    private ShareDrivingSettingDialog settingDialog;
    private AutoQuitDialog autoQuitDialog;
    private OverTipDialog overTipDialog;
    private DrivingVehicleStatusPoller vehicleStatusPoller;

    /**
     * When carInfoJson parses, onCreate applies it directly and skips the fetch by car id.
     */
    public static void jumpDrivingPageActivity(Context context, String carId, String appointmentId, int billingType,
                                               int driveTime, int cell, int payCurrencyType, String carInfoJson) {
        Intent intent = new Intent(context, ShareDrivingActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("billingType", billingType);
        intent.putExtra("driveTime", driveTime);
        intent.putExtra("cell", cell);
        intent.putExtra("payCurrencyType", payCurrencyType);
        intent.putExtra("carInfoJson", carInfoJson);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before content is set, so it comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Screenshots start blocked; only a true screenshot-policy reply clears FLAG_SECURE.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.transparentNavBar(getWindow());
        binding = ActivityShareDrivingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setFullScreen(this);

        webCameraSession = new DrivingWebCameraSession(this, REQ_WEB_CAMERA_PERM, "ShareDriving.");
        viewModel = new ViewModelProvider(this).get(DrivingPageViewModel.class);
        // The screen opens showing the car offline until the first packet or onlooker reply
        // arrives.
        updateCarConnectionState(false);
        // EventBus throws when a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mDriveControl = new DefaultController(this, binding.rlControlPanel, 1, 1);
        mDriveControl.createViews();
        mDriveControl.setPadStyle(PadStyle.FLOATING);
        // The pad stays hidden until applyConnectionMode opens the UDP link.
        mDriveControl.showViews(false);
        initView();
        initListener();

        // Missing extras read as null or 0; a null carId skips the bind, start, fetch and stop
        // calls further on.
        carId = getIntent().getStringExtra("carId");
        appointmentId = getIntent().getStringExtra("appointmentId");
        billingType = getIntent().getIntExtra("billingType", 0);
        driveTime = getIntent().getIntExtra("driveTime", 0);
        cell = getIntent().getIntExtra("cell", 0);
        payCurrencyType = getIntent().getIntExtra("payCurrencyType", 0);
        binding.tvTimePast.setText(DateUtil.formatHHmmssTime(0L));

        viewModel.getStrtCoop().observe(this, this::onDrivingStarted);
        viewModel.getStopCoop().observe(this, this::onDrivingStopped);
        viewModel.getChangeBind().observe(this, this::onCzReady);
        viewModel.getOnlookerCarInfo().observe(this, this::onOnlookerData);
        viewModel.getCarInfo().observe(this, this::applyCarInfo);
        viewModel.getStartDrivingError().observe(this, this::showDrivingError);
        viewModel.getBatteryData().observe(this, this::onMineInfo);
        viewModel.getCarRepairResult().observe(this, this::onCarRepairResult);
        viewModel.getSaveControlParam().observe(this, this::onSaveParamResult);
        viewModel.getScreenshotCaptureAllowed().observe(this, this::applyScreenshotPolicy);
        // The screenshot policy and the wallet are fetched once per opening; the wallet decides
        // how many time-billed rounds are paid.
        viewModel.fetchScreenshotPolicy();
        viewModel.getBattery();

        String carInfoJson = getIntent().getStringExtra("carInfoJson");
        CarInfoBean.InfoDTO initial = null;
        try {
            // Malformed JSON is swallowed and treated as absent, so the screen falls back to
            // fetching by car id.
            initial = TextUtils.isEmpty(carInfoJson) ? null : new Gson().fromJson(carInfoJson, CarInfoBean.InfoDTO.class);
        } catch (Exception ignored) {
        }
        if (initial != null) {
            applyCarInfo(initial);
        } else if (!TextUtils.isEmpty(carId)) {
            viewModel.getInfoByCarId(carId);
        }
        // The tip shows at once, and the drive can only start from its start callback.
        showStartShareTipDialog();
    }

    private void initView() {
        binding.tvDriveSpeed.setText("0km/h");
        binding.tvCarVolt.setText("");
        binding.tvCarBattery.setText("0%");
        mDriveControl.setRightTouchViewListener(new JoystickTouchViewListener() {
            @Override public void onReset() {
            }

            @Override public void onActionDown() {
                // Touch-down counts as activity for auto-quit even after controls are blocked.
                lastOperationTime = System.currentTimeMillis();
            }

            @Override public void onActionUp() {
                // Releasing the right stick centres X; the left stick does the same for Y.
                CarConstant.setMoveX(0);
            }

            @Override public void onTouch(float pctX, float pctY) {
                lastOperationTime = System.currentTimeMillis();
                // After exit begins, touches force the axis to 0 instead of passing the stick
                // value.
                if (exitControlBlocked) {
                    CarConstant.setMoveX(0);
                    return;
                }
                binding.llConstSpeed.setVisibility(View.GONE);
                // Each touch makes sure the UDP send task is running before the new X is written.
                UdpUtils.getUdpUtils().initSendCMDTask();
                CarConstant.setMoveX(pctX);
            }
        });
        mDriveControl.setLeftTouchViewListener(new JoystickTouchViewListener() {
            @Override public void onReset() {
            }

            @Override public void onActionDown() {
                lastOperationTime = System.currentTimeMillis();
            }

            @Override public void onActionUp() {
                CarConstant.setMoveY(0);
            }

            @Override public void onTouch(float pctX, float pctY) {
                lastOperationTime = System.currentTimeMillis();
                if (exitControlBlocked) {
                    CarConstant.setMoveY(0);
                    return;
                }
                // Unchecking cruise runs onConstSpeedToggled first, which hides the cruise panel,
                // clears isConstSpeed and zeroes Y; this touch then writes its own Y.
                binding.btnConstSpeed.setChecked(false);
                UdpUtils.getUdpUtils().initSendCMDTask();
                CarConstant.setMoveY(pctY);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        binding.ivDrivePower.setOnClickListener(this::onExitClick);
        binding.ivDriveSetting.setOnClickListener(this::onSettingClick);
        binding.ivRepairs.setOnClickListener(this::onRepairsClick);
        binding.tvRepairs.setOnClickListener(this::onRepairsClick);
        binding.ivVolume.setOnClickListener(this::onVolumeClick);
        binding.rlMicWrap.setOnTouchListener(this::onTalkTouch);
        binding.btnConstSpeed.setOnCheckedChangeListener(this::onConstSpeedToggled);
        binding.rgConstSpeedLevel.setOnCheckedChangeListener(this::onConstSpeedLevelChanged);
        binding.seekbarConstSpeed.setMax(100);
        binding.seekbarConstSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastOperationTime = System.currentTimeMillis();
                // Any progress change, including one made from code, switches cruise on.
                CarConstant.isConstSpeed = true;
                UdpUtils.getUdpUtils().initSendCMDTask();
                binding.tvConstSpeedVal.setText(String.valueOf(progress));
                // Progress is divided by 100 and rounded half up to two places, so 37 gives a Y of
                // 0.37.
                CarConstant.setMoveY(new BigDecimal(String.valueOf(progress)).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).floatValue());
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.btnCh3.setOnCheckedChangeListener(this::onCh3Toggled);
        binding.btnCh4.setOnCheckedChangeListener(this::onCh4Toggled);
        binding.btnCh5.setOnCheckedChangeListener(this::onCh5Toggled);
        binding.btnCh6.setOnCheckedChangeListener(this::onCh6Toggled);
    }

    /**
     * Applies the saved share-driving choices of this car (operation layout, reverse flags,
     * clarity) before the car's values are loaded, then opens the cameras. Share driving is always
     * driven by the app (binding mode 4).
     */
    private void applyCarInfo(CarInfoBean.InfoDTO data) {
        if (data == null) {
            ToastUtils.showToast(this, "获取车辆信息失败，请检查网络");
            return;
        }
        // Overriding the server's binding with 4 sends applyConnectionMode down the UDP path once
        // the bind reply comes.
        data.setIsBinding(4);
        // The saved layout key is per car; a null id reads the key with an empty suffix.
        CarConstant.currentVehicleId = carId == null ? "" : carId;
        int savedUi = SPUtils.getInstance("").getInt(CarConstant.SHARE_CHANGE_UI_CONTROL_KEY_PREFIX + CarConstant.currentVehicleId, -1);
        // Saved layout 1 maps to operation setting 2 and layout 0 to setting 1; -1 or any other
        // value keeps the server's values.
        if (savedUi == 0 || savedUi == 1) {
            data.setChangeUiControl(savedUi);
            data.setOperationSetting(savedUi == 1 ? 2 : 1);
        }
        int savedClarity = SPUtils.getInstance("").getInt(CarConstant.SHARE_DEFAULT_CAMERA_CLARITY_KEY, -1);
        // A saved clarity from 1 to 4 is coerced to what the car's video selection allows and
        // written to both clarity fields.
        if (savedClarity >= 1 && savedClarity <= 4) {
            int coerced = VideoDefinitionHelper.coerceCurrentToAllowed(savedClarity, data.getVideoSelection());
            data.setVideoDefinition(coerced);
            data.setDefaultCameraClarity(coerced);
        }
        DrivingReversePreference.applyLocalReverseIfSaved(data);
        CarConstant.setDevalueValue(data);
        carInfo = data;
        if (!TextUtils.isEmpty(carId)) {
            // The bind request's reply reaches onCzReady, which opens the UDP link.
            viewModel.changeBinding(carId, 4);
        }
        // initCream returns early without carInfo, so the cameras are set up only after the
        // assignment above.
        runOnUiThread(this::initCream);
    }

    private void initCream() {
        if (carInfo == null) {
            return;
        }
        webCameraSession.setCarInfo(carInfo);
        webCameraSession.setUseCarLinearConstantForResolution(false);
        webCameraSession.setPipViewSwapStateProvider(this);
        webCameraSession.attachVideoContainers(binding.rlBigVideo, binding.rlSmallVideo);
        boolean web = isWebCameraMode();
        // Web mode hides both SurfaceViews and streams through the session's containers; otherwise
        // sfTwo shows only when a rear camera is to be loaded.
        binding.sfHolder.setVisibility(web ? View.GONE : View.VISIBLE);
        boolean hasSelectRear = DrivePipLayout.shouldLoadRearCamera(carInfo, CarConstant.selectRearCamera);
        binding.sfTwo.setVisibility(!web && hasSelectRear ? View.VISIBLE : View.GONE);
        if (hasSelectRear) {
            // The PiP margins depend on the selected rear-camera position.
            RelativeLayout.LayoutParams pipLp = (RelativeLayout.LayoutParams) binding.rlSmallVideo.getLayoutParams();
            DrivePipLayout.applyPipWindowEdgeMargins(this, pipLp, CarConstant.selectRearCamera);
            binding.rlSmallVideo.setLayoutParams(pipLp);
            binding.rlSmallVideo.setVisibility(View.VISIBLE);
        } else {
            binding.rlSmallVideo.setVisibility(View.GONE);
        }
        binding.rlSmallVideo.setOnClickListener(this::onPipClick);
        if (web) {
            webCameraSession.beginLoginIfReady();
        } else {
            // SDK setup runs off the UI thread. The service is fetched, turned to landscape on
            // both channels and started only while btService is null; later calls go straight to
            // openCameras.
            new Thread(() -> {
                if (btService == null) {
                    btService = App.instance.getBtService();
                    btService.setOrientationPortait(false, 0);
                    btService.setOrientationPortait(false, 1);
                    try {
                        btService.startTc();
                    } catch (Exception e) {
                        Log.w(TAG, "startTc: " + e);
                    }
                }
                openCameras();
            }).start();
        }
    }

    /** The large view opens at the chosen definition level, the small one at level 0. */
    private void openCameras() {
        HzhkYctcMultiService service = btService;
        if (service == null || carInfo == null) {
            return;
        }
        // The API clarity value is converted to the SDK's level scale.
        int level = VideoDefinitionHelper.apiToSdkLevel(CarConstant.videoDefinition);
        String front = carInfo.getFrontCamera();
        String rear = carInfo.getRearCamera();
        try {
            if (!TextUtils.isEmpty(front)) {
                // Channel 0 is the front link and 1 the rear; when the views are swapped, the rear
                // gets the level and the front drops to 0.
                service.startLinkPlus(binding.sfHolder, front, isChangeViewLocation ? 0 : level, 0, true);
            }
            if (DrivePipLayout.shouldLoadRearCamera(carInfo, CarConstant.selectRearCamera)) {
                service.startLinkPlus(binding.sfTwo, rear, isChangeViewLocation ? level : 0, 1, true);
            }
        } catch (Exception e) {
            runOnUiThread(() -> ToastUtils.showToast(this, "摄像头连接异常"));
        }
    }

    private boolean isWebCameraMode() {
        return DrivingWebCameraSession.isWebCameraMode(carInfo);
    }

    // ---------------------------------------------------------------- start tip, time, reports

    private void showStartShareTipDialog() {
        if (isFinishing()) {
            return;
        }
        startShareTipDialog = new StartShareTipDialog(this, new StartShareTipDialog.StartDriListener() {
            @Override
            public void start() {
                if (!TextUtils.isEmpty(carId)) {
                    // "1" is the start report; its reply reaches onDrivingStarted through
                    // getStrtCoop.
                    viewModel.startDriveing(carId, appointmentId == null ? "" : appointmentId, "1", carId);
                }
            }

            @Override
            public void report(StartShareTipDialog dialog) {
                ShareReportFaultDialog reportDialog = new ShareReportFaultDialog();
                Bundle args = new Bundle();
                // The activity's fault list is handed over as the dialog's data argument.
                args.putStringArrayList("data", faultList);
                reportDialog.setArguments(args);
                reportDialog.setOnDismissActionListener(resume -> onStartShareTipDismiss(dialog, resume));
                reportDialog.show(getSupportFragmentManager(), "ReportFaultDialog");
            }
        });
        // Neither an outside tap nor back closes the tip, so it ends only through a start or this
        // activity.
        startShareTipDialog.setCanceledOnTouchOutside(false);
        startShareTipDialog.setOnKeyListener(ShareDrivingActivity::onDialogKey);
        startShareTipDialog.show();
    }

    /** The fault dialog opened from the start tip closed without a report: count on. */
    static void onStartShareTipDismiss(StartShareTipDialog dialog, boolean resume) {
        // The isShowing check keeps the countdown from resuming on a tip that a start reply
        // already dismissed.
        if (resume && dialog.isShowing()) {
            dialog.resumeCountDown();
        }
    }

    /** The back key never closes the start tip. */
    static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * The server accepted the start: the tip closes, the car link opens, the paid time starts and
     * the car's listing is watched.
     */
    private void onDrivingStarted(Boolean started) {
        // False, null or a repeated true changes nothing.
        if (!Boolean.TRUE.equals(started) || drivingStarted) {
            return;
        }
        drivingStarted = true;
        if (startShareTipDialog != null && startShareTipDialog.isShowing()) {
            startShareTipDialog.dismiss();
        }
        // Idle time for auto-quit counts from the start, not from when the screen opened.
        lastOperationTime = System.currentTimeMillis();
        startDriveTimeCounter();
        if (!TextUtils.isEmpty(carId)) {
            vehicleStatusPoller = new DrivingVehicleStatusPoller(UserSession.getUid(), carId, this);
            vehicleStatusPoller.start();
        }
    }

    private void onDrivingStopped(Boolean stopped) {
        if (Boolean.TRUE.equals(stopped) && !stopRequested) {
            exitDrivingPage();
        }
    }

    private void onMineInfo(MineInfoBean bean) {
        // The appointment was paid from the balance (101) or the energy (201).
        if (bean != null) {
            battery = payCurrencyType == 101 ? bean.getWallet().getBalance() : bean.getWallet().getEnergy();
        }
    }

    private void startDriveTimeCounter() {
        if (countDriveTimeRunnable != null) {
            return;
        }
        countDriveTime = 0;
        countDriveTimeRunnable = new Runnable() {
            @Override
            public void run() {
                countDriveTime += 1000;
                binding.tvTimePast.setText(DateUtil.formatHHmmssTime(countDriveTime));
                checkLastTime();
                checkAutoQuit();
                // onDestroy stops the loop by clearing the field; the running tick then does not
                // reschedule.
                if (countDriveTimeRunnable != null) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // The first tick comes one second after the start.
        handler.postDelayed(countDriveTimeRunnable, 1000);
    }

    /**
     * Per-use billing (1) allows driveTime minutes. Time billing pays rounds of driveTime minutes
     * at cell each from the battery, plus the round this appointment paid; every finished round
     * reports "2" to go on.
     */
    private void checkLastTime() {
        long stageSeconds = driveTime * 60L;
        if (stageSeconds <= 0) {
            return;
        }
        long elapsed = countDriveTime / 1000;
        long rounds = 1;
        if (billingType != 1 && cell > 0 && battery >= 0) {
            // Example with driveTime 10, cell 5 and battery 12: rounds = (12+5)/5 = 3, so total is
            // 3×600 = 1800 s. Per-use billing, a zero cell or an unknown battery keep one round of
            // 600 s.
            rounds = (battery + cell) / cell;
        }
        long total = rounds * stageSeconds;
        long remain = Math.max(0, total - elapsed);
        binding.tvTime.setText(DateUtil.formatHHmmssTime(remain * 1000));
        // At zero the drive exits before any continue report or tip for that tick.
        if (remain == 0) {
            exitDrivingPage();
            return;
        }
        // Continuing the example: at 600 s completedStage is 1 and at 1200 s it is 2, each
        // reporting "2" once. The round at 1800 s is not below rounds, so it sends nothing, and
        // the time runs out there.
        long completedStage = elapsed / stageSeconds;
        if (billingType != 1 && completedStage > lastContinueStage && completedStage < rounds && !TextUtils.isEmpty(carId)) {
            lastContinueStage = completedStage;
            viewModel.startDriveing(carId, appointmentId == null ? "" : appointmentId, "2", carId);
        }
        // Runs on every tick under the limit; showOverTip skips while the dialog is already added.
        if (remain <= WARN_REMAINING_SECONDS && !ignoreTip) {
            showOverTip();
        }
    }

    private void checkAutoQuit() {
        // Applies only while CarConstant.isBinding is 4. After three idle minutes every tick
        // retries, and showQuitDialog skips while the dialog is added.
        if (CarConstant.isBinding == 4 && System.currentTimeMillis() - lastOperationTime >= AUTO_QUIT_IDLE_MS) {
            showQuitDialog();
        }
    }

    private void showOverTip() {
        // One dialog instance is reused, and the isAdded check stops a second show.
        if (overTipDialog == null) {
            overTipDialog = new OverTipDialog();
        }
        if (!overTipDialog.isAdded()) {
            overTipDialog.show(getSupportFragmentManager(), "OverTipDialog");
        }
    }

    private void showQuitDialog() {
        if (autoQuitDialog == null) {
            autoQuitDialog = new AutoQuitDialog();
        }
        if (!autoQuitDialog.isAdded()) {
            autoQuitDialog.show(getSupportFragmentManager(), "AutoQuitDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDriveQuitEvent(DriveQuitEvent event) {
        // A quit ends the drive; declining counts as activity, so the idle timer starts over.
        if (event.isQuit()) {
            exitDrivingPage();
        } else {
            lastOperationTime = System.currentTimeMillis();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOverTipEvent(OverTipEvent event) {
        if (event.isIgnoreTip()) {
            ignoreTip = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveReportCarFaultEvent(ShareReportCarFaultEvent event) {
        // A report needs both ids; without an appointment id it is dropped.
        if (TextUtils.isEmpty(carId) || TextUtils.isEmpty(appointmentId)) {
            return;
        }
        viewModel.createCarAlarm(carId, event.getReason(), appointmentId);
    }

    private void onCarRepairResult(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            ToastUtils.showToast(this, "上报成功");
        }
    }

    private void showDrivingError(String msg) {
        if (msg == null || isFinishing()) {
            return;
        }
        // Only one error dialog at a time; messages that arrive while it shows are dropped.
        if (startDrivingErrorDialog != null && startDrivingErrorDialog.isShowing()) {
            return;
        }
        startDrivingErrorDialog = new StartDrivingErrorDialog(this, msg, this);
        startDrivingErrorDialog.show();
    }

    /** StartDrivingErrorDialog: the error ends the drive. */
    @Override
    public void confirm() {
        exitDrivingPage();
    }

    @Override
    public void onVehicleDelisted(String msg) {
        // Toast and exit are posted to the UI thread; an empty message falls back to the poller's
        // default text.
        runOnUiThread(() -> {
            ToastUtils.showToast(this, TextUtils.isEmpty(msg) ? DrivingVehicleStatusPoller.DEFAULT_MSG : msg);
            exitDrivingPage();
        });
    }

    @Override
    public boolean isChangeViewLocation() {
        return isChangeViewLocation;
    }

    private void applyScreenshotPolicy(Boolean allowed) {
        // Null or false keeps screenshots blocked.
        if (Boolean.TRUE.equals(allowed)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    // ---------------------------------------------------------------- car link

    /** Binding mode 4 drives over UDP; any other mode only shows the car's onlooker data. */
    private void onCzReady(Boolean isBindSuccess) {
        if (Boolean.TRUE.equals(isBindSuccess)) {
            applyConnectionMode();
        }
    }

    void applyConnectionMode() {
        if (carInfo == null) {
            return;
        }
        // The UDP path needs binding 4 and a transmitter id; any other case takes the onlooker
        // poll below.
        if (4 == carInfo.getIsBinding() && !TextUtils.isEmpty(carInfo.getAppTransmitterId())) {
            // Switching to UDP cancels any onlooker poll, so the display does not get both feeds.
            if (pollTask != null) {
                pollTask.cancel(true);
                pollTask = null;
            }
            // With a zero accelerator or direction in CarConstant, no link opens and the pad stays
            // hidden, with a fetch-failure toast.
            if (CarConstant.accelerator == 0 || CarConstant.direction == 0) {
                ToastUtils.showToast(this, "获取车辆信息失败，请检查网络");
                return;
            }
            mDriveControl.showViews(true);
            mDriveControl.showLocation(CarConstant.isOperationReverse);
            try {
                UdpUtils udpUtils = UdpUtils.getUdpUtils();
                // The transmitter id must be a decimal int; a non-numeric id lands in the
                // NumberFormatException catch with the "not connected" toast.
                udpUtils.init(Integer.parseInt(carInfo.getAppTransmitterId()), new SocketUtils.OnMsgReturnedListener() {
                    @Override
                    public void onMsgReturned(@NonNull String msg) {
                        String cmdCode = CMDUtils.getCmdCode(msg);
                        // The command code is parsed on the socket callback's thread, and all
                        // handling moves to the UI thread.
                        runOnUiThread(() -> onCarMessage(cmdCode, msg));
                    }

                    @Override
                    public void onError(@NonNull Exception e) {
                        Log.i(TAG, e.toString());
                    }
                }, carInfo.getContentUrl(), carInfo.getContentUrlPort());
                DrivingUdpEntryGuard.startEntryNeutralPeriod();
                udpUtils.initSendCMDTask();
                // The watchdog is armed straight away, so a car that never answers shows offline
                // after 10 s.
                resetUdpOfflineWatch();
            } catch (SocketException | NumberFormatException e) {
                ToastUtils.showToast(this, "车辆未连接！");
            }
        } else {
            // Other modes hide the pad, stop the watchdog and UDP commands, and poll onlooker data
            // every 3 s, starting at once; a poll already scheduled is kept.
            mDriveControl.showViews(false);
            stopUdpOfflineWatch();
            UdpUtils.getUdpUtils().closCarCMD();
            UdpUtils.getUdpUtils().closeSendCMDTask();
            if (pollExecutor == null) {
                pollExecutor = Executors.newSingleThreadScheduledExecutor();
            }
            if (pollTask == null) {
                // Fixed delay means each poll starts 3000 ms after the previous call returns.
                pollTask = pollExecutor.scheduleWithFixedDelay(() -> viewModel.getCarOnlookerData(carId), 0, 3000, TimeUnit.MILLISECONDS);
            }
        }
    }

    /** Any packet means the car is online; a 0x16 report carries the voltage and the speed. */
    private void onCarMessage(String cmdCode, String msg) {
        resetUdpOfflineWatch();
        updateCarConnectionState(true);
        // Only an XT_CODE frame of at least 90 hex chars is parsed; other frames only refresh the
        // online state.
        if (!CMDUtils.XT_CODE.equals(cmdCode) || msg.length() < 90) {
            return;
        }
        // Voltage is hex chars [30,34) over 100, so 01F4 gives 500/100 = 5.0. Speed is the raw
        // value of hex chars [86,90).
        float volt = Integer.parseInt(msg.substring(30, 34), 16) / 100f;
        int speed = Integer.parseInt(msg.substring(86, 90), 16);
        showVoltAndSpeed(volt, speed);
    }

    private void onOnlookerData(CarOnlookerData data) {
        // A null reply marks the car offline; a null volt or speed counts as 0.
        if (data == null) {
            updateCarConnectionState(false);
            return;
        }
        showVoltAndSpeed(data.getVolt() == null ? 0f : data.getVolt(), data.getSpeed() == null ? 0 : data.getSpeed());
        updateCarConnectionState(true);
    }

    /** Speed is shown raw/1000 in km/h in speed mode 1, else raw/3600 in m/s. */
    @SuppressLint("SetTextI18n")
    private void showVoltAndSpeed(float volt, int rawSpeed) {
        // The voltage is rounded to one decimal, so 4.96 shows as 5.0v.
        binding.tvCarVolt.setText(String.format(Locale.getDefault(), "%.1fv", volt));
        BigDecimal speed = new BigDecimal(rawSpeed);
        // Example: a raw speed of 1500 is 1500/1000 = 1.5, which rounds half up to 2km/h; in other
        // modes 1500/3600 ≈ 0.42, which shows as 0m/s.
        if (CarConstant.speedMode == 1) {
            binding.tvDriveSpeed.setText(speed.divide(new BigDecimal("1000"), 0, RoundingMode.HALF_UP).intValue() + "km/h");
        } else {
            binding.tvDriveSpeed.setText(speed.divide(new BigDecimal("3600"), 0, RoundingMode.HALF_UP).intValue() + "m/s");
        }
        if (carInfo != null) {
            // The percent needs the battery type, so it is skipped until carInfo is set; the same
            // percent is pushed to the view model for this car.
            String percent = PercentTextUtil.computeBatteryPercent(volt, carInfo.getBatteryType());
            PercentTextUtil.setPercentText(binding.tvCarBattery, percent);
            viewModel.updateVehicleBattery(carId, percent);
        }
    }

    private void updateCarConnectionState(boolean connected) {
        // A reconnect is an offline-to-online change after the start was accepted; only then, and
        // outside web mode, are the SDK links reopened on a new thread.
        boolean reconnected = connected && !carConnected && drivingStarted;
        carConnected = connected;
        binding.tvCarState.setText(connected ? "车已连接" : "车辆离线");
        binding.tvCarState.setTextColor(connected ? Color.WHITE : Color.parseColor("#ffff6531"));
        binding.ivCarStateIcon.setImageResource(connected ? R.drawable.ic_car_connected : R.drawable.ic_car_offline);
        binding.vCarStateDot.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(connected ? "#00E676" : "#FF4D4F")));
        if (reconnected && !isWebCameraMode()) {
            new Thread(this::openCameras).start();
        }
    }

    private void onConnectionLost() {
        updateCarConnectionState(false);
    }

    private void resetUdpOfflineWatch() {
        // Removing first keeps a single pending timeout; each call moves the deadline to 10 s from
        // now.
        handler.removeCallbacks(udpOfflineRunnable);
        handler.postDelayed(udpOfflineRunnable, UDP_OFFLINE_TIMEOUT_MS);
    }

    private void stopUdpOfflineWatch() {
        handler.removeCallbacks(udpOfflineRunnable);
    }

    // ---------------------------------------------------------------- controls

    void onConstSpeedToggled(CompoundButton buttonView, boolean isChecked) {
        lastOperationTime = System.currentTimeMillis();
        binding.llConstSpeed.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Turning cruise off clears the flag and the throttle. Turning it on only shows the panel
        // until a level or the seek bar sets a value.
        if (!isChecked) {
            CarConstant.isConstSpeed = false;
            CarConstant.setMoveY(0);
        }
    }

    /** High, medium and low set the throttle to 0.6, 0.4 and 0.25. */
    static void onRadioCheckedChanged(ShareDrivingActivity activity, RadioGroup group, int checkedId) {
        activity.onConstSpeedLevelChanged(group, checkedId);
    }

    private void onConstSpeedLevelChanged(RadioGroup group, int checkedId) {
        lastOperationTime = System.currentTimeMillis();
        CarConstant.isConstSpeed = true;
        UdpUtils.getUdpUtils().initSendCMDTask();
        // An id matching none of the three, such as -1 after a clearCheck, still sets isConstSpeed
        // and starts the send task but leaves Y as it was.
        if (checkedId == R.id.rbtnHighLevel) {
            CarConstant.setMoveY(0.6f);
        } else if (checkedId == R.id.rbtnMidLevel) {
            CarConstant.setMoveY(0.4f);
        } else if (checkedId == R.id.rbtnLowLevel) {
            CarConstant.setMoveY(0.25f);
        }
    }

    void onCh3Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH3Open = isChecked;
        onChannelToggled();
    }

    void onCh4Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH4Open = isChecked;
        onChannelToggled();
    }

    void onCh5Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH5Open = isChecked;
        onChannelToggled();
    }

    void onCh6Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH6Open = isChecked;
        onChannelToggled();
    }

    private void onChannelToggled() {
        lastOperationTime = System.currentTimeMillis();
        // The send task is started only in binding mode 4; in other modes the flag is only stored
        // in CarConstant.
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    void onSettingClick(View v) {
        lastOperationTime = System.currentTimeMillis();
        if (carInfo == null) {
            ToastUtils.showToast(this, "车辆信息获取失败，请检查网络");
            return;
        }
        if (settingDialog == null) {
            settingDialog = new ShareDrivingSettingDialog();
        }
        if (!settingDialog.isAdded()) {
            // showNow adds the fragment synchronously, so a fast second tap already sees isAdded
            // true.
            settingDialog.showNow(getSupportFragmentManager(), "ShareDrivingSettingDialog");
        }
    }

    void onRepairsClick(View v) {
        lastOperationTime = System.currentTimeMillis();
        ShareReportFaultDialog dialog = new ShareReportFaultDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("data", faultList);
        // Unlike the start-tip path, this passes showQuit false and registers no dismiss listener.
        args.putBoolean("showQuit", false);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "ReportFaultDialog");
    }

    void onExitClick(View v) {
        // Null button texts leave the popup's defaults; this activity is both the confirm listener
        // and the cancel listener.
        new XPopup.Builder(this).asConfirm("提示", "确定结束驾驶吗？", null, null, this, this, false).show();
    }

    /** The exit confirm: end the drive. */
    @Override
    public void onConfirm() {
        exitDrivingPage();
    }

    @Override
    public void onCancel() {
        // Backing out of the exit confirm counts as activity for auto-quit.
        lastOperationTime = System.currentTimeMillis();
    }

    void onPipClick(View v) {
        lastOperationTime = System.currentTimeMillis();
        // The container that becomes big is sized MATCH_PARENT with no margins; the other gets the
        // PiP size and the rear-camera margins.
        isChangeViewLocation = !isChangeViewLocation;
        View big = isChangeViewLocation ? binding.rlSmallVideo : binding.rlBigVideo;
        View small = isChangeViewLocation ? binding.rlBigVideo : binding.rlSmallVideo;
        RelativeLayout.LayoutParams bigLp = (RelativeLayout.LayoutParams) big.getLayoutParams();
        bigLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bigLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bigLp.setMarginStart(0);
        bigLp.setMarginEnd(0);
        big.setLayoutParams(bigLp);
        RelativeLayout.LayoutParams smallLp = (RelativeLayout.LayoutParams) small.getLayoutParams();
        smallLp.width = DrivePipLayout.pipWidthPx(this);
        smallLp.height = DrivePipLayout.pipHeightPx(this);
        DrivePipLayout.applyPipWindowEdgeMargins(this, smallLp, CarConstant.selectRearCamera);
        small.setLayoutParams(smallLp);
        ViewGroup parent = (ViewGroup) big.getParent();
        // Re-adding the small view right after the big one puts it later in drawing order, so the
        // PiP draws on top.
        parent.removeView(small);
        parent.addView(small, parent.indexOfChild(big) + 1);
        // The streams follow the swap: web mode reapplies resolution with the PiP rule, and SDK
        // mode reopens both links with the levels swapped.
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarConstant.videoDefinition, isChangeViewLocation);
        } else {
            new Thread(this::openCameras).start();
        }
    }

    void onVolumeClick(View v) {
        lastOperationTime = System.currentTimeMillis();
        isSound = !isSound;
        if (isWebCameraMode()) {
            if (isSound) {
                webCameraSession.startWebAudioPlayback(isChangeViewLocation);
            } else {
                webCameraSession.stopWebAudioPlayback(isChangeViewLocation);
            }
        } else if (btService != null && btService.toggleSoundAPP() != isSound) {
            btService.toggleSoundAPP();
        }
        binding.ivVolume.setImageResource(isSound ? R.drawable.ic_volume_on_1 : R.drawable.ic_volume_on);
    }

    static boolean onViewTouch(ShareDrivingActivity activity, View v, MotionEvent event) {
        return activity.onTalkTouch(v, event);
    }

    private boolean onTalkTouch(View v, MotionEvent event) {
        lastOperationTime = System.currentTimeMillis();
        // On press, the talk animation starts. Talk begins only when both audio permissions are
        // already granted; otherwise the missing ones are requested, and the permission result
        // starts talk if the button is still held.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isTalk = true;
            binding.flMicAnimation.setVisibility(View.VISIBLE);
            binding.flMicAnimation.startRippleAnimation();
            List<String> missing = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.RECORD_AUDIO);
            }
            if (missing.isEmpty()) {
                startVoiceTalk();
            } else {
                PermissionChecker.checkPermissions(this, missing.toArray(new String[0]));
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTalk = false;
            binding.flMicAnimation.stopAnimation();
            binding.flMicAnimation.setVisibility(View.GONE);
            stopVoiceTalk();
        }
        binding.ivMic.setImageResource(isTalk ? R.drawable.ic_mic_on_1 : R.drawable.ic_mic_on);
        // Returning true consumes the gesture, so UP and CANCEL still reach this listener.
        return true;
    }

    private void startVoiceTalk() {
        if (isWebCameraMode()) {
            webCameraSession.startWebVoicePtt(isChangeViewLocation);
        } else if (btService != null && carInfo != null && carInfo.getFrontCameraFirm() == 3 && !btService.toggleSpeek()) {
            btService.toggleSpeek();
        }
    }

    private void stopVoiceTalk() {
        if (isWebCameraMode()) {
            webCameraSession.stopWebVoicePtt(isChangeViewLocation);
        } else if (btService != null && btService.toggleSpeek()) {
            btService.toggleSpeek();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The web session handles its own request code first and ends the call when it does.
        if (webCameraSession.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        // Talk starts only if every requested permission was granted and isTalk shows the button
        // is still pressed.
        if (requestCode == PermissionChecker.REQUEST_CODE && grantResults.length > 0 && isTalk) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            startVoiceTalk();
        }
    }

    public static void ignoreViewClick(View v) {
    }

    public static void ignoreViewClickAlt(View v) {
    }

    /** Swallows touches, as the exit overlay does. */
    static boolean blockViewTouch(View v, MotionEvent event) {
        return true;
    }

    // ---------------------------------------------------------------- settings

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeReverse(ChangeReverseEvent event) {
        // The flags are read from CarConstant as the settings dialog left them, then saved locally
        // and copied into carInfo; the pad side follows isOperationReverse.
        DrivingReversePreference.saveLocal(CarConstant.isDirectionReverse, CarConstant.isAcceleratorReverse);
        DrivingReversePreference.syncToCarInfo(carInfo, CarConstant.isDirectionReverse, CarConstant.isAcceleratorReverse);
        mDriveControl.showLocation(CarConstant.isOperationReverse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCzType(ChangeCZTypeEvent event) {
        // The binding is set in CarConstant, in carInfo and on the server; the server's reply
        // reaches onCzReady, which picks the UDP path or the poll.
        CarConstant.isBinding = event.getTpye();
        if (carInfo != null) {
            carInfo.setIsBinding(event.getTpye());
        }
        if (!TextUtils.isEmpty(carId)) {
            viewModel.changeBinding(carId, event.getTpye());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVideoDefinition(ChangeVideoDefinitionEvent event) {
        CarConstant.videoDefinition = event.getType();
        // This clarity key is shared by all cars, unlike the per-car layout key read in
        // applyCarInfo.
        SPUtils.getInstance("").put(CarConstant.SHARE_DEFAULT_CAMERA_CLARITY_KEY, event.getType());
        if (carInfo != null) {
            carInfo.setVideoDefinition(event.getType());
            carInfo.setDefaultCameraClarity(event.getType());
        }
        // Index 0 is blank so that types 1 to 4 index the names directly; any other type shows an
        // empty name.
        String[] names = {"", "户外", "超清", "高清", "标清"};
        int type = event.getType();
        ToastUtils.showToast(this, "视频清晰度：" + (type >= 1 && type <= 4 ? names[type] : ""));
        if (isWebCameraMode()) {
            webCameraSession.applyResolutionWithPipRule(CarConstant.videoDefinition, isChangeViewLocation);
        } else {
            new Thread(this::openCameras).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBackCreamViewLocation(ChangeBackCreamLocationEvent event) {
        CarConstant.selectRearCamera = event.getTpye();
        if (carInfo != null) {
            carInfo.setSelectRearCamera(CarConstant.rearCameraTypeToApi(CarConstant.selectRearCamera));
        }
        // Type 3 while the views are swapped first swaps them back, so initCream runs with the
        // front view big.
        if (isChangeViewLocation && event.getTpye() == 3) {
            onPipClick(binding.rlSmallVideo);
        }
        initCream();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGuideLine(ChangeGuideLineEvent event) {
        binding.ivGuideLine.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
        binding.ivGuideLine.setImageResource(R.drawable.car_guide_view1);
    }

    /**
     * Saves the value being set as this user's own setting of the car (vehicle/detail/save, as
     * DrivingPageActivity does for a user); the other three values go as last saved. The reply
     * commits the value to the snapshot (onSaveParamResult).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeControlSettingParam(ChangeControlSettingParamEvent event) {
        // Example: save type 1 sends the live accelerator centre, with the server snapshot for
        // direction and both dynamics.
        int type = event.getSaveType();
        lastSavedControlParamType = type;
        HashMap<String, Object> params = new HashMap<>();
        // id and vehicle_id both carry the car id.
        params.put("id", carId);
        params.put("vehicle_id", carId);
        params.put("direction_center", DrivingPageActivity.buildRangePayload(CarConstant.directionMin, CarConstant.directionMax,
                type == 0 ? CarConstant.direction : CarConstant.serverDirection));
        params.put("accelerator_center", DrivingPageActivity.buildRangePayload(CarConstant.acceleratorMin, CarConstant.acceleratorMax,
                type == 1 ? CarConstant.accelerator : CarConstant.serverAccelerator));
        params.put("direction_dynamics", DrivingPageActivity.buildRangePayload(CarConstant.directionDynamicsMin, CarConstant.directionDynamicsMax,
                type == 2 ? CarConstant.directionDynamics : CarConstant.serverDirectionDynamics));
        params.put("accelerator_dynamics", DrivingPageActivity.buildRangePayload(CarConstant.acceleratorDynamicsMin, CarConstant.acceleratorDynamicsMax,
                type == 3 ? CarConstant.acceleratorDynamics : CarConstant.serverAcceleratorDynamics));
        viewModel.personParamEdit(params);
    }

    private void onSaveParamResult(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            // Only a successful save commits. After a failure the snapshot keeps its older value,
            // so a later save of another type still sends that older value.
            CarConstant.commitDriveParamServerSnapshot(lastSavedControlParamType);
            ToastUtils.showToast(this, "保存成功");
        }
    }

    // ---------------------------------------------------------------- exit

    private void blockDrivingControlForExit() {
        // Runs once. It disables and hides the pad, and zeroes every motion input in CarConstant:
        // cruise, both axes and channels 3 to 6.
        if (exitControlBlocked) {
            return;
        }
        exitControlBlocked = true;
        mDriveControl.setControlEnabled(false);
        mDriveControl.showViews(false);
        CarConstant.isConstSpeed = false;
        CarConstant.setMoveX(0f);
        CarConstant.setMoveY(0f);
        CarConstant.isCH3Open = false;
        CarConstant.isCH4Open = false;
        CarConstant.isCH5Open = false;
        CarConstant.isCH6Open = false;
    }

    /** Reports "3" once, holds the car in neutral, then leaves after the exit loading. */
    void exitDrivingPage() {
        if (startShareTipDialog != null && startShareTipDialog.isShowing()) {
            startShareTipDialog.dismiss();
        }
        if (vehicleStatusPoller != null) {
            vehicleStatusPoller.stop();
        }
        // Controls are blocked before the stop report, and the send task is kicked only after the
        // exit neutral period has started.
        blockDrivingControlForExit();
        requestStopDrivingOnce();
        DrivingUdpEntryGuard.startExitNeutralPeriod();
        UdpUtils.getUdpUtils().initSendCMDTask();
        // finishExit runs when DrivingExitHelper calls back; until then the page stays open with
        // controls blocked.
        DrivingExitHelper.requestExit(this, this::finishExit);
    }

    private void requestStopDrivingOnce() {
        // No "3" goes out before the start was accepted, without a car id, or a second time.
        if (stopRequested || TextUtils.isEmpty(carId) || !drivingStarted) {
            return;
        }
        stopRequested = true;
        viewModel.startDriveing(carId, appointmentId == null ? "" : appointmentId, "3", carId);
    }

    void finishExit() {
        // The UDP guard is cleared and car commands closed before the cameras close and the
        // activity finishes.
        DrivingUdpEntryGuard.clear();
        UdpUtils.getUdpUtils().closCarCMD();
        closeCameras();
        finish();
    }

    private void closeCameras() {
        if (isWebCameraMode()) {
            webCameraSession.destroy();
        } else if (btService != null) {
            try {
                btService.CloseCamera(0);
                btService.CloseCamera(1);
            } catch (Exception e) {
                Log.e(TAG, "closeCameras: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The battery flush and web-session teardown run before super. The stop report after it
        // still goes out if no exit path sent one, for example when the activity is destroyed
        // without exitDrivingPage.
        viewModel.flushVehicleBatteryOnExit();
        webCameraSession.destroy();
        super.onDestroy();
        requestStopDrivingOnce();
        if (countDriveTimeRunnable != null) {
            handler.removeCallbacks(countDriveTimeRunnable);
            countDriveTimeRunnable = null;
        }
        stopUdpOfflineWatch();
        DrivingUdpEntryGuard.clear();
        DrivingExitHelper.clear();
        UdpUtils.getUdpUtils().closCarCMD();
        UdpUtils.getUdpUtils().closeSendCMDTask();
        // cancel(true) interrupts a poll in progress, and shutdownNow stops the executor's thread.
        if (pollTask != null) {
            pollTask.cancel(true);
            pollTask = null;
        }
        if (pollExecutor != null) {
            pollExecutor.shutdownNow();
        }
        if (vehicleStatusPoller != null) {
            vehicleStatusPoller.destroy();
        }
        // The channel flags are static in CarConstant and outlive this activity, so they are reset
        // here.
        CarConstant.isCH3Open = false;
        CarConstant.isCH4Open = false;
        CarConstant.isCH5Open = false;
        CarConstant.isCH6Open = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * AutoSize scales this screen by width against an 812 dp design size.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }
}
