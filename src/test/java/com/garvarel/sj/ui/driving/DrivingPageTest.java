package com.garvarel.sj.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvarel.app.NetworkTestApp;
import com.garvarel.mylibrary.net.retrofit.RetrofitClient;
import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Proxy;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.BooleanSupplier;

import standin.car.CarHost;
import standin.server.StandInServer;

/**
 * An agent drives a car of type "10" on DrivingPageActivity: the car is the stand-in device on a
 * host of its own (a network namespace), reached at the address the stand-in server hands out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetworkTestApp.class, shadows = DrivingPageTest.SurfaceViewWithSurface.class)
public class DrivingPageTest {
    /** Robolectric's SurfaceView has no surface; the screen reads whether it is valid. */
    @Implements(SurfaceView.class)
    public static class SurfaceViewWithSurface extends ShadowSurfaceView {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Implementation
        protected SurfaceHolder getHolder() {
            return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                    new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) ->
                            method.getName().equals("getSurface") ? surface
                                    : method.getReturnType() == boolean.class ? false : null);
        }
    }

    private StandInServer server;
    private CarHost car;
    private String token;
    private String carId;

    @Before
    public void setUp() throws Exception {
        car = CarHost.start(1234, 36000);
        server = new StandInServer(0);
        server.start();
        server.setDeviceAddress(car.address(), car.port());
        server.createAgent("13800000009", "secret", "代理");
        RetrofitClient.Companion.getInstance().setRetrofit(server.baseUrl());
        JsonObject agent = post("login/loginIn", "{\"phone\":\"13800000009\",\"password\":\"secret\",\"type\":\"2\"}");
        token = agent.get("session_key").getAsString();
        SPUtils.Companion.getInstance().putString("token", token);
        SPUtils.Companion.getInstance().putString("Uid", agent.get("id").getAsString());
        SPUtils.Companion.getInstance().putString("userType", "2");
    }

    @After
    public void tearDown() {
        com.garvarel.sj.ui.driving.utils.UdpUtils.getUdpUtils().closCarCMD();
        com.garvarel.sj.ui.driving.utils.UdpUtils.getUdpUtils().closeSendCMDTask();
        com.garvarel.sj.ui.driving.utils.CarConstant.isAcceleratorReverse = false;
        if (server != null) server.stop();
        if (car != null) car.close();
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) request.header("token", token);
        String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Adds a car of type "10" (more: extra JSON fields). */
    private void addCar(String more) throws Exception {
        carId = post("add/vehicle", "{\"vehicle_name\":\"小车\",\"vehicle_type\":\"10\",\"receiver_id\":\"R-01\"" + more + "}").get("id").getAsString();
    }

    /** Opens the car as LoadCarDetailCoroutine does. */
    private ActivityController<DrivingPageActivity> open() throws Exception {
        // The car id and the car's detail as JSON.
        String detail = post("vehicle/detail", "{\"id\":\"" + carId + "\"}").toString();
        Intent intent = new Intent().putExtra("carid", carId).putExtra("carInfoJson", detail);
        return Robolectric.buildActivity(DrivingPageActivity.class, intent).setup();
    }

    /** Waits for the sticks (app mode 4) and pushes the throttle up. */
    private static void pushThrottle(DrivingPageActivity activity) throws InterruptedException {
        ViewGroup pads = activity.findViewById(R.id.base_drive_control);
        waitFor(() -> pads.getChildAt(0).getVisibility() == View.VISIBLE);
        View throttle = pads.getChildAt(0);
        touch(throttle, MotionEvent.ACTION_DOWN, 100, 300);
        touch(throttle, MotionEvent.ACTION_MOVE, 100, 100);
    }

    @Test
    public void stickReachesTheCarAndItsReportShowsVoltAndSpeed() throws Exception {
        addCar("");
        ActivityController<DrivingPageActivity> controller = open();
        DrivingPageActivity activity = controller.get();
        // The car's detail puts it in app mode (4): the joysticks show and frames go out.
        pushThrottle(activity);
        // Throttle is channel 2; its centre is the car's accelerator value, 550.
        int[] frame = car.awaitFrame(ch -> ch[1] > 550, 15_000);
        assertNotNull("no frame with the stick pushed", frame);
        // The car reports 36000: km/h divide by 1000 in speed mode 1, m/s by 3600 otherwise.
        String speed = com.garvarel.sj.ui.driving.utils.CarConstant.speedMode == 1 ? "36km/h" : "10m/s";
        waitFor(() -> speed.equals(((TextView) activity.findViewById(R.id.tvDriveSpeed)).getText().toString()));
        assertEquals("12.3v", ((TextView) activity.findViewById(R.id.tvCarVolt)).getText().toString());
        assertEquals("车已连接", ((TextView) activity.findViewById(R.id.tvCarState)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** Opened with the car id alone, the screen fetches the car and drives it as with its detail. */
    @Test
    public void aCarOpenedByItsIdAloneIsFetchedAndDriven() throws Exception {
        addCar("");
        ActivityController<DrivingPageActivity> controller = Robolectric.buildActivity(DrivingPageActivity.class,
                new Intent().putExtra("carid", carId)).setup();
        pushThrottle(controller.get());
        assertNotNull("no frame with the stick pushed", car.awaitFrame(ch -> ch[1] > 550, 15_000));
        controller.pause().stop().destroy();
    }

    @Test
    public void theDriveTimeIsReportedAfterThirtySeconds() throws Exception {
        addCar("");
        ActivityController<DrivingPageActivity> controller = open();
        waitFor(() -> server.lastDriveReport(carId) > 0);
        long started = server.lastDriveReport(carId);
        // The report runs on a java.util.Timer, on real time, 30 s after the start and then every 30 s.
        long end = System.currentTimeMillis() + 45_000;
        while (server.lastDriveReport(carId) == started && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("no drive-time report", server.lastDriveReport(carId) - started >= 29_000);
        controller.pause().stop().destroy();
    }

    /**
     * The control settings panel, one effect per tab: the throttle-reverse switch turns what the
     * sender sends for the same stick and is saved; the throttle centre becomes the frames' neutral
     * and is saved; a definition is saved; a custom channel's open value reaches its frame channel
     * and its reset reaches the server; the handle binding leaves UDP for the onlooker polling.
     */
    @Test
    public void controlSettingsChangeTheFramesAndAreSaved() throws Exception {
        addCar(",\"video_definition\":\"2,3\",\"handleTransmitter\":\"H-1\"");
        ActivityController<DrivingPageActivity> controller = open();
        DrivingPageActivity activity = controller.get();
        pushThrottle(activity);
        assertNotNull(car.awaitFrame(ch -> ch[1] > 550, 15_000));
        activity.findViewById(R.id.ivDriveSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment settings = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("1");
        waitFor(() -> settings.getView() != null && settings.getView().findViewById(R.id.tg_jin_tui_reverse) != null);
        settings.getView().findViewById(R.id.tg_jin_tui_reverse).performClick();
        // The same stick now drives the throttle below its centre.
        assertNotNull("reverse not sent", car.awaitFrame(ch -> ch[1] < 550, 15_000));
        waitFor(() -> detail().has("reverse_up_down") && detail().get("reverse_up_down").getAsInt() == 1);
        touch(((ViewGroup) activity.findViewById(R.id.base_drive_control)).getChildAt(0), MotionEvent.ACTION_UP, 100, 100);

        // Param tab: the throttle centre (min 100 + 500) is the released stick's value and is saved.
        android.widget.SeekBar centre = tab(settings, R.id.rdDriveControlSetting_param, R.id.seekbar_accelerator_middle_position);
        centre.setProgress(500);
        assertNotNull("centre not sent", car.awaitFrame(ch -> ch[1] == 600, 15_000));
        settings.getView().findViewById(R.id.tv_save_accelerator_middle_position).performClick();
        waitFor(() -> detail().getAsJsonObject("accelerator_center").get("current_value").getAsInt() == 600);

        // Video tab: the high definition (3) is saved with the car.
        tab(settings, R.id.rdDriveControlSetting_video, R.id.rd_high_definition).performClick();
        waitFor(() -> detail().get("default_camera_clarity").getAsInt() == 3);

        // Custom tab: CH4's open value reaches frame channel 4; its reset reaches the server.
        tab(settings, R.id.rdDriveControlSetting_custom, R.id.rbtn_ch4).performClick();
        ((android.widget.SeekBar) settings.getView().findViewById(R.id.seekbarTdOpenVal)).setProgress(700);
        assertNotNull("channel not sent", car.awaitFrame(ch -> ch[3] == 800, 15_000));
        Object loaded = activity.carInfo;
        settings.getView().findViewById(R.id.tvReset).performClick();
        waitFor(() -> "恢复默认成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The reset refetches the car; its answer is in before the next tab changes the binding.
        waitFor(() -> activity.carInfo != loaded);

        // Remote control tab: the handle (1) is bound on the server; the sticks go and the screen polls.
        server.reportCarData(carId, 30.5, 120.1, 11.8f, 72000);
        tab(settings, R.id.rdDriveControlSetting_remoteControl, R.id.rg_right_top).performClick();
        waitFor(() -> detail().get("isBinding").getAsInt() == 1
                && "11.8v".equals(((TextView) activity.findViewById(R.id.tvCarVolt)).getText().toString()));
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.base_drive_control)).getChildAt(0).getVisibility());
        controller.pause().stop().destroy();
    }

    /** Selects a settings tab by its radio button and waits for a view of that tab. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T tab(DialogFragment settings, int radio, int view) throws InterruptedException {
        settings.getView().findViewById(radio).performClick();
        waitFor(() -> settings.getView().findViewById(view) != null && settings.getView().findViewById(view).isShown());
        return (T) settings.getView().findViewById(view);
    }

    /** Outside app mode (here the handle, 1) no sticks show; the screen polls the onlooker data. */
    @Test
    public void outsideAppModeTheScreenShowsTheOnlookerData() throws Exception {
        addCar(",\"isBinding\":1");
        server.reportCarData(carId, 30.5, 120.1, 11.8f, 72000);
        ActivityController<DrivingPageActivity> controller = open();
        DrivingPageActivity activity = controller.get();
        String speed = com.garvarel.sj.ui.driving.utils.CarConstant.speedMode == 1 ? "72km/h" : "20m/s";
        waitFor(() -> "11.8v".equals(((TextView) activity.findViewById(R.id.tvCarVolt)).getText().toString())
                && speed.equals(((TextView) activity.findViewById(R.id.tvDriveSpeed)).getText().toString()));
        assertEquals("车已连接", ((TextView) activity.findViewById(R.id.tvCarState)).getText().toString());
        assertEquals(View.GONE, ((ViewGroup) activity.findViewById(R.id.base_drive_control)).getChildAt(0).getVisibility());
        controller.pause().stop().destroy();
    }

    /**
     * The screen's controls: CH3-CH8 send their open values (1000, closed 100) in the next frames;
     * the constant-speed box's levels hold the throttle up (high above low) and unchecking it
     * centres it; a tap on the small video makes it the large one; talk and volume light their icons.
     */
    @Test
    public void channelsConstantSpeedPipTalkAndVolume() throws Exception {
        addCar("");
        ActivityController<DrivingPageActivity> controller = open();
        DrivingPageActivity activity = controller.get();
        ViewGroup pads = activity.findViewById(R.id.base_drive_control);
        waitFor(() -> pads.getChildAt(0).getVisibility() == View.VISIBLE);
        assertNotNull(car.awaitFrame(ch -> ch[2] == 100 && ch[7] == 100, 15_000));
        for (int id : new int[]{R.id.btnCh3, R.id.btnCh4, R.id.btnCh5, R.id.btnCh6, R.id.btnCh7, R.id.btnCh8}) {
            activity.findViewById(id).performClick();
        }
        assertNotNull("channels", car.awaitFrame(ch -> ch[2] + ch[3] + ch[4] + ch[5] + ch[6] + ch[7] == 6000, 15_000));

        activity.findViewById(R.id.btnConstSpeed).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llConstSpeed).getVisibility());
        activity.findViewById(R.id.rbLow).performClick();
        int low = car.awaitFrame(ch -> ch[1] > 550, 15_000)[1];
        activity.findViewById(R.id.rbHigh).performClick();
        assertNotNull("high", car.awaitFrame(ch -> ch[1] > low, 15_000));
        activity.findViewById(R.id.btnConstSpeed).performClick();
        assertNotNull("centred", car.awaitFrame(ch -> ch[1] == 550, 15_000));

        View big = activity.findViewById(R.id.rlBigVideo), small = activity.findViewById(R.id.rlSmallVideo);
        ViewGroup videos = (ViewGroup) big.getParent();
        assertTrue(videos.indexOfChild(big) < videos.indexOfChild(small));
        activity.findViewById(R.id.sfTwo).performClick();
        assertTrue(videos.indexOfChild(small) == 0 && videos.indexOfChild(big) == 1
                && small.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT);

        android.widget.ImageView mic = activity.findViewById(R.id.ivDriveControlMicOn), volume = activity.findViewById(R.id.ivDriveControlVolume);
        touch(activity.findViewById(R.id.rlMicWrap), MotionEvent.ACTION_DOWN, 10, 10);
        assertTrue(shows(mic, R.drawable.ic_mic_on_1));
        touch(activity.findViewById(R.id.rlMicWrap), MotionEvent.ACTION_UP, 10, 10);
        assertTrue(shows(mic, R.drawable.ic_mic_on));
        volume.performClick();
        assertTrue(shows(volume, R.drawable.ic_volume_on_1));
        volume.performClick();
        assertTrue(shows(volume, R.drawable.ic_volume_on));
        controller.pause().stop().destroy();
    }

    private static boolean shows(android.widget.ImageView view, int drawable) {
        return ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(((android.graphics.drawable.BitmapDrawable) view.getContext().getDrawable(drawable)).getBitmap());
    }

    private JsonObject detail() {
        try {
            return post("vehicle/detail", "{\"id\":\"" + carId + "\"}");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
