package com.garvarel.sj.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvarel.mylibrary.net.retrofit.RetrofitClient;
import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.R;
import com.garvarel.sj.ui.activity.MyAppointmentActivity;
import com.garvarel.sj.ui.driving.rocker.view.JoystickView;
import com.garvarel.sj.ui.driving.utils.UdpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.car.CarHost;
import standin.server.StandInServer;

/**
 * A user drives a car of type "10" on ShareDrivingActivity, opened the user's way: an appointment
 * in MyAppointmentActivity, its "开始驾驶" button, StartDrivingFlow. The car is the stand-in device
 * on a host of its own; its centres are the server's defaults (550).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDrivingTest {
    private static final int CENTER = 550;

    private StandInServer server;
    private CarHost car;
    private String agentToken;
    private String userToken;
    private String carId;

    @Before
    public void setUp() throws Exception {
        car = CarHost.start(1234, 36000);
        server = new StandInServer(0);
        server.start();
        server.setDeviceAddress(car.address(), car.port());
        server.createAgent("13800000010", "secret", "代理");
        RetrofitClient.Companion.getInstance().setRetrofit(server.baseUrl());
        agentToken = post(null, "login/loginIn", "{\"phone\":\"13800000010\",\"password\":\"secret\",\"type\":\"2\"}")
                .get("session_key").getAsString();
        String venue = post(agentToken, "create/venue", "{\"venue_name\":\"赛道\"}").get("venue_id").getAsString();
        post(agentToken, "venue/business", "{\"venue_id\":\"" + venue + "\",\"type\":\"1\"}");
        carId = post(agentToken, "add/vehicle", "{\"vehicle_name\":\"小车\",\"vehicle_type\":\"10\",\"receiver_id\":\"R-10\",\"venue_id\":\""
                + venue + "\"}").get("id").getAsString();
        post(null, "user/get/login/code", "{\"phone\":\"13900000010\",\"type\":\"1\"}");
        JsonObject user = post(null, "login/loginIn", "{\"phone\":\"13900000010\",\"noteVerify\":\""
                + server.lastCode("13900000010") + "\",\"type\":\"1\"}");
        userToken = user.get("session_key").getAsString();
        post(userToken, "user/v2/reservation", "{\"vehicle_id\":\"" + carId
                + "\",\"billing_method\":\"1\",\"payment_type\":\"1\",\"billing_rules\":{\"battery\":\"0\",\"time\":\"10\"}}");
        SPUtils.Companion.getInstance().putString("token", userToken);
        SPUtils.Companion.getInstance().putString("Uid", user.get("id").getAsString());
        SPUtils.Companion.getInstance().putString("userType", "1");
    }

    @After
    public void tearDown() {
        UdpUtils.getUdpUtils().closCarCMD();
        UdpUtils.getUdpUtils().closeSendCMDTask();
        if (server != null) server.stop();
        if (car != null) car.close();
    }

    @Test
    public void userStartsAnAppointmentAndTheStickReachesTheCar() throws Exception {
        ActivityController<ShareDrivingActivity> controller = openFromAppointment();
        ShareDrivingActivity activity = controller.get();
        JoystickView throttle = pads(activity)[0];
        touch(throttle, MotionEvent.ACTION_DOWN, 100, 300);
        touch(throttle, MotionEvent.ACTION_MOVE, 100, 100);
        // Throttle is channel 2, centred on the car's accelerator value.
        assertNotNull("no frame with the stick pushed", car.awaitFrame(ch -> ch[1] > CENTER, 15_000));
        waitFor(() -> "12.3v".equals(text(activity, R.id.tvCarVolt)) && "车已连接".equals(text(activity, R.id.tvCarState)));
        controller.pause().stop().destroy();
    }

    /**
     * Exit: the power button asks first (cancel keeps driving); confirming holds the car in neutral
     * while the link is still open, ends the drive on the server and finishes the screen.
     */
    @Test
    public void exitAsksThenHoldsNeutralEndsTheDriveAndFinishes() throws Exception {
        ActivityController<ShareDrivingActivity> controller = openFromAppointment();
        ShareDrivingActivity activity = controller.get();
        JoystickView throttle = pads(activity)[0];
        touch(throttle, MotionEvent.ACTION_DOWN, 100, 300);
        touch(throttle, MotionEvent.ACTION_MOVE, 100, 100);
        assertNotNull(car.awaitFrame(ch -> ch[1] > CENTER, 15_000));
        activity.findViewById(R.id.ivDrivePower).performClick();
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!activity.isFinishing() && drives().size() == 1);

        activity.findViewById(R.id.ivDrivePower).performClick();
        java.util.List<View> confirm = buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        confirm.get(confirm.size() - 1).performClick();
        // The stick is still held, yet the frames go neutral before the screen lets go of the car.
        assertNotNull("no neutral frame", car.awaitFrame(ch -> ch[1] == CENTER && ch[0] == CENTER, 5_000));
        assertTrue(!activity.isFinishing());
        waitFor(activity::isFinishing);
        waitFor(() -> drives().size() == 0);
        controller.pause().stop().destroy();
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The user's appointment list, its start button, the start tip's start: the screen is driving
     * and its sticks show.
     */
    private ActivityController<ShareDrivingActivity> openFromAppointment() throws Exception {
        MyAppointmentActivity list = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rc);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        TextView start = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status);
        assertEquals("开始驾驶", start.getText().toString());
        start.performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ActivityController<ShareDrivingActivity> controller =
                Robolectric.buildActivity(ShareDrivingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_start).performClick();
        waitFor(() -> drives().size() == 1);
        waitFor(() -> !tip.isShowing() && pads(controller.get())[0].getVisibility() == View.VISIBLE);
        return controller;
    }

    private static java.util.List<View> buttons(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root instanceof android.widget.Button) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(buttons(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    private static JoystickView[] pads(ShareDrivingActivity activity) {
        ViewGroup panel = activity.findViewById(R.id.rlControlPanel);
        JoystickView[] pads = new JoystickView[2];
        for (int i = 0, n = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i) instanceof JoystickView) pads[n++] = (JoystickView) panel.getChildAt(i);
        }
        return pads;
    }

    /** The agent's cars being driven now. */
    private JsonArray drives() {
        try {
            return JsonParser.parseString(send(agentToken, "agent/driving", "{}")).getAsJsonObject().getAsJsonArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject post(String token, String path, String json) throws Exception {
        JsonObject answer = JsonParser.parseString(send(token, path, json)).getAsJsonObject();
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    private String send(String token, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) request.header("token", token);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
