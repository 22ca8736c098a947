/*
 * Runs the remote driving screen: it loads a vehicle's details from an intent JSON extra or from
 * the view model, streams the front and rear cameras through either DrivingWebCameraSession or the
 * HzhkYctcMultiService SDK, and turns joystick, cruise and channel inputs into values on
 * CarConstant that UdpUtils sends. applyCarInfo is the hub: it stores carInfo, reports the drive
 * start, starts the 30-second report timer and the elapsed-time counter, and builds the video
 * layout in initCream. Once the view model reports a binding, applyConnectionMode picks UDP
 * control with a 10-second offline watch, or else 3-second HTTP polling of onlooker data with the
 * joystick hidden. Settings dialogs reach the activity as EventBus events, and most of them save
 * the whole vehicle detail through buildVehicleDetailSaveParams. Exit goes through a neutral
 * period and DrivingExitHelper before the UDP link and cameras close.
 */
package com.garvarel.sj.ui.driving;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lorsano.yctc.HzhkYctcMultiService;
import com.garvarel.sj.App;
import com.garvarel.sj.R;
import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.databinding.ActivityDrivePageBinding;
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent;
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent;
import com.garvarel.sj.ui.driving.event.ChangeCameraWifiEvent;
import com.garvarel.sj.ui.driving.event.ChangeControlSettingCustomEvent;
import com.garvarel.sj.ui.driving.event.ChangeControlSettingParamEvent;
import com.garvarel.sj.ui.driving.event.ChangeGuideLineEvent;
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent;
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent;
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent;
import com.garvarel.sj.ui.driving.rocker.controller.DefaultController;
import com.garvarel.sj.ui.driving.rocker.listener.JoystickTouchViewListener;
import com.garvarel.sj.ui.driving.rocker.model.PadStyle;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.DateUtil;
import com.garvarel.sj.ui.driving.utils.DrivingExitHelper;
import com.garvarel.sj.ui.driving.utils.DrivingReversePreference;
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard;
import com.garvarel.sj.ui.driving.utils.StatusBarUtil;
import com.garvarel.sj.ui.driving.utils.UdpUtils;
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper;
import com.garvarel.sj.ui.driving.view.DriveControlSettingDialog;
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;
import com.garvarel.sj.utils.PercentTextUtil;
import com.garvarel.sj.utils.PermissionChecker;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrivingPageActivity extends AppCompatActivity implements CustomAdapt {

    /**
     * Handle of the fixed-delay HTTP polling job. It is static, so it outlives one activity
     * instance; this is why applyConnectionMode cancels it before switching to UDP and onDestroy
     * cancels and clears it.
     */
    private static ScheduledFuture cmdTask;
    /**
     * Created lazily with eight threads the first time the HTTP path runs, and kept in this static
     * field so later instances reuse the same pool.
     */
    public static ScheduledExecutorService scheduledExecutor;
    /**
     * True while the talk button is held down; onRequestPermissionsResult checks it so a late
     * permission grant does not start talking after release.
     */
    private boolean isTalk = false;
    /**
     * Audio playback state flipped by the volume icon; startVoiceTalk also forces it to true, and
     * stopVoiceTalk reads it to decide whether to reset the volume icon.
     */
    private boolean isSound = false;

    /**
     * Camera SDK service fetched from App on the initHzVideo worker thread; it stays null in web
     * mode and until that thread runs, so callers check it first.
     */
    private HzhkYctcMultiService btService;
    /**
     * Null until applyCarInfo accepts data and never set back to null afterwards, since
     * updateCarInfo only assigns non-null values.
     */
    CarInfoBean.InfoDTO carInfo;
    private int carType;
    private float currentDownX;
    private float upOrDowmMoveX;
    private float upOrDowmMoveY;
    private Runnable countDriveTimeRunnable;
    /**
     * Joystick controller built in onCreate; it starts hidden and is shown only on the UDP path of
     * applyConnectionMode.
     */
    private DefaultController mDriveControl;
    ActivityDrivePageBinding drivePageBinding;
    private DrivingPageViewModel viewModel;
    DriveControlSettingDialog mDialog;
    public static final String TAG = "DrivingPageActivity";
    private static final String TAG_BATTERY = "DrivingBattery";
    private static final String TAG_CAMERA_TRACE = "DrivingCameraTrace";
    private static final String TAG_WEB_RTC_CAMERA = "DrivingWebRtcCamera";

    /**
     * Timer and task for the periodic drive report; startContinueDrivingTimer replaces both
     * together and stopContinueDrivingTimer clears both.
     */
    private Timer timer = null;
    private TimerTask updateDriveTimeTask = null;
    /**
     * Vehicle id from the carid intent extra, used for every view model request and as the
     * vehicle_id fallback in save payloads.
     */
    private String deviceID;

    /**
     * Kept so that only one start-driving error dialog is shown at a time.
     */
    private StartDrivingErrorDialog startDrivingErrorDialog;

    /**
     * Which control parameter the last save concerned: 0 to 3 select a single parameter and -1
     * means a full save. onSaveParamResult reads it to choose how to commit the snapshot, and only
     * the latest save is remembered, so a second save before the first result replaces it.
     */
    private int lastSavedControlParamType = -1;
    /**
     * Selects which guide line image changeGuideLine shows.
     */
    private int userType = 1;

    /** 主线程 Handler：行驶计时与 UDP 离线兜底 */
    private final Handler countDriveTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * Elapsed drive time in milliseconds, advanced by 1000 on each tick of the counter runnable.
     */
    private long countDriveTime = 0;

    /**
     * Keeps the surface logging callbacks from being added twice when initHzVideo runs again.
     */
    private boolean cameraSurfaceCallbacksRegistered = false;
    /**
     * Set once the exit starts and never cleared in this activity, so joystick touches after that
     * only write zero to the axes.
     */
    private boolean exitControlBlocked = false;

    /** 是否曾经在线过 */
    private boolean hasBeenOnline = false;
    /** 是否已经发生过 在线→离线 */
    private boolean hasGoneOffline = false;

    /**
     * False while the front camera fills the screen and the rear sits in the small window; true
     * after a swap. The clarity level of each stream, the PIP styling, audio routing and the web
     * session's resolution all follow this flag.
     */
    private boolean isChangeViewLocation = false;


    /**
     * UDP 10 秒未收到包 → 视为离线
     */
    private static final long UDP_OFFLINE_TIMEOUT_MS = 10_000L;
    /**
     * Posted on the main handler by resetUdpOfflineWatch; if it is not pushed back within
     * UDP_OFFLINE_TIMEOUT_MS, it marks the car offline.
     */
    private final Runnable udpOfflineRunnable = this::onConnectionLost;

    /**
     * 当前车辆连接状态
     */
    private boolean carConnected = false;


    /**
     * The large view opens at the chosen definition level and the small view always at level 0, so
     * the level follows whichever camera is currently large. When swapped, both front and rear
     * URLs must be present; otherwise the front reopens alone when there is no rear URL.
     */
    private void changeVideoDefinition() {
        // Web cameras change resolution inside the session, so the SDK streams below are not
        // touched in web mode.
        if (isWebCameraMode()) {
            applyWebResolutionToManagers();
            return;
        }

        // Without vehicle details there are no camera URLs to reopen.
        if (carInfo == null) {
            return;
        }
        final String rearUrl = carInfo.getRearCamera();
        final String frontUrl = carInfo.getFrontCamera();
        // Swapped layout: the rear camera is on the large view and gets the chosen level, while
        // the front in the small view gets level 0.
        if (isChangeViewLocation) {
            if (btService != null && !TextUtils.isEmpty(rearUrl) && !TextUtils.isEmpty(frontUrl)) {
                int level = VideoDefinitionHelper.apiToSdkLevel(CarConstant.videoDefinition);
                // Each OpenCamera runs on its own thread because connecting blocks; channel 1 is
                // the rear on sfTwo and channel 0 the front on sfHolder, as in
                // startSelfDevelopedCameras.
                new Thread(new OpenCamera(btService, drivePageBinding.sfTwo, rearUrl, level, 1)).start();
                new Thread(new OpenCamera(btService, drivePageBinding.sfHolder, frontUrl, 0, 0)).start();
            }
        } else {
            // Normal layout: the rear is reopened only when it has a URL, and the front gets the
            // chosen level. Example: with a rear URL set, the rear reopens at level 0 on sfTwo and
            // the front at the mapped level on sfHolder.
            if (btService != null && !TextUtils.isEmpty(frontUrl)) {
                if (!TextUtils.isEmpty(rearUrl)) {
                    new Thread(new OpenCamera(btService, drivePageBinding.sfTwo, rearUrl, 0, 1)).start();
                }
                int level = VideoDefinitionHelper.apiToSdkLevel(CarConstant.videoDefinition);
                new Thread(new OpenCamera(btService, drivePageBinding.sfHolder, frontUrl, level, 0)).start();
            }
        }
    }

    /**
     * Starts the page without a details JSON; onCreate then finds the extra empty and loads the
     * details through the view model.
     */
    public static void jumpDrivingPageActivity(Context context, String carId) {
        jumpDrivingPageActivity(context, carId, null);
    }

    private void personalParamEdit(HashMap<String, Object> requestNameMap) {
        personalParamEdit(requestNameMap, -1);
    }

    /**
     * Records which parameter this save concerns before the request starts, so the result observer
     * commits the matching snapshot.
     */
    private void personalParamEdit(HashMap<String, Object> requestNameMap, int saveControlParamTypeForToast) {
        lastSavedControlParamType = saveControlParamTypeForToast;
        viewModel.personParamEdit(requestNameMap);
    }

    private HashMap<String, Object> buildVehicleDetailSaveParams(int controlParamType) {
        // Builds the full vehicle detail body for a save request. With no details loaded, it sends
        // only the ids, the four control ranges from CarConstant and the clarity.
        HashMap<String, Object> requestNameMap = new HashMap<>();
        if (carInfo == null) {
            requestNameMap.put("id", deviceID);
            requestNameMap.put("vehicle_id", deviceID);
            requestNameMap.put("direction_center", buildRangePayload(CarConstant.directionMin, CarConstant.directionMax, CarConstant.direction));
            requestNameMap.put("accelerator_center", buildRangePayload(CarConstant.acceleratorMin, CarConstant.acceleratorMax, CarConstant.accelerator));
            requestNameMap.put("direction_dynamics", buildRangePayload(CarConstant.directionDynamicsMin, CarConstant.directionDynamicsMax, CarConstant.directionDynamics));
            requestNameMap.put("accelerator_dynamics", buildRangePayload(CarConstant.acceleratorDynamicsMin, CarConstant.acceleratorDynamicsMax, CarConstant.acceleratorDynamics));
            requestNameMap.put("default_camera_clarity", CarConstant.videoDefinition);
            return requestNameMap;
        }

        // With details loaded, every stored field is copied back, so saving one setting does not
        // blank the others on the server.
        String vehicleId = carInfo.getId();
        requestNameMap.put("id", vehicleId);
        // Falls back to the intent id when the details carry no id; the id key itself may still
        // hold null.
        requestNameMap.put("vehicle_id", vehicleId == null ? deviceID : vehicleId);
        requestNameMap.put("mixed_control", carInfo.getMixedControl());
        requestNameMap.put("change_ui_control", carInfo.getChangeUiControl());
        requestNameMap.put("default_camera_clarity", carInfo.getDefaultCameraClarity());
        requestNameMap.put("video_definition", carInfo.getVideoSelection());
        requestNameMap.put("rear_camera_type", carInfo.getSelectRearCamera());
        // Read through safeOperationMode, so a throwing getter puts null instead of aborting the
        // whole save.
        requestNameMap.put("operation_mode", safeOperationMode());
        requestNameMap.put("vehicle_config_detail", buildVehicleConfigDetailPayloadFromInfo(carInfo.getVehicleConfigDetail()));
        requestNameMap.put("vehicle_name", carInfo.getCarName());
        requestNameMap.put("vehicle_type", carInfo.getCarType());
        requestNameMap.put("vehicle_image", carInfo.getMainImg());
        requestNameMap.put("vehicle_battery", carInfo.getVehicleBattery());
        requestNameMap.put("battery", carInfo.getBatteryType());
        requestNameMap.put("front_camera", carInfo.getFrontCamera());
        requestNameMap.put("rear_camera", carInfo.getRearCamera());
        requestNameMap.put("transmitter_id", carInfo.getTransmitterId());
        requestNameMap.put("app_transmitter_id", carInfo.getAppTransmitterId());
        requestNameMap.put("receiver_id", carInfo.getReceiverId());
        requestNameMap.put("vehicle_sorting", carInfo.getVehicleSorting());
        requestNameMap.put("top_speed", carInfo.getTopSpeed());
        requestNameMap.put("vehicle_introduction", carInfo.getCharacteristic());
        requestNameMap.put("password", carInfo.getPassword());
        requestNameMap.put("forward_type", carInfo.getForwardType());

        // For types 0 to 3, only the edited parameter takes the live CarConstant value, and the
        // other three keep the carInfo values last loaded from the server. Example: type 1 sends
        // CarConstant.accelerator but carInfo's direction and both dynamics. Any other type, such
        // as -1, sends all four live values.
        boolean isControlSaved = controlParamType >= 0 && controlParamType <= 3;
        int direction = isControlSaved && controlParamType != 0 ? carInfo.getDirection() : CarConstant.direction;
        int accelerator = isControlSaved && controlParamType != 1 ? carInfo.getAccelerator() : CarConstant.accelerator;
        int directionDynamics = isControlSaved && controlParamType != 2 ? carInfo.getDirectionDynamics() : CarConstant.directionDynamics;
        int acceleratorDynamics = isControlSaved && controlParamType != 3 ? carInfo.getAcceleratorDynamics() : CarConstant.acceleratorDynamics;

        // Each value is clamped into its CarConstant range by buildRangePayload before it is sent.
        requestNameMap.put("direction_center", buildRangePayload(CarConstant.directionMin, CarConstant.directionMax, direction));
        requestNameMap.put("accelerator_center", buildRangePayload(CarConstant.acceleratorMin, CarConstant.acceleratorMax, accelerator));
        requestNameMap.put("direction_dynamics", buildRangePayload(CarConstant.directionDynamicsMin, CarConstant.directionDynamicsMax, directionDynamics));
        requestNameMap.put("accelerator_dynamics", buildRangePayload(CarConstant.acceleratorDynamicsMin, CarConstant.acceleratorDynamicsMax, acceleratorDynamics));
        return requestNameMap;
    }

    private HashMap<String, Object> buildVehicleConfigDetailPayloadFromInfo(CarInfoBean.InfoDTO.VehicleConfigDetail detail) {
        // ch1 and ch2 keep their stored current values; ch3 to ch8 take their open and close
        // current values from the CarConstant channel settings, clamped to the stored range. A
        // null detail gives zero ranges for every channel.
        HashMap<String, Object> vehicleConfigDetail = new HashMap<>();
        vehicleConfigDetail.put("ch1", buildChannelPayloadFromDetail(detail == null ? null : detail.getChOne(), null, null));
        vehicleConfigDetail.put("ch2", buildChannelPayloadFromDetail(detail == null ? null : detail.getChTwo(), null, null));
        vehicleConfigDetail.put("ch3", buildChannelPayloadFromDetail(detail == null ? null : detail.getChThree(), CarConstant.ch3OpenVal, CarConstant.ch3CloseVal));
        vehicleConfigDetail.put("ch4", buildChannelPayloadFromDetail(detail == null ? null : detail.getChFour(), CarConstant.ch4OpenVal, CarConstant.ch4CloseVal));
        vehicleConfigDetail.put("ch5", buildChannelPayloadFromDetail(detail == null ? null : detail.getChFive(), CarConstant.ch5OpenVal, CarConstant.ch5CloseVal));
        vehicleConfigDetail.put("ch6", buildChannelPayloadFromDetail(detail == null ? null : detail.getChSix(), CarConstant.ch6OpenVal, CarConstant.ch6CloseVal));
        vehicleConfigDetail.put("ch7", buildChannelPayloadFromDetail(detail == null ? null : detail.getChSeven(), CarConstant.ch7OpenVal, CarConstant.ch7CloseVal));
        vehicleConfigDetail.put("ch8", buildChannelPayloadFromDetail(detail == null ? null : detail.getChEight(), CarConstant.ch8OpenVal, CarConstant.ch8CloseVal));
        return vehicleConfigDetail;
    }

    private HashMap<String, Object> buildChannelPayloadFromDetail(CarInfoBean.InfoDTO.ChannelDetail detail,
                                                                  Integer defaultOpenValue,
                                                                  Integer defaultCloseValue) {
        HashMap<String, Object> channel = new HashMap<>();
        // open_value and close_value may be overridden by the given defaults, while center_value
        // always comes straight from the detail.
        channel.put("open_value", buildValueRangePayload(detail == null ? null : detail.getOpenValue(), defaultOpenValue));
        channel.put("close_value", buildValueRangePayload(detail == null ? null : detail.getCloseValue(), defaultCloseValue));
        channel.put("center_value", buildValueRangePayload(detail == null ? null : detail.getCenterValue()));
        return channel;
    }

    /**
     * Clamps a value into a range for the save payload: the max is raised to the min when they are
     * reversed, then current is limited to [min, max]. Example: min 1000, max 2000, current 2500
     * gives current 2000; min 1500, max 1200, current 900 gives max 1500 and current 1500.
     */
    static HashMap<String, Integer> buildRangePayload(int miniValue, int maxValue, int currentValue) {
        int safeMax = Math.max(miniValue, maxValue);
        int safeCurrent = Math.max(miniValue, Math.min(currentValue, safeMax));
        HashMap<String, Integer> payload = new HashMap<>();
        payload.put("mini_value", miniValue);
        payload.put("max_value", safeMax);
        payload.put("current_value", safeCurrent);
        return payload;
    }

    /**
     * Turns a stored range into a payload and fills in missing parts: a null min becomes 0, a null
     * max or current becomes the min, and a null range gives 0, 0, 0. Example: min 1000, max null,
     * current 1200 gives max 1000 and, after clamping, current 1000.
     */
    private HashMap<String, Integer> buildValueRangePayload(CarInfoBean.InfoDTO.ValueRange range) {
        int miniValue = 0;
        int maxValue = 0;
        int currentValue = 0;
        if (range != null) {
            miniValue = range.getMiniValue() == null ? 0 : range.getMiniValue();
            maxValue = range.getMaxValue() == null ? miniValue : range.getMaxValue();
            currentValue = range.getCurrentValue() == null ? miniValue : range.getCurrentValue();
        }
        int safeMaxValue = Math.max(miniValue, maxValue);
        int safeCurrentValue = Math.max(miniValue, Math.min(currentValue, safeMaxValue));
        HashMap<String, Integer> payload = new HashMap<>();
        payload.put("mini_value", miniValue);
        payload.put("max_value", safeMaxValue);
        payload.put("current_value", safeCurrentValue);
        return payload;
    }

    /**
     * Builds the same payload, but a non-null fallback replaces the current value after being
     * clamped to the computed range. Example: range 1000 to 2000 with fallback 2300 stores 2000; a
     * null fallback keeps the stored current value.
     */
    private HashMap<String, Integer> buildValueRangePayload(CarInfoBean.InfoDTO.ValueRange range, Integer fallbackValue) {
        HashMap<String, Integer> payload = buildValueRangePayload(range);
        if (fallbackValue != null) {
            // The one-argument overload has just put both keys, so these null checks only guard
            // the unboxing.
            int miniValue = payload.get("mini_value") == null ? 0 : payload.get("mini_value");
            int maxValue = payload.get("max_value") == null ? miniValue : payload.get("max_value");
            int safeCurrentValue = Math.max(miniValue, Math.min(fallbackValue, maxValue));
            payload.put("current_value", safeCurrentValue);
        }
        return payload;
    }

    /**
     * Returns null when the getter throws, including when carInfo is null, so the save map still
     * gets built.
     */
    private Object safeOperationMode() {
        try {
            return carInfo.getOperationSelection();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Handles a clarity change from the settings dialog. The constant and carInfo are updated
     * first, so the reopened streams and the save payload both use the new level. Types 1 to 4 get
     * a label; any other type shows the toast with an empty label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVideoDefinition(ChangeVideoDefinitionEvent event) {
        CarConstant.videoDefinition = event.getType();
        if (carInfo != null) {
            carInfo.setVideoDefinition(CarConstant.videoDefinition);
            carInfo.setDefaultCameraClarity(CarConstant.videoDefinition);
        }

        String previewStr = "";
        switch (event.getType()) {
            case 1:
                previewStr = "户外";
                break;
            case 2:
                previewStr = "超清";
                break;
            case 3:
                previewStr = "高清";
                break;
            case 4:
                previewStr = "标清";
                break;
        }
        ToastUtils.showToast(DrivingPageActivity.this, "视频清晰度：" + previewStr);
        changeVideoDefinition();
        // Saved as a full save (-1). The explicit put makes the key carry the new level whichever
        // branch the builder took.
        HashMap<String, Object> requestNameMap = buildVehicleDetailSaveParams(-1);
        requestNameMap.put("default_camera_clarity", CarConstant.videoDefinition);
        personalParamEdit(requestNameMap);
    }


    /**
     * Accepts loaded vehicle details and starts the driving session. A null value only shows a
     * toast, so no timers, cameras or drive start report happen in that case.
     */
    private void applyCarInfo(CarInfoBean.InfoDTO data) {
        if (data == null) {
            ToastUtils.showToast(DrivingPageActivity.this, "获取车辆信息失败，请检查网络");
            return;
        }
        Log.w("[车辆中位值]", "默认 油门中位值 >>>  " + CarConstant.accelerator);
        Log.w("[车辆中位值]", "默认 方向中位值 >>>  " + CarConstant.direction);
        // Records the current vehicle id on CarConstant, using an empty string when the intent
        // carried none, then loads its default values from the data.
        CarConstant.currentVehicleId = deviceID == null ? "" : deviceID;
        CarConstant.setDevalueValue(data);
        // carInfo is set before the calls below because initCream, isWebCameraMode and the timers
        // all read it.
        carInfo = data;
        Log.i("DrivingCameraTrace", "applyCarInfo: deviceID=" + deviceID
                + " cameraType=" + data.getCameraType()
                + " frontFirm=" + data.getFrontCameraFirm()
                + " rearFirm=" + data.getRearCameraFirm()
                + " hasFront=" + !TextUtils.isEmpty(data.getFrontCamera())
                + " hasRear=" + !TextUtils.isEmpty(data.getRearCamera())
                + " selectRearApi=" + data.getSelectRearCamera());
        webTrace("applyCarInfo", "camera_type=" + data.getCameraType() + " (1=Web 2=自研) deviceID=" + deviceID);
        // Reports the drive start with status "1"; the 30-second timer reports "2" and finishDrive
        // reports "3".
        viewModel.startDriveing(carInfo.getAppTransmitterId(), carInfo.getReceiverId(), "1", deviceID);

        // onCzReady observes the binding result and, on true, chooses UDP or HTTP control in
        // applyConnectionMode.
        viewModel.changeBinding(deviceID, data.getIsBinding());
        startContinueDrivingTimer();
        startDriveTimeCounterIfNeeded();
        // Called on the main thread, so initCream runs at once, after the timers
        // have started.
        runOnUiThread(this::initCream);
        // Lets the channel UI refresh from the new CarConstant values.
        EventBus.getDefault().post(new RefreshChannelUiEvent());
    }

    private static final int REQ_WEB_CAMERA_PERM = 1002;

    /** Web 摄像头会话 */
    private DrivingWebCameraSession webCameraSession;



    private boolean isWebCameraMode() {
        return DrivingWebCameraSession.isWebCameraMode(carInfo);
    }

    /**
     * Lays out the video views for the loaded vehicle and starts streaming. It needs
     * webCameraSession, which onCreate creates before any details can arrive, and it returns early
     * without carInfo.
     */
    void initCream() {
        if (carInfo == null) {
            return;
        }
        Log.i(isWebCameraMode() ? TAG_WEB_RTC_CAMERA : TAG_CAMERA_TRACE,
                "initCream: enter isWebMode=" + isWebCameraMode()
                        + " sfHolderVis=" + drivePageBinding.sfHolder.getVisibility()
                        + " sfTwoVis=" + drivePageBinding.sfTwo.getVisibility());
        // The session gets the details, the swap state provider and both containers before
        // initHzVideo starts any login.
        webCameraSession.setCarInfo(carInfo);
        webCameraSession.setUseCarLinearConstantForResolution(false);

        webCameraSession.setPipViewSwapStateProvider(this::isViewLocationChanged);

        webCameraSession.attachVideoContainers(drivePageBinding.rlBigVideo, drivePageBinding.rlSmallVideo);

        // Web video renders into the containers, so both SDK surfaces are hidden; otherwise the
        // front surface is shown and the rear surface's visibility is decided below.
        if (isWebCameraMode()) {
            drivePageBinding.sfHolder.setVisibility(View.GONE);
            drivePageBinding.sfTwo.setVisibility(View.GONE);
        } else {
            drivePageBinding.sfHolder.setVisibility(View.VISIBLE);
        }

        // Whether a rear view is wanted depends on both the details and the rear type chosen in
        // CarConstant.selectRearCamera.
        boolean hasSelectRear = DrivePipLayout.shouldLoadRearCamera(carInfo, CarConstant.selectRearCamera);
        if (hasSelectRear) {
            if (!isWebCameraMode()) {
                drivePageBinding.sfTwo.setVisibility(View.VISIBLE);
            }
            changeSmallCreamLocation();
        } else {
            if (!isWebCameraMode()) {
                drivePageBinding.sfTwo.setVisibility(View.GONE);
            }
        }

        // Started after the surfaces have their final visibility, because the SDK streams render
        // onto them.
        initHzVideo();
        if (hasSelectRear) {
            // The small window gets its edge margins for the chosen rear type before it becomes
            // visible.
            RelativeLayout.LayoutParams pipLp =
                    (RelativeLayout.LayoutParams) drivePageBinding.rlSmallVideo.getLayoutParams();
            DrivePipLayout.applyPipWindowEdgeMargins(this, pipLp, CarConstant.selectRearCamera);
            drivePageBinding.rlSmallVideo.setLayoutParams(pipLp);
            drivePageBinding.rlSmallVideo.setVisibility(View.VISIBLE);
        } else {
            drivePageBinding.rlSmallVideo.setVisibility(View.GONE);
        }

        // In both modes the large surface ignores clicks and a click on sfTwo swaps the views;
        // only the handler method differs.
        if (isWebCameraMode()) {
            drivePageBinding.sfHolder.setOnClickListener(null);
            drivePageBinding.sfTwo.setOnClickListener(this::onPipClickSwitch);
        } else {
            drivePageBinding.sfHolder.setOnClickListener(null);
            drivePageBinding.sfTwo.setOnClickListener(this::onRearClick);
        }
        // Styles are applied after the small container's visibility is set, because the PIP frame
        // only goes on a visible small view.
        syncDriveVideoPipStylesFromState();
        if (isWebCameraMode()) {
            webTrace("initCream", "camera_type=1 rlSmallVideo VIS=" + drivePageBinding.rlSmallVideo.getVisibility()
                    + " selectRearApi=" + (carInfo != null ? carInfo.getSelectRearCamera() : -1));
        }
    }

    /** The large view's clicks do nothing. */
    public static void ignoreViewClick(View v) {
    }

    public static void ignoreViewClickAlt(View v) {
    }

    void onPipClickSwitch(View v) {
        changeViewLocation();
    }

    void onRearClick(View v) {
        changeViewLocation();
    }

    void onCameraClick(View v) {
        changeViewLocation();
    }

    void onSmallVideoClick(View v) {
        changeViewLocation();
    }

    /**
     * Applies a channel reset result to CarConstant and refreshes the channel UI; a null result or
     * one with no detail is ignored. It is static so it can be passed to the observer as a method
     * reference.
     */
    public static void applyChannelReset(ChannelResetResult result) {
        if (result != null && result.getDetail() != null) {
            CarConstant.applyChannelResetDetail(result.getType(), result.getDetail());
            EventBus.getDefault().post(new RefreshChannelUiEvent());
        }
    }

    /**
     * Passes the chosen clarity and the current swap state to the web session; does nothing before
     * the session exists.
     */
    private void applyWebResolutionToManagers() {
        if (webCameraSession != null) {
            webCameraSession.applyResolutionWithPipRule(CarConstant.videoDefinition, isChangeViewLocation);
        }
    }

    /**
     * Supplied to the web session in initCream, so the session reads the swap state at call time.
     */
    boolean isViewLocationChanged() {
        return isChangeViewLocation;
    }

    private void setWebCameraViewsBackgroundBlack() {
    }

    /**
     * Builds the screen and wires the view model. Order matters: the session and view model exist
     * before applyCarInfo may run, EventBus is registered before applyCarInfo posts, and the
     * joystick controller exists before initView attaches listeners to it.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features and flags are set before setContentView so they apply to the first
        // layout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window starts secure; applyLightStatusBar clears the flag only when the fetched
        // screenshot policy allows it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(this, false);
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(getWindow(), false);
        com.blankj.utilcode.util.BarUtils.transparentNavBar(getWindow());

        //设置layout布局
        drivePageBinding = ActivityDrivePageBinding.inflate(getLayoutInflater());
        setContentView(drivePageBinding.getRoot());
        StatusBarUtil.setFullScreen(this);
        webCameraSession = new DrivingWebCameraSession(DrivingPageActivity.this,
                REQ_WEB_CAMERA_PERM, "DrivingPage.");
        viewModel = new ViewModelProvider(DrivingPageActivity.this).get(DrivingPageViewModel.class);
        // Shows the offline state at start. carConnected is already false, so no transition logic
        // runs.
        updateCarConnectionState(false);
        viewModel.getScreenshotCaptureAllowed().observe(this, this::applyLightStatusBar);
        viewModel.fetchScreenshotPolicy();
        drivePageBinding.tvTimePast.setText(DateUtil.formatHHmmssTime(0L));


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isTalk = false;
        isSound = false;

        // The power icon starts the guarded exit flow instead of finishing directly.
        drivePageBinding.ivDrivePower.setOnClickListener(v -> exitDrivingPage());

        // The controller starts hidden; applyConnectionMode shows it only on the UDP path.
        mDriveControl = new DefaultController(this, (RelativeLayout) findViewById(R.id.base_drive_control), 1, 1);
        mDriveControl.createViews();
        mDriveControl.setPadStyle(PadStyle.FLOATING);
        mDriveControl.showViews(false);

        initView();
        initListener();


        deviceID = getIntent().getStringExtra("carid");
        String carInfoJson = getIntent().getStringExtra("carInfoJson");

        // Details passed in the intent are used at once; JSON that fails to parse falls back to
        // loading the details by id.
        if (!TextUtils.isEmpty(carInfoJson)) {
            try {
                CarInfoBean.InfoDTO initialCarInfo = new Gson()
                        .fromJson(carInfoJson, CarInfoBean.InfoDTO.class);
                applyCarInfo(initialCarInfo);
            } catch (Exception ignored) {
                viewModel.getInfoByCarId(deviceID);
            }
        } else {
            viewModel.getInfoByCarId(deviceID);
        }

        drivePageBinding.rlMicWrap.setOnTouchListener(this::onTalkTouch);
        drivePageBinding.ivDriveControlVolume.setOnClickListener(this::onVolumeClick);


        // Observers registered after applyCarInfo still receive the latest LiveData value once the
        // activity is started.
        viewModel.getChangeBind().observe(DrivingPageActivity.this, this::onCzReady);

        viewModel.getOnlookerCarInfo().observe(DrivingPageActivity.this, this::onOnlookerData);
        viewModel.getCarInfo().observe(DrivingPageActivity.this, this::updateCarInfo);
        viewModel.getUpdateDriveTimeResult().observe(this, this::onExitConfirmed);
        viewModel.getStartDrivingError().observe(this, this::showDrivingError);
        viewModel.getSaveControlParam().observe(this, this::onSaveParamResult);
        viewModel.getChannelReset().observe(DrivingPageActivity.this, this::onRestoreDefault);
        viewModel.getChannelResetDetail().observe(DrivingPageActivity.this, DrivingPageActivity::applyChannelReset);

        // Reads the tenant id from the SPUtils store only for logging.
        final String tenant_id = com.blankj.utilcode.util.SPUtils.getInstance("").getString("tenant_id", "");
        Log.e("tenant_id", tenant_id);

        final String name = getClass().getName();
        Log.w(TAG, "onCreate: >>>>>" + name);
        final String simpleName = getClass().getSimpleName();
        Log.w(TAG, "onCreate: >>>>>" + simpleName);
        final String simpleName1 = DrivingPageActivity.class.getSimpleName();
        Log.w(TAG, "onCreate: >>>>>" + simpleName1);
    }


    // 初始化视频
    private void initHzVideo() {
        // Surface callbacks are registered once, for logging, in both modes.
        registerCameraSurfaceCallbacksIfNeeded();

        // Web mode hands streaming to the session and only shows the audio icons.
        if (isWebCameraMode()) {
            Log.i(TAG_WEB_RTC_CAMERA, "initHzVideo: web mode, skip self-developed");
            webCameraSession.beginLoginIfReady();
            drivePageBinding.ivDriveControlVolume.setVisibility(View.VISIBLE);
            drivePageBinding.ivDriveControlMicOn.setVisibility(View.VISIBLE);
            return;
        }

        // SDK setup runs on a worker thread because starting the service and cameras can block;
        // the audio icons below are shown on the main thread without waiting for it.
        new Thread() {
            @Override
            public void run() {
                Log.w(TAG, "run: 自研摄像头 hzCameraTask>>>>> ");
                Log.i("DrivingCameraTrace", "initHzVideoThread: start thread=" + Thread.currentThread().getName()
                        + " frontSurfaceValid=" + drivePageBinding.sfHolder.getHolder().getSurface().isValid()
                        + " rearSurfaceValid=" + drivePageBinding.sfTwo.getHolder().getSurface().isValid()
                        + " frontSize=" + drivePageBinding.sfHolder.getWidth() + "x" + drivePageBinding.sfHolder.getHeight()
                        + " rearSize=" + drivePageBinding.sfTwo.getWidth() + "x" + drivePageBinding.sfTwo.getHeight());
                drivePageBinding.sfHolder.setBackgroundColor(0);
                drivePageBinding.sfTwo.setBackgroundColor(0);

                // The service is fetched only once. Later calls skip setup, and cameras are
                // reopened elsewhere, for example by changeText or changeVideoDefinition.
                if (btService == null) {
                    App app = App.instance;
                    btService = app.getBtService();
                    // Orientation is set for channel 0 (front) and channel 1 (rear) before the
                    // cameras start.
                    btService.setOrientationPortait(false, 0);
                    btService.setOrientationPortait(false, 1);
                    // A startTc failure is logged and the cameras are still started.
                    try {
                        btService.startTc();
                        Log.i("DrivingCameraTrace", "initHzVideoThread: startTc success");
                    } catch (Exception e) {
                        Log.w(TAG, "run: 自研摄像头 startTc ERROR>>>>> " + e);
                        Log.e("DrivingCameraTrace", "initHzVideoThread: startTc failed " + e.getMessage(), e);
                    }
                    startSelfDevelopedCameras(btService);
                    Log.i("DrivingCameraTrace", "initHzVideoThread: toggleSoundAPP result=" + btService.toggleSoundAPP());
                } else {
                    Log.i("DrivingCameraTrace", "initHzVideoThread: skip startTc because btService already exists");
                }
                Log.w(TAG, "run: 自研摄像头 hzCameraTask>>>>> ");
                drivePageBinding.sfHolder.setBackgroundColor(0);
                drivePageBinding.sfTwo.setBackgroundColor(0);
                // This second block checks the same field, so it does nothing once the first block
                // has assigned a service.
                if (btService == null) {
                    App app = App.instance;
                    btService = app.getBtService();
                    btService.setOrientationPortait(false, 0);
                    btService.setOrientationPortait(false, 1);
                    try {
                        btService.startTc();
                    } catch (Exception e) {
                        Log.w(TAG, "run: 自研摄像头 startTc ERROR>>>>> " + e);
                    }
                    startSelfDevelopedCameras(btService);
                    btService.toggleSoundAPP();
                }
            }
        }.start();

        drivePageBinding.ivDriveControlVolume.setVisibility(View.VISIBLE);
        drivePageBinding.ivDriveControlMicOn.setVisibility(View.VISIBLE);

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("DrivingCameraTrace", "lifecycle: onResume orientation=" + getResources().getConfiguration().orientation
                + " frontSurfaceValid=" + drivePageBinding.sfHolder.getHolder().getSurface().isValid()
                + " rearSurfaceValid=" + drivePageBinding.sfTwo.getHolder().getSurface().isValid());
    }


    // 初始化控件与坐标点
    @SuppressLint("SetTextI18n")
    private void initView() {
        // Telemetry texts start at zero until onOnlookerData or UDP data arrive.
        drivePageBinding.tvDriveSpeed.setText("0km/h");
        drivePageBinding.tvCarVolt.setText("");
        drivePageBinding.tvCarBattery.setText("0%");

        // The right stick drives the X axis (direction) and the left stick the Y axis (throttle)
        // through CarConstant, which UdpUtils reads when it sends.
        mDriveControl.setRightTouchViewListener(new JoystickTouchViewListener() {
            @Override public void onReset() {
                Log.d(TAG, "onReset: [方向]");
            }

            @Override public void onActionDown() {
                Log.d(TAG, "onActionDown: [方向]");
            }

            @Override public void onActionUp() {
                Log.d(TAG, "onActionUp: [方向]");
                // Releasing the stick returns its axis to neutral.
                CarConstant.setMoveX(0);
            }

            @Override public void onTouch(float pctX, float pctY) {
                if (exitControlBlocked) {
                    CarConstant.setMoveX(0);
                    return;
                }
                // Steering hides the cruise panel, and each touch makes sure the UDP send task is
                // running.
                drivePageBinding.llConstSpeed.setVisibility(View.GONE);
                UdpUtils.getUdpUtils().initSendCMDTask();
                CarConstant.setMoveX(pctX);
            }


        });

        mDriveControl.setLeftTouchViewListener(new JoystickTouchViewListener() {

            @Override public void onReset() {
                Log.d(TAG, "onReset: [前进]");
            }

            @Override public void onActionDown() {
                Log.d(TAG, "onActionDown: [前进]");
            }

            @Override public void onActionUp() {
                Log.d(TAG, "onActionUp: [前进]");
                CarConstant.setMoveY(0);
            }

            @Override public void onTouch(float pctX, float pctY) {
                if (exitControlBlocked) {
                    CarConstant.setMoveY(0);
                    return;
                }
                // Unchecking cruise first runs onConstSpeedToggled, which zeroes Y; the stick
                // value set afterwards then wins.
                drivePageBinding.btnConstSpeed.setChecked(false);
                UdpUtils.getUdpUtils().initSendCMDTask();
                CarConstant.setMoveY(pctY);
            }


        });


    }

    /** 退出时锁定操控并复位方向、油门与通道状态 */
    private void blockDrivingControlForExit() {
        // Runs only once; later exit attempts skip straight past it.
        if (exitControlBlocked) {
            return;
        }
        exitControlBlocked = true;
        // Hiding and disabling the pads stops new touches, and the zeroed axes and closed channels
        // make the next commands neutral.
        if (mDriveControl != null) {
            mDriveControl.setControlEnabled(false);
            mDriveControl.showViews(false);
        }
        CarConstant.isConstSpeed = false;
        CarConstant.setMoveX(0f);
        CarConstant.setMoveY(0f);
        CarConstant.isCH3Open = false;
        CarConstant.isCH4Open = false;
        CarConstant.isCH5Open = false;
        CarConstant.isCH6Open = false;
        CarConstant.isCH7Open = false;
        CarConstant.isCH8Open = false;
    }

    void exitDrivingPage() {
        // Exit order: lock the controls, start the neutral period, make sure the send task runs so
        // neutral values go out, then ask DrivingExitHelper to confirm, which calls finishExit.
        blockDrivingControlForExit();
        DrivingUdpEntryGuard.startExitNeutralPeriod();
        UdpUtils.getUdpUtils().initSendCMDTask();
        DrivingExitHelper.requestExit(this,
                this::finishExit);
    }

    void onExitConfirmed(Boolean success) {
        // A false result from the drive time update repeats the exit; a true result is left to the
        // exit flow already running.
        if (!success) {
            exitDrivingPage();
        }
    }

    void finishExit() {
        // Final step of the exit flow; onDestroy runs most of this cleanup again after finish.
        DrivingUdpEntryGuard.clear();
        UdpUtils.getUdpUtils().closCarCMD();
        closeHzCamera();
        finish();
    }

    private void initListener() {
        // 定速
        drivePageBinding.btnConstSpeed.setOnCheckedChangeListener(this::onConstSpeedToggled);

        drivePageBinding.rgConstSpeedLevel.setOnCheckedChangeListener(this::onConstSpeedLevelChanged);

        // Slider progress 0 to 100 maps to Y 0.00 to 1.00. Example: progress 37 gives 0.37,
        // rounded half up to two places.
        drivePageBinding.seekbarConstSpeed.setMax(100);
        drivePageBinding.seekbarConstSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 滑杆

                CarConstant.isConstSpeed = true;
                // Commands are pushed through UDP only when the binding type is 4, the same check
                // applyConnectionMode uses to choose UDP.
                if (carInfo != null && 4 == carInfo.getIsBinding()) {
                    UdpUtils.getUdpUtils().initSendCMDTask();
                }

                Log.d("[定速]", "滑杆: >>>" + progress);


                drivePageBinding.tvConstSpeedVal.setText(String.valueOf(progress));
                CarConstant.setMoveY(new BigDecimal(String.valueOf(progress)).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP).floatValue());
            }
        });

        // 通道开关
        drivePageBinding.btnCh3.setOnCheckedChangeListener(this::onCh3Toggled);
        drivePageBinding.btnCh4.setOnCheckedChangeListener(this::onCh4Toggled);
        drivePageBinding.btnCh5.setOnCheckedChangeListener(this::onCh5Toggled);
        drivePageBinding.btnCh6.setOnCheckedChangeListener(this::onCh6Toggled);
        drivePageBinding.btnCh7.setOnCheckedChangeListener(this::onCh7Toggled);
        drivePageBinding.btnCh8.setOnCheckedChangeListener(this::onCh8Toggled);

        // 设置按钮
        drivePageBinding.ivDriveSetting.setOnClickListener(this::onSettingClick);


    }

    void onConstSpeedToggled(CompoundButton buttonView, boolean isChecked) {
        // Hiding cruise also ends it and returns the throttle to neutral; checking the button only
        // shows the panel.
        drivePageBinding.llConstSpeed.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (!isChecked) {
            CarConstant.isConstSpeed = false;
            CarConstant.setMoveY(0);
        }
    }

    void onConstSpeedLevelChanged(RadioGroup group, int checkedId) {
        // Each preset sets a fixed throttle: high 0.6, medium 0.4, low 0.25. Any other id, such as
        // -1 after a clear, still turns cruise on but leaves Y unchanged.
        CarConstant.isConstSpeed = true;
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }


        if (R.id.rbHigh == checkedId) {
            // 点击高速
            Log.d("[定速]", "onCheckedChanged: >>>高速");
            CarConstant.setMoveY(0.6f);
        } else if (R.id.rbMedium == checkedId) {
            // 点击中速
            Log.d("[定速]", "onCheckedChanged: >>>中速");

            CarConstant.setMoveY(0.4f);
        } else if (R.id.rbLow == checkedId) {
            // 点击低速
            Log.d("[定速]", "onCheckedChanged: >>>低速");

            CarConstant.setMoveY(0.25f);
        }
    }

    void onCh3Toggled(CompoundButton buttonView, boolean isChecked) {
        // Channels 3 to 8 are on/off flags on CarConstant; the send task is started only for
        // binding type 4.
        CarConstant.isCH3Open = isChecked;
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    void onCh4Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH4Open = isChecked;
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    void onCh5Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH5Open = isChecked;
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    void onCh6Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH6Open = isChecked;
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    void onCh7Toggled(CompoundButton buttonView, boolean isChecked) {
        CarConstant.isCH7Open = isChecked;
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    void onCh8Toggled( CompoundButton buttonView,   boolean isChecked) {
        CarConstant.isCH8Open = isChecked;
        if (carInfo != null && 4 == carInfo.getIsBinding()) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    void onSettingClick( View v) {
        // A new dialog is made on each click; its changes come back as the EventBus events handled
        // below.
        Log.i(TAG, "onClick: setting click");
        mDialog = new DriveControlSettingDialog();
        mDialog.show(getSupportFragmentManager(), "1");
    }

    void onConnectionLost() {
        // Called by udpOfflineRunnable when nothing has reset the watch within 10 seconds.
        updateCarConnectionState(false);
    }

    private void stopVoiceVolume() {
        // Turning audio off also hides the cruise panel.
        drivePageBinding.llConstSpeed.setVisibility(View.GONE);
        if (isWebCameraMode()) {
            if (webCameraSession != null) {
                webCameraSession.stopWebAudioPlayback(isChangeViewLocation);
            }
            return;
        }
        // The SDK toggle is called once, and once more when that first call returns true;
        // closeHzCamera uses the same pattern.
        if (btService != null && btService.toggleSoundAPP()) {
            Log.w(TAG, "自研摄像头 前置 关闭声音>>>>> ");
            btService.toggleSoundAPP();
        }
    }

    /** Screenshots and screen recording are allowed only when the server says so. */
    void applyLightStatusBar(Boolean isLightStatusBar) {
        // A null policy keeps the window secure.
        if (Boolean.TRUE.equals(isLightStatusBar)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    boolean onTalkTouch( View v,  MotionEvent event) {
        // Push-to-talk: down starts the ripple and the talk, up or cancel stops both. The method
        // returns true for every event, so the view keeps receiving the touch stream until
        // release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                {
                    isTalk = true;
                    drivePageBinding.root.setVisibility(View.VISIBLE);

                    drivePageBinding.root.startRippleAnimation();

                    // 请求录音与修改配置权限

                    List<String> permissionList = new ArrayList<>();

                    // Both audio permissions are checked, and only the missing ones are requested.
                    int modify = checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                    if (modify != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                    }

                    int record = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                    if (record != PackageManager.PERMISSION_GRANTED) {
                        permissionList.add(Manifest.permission.RECORD_AUDIO);
                    }

                    // When a permission is missing, no talk starts here;
                    // onRequestPermissionsResult starts it when code 1000 comes back fully
                    // granted while the button is still held.
                    if (permissionList.isEmpty()) {
                        startVoiceTalk();
                    }else {
                        String[] array = new String[permissionList.size()];
                        permissionList.toArray(array);
                        PermissionChecker.checkPermissions(DrivingPageActivity.this, array);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                {
                    isTalk = false;
                    drivePageBinding.root.stopAnimation();
                    drivePageBinding.root.setVisibility(View.GONE);
                    stopVoiceTalk();
                }
                break;
        }
        Log.i("TAG", "----------------" + event.getAction());
        // The mic icon follows isTalk on every event, including moves.
        drivePageBinding.ivDriveControlMicOn.setImageResource(isTalk ? R.drawable.ic_mic_on_1 : R.drawable.ic_mic_on);
        return true;
    }

    void onVolumeClick(View v) {
        // Each click flips playback, and the icon follows the new state.
        isSound = !isSound;
        if (isSound) {
            // 开启音频
            startVoiceVolume();
        } else {
            // 关闭音频
            stopVoiceVolume();
        }
        drivePageBinding.ivDriveControlVolume.setImageResource(isSound ? R.drawable.ic_volume_on_1 : R.drawable.ic_volume_on);

    }

    private void changeIcon() {
        drivePageBinding.ivDriveControlMicOn.setImageResource(isTalk ? R.drawable.ic_mic_on_1 : R.drawable.ic_mic_on);
        drivePageBinding.ivDriveControlVolume.setImageResource(isSound ? R.drawable.ic_volume_on_1 : R.drawable.ic_volume_on);
    }

    private void startVoiceVolume() {
        drivePageBinding.llConstSpeed.setVisibility(View.GONE);

        // Web playback follows the swap state. SDK sound is turned on only when the front is
        // large, getFrontCameraFirm returns 3 and the first toggle call returns false.
        if (isWebCameraMode()) {
            if (webCameraSession != null) {
                webCameraSession.startWebAudioPlayback(isChangeViewLocation);
            }
            return;
        }
        // carInfo cannot be null here: btService is only assigned from initHzVideo, which runs
        // only after carInfo is set.
        if (!isChangeViewLocation && btService != null && carInfo.getFrontCameraFirm() == 3
                && !btService.toggleSoundAPP()) {
            Log.w(TAG, "自研摄像头 声音开启>>>>> ");
            btService.toggleSoundAPP();
        }
    }

    private void startVoiceTalk() {
        drivePageBinding.llConstSpeed.setVisibility(View.GONE);
        // Starting talk also marks audio as on, so the volume icon shows on during talk.
        isSound = true;

        if (isWebCameraMode()) {
            if (webCameraSession != null) {
                webCameraSession.startWebVoicePtt(isChangeViewLocation);
            }
            drivePageBinding.ivDriveControlVolume.setImageResource(R.drawable.ic_volume_on_1);
            return;
        }
        // SDK talk has the same conditions as SDK audio: front large and getFrontCameraFirm equal
        // to 3.
        if (!isChangeViewLocation && btService != null && carInfo.getFrontCameraFirm() == 3) {
            drivePageBinding.ivDriveControlVolume.setImageResource(R.drawable.ic_volume_on_1);
            boolean speek = btService.toggleSpeek();
            Log.w(TAG, "自研摄像头 对讲状态>>>>> " + speek);
            if (!speek) {
                Log.w(TAG, "自研摄像头 开始对讲>>>>> ");
                btService.toggleSpeek();
            }
        }
    }

    private void stopVoiceTalk() {
        drivePageBinding.llConstSpeed.setVisibility(View.GONE);

        if (isWebCameraMode()) {
            if (webCameraSession != null) {
                webCameraSession.stopWebVoicePtt(isChangeViewLocation);
            }
            return;
        }
        // Stopping runs whenever the service exists, without the firm or swap checks used when
        // starting. The volume icon is reset only when playback is off.
        if (btService != null) {
            if (!isSound) {
                drivePageBinding.ivDriveControlVolume.setImageResource(R.drawable.ic_volume_on);
            }
            boolean speek = btService.toggleSpeek();
            Log.w(TAG, "自研摄像头 对讲状态>>>>> " + speek);
            if (speek) {
                Log.w(TAG, "自研摄像头 关闭对讲>>>>> ");
                btService.toggleSpeek();
            }
        }
    }


    void markEverOnline() {
        // Only after this has been called does a drop to offline set hasGoneOffline, which the
        // reconnect handling depends on.
        hasBeenOnline = true;
    }

    void requestCarOnlookerData() {
        // Runs on the scheduled executor thread every 3 seconds on the HTTP path.
        viewModel.getCarOnlookerData(deviceID);
    }

    private void onCarReconnected() {
        // After a real offline-to-online change, the streams are reopened at the current clarity.
        ToastUtils.showToast(DrivingPageActivity.this, "车辆已重新连接");
        changeVideoDefinition();
    }

    void updateCarInfo(CarInfoBean.InfoDTO data) {
        // The first non-null details run the full applyCarInfo. Later ones, such as the reload
        // after a restore default, only refresh CarConstant and the channel UI. Null is ignored.
        if (data != null && carInfo == null) {
            applyCarInfo(data);
        } else if (data != null) {
            CarConstant.setDevalueValue(data);
            carInfo = data;
            EventBus.getDefault().post(new RefreshChannelUiEvent());
        }
    }

    void onOnlookerData(CarOnlookerData data) {
        // HTTP telemetry: any non-null response marks the car connected, and null marks it
        // offline.
        if (data != null) {
            if (data.getVolt() >= 10) {
                drivePageBinding.tvCarBattery.setTextColor(-1);
            } else {
                drivePageBinding.tvCarBattery.setTextColor(-1);
            }

            // Voltage is shown with one decimal, so 12.34 becomes 12.3v, and the battery percent
            // is derived from it.
            drivePageBinding.tvCarVolt.setText(String.format(Locale.getDefault(), "%.1fv", data.getVolt()));
            Log.d(TAG_BATTERY,
                    "HTTP 围观 volt=" + data.getVolt() + "V -> updateBatteryDisplay");
            updateBatteryDisplay(data.getVolt());

            // The raw speed is divided with half-up rounding. Example: 5400 gives 5 when speedMode
            // is 1 (5400 / 1000 = 5.4) and 2 otherwise (5400 / 3600 = 1.5).
            BigDecimal speed = new BigDecimal(data.getSpeed().intValue());
            if (CarConstant.speedMode == 1) {
                int kmSpeed = speed.divide(new BigDecimal("1000"), 0, RoundingMode.HALF_UP).intValue();
                drivePageBinding.tvDriveSpeed.setText(kmSpeed + "km/h");
            } else {
                int msSpeed = speed.divide(new BigDecimal("3600"), 0, RoundingMode.HALF_UP).intValue();
                drivePageBinding.tvDriveSpeed.setText(msSpeed + "m/s");
            }
            updateCarConnectionState(true);
        } else {
            updateCarConnectionState(false);
        }
    }

    void onCzReady(Boolean isBindSuccess) {
        // On a successful binding, the control mode is applied on the UI thread.
        if (isBindSuccess) {
            initCzType();
            runOnUiThread(this::applyConnectionMode);
        }
    }

    @SuppressLint({"SetTextI18n"})
    private void initCzType() {
    }


    void applyConnectionMode() {
        // Chooses the control transport. Binding type 4 with a non-empty app transmitter id
        // selects UDP: the HTTP poll is cancelled, the joystick is shown on the side set by
        // isOperationReverse, the UDP link opens, the entry neutral period starts and the
        // 10-second offline watch begins. Any other case hides the joystick, closes UDP and polls
        // onlooker data every 3 seconds.
        try {
            Log.i(TAG, "carInfo.getTransmitter() = " + (carInfo == null ? null : carInfo.getTransmitter()));
            if (carInfo != null && 4 == carInfo.getIsBinding() && !Objects.equals(carInfo.getAppTransmitterId(), "")) {
                Log.i(TAG, "更换为APP,开启UDP,关闭HTTP");
                if (cmdTask != null) {
                    cmdTask.cancel(true);
                    cmdTask = null;
                }

                // A zero accelerator or direction value, stored or live, aborts before the
                // joystick is shown, so control never starts with missing center values.
                if (carInfo.getAccelerator() == 0 || carInfo.getDirection() == 0 || CarConstant.accelerator == 0 || CarConstant.direction == 0) {
                    ToastUtils.showToast(DrivingPageActivity.this, "获取车辆信息失败，请检查网络");
                    return;
                }
                mDriveControl.showViews(true);
                mDriveControl.showLocation(CarConstant.isOperationReverse);
                if (carInfo != null &&carInfo.getAppTransmitterId() != "") {
                    UdpUtils udpUtils = UdpUtils.getUdpUtils();
                    Log.w(TAG, "run: >>>>> APP 发射机 >> " + carInfo.getAppTransmitterId());
                    Log.w(TAG, "run: >>>>> APP 接收机 >> " + carInfo.getReceiver());
                    // The app transmitter id must parse as an int.
                    // 收到车端 UDP 包：标记在线并刷新离线兜底、电压、车速与电量
                    udpUtils.init(Integer.parseInt(carInfo.getAppTransmitterId()),
                            new DrivingPageUdpMessageListener(DrivingPageActivity.this),
                            carInfo.getContentUrl(), carInfo.getContentUrlPort());
                    // The entry neutral period is started before the send task begins.
                    DrivingUdpEntryGuard.startEntryNeutralPeriod();
                    udpUtils.initSendCMDTask();
                    // Starts the first 10-second offline deadline right after the link opens.
                    resetUdpOfflineWatch();
                } else {
                    ToastUtils.showToast(DrivingPageActivity.this, "车辆未连接！");
                }
            } else {
                Log.i(TAG, "更换为其他方式,关闭UDP，开启HTTP");
                mDriveControl.showViews(false);
                mDriveControl.showLocation(CarConstant.isOperationReverse);
                stopUdpOfflineWatch();
                UdpUtils udpUtils = UdpUtils.getUdpUtils();
                udpUtils.closCarCMD();
                udpUtils.closeSendCMDTask();

                // The pool is created once and kept, and the poll is scheduled only when no job
                // exists, so repeated calls do not stack jobs.
                if (scheduledExecutor == null) {
                    scheduledExecutor = Executors.newScheduledThreadPool(8);
                }

                if (cmdTask == null) {
                    // The first poll runs at once, then each next one 3000 ms after the previous
                    // one finishes.
                    cmdTask = scheduledExecutor.scheduleWithFixedDelay(
                            this::requestCarOnlookerData,
                            0,
                            3000,
                            TimeUnit.MILLISECONDS);
                }
            }
        } catch (SocketException e) {
            // When the UDP socket cannot open, the joystick stays hidden, and the offline watch
            // still starts, so the state turns offline after 10 seconds.
            e.printStackTrace();
            mDriveControl.showViews(false);
            resetUdpOfflineWatch();
            ToastUtils.showToast(DrivingPageActivity.this, "车辆未连接！");
        }
    }


    @Override
    public void onDestroy() {
        // Battery is flushed and cameras closed before super.onDestroy. The web session is
        // destroyed in both modes, the SDK channels are closed only outside web mode.
        viewModel.flushVehicleBatteryOnExit();

        closeSdkCamerasIfAny();
        if (!isWebCameraMode()) {
            closeHzCamera();
        }

        super.onDestroy();


        // finishDrive reports status "3"; then the exit state, UDP, both timers and the offline
        // watch are stopped, even if finishExit already did part of this.
        finishDrive();
        DrivingUdpEntryGuard.clear();
        DrivingExitHelper.clear();
        stopUdpOfflineWatch();
        UdpUtils.getUdpUtils().closCarCMD();
        UdpUtils.getUdpUtils().closeSendCMDTask();
        stopContinueDrivingTimer();
        stopDriveTimeCounter();

        // cancel(true) also interrupts a poll in progress, and the static field is cleared so a
        // new instance can schedule again.
        if (cmdTask != null) {
            cmdTask.cancel(true);
        }
        cmdTask = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void changeText(View view1, View view2) {
        // Swaps which container fills the screen. When already swapped, it restores the front
        // container to full screen; otherwise the rear container becomes full screen and the front
        // container becomes the small window. The flag is flipped only after the layout changes,
        // so the styles and web resolution below read the new value.
        if (isViewLocationChanged()) {
            Log.w(TAG, "切换位置 复位  >>>>>>>>>");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drivePageBinding.rlBigVideo.getLayoutParams();
            // The full-screen container loses its margins and moves to child index 0, under the
            // small window at index 1.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
            drivePageBinding.rlBigVideo.setLayoutParams(layoutParams);
            bringToIndex(drivePageBinding.rlBigVideo, 0);

            RelativeLayout.LayoutParams smallLp = (RelativeLayout.LayoutParams) drivePageBinding.rlSmallVideo.getLayoutParams();
            smallLp.width = DrivePipLayout.pipWidthPx(this);
            smallLp.height = DrivePipLayout.pipHeightPx(this);
            // Edge margins are applied only for rear types 1 and 2.
            if (CarConstant.selectRearCamera == 1 || CarConstant.selectRearCamera == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, smallLp, CarConstant.selectRearCamera);
            }
            drivePageBinding.rlSmallVideo.setLayoutParams(smallLp);
            bringToIndex(drivePageBinding.rlSmallVideo, 1);

            // SDK streams are reopened so the large view gets the chosen level and the small one
            // level 0; carInfo cannot be null here, because a non-null btService implies it was
            // set.
            if (!isWebCameraMode() && btService != null) {
                // setZOrderMediaOverlay(true) on the small surface places it over the large
                // surface, since SurfaceViews do not follow normal child order.
                drivePageBinding.sfHolder.setZOrderMediaOverlay(false);
                drivePageBinding.sfHolder.setOnClickListener(DrivingPageActivity::ignoreViewClick);
                int level = VideoDefinitionHelper.apiToSdkLevel(CarConstant.videoDefinition);

                if (!TextUtils.isEmpty(carInfo.getFrontCamera())) {
                    new Thread(new OpenCamera(btService, drivePageBinding.sfHolder, carInfo.getFrontCamera(), level, 0)).start();
                }
                drivePageBinding.sfTwo.setZOrderMediaOverlay(true);
                drivePageBinding.sfTwo.setOnClickListener(this::onSmallVideoClick);
                if (DrivePipLayout.hasRearCameraAddress(carInfo)) {
                    new Thread(new OpenCamera(btService, drivePageBinding.sfTwo, carInfo.getRearCamera(), 0, 1)).start();
                }
            }
        } else {
            Log.w(TAG, "切换位置  后置 换 前置 >>>>>>>>>");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drivePageBinding.rlSmallVideo.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
            drivePageBinding.rlSmallVideo.setLayoutParams(layoutParams);
            bringToIndex(drivePageBinding.rlSmallVideo, 0);

            RelativeLayout.LayoutParams bigLp = (RelativeLayout.LayoutParams) drivePageBinding.rlBigVideo.getLayoutParams();
            bigLp.width = DrivePipLayout.pipWidthPx(this);
            bigLp.height = DrivePipLayout.pipHeightPx(this);
            if (CarConstant.selectRearCamera == 1 || CarConstant.selectRearCamera == 2) {
                DrivePipLayout.applyPipWindowEdgeMargins(this, bigLp, CarConstant.selectRearCamera);
            }
            drivePageBinding.rlBigVideo.setLayoutParams(bigLp);
            bringToIndex(drivePageBinding.rlBigVideo, 1);

            if (!isWebCameraMode() && btService != null) {
                // Roles are reversed: the front surface becomes the overlay at level 0, and the
                // rear gets the chosen level.
                drivePageBinding.sfHolder.setZOrderMediaOverlay(true);
                drivePageBinding.sfHolder.setOnClickListener(this::onCameraClick);
                if (!TextUtils.isEmpty(carInfo.getFrontCamera())) {
                    new Thread(new OpenCamera(btService, drivePageBinding.sfHolder, carInfo.getFrontCamera(), 0, 0)).start();
                }
                drivePageBinding.sfTwo.setZOrderMediaOverlay(false);
                drivePageBinding.sfTwo.setOnClickListener(DrivingPageActivity::ignoreViewClickAlt);
                int level = VideoDefinitionHelper.apiToSdkLevel(CarConstant.videoDefinition);
                if (DrivePipLayout.hasRearCameraAddress(carInfo)) {
                    new Thread(new OpenCamera(btService, drivePageBinding.sfTwo, carInfo.getRearCamera(), level, 1)).start();
                }
            }
        }


        isChangeViewLocation = !isChangeViewLocation;
        syncDriveVideoPipStylesFromState();
        if (isWebCameraMode()) {
            applyWebResolutionToManagers();
        }
    }

    private static void webTrace(String stage, String detail) {
        Log.i(TAG_WEB_RTC_CAMERA, "[Activity." + stage + "] " + detail);
    }

    private void applyDriveVideoPipStyle(View container, boolean applyBackground) {
        // Gives a container the rounded PIP frame or removes it. The outline is set only once the
        // view has a size, because a zero-size view has nothing to clip.
        if (container == null) {
            return;
        }
        if (applyBackground) {
            container.setBackgroundResource(R.drawable.bg_drive_video_pip);
            float radius = getResources().getDimension(R.dimen.f10dp);
            container.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    if (width > 0 && height > 0) {
                        outline.setRoundRect(0, 0, width, height, radius);
                    }
                }
            });
            container.setClipToOutline(true);
        } else {
            container.setBackground(null);
            container.setClipToOutline(false);
            container.setOutlineProvider(null);
        }
    }

    private void syncDriveVideoPipStylesFromState() {
        // Whichever container is the small window gets the frame. When not swapped, the small one
        // is framed only while visible, and the full-screen one is not framed.
        if (!isViewLocationChanged()) {
            applyDriveVideoPipStyle(drivePageBinding.rlBigVideo, false);
            boolean smallPipVisible = drivePageBinding.rlSmallVideo.getVisibility() == View.VISIBLE;
            applyDriveVideoPipStyle(drivePageBinding.rlSmallVideo, smallPipVisible);
        } else {
            applyDriveVideoPipStyle(drivePageBinding.rlSmallVideo, false);
            applyDriveVideoPipStyle(drivePageBinding.rlBigVideo, true);
        }
    }

    private void bringToIndex(View view, int index) {
        // Reorders a view inside its parent by removing it and re-adding it at the index; a
        // negative index does nothing. The view must already have a ViewGroup parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (index >= 0) {
            parent.removeView(view);
            parent.addView(view, index);
            parent.requestLayout();
            parent.invalidate();
        }
    }


    private void changeViewLocation() {
        // Single entry point for every swap click.
        changeText(drivePageBinding.sfHolder, drivePageBinding.sfTwo);

    }

    private void closeHzCamera() {
        // In web mode, closing means destroying the session. Otherwise audio is turned off and
        // channels 0 and 1 are closed, each in its own try, so a failure on one still closes the
        // other.
        if (isWebCameraMode()) {
            closeSdkCamerasIfAny();
            return;
        }
        if (btService != null) {
            Log.i("DrivingCameraTrace", "closeHzCamera: begin close cameras");
            if (btService.toggleSoundAPP()) {
                btService.toggleSoundAPP();
            }
            try {
                Log.i("DrivingCameraTrace", "closeHzCamera: CloseCamera(0)=" + btService.CloseCamera(0));
            } catch (Exception e) {
                Log.e("DrivingCameraTrace", "closeHzCamera: CloseCamera(0) error " + e.getMessage(), e);
            }
            try {
                Log.i("DrivingCameraTrace", "closeHzCamera: CloseCamera(1)=" + btService.CloseCamera(1));
            } catch (Exception e) {
                Log.e("DrivingCameraTrace", "closeHzCamera: CloseCamera(1) error " + e.getMessage(), e);
            }
        }
    }

    private void closeSdkCamerasIfAny() {
        // Destroys only the web session; SDK channels are closed by closeHzCamera.
        closeSdkCameraManagersOnly();
    }

    private void closeSdkCameraManagersOnly() {
        if (webCameraSession != null) {
            webCameraSession.destroy();
        }
    }

    private void ensureRearCameraLoadedIfNeeded() {
        // Lets the web session check whether the rear stream needs loading; does nothing before
        // the session exists.
        if (webCameraSession != null) {
            webCameraSession.ensureRearCameraLoadedIfNeeded();
        }
    }

    private void changeSmallCreamLocation() {
        // Reapplies the small container's layout params; its margins change only for rear types 1
        // and 2.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) drivePageBinding.rlSmallVideo.getLayoutParams();
        if (CarConstant.selectRearCamera == 1 || CarConstant.selectRearCamera == 2) {
            DrivePipLayout.applyPipWindowEdgeMargins(this, param, CarConstant.selectRearCamera);
        }
        drivePageBinding.rlSmallVideo.setLayoutParams(param);
    }

    private void changeBigCreamLocation() {
        // Same for the large container, which is the small window after a swap.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) drivePageBinding.rlBigVideo.getLayoutParams();

        if (CarConstant.selectRearCamera == 1 || CarConstant.selectRearCamera == 2) {
            DrivePipLayout.applyPipWindowEdgeMargins(this, param, CarConstant.selectRearCamera);
        }
        drivePageBinding.rlBigVideo.setLayoutParams(param);
    }

    private void saveRearCameraTypeToServer(int pipCameraType) {
        // A full save with the rear camera type replaced by the API value.
        HashMap<String, Object> requestNameMap = buildVehicleDetailSaveParams(-1);
        requestNameMap.put("rear_camera_type", pipCameraType);
        personalParamEdit(requestNameMap);
    }


    void showDrivingError(String msg) {
        // Null errors are ignored; any message shows the dialog, whose action exits the page.
        if (msg != null) {
            showStartDrivingErrorDialog(msg);
        }
    }

    void onSaveParamResult(Boolean success) {
        // On success, a single-parameter save commits only that parameter's snapshot, and -1
        // commits all of them. A failure shows nothing here.
        if (success) {
            if (lastSavedControlParamType >= 0) {
                CarConstant.commitDriveParamServerSnapshot(lastSavedControlParamType);
            } else {
                CarConstant.commitDriveParamServerSnapshot();
            }
            ToastUtils.showToast(DrivingPageActivity.this, "保存成功");
        }
    }

    void onRestoreDefault(Boolean success) {
        if (success) {
            // After a reset the details are reloaded, and they reach updateCarInfo through the car
            // info observer.
            ToastUtils.showToast(DrivingPageActivity.this, "恢复默认成功");
            viewModel.getInfoByCarId(deviceID);
        }
    }

    public static void jumpDrivingPageActivity(Context context, String carId, String carInfoJson) {
        // onCreate reads both extras back under the same keys.
        Intent intent = new Intent(context, DrivingPageActivity.class);
        intent.putExtra("carid", carId);
        intent.putExtra("carInfoJson", carInfoJson);
        context.startActivity(intent);
    }

    private void showStartDrivingErrorDialog(String error) {
        // Skipped while finishing or while a dialog is already showing, so repeated errors do not
        // stack dialogs.
        if (isFinishing()) {
            return;
        }
        if (startDrivingErrorDialog != null && startDrivingErrorDialog.isShowing()) {
            return;
        }
        startDrivingErrorDialog = new StartDrivingErrorDialog(this, error, this::exitDrivingPage);
        startDrivingErrorDialog.show();
    }

    private void finishDrive() {
        // Reports the drive end with status "3" when details exist, and closes channels 3 to 8 on
        // CarConstant.
        if (carInfo != null) {
            viewModel.startDriveing(carInfo.getAppTransmitterId(), carInfo.getReceiverId(), "3", deviceID);
        }

        CarConstant.isCH3Open = false;
        CarConstant.isCH4Open = false;
        CarConstant.isCH5Open = false;
        CarConstant.isCH6Open = false;
        CarConstant.isCH7Open = false;
        CarConstant.isCH8Open = false;
    }


    /** 每 30 秒上报一次持续驾驶状态 */
    private void startContinueDrivingTimer() {
        // Restarting cancels any previous timer first, so only one report job runs; the first
        // report comes 30 seconds after the start.
        stopContinueDrivingTimer();
        timer = new Timer();
        updateDriveTimeTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread and skips while finishing or when no details or id are
                // known.
                if (!isFinishing() && carInfo != null && !TextUtils.isEmpty(deviceID)) {
                    viewModel.startDriveing(carInfo.getAppTransmitterId(), carInfo.getReceiverId(), "2", deviceID);
                }
            }
        };
        try {
            timer.schedule(updateDriveTimeTask, 30000L, 30000L);
        } catch (Exception e) {
        }
    }

    private void stopContinueDrivingTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (updateDriveTimeTask != null) {
            updateDriveTimeTask.cancel();
            updateDriveTimeTask = null;
        }
    }

    private void startDriveTimeCounterIfNeeded() {
        // Only one counter runs at a time; a second call keeps the running count.
        if (countDriveTimeRunnable != null) {
            return;
        }
        countDriveTime = 0;
        drivePageBinding.tvTimePast.setText(DateUtil.formatHHmmssTime(countDriveTime));
        countDriveTimeRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the main handler, so the text can be set directly. Example: after 65
                // ticks countDriveTime is 65000, which DateUtil formats for display.
                countDriveTime += 1000;
                drivePageBinding.tvTimePast.setText(DateUtil.formatHHmmssTime(countDriveTime));
                countDriveTimeHandler.postDelayed(this, 1000);
            }
        };
        countDriveTimeHandler.postDelayed(countDriveTimeRunnable, 1000);
    }

    private void stopDriveTimeCounter() {
        // Removing the callback stops the chain, because each tick posts the next one.
        if (countDriveTimeRunnable != null) {
            countDriveTimeHandler.removeCallbacks(countDriveTimeRunnable);
            countDriveTimeRunnable = null;
        }
    }

    void updateBatteryDisplay(float volt) {
        // Needs carInfo for the battery type. The percent text from PercentTextUtil is shown and
        // also passed to the view model, which onDestroy flushes.
        if (carInfo == null) {
            Log.w(TAG_BATTERY, "updateBatteryDisplay 跳过: carInfo=null, volt=" + volt + " (未写入电量)");
            return;
        }
        int batteryType = carInfo.getBatteryType();
        String percent = PercentTextUtil.computeBatteryPercent(volt, batteryType);
        Log.d(TAG_BATTERY, "updateBatteryDisplay volt=" + volt + "V batteryType(api)=" + batteryType
                + " -> " + percent + " deviceID=" + deviceID);
        PercentTextUtil.setPercentText(drivePageBinding.tvCarBattery, percent);
        viewModel.updateVehicleBattery(deviceID, percent);
    }

    void updateCarConnectionState(boolean newValue) {
        // Updates the state UI on every call and detects transitions. Going offline after being
        // connected sets hasGoneOffline only if markEverOnline was called, and a later
        // offline-to-online change then runs onCarReconnected. Example: true, false, true with
        // hasBeenOnline set reopens the streams once; repeated true calls do nothing more.
        boolean wasConnected = carConnected;
        drivePageBinding.tvCarState.setText(newValue ? "车已连接" : "车辆离线");
        drivePageBinding.tvCarState.setTextColor(newValue ? Color.WHITE : Color.parseColor("#ffff6531"));
        drivePageBinding.ivCarStateIcon.setImageResource(newValue
                ? R.drawable.ic_car_connected : R.drawable.ic_car_offline);
        drivePageBinding.vCarStateDot.setBackgroundTintList(
                ColorStateList.valueOf(Color.parseColor(newValue ? "#00E676" : "#FF4D4F")));
        if (newValue) {
            if (!wasConnected && hasGoneOffline) {
                onCarReconnected();
            }
        } else {
            if (wasConnected && hasBeenOnline) {
                hasGoneOffline = true;
            }
        }
        carConnected = newValue;
    }

    /**
     * Handles a rear camera type change from settings. The old type is kept to decide whether SDK
     * channel 1 must be reopened or closed, and the new type is saved to the server at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBackCreamViewLocation(ChangeBackCreamLocationEvent event) {
        int typeBeforeChange = CarConstant.selectRearCamera;
        CarConstant.selectRearCamera = event.getTpye();
        int cameraType=CarConstant.rearCameraTypeToApi(CarConstant.selectRearCamera);
        if (carInfo != null) {
            carInfo.setSelectRearCamera(cameraType);
        }
        saveRearCameraTypeToServer(cameraType);

        // Type 3, or a missing rear address, hides the rear view.
        if (CarConstant.selectRearCamera != 3 && DrivePipLayout.hasRearCameraAddress(carInfo)) {
            // When swapped, the large container is the small window, so it is the one that gets
            // the margins.
            if (isViewLocationChanged()) {
                drivePageBinding.rlBigVideo.setVisibility(View.VISIBLE);
                changeBigCreamLocation();
            } else {
                drivePageBinding.rlSmallVideo.setVisibility(View.VISIBLE);
                changeSmallCreamLocation();
            }
            if (!isWebCameraMode()) {
                drivePageBinding.sfTwo.setVisibility(View.VISIBLE);
            }
            if (isWebCameraMode()) {
                ensureRearCameraLoadedIfNeeded();
            } else if (typeBeforeChange == 3) {
                reloadSelfDevelopedRearCamera();
            }
        } else {
            // Before the small window is hidden, the views are unswapped so the front fills the
            // screen.
            if (isViewLocationChanged()) {
                changeViewLocation();
            }
            drivePageBinding.rlSmallVideo.setVisibility(View.GONE);
            if (!isWebCameraMode()) {
                drivePageBinding.sfTwo.setVisibility(View.GONE);
            }
            if (isWebCameraMode()) {
                ensureRearCameraLoadedIfNeeded();
            } else if (typeBeforeChange != 3 && typeBeforeChange != 0) {
                try {
                    if (btService != null) {
                        btService.CloseCamera(1);
                    }
                } catch (Exception e) {
                    Log.e("DrivingCameraTrace", "changeBackCreamViewLocation: CloseCamera(1) error "
                            + e.getMessage(), e);
                }
            }
        }
        syncDriveVideoPipStylesFromState();
    }

    private void reloadSelfDevelopedRearCamera() {
        // Reopens the rear on sfTwo at level 0, the level used for the small window.
        if (isWebCameraMode() || btService == null || carInfo == null) {
            return;
        }
        String rearUrl = carInfo.getRearCamera();
        if (TextUtils.isEmpty(rearUrl)) {
            return;
        }
        new Thread(new OpenCamera(btService, drivePageBinding.sfTwo, rearUrl, 0, 1)).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCameraWifi(ChangeCameraWifiEvent renameEvent) {
        // Web mode forwards the WiFi change to the session. The SDK path needs a name, a password
        // and the service, and it shows the saved toast right after sending.
        int cameraKey = renameEvent.getCameraChannel();
        if (isWebCameraMode()) {
            Log.w(TAG, "changeCameraWifi: Web 摄像头下发 WiFi 参数 channel=" + cameraKey);
            if (webCameraSession != null) {
                webCameraSession.handleWiFiConnect(renameEvent.getWifiName(), renameEvent.getWifiPwd(), cameraKey);
            } else {
                ToastUtils.showToast(DrivingPageActivity.this, "摄像头未就绪，请稍后再试");
            }
            return;
        }
        Log.w(TAG, "changeCameraWifi: >>>>>  改变自研摄像头WiFi参数 channel=" + cameraKey);
        if (!TextUtils.isEmpty(renameEvent.getWifiName())
                && !TextUtils.isEmpty(renameEvent.getWifiPwd())
                && btService != null) {
            btService.ChangeWIFI(renameEvent.getWifiName(), renameEvent.getWifiPwd(), cameraKey);
            ToastUtils.showToast(DrivingPageActivity.this, "保存成功");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeReverse(ChangeReverseEvent event) {

        // Turns the reverse flags into save values: accelerator reverse gives 1, else 2; direction
        // reverse gives 1, else 2; operation reverse gives operationSetting 2 and
        // change_ui_control 1, else 1 and 0. carInfo gets the same values so later full saves keep
        // them.
        Log.w(TAG, "changeControlSettingParam: >>>>>  改变反向控制");
        int advanceRetreatOperation = CarConstant.isAcceleratorReverse ? 1 : 2;
        int reverseOperation = CarConstant.isDirectionReverse ? 1 : 2;
        int operationSetting = CarConstant.isOperationReverse ? 2 : 1;
        int changeUiControl = CarConstant.isOperationReverse ? 1 : 0;
        if (carInfo != null) {
            carInfo.setAdvanceRetreatOperation(advanceRetreatOperation);
            carInfo.setReverseOperation(reverseOperation);
            carInfo.setOperationSetting(operationSetting);
            carInfo.setChangeUiControl(changeUiControl);
            carInfo.setAccelerationUnit(CarConstant.speedMode);
        }
        HashMap<String, Object> requestNameMap = buildVehicleDetailSaveParams(-1);
        requestNameMap.put("operationSetting", operationSetting);
        requestNameMap.put("change_ui_control", changeUiControl);
        requestNameMap.put("accelerationUnit", CarConstant.speedMode);
        DrivingReversePreference.putReverseSaveFields(requestNameMap,
                CarConstant.isDirectionReverse, CarConstant.isAcceleratorReverse);

        // Moves the pads to match the operation reverse flag before saving.
        mDriveControl.showLocation(CarConstant.isOperationReverse);
        personalParamEdit(requestNameMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCzType(ChangeCZTypeEvent codeEvent) {
        // Updates the binding type locally and asks the view model to change it; the result
        // reaches onCzReady through its observer.
        CarConstant.isBinding = codeEvent.getTpye();
        if (carInfo != null) {
            carInfo.setIsBinding(codeEvent.getTpye());
        }
        viewModel.changeBinding(deviceID, codeEvent.getTpye());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeControlSettingParam(ChangeControlSettingParamEvent event) {

        Log.w(TAG, "changeControlSettingParam: >>>>>  改变控制参数");
        // A null event saves all four live control values.
        int saveType = event == null ? -1 : event.getSaveType();
        personalParamEdit(buildVehicleDetailSaveParams(saveType), saveType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeControlSettingCustom(ChangeControlSettingCustomEvent event) {

        // Action 2 resets a channel type on the server and needs a device id; any other action
        // saves the current channel settings.
        if (event.getAction() == 2) {
            if (!TextUtils.isEmpty(deviceID)) {
                viewModel.resetDefaultChannel(deviceID, event.getChannelType());
            }
            return;
        }

        Log.w(TAG, "changeControlSettingCustom: >>>>>  改变通道参数");
        personalParamEdit(buildVehicleDetailSaveParams(-1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGuideLine(ChangeGuideLineEvent event) {

        Log.w(TAG, "changeGuideLine: >>>>>  是否开启 车辆指引线" + event.isShow());
        // Shows or hides the guide line and picks its image by userType.
        drivePageBinding.ivGuideLine.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
        if (userType == 1) {
            drivePageBinding.ivGuideLine.setImageResource(R.drawable.car_guide_view1);
        } else {
            drivePageBinding.ivGuideLine.setImageResource(R.drawable.car_guide_view);
        }
    }


    /**
     * AutoSize adapts this screen by width, against an 812 dp design width.
     */
    @Override public boolean isBaseOnWidth() {
        return true;
    }

    @Override public float getSizeInDp() {
        return 812;
    }

    private void startSelfDevelopedCameras(HzhkYctcMultiService service) {
        // Opens the SDK streams from the initHzVideo worker, still giving each camera its own
        // thread. The front gets the chosen level; the rear gets level 0, and only when a rear
        // view is wanted.
        if (carInfo == null || service == null) {
            Log.w(TAG_CAMERA_TRACE, "startSelfDevelopedCameras: skip carInfo/service null");
            return;
        }
        String frontCameraUrl = carInfo.getFrontCamera();
        String rearCameraUrl = carInfo.getRearCamera();
        boolean rearEnabled = DrivePipLayout.shouldLoadRearCamera(carInfo, CarConstant.selectRearCamera);

        Log.i(TAG_CAMERA_TRACE, "startSelfDevelopedCameras: hasFront=" + !TextUtils.isEmpty(frontCameraUrl)
                + " hasRear=" + !TextUtils.isEmpty(rearCameraUrl)
                + " rearEnabled=" + rearEnabled
                + " frontFirm=" + carInfo.getFrontCameraFirm() + " rearFirm=" + carInfo.getRearCameraFirm());

        if (!TextUtils.isEmpty(frontCameraUrl)) {
            Log.w(TAG, "run: 自研摄像头 前置>>>>> ");
            int level = VideoDefinitionHelper.apiToSdkLevel(CarConstant.videoDefinition);
            Log.i(TAG_CAMERA_TRACE, "startSelfDevelopedCameras: open front level=" + level + " chn=0");
            new Thread(new OpenCamera(service, drivePageBinding.sfHolder, frontCameraUrl, level, 0)).start();
        }

        if (rearEnabled) {
            Log.w(TAG, "run: 自研摄像头 后置>>>>> ");
            int rearLevel = 0;
            Log.i(TAG_CAMERA_TRACE, "startSelfDevelopedCameras: open rear level=" + rearLevel + " chn=1");
            new Thread(new OpenCamera(service, drivePageBinding.sfTwo, rearCameraUrl, rearLevel, 1)).start();
        }
    }

    private void requestPermissions() {
        // Requests microphone permission only when it is not yet granted.
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO };
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionChecker.checkPermissions(this, permissions);
        }
    }

    /**
     * 刷新 UDP 离线兜底定时器。
     */
    void resetUdpOfflineWatch() {
        // Removing before posting keeps a single pending check, so each call moves the deadline to
        // 10 seconds from now. Example: calls at 0 s and 4 s make the car go offline at 14 s if no
        // other call follows.
        countDriveTimeHandler.removeCallbacks(udpOfflineRunnable);
        countDriveTimeHandler.postDelayed(udpOfflineRunnable, UDP_OFFLINE_TIMEOUT_MS);
    }

    /**
     * 取消 UDP 离线兜底定时器。
     */
    private void stopUdpOfflineWatch() {
        // Used on the HTTP path and in onDestroy, so no offline check fires later.
        countDriveTimeHandler.removeCallbacks(udpOfflineRunnable);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int[] location = new int[2];
        drivePageBinding.rlSmallVideo.getLocationInWindow(location);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.w("DrivingCameraTrace", "lifecycle: onConfigurationChanged orientation=" + newConfig.orientation
                + " frontSurfaceValid=" + drivePageBinding.sfHolder.getHolder().getSurface().isValid()
                + " rearSurfaceValid=" + drivePageBinding.sfTwo.getHolder().getSurface().isValid());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("DrivingCameraTrace", "lifecycle: onPause");
    }

    private void registerCameraSurfaceCallbacksIfNeeded() {
        // The callbacks only log surface creation, size changes and destruction for both camera
        // surfaces.
        if (cameraSurfaceCallbacksRegistered) {
            return;
        }
        cameraSurfaceCallbacksRegistered = true;

        drivePageBinding.sfHolder.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                Log.i("DrivingCameraTrace", "surfaceCreated: front valid=" + holder.getSurface().isValid()
                        + " w=" + drivePageBinding.sfHolder.getWidth()
                        + " h=" + drivePageBinding.sfHolder.getHeight());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                Log.i("DrivingCameraTrace", "surfaceChanged: front format=" + format
                        + " width=" + width + " height=" + height + " valid=" + holder.getSurface().isValid());
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                Log.w("DrivingCameraTrace", "surfaceDestroyed: front");
            }
        });

        drivePageBinding.sfTwo.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                Log.i("DrivingCameraTrace", "surfaceCreated: rear valid=" + holder.getSurface().isValid()
                        + " w=" + drivePageBinding.sfTwo.getWidth()
                        + " h=" + drivePageBinding.sfTwo.getHeight());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                Log.i("DrivingCameraTrace", "surfaceChanged: rear format=" + format
                        + " width=" + width + " height=" + height + " valid=" + holder.getSurface().isValid());
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                Log.w("DrivingCameraTrace", "surfaceDestroyed: rear");
            }
        });
        Log.i("DrivingCameraTrace", "registerCameraSurfaceCallbacksIfNeeded: callbacks registered");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]  permissions, @NonNull int[]  grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The web session sees the result first and consumes its own request codes.
        if (webCameraSession != null
                && webCameraSession.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }

        switch (requestCode) {
            case 1000: {
                // Talk starts only when every result is granted, the button is still held and the
                // result array is not empty, since an empty array also passes the loop.
                boolean isCheck = true;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED){
                        isCheck = false;
                        break;
                    }
                }
                if (isCheck && isTalk) {
                    if (grantResults.length > 0){
                        startVoiceTalk();
                    }
                }
            }
            break;
        }
    }

    /**
     * Connects one SDK camera channel to a surface on a worker thread. It is an inner class so it
     * can post toasts with runOnUiThread, and its btService field is the service passed in, not
     * the activity's field.
     */
    public class OpenCamera implements Runnable {

        HzhkYctcMultiService btService;
        int btVideoLevel;
        String key;
        SurfaceView surfaceView;
        int chn;

        public OpenCamera(HzhkYctcMultiService btService, SurfaceView sv, String key, int lv, int chn) {
            this.btService = btService;
            this.btVideoLevel = lv;
            this.key = key;
            this.surfaceView = sv;
            this.chn = chn;
        }

        void showCameraToast(String message) {
            ToastUtils.showToast(DrivingPageActivity.this, message);
        }

        private boolean invokeStartLinkPlus(int level, String stage) throws Exception {
            // Blocking connect call; the elapsed milliseconds are logged for each stage.
            Log.i(TAG_CAMERA_TRACE, "connect: before startLinkPlus stage=" + stage
                    + " chn=" + chn + " level=" + level);
            long startMs = System.currentTimeMillis();
            boolean result = btService.startLinkPlus(surfaceView, key, level, chn, true);
            Log.i(TAG_CAMERA_TRACE, "connect: startLinkPlus stage=" + stage
                    + " chn=" + chn + " level=" + level + " ok=" + result
                    + " costMs=" + (System.currentTimeMillis() - startMs));
            return result;
        }

        private void logSurfaceState(String stage) {
            // Logs only the key's length, not its content.
            boolean valid = surfaceView != null && surfaceView.getHolder() != null
                    && surfaceView.getHolder().getSurface() != null
                    && surfaceView.getHolder().getSurface().isValid();
            Log.i(TAG_CAMERA_TRACE, stage + " chn=" + chn + " level=" + btVideoLevel
                    + " apiDefinition=" + CarConstant.videoDefinition
                    + " keyLen=" + (key == null ? -1 : key.length())
                    + " surfaceValid=" + valid
                    + " size=" + (surfaceView != null ? surfaceView.getWidth() + "x" + surfaceView.getHeight() : "null"));
        }

        /** 查询底层视频链路状态 */
        private boolean queryLinkStatus(String stage) {
            // Any exception counts as a dead link.
            try {
                boolean alive = btService.getLinkStatus(chn);
                Log.i(TAG_CAMERA_TRACE, "connect: getLinkStatus stage=" + stage + " chn=" + chn
                        + " status=" + alive);
                return alive;
            } catch (Exception e) {
                Log.e(TAG_CAMERA_TRACE, "connect: getLinkStatus error stage=" + stage + " chn=" + chn
                        + " " + e.getMessage(), e);
                return false;
            }
        }

        private boolean connectSelfDevelopedCameraWithFallback(int requestedLevel) throws Exception {
            // 第一层：按当前 API 清晰度档映射 level 尝试 startLinkPlus。
            boolean primaryOk = invokeStartLinkPlus(requestedLevel, "primary");
            if (primaryOk && queryLinkStatus("after-primary")) {
                return true;
            }

            // 第二层：当前档位建链失败时，降级到 level=0 再试一次。
            if (!primaryOk && requestedLevel != 0) {
                Log.w(TAG_CAMERA_TRACE, "connect: primary level=" + requestedLevel + " failed, retry startLinkPlus level=0");
                try {
                    btService.CloseCamera(chn);
                } catch (Exception e) {
                    Log.w(TAG_CAMERA_TRACE, "connect: CloseCamera before level0 retry chn=" + chn + " " + e.getMessage());
                }
                if (invokeStartLinkPlus(0, "retry-level0") && queryLinkStatus("after-level0")) {
                    return true;
                }
            }

            // 第三层：最后尝试 reLink，用底层恢复链路。
            Log.w(TAG_CAMERA_TRACE, "connect: startLinkPlus still failed, try reLink chn=" + chn);
            long reLinkStart = System.currentTimeMillis();
            boolean reLinkOk = btService.reLink(chn);
            Log.i(TAG_CAMERA_TRACE, "connect: reLink chn=" + chn + " ok=" + reLinkOk
                    + " costMs=" + (System.currentTimeMillis() - reLinkStart));
            if (reLinkOk && queryLinkStatus("after-reLink")) {
                return true;
            }

            return false;
        }

        @Override public void run() {
            try {
                logSurfaceState("OpenCamera.run: enter");

                // Failure of all steps and a thrown exception show different toasts, naming the
                // front for channel 0 and the rear otherwise.
                boolean linkStable = connectSelfDevelopedCameraWithFallback(btVideoLevel);
                if (!linkStable) {
                    final String cameraErrorMsg = (chn == 0)
                            ? "前摄像头连接失败，请检查设备网络"
                            : "后摄像头连接失败，请检查设备网络";
                    // Toasts go through the UI thread because run executes on a worker thread.
                    runOnUiThread(() -> showCameraToast(cameraErrorMsg));
                }
            } catch (Exception e) {
                Log.w(TAG, "run: 自研摄像头 startLink >>>>> " + e);
                Log.e(TAG_CAMERA_TRACE, "OpenCamera.run: connect failed chn=" + chn + " " + e.getMessage(), e);
                final String cameraExceptionMsg = (chn == 0)
                        ? "前摄像头连接异常"
                        : "后摄像头连接异常";
                runOnUiThread(() -> showCameraToast(cameraExceptionMsg));
            }
        }

    }


}
