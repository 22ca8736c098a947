package com.garvarel.sj.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.garvarel.app.NetworkTestApp;
import com.garvarel.mylibrary.net.retrofit.RetrofitClient;
import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.R;
import com.garvarel.sj.ui.driving.utils.CarLinearConstant;
import com.garvarel.sj.ui.driving.utils.DrivingUdpEntryGuard;
import com.garvarel.sj.ui.driving.utils.JumpActivity;
import com.garvarel.sj.ui.driving.utils.SocketUtils;
import com.garvarel.sj.ui.driving.utils.UdpUtilsLinear;
import com.garvarel.sj.ui.driving.view.ControlSettingLinearDialog;
import com.garvarel.sj.widget.RockerCustomView;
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
import org.robolectric.annotation.Config;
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
 * The two excavator screens (car type "21") against the stand-in server and the car stand-in on a
 * host of its own: the user's appointment screen and the agent's screen, both opened the way the
 * app opens them (JumpActivity, with the extras of StartDrivingFlow and LoadCarDetailCoroutine).
 * The car's channels: open 1000, centre 550, close 100 (the server's defaults).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetworkTestApp.class)
public class ExcavatorDrivingTest {
    /**
     * Frames are zero-based channel arrays, so CH1 is ch[0] and CH3 is ch[2]; the assertions
     * compare these values exactly.
     */
    private static final int OPEN = 1000;
    private static final int CENTER = 550;
    private static final int CLOSE = 100;

    /**
     * Each test gets a fresh server, car host and agent login from setUp.
     */
    private StandInServer server;
    private CarHost car;
    private String agentToken;
    private String agentId;

    @Before
    public void setUp() throws Exception {
        // The car host must be running before the server is told its address.
        car = CarHost.start(1234, 0);
        server = new StandInServer(0);
        server.start();
        // The address handed out here is where the screens' UDP sender sends its frames.
        server.setDeviceAddress(car.address(), car.port());
        server.createAgent("13800000021", "secret", "代理");
        RetrofitClient.Companion.getInstance().setRetrofit(server.baseUrl());
        // No token yet, so the request goes out without a token header; the answer's data holds
        // session_key and id.
        JsonObject agent = post(null, "login/loginIn", "{\"phone\":\"13800000021\",\"password\":\"secret\",\"type\":\"2\"}");
        agentToken = agent.get("session_key").getAsString();
        agentId = agent.get("id").getAsString();
    }

    @After
    public void tearDown() {
        // The sender is a single shared instance, so both its socket and its periodic send task
        // are closed here or the next test would inherit them.
        UdpUtilsLinear.Companion.getInstance().closCarCMD();
        UdpUtilsLinear.Companion.getInstance().closeSendCMDTask();
        // Ends any entry neutral period so the next test does not start with centred frames.
        DrivingUdpEntryGuard.clear();
        if (server != null) server.stop();
        if (car != null) car.close();
    }

    @Test
    public void userStartsAnAppointmentDrivesAndExits() throws Exception {
        // The car is put into a venue that has a business type set before the user books it.
        String venue = post(agentToken, "create/venue", "{\"venue_name\":\"工地\"}").get("venue_id").getAsString();
        post(agentToken, "venue/business", "{\"venue_id\":\"" + venue + "\",\"type\":\"1\"}");
        String carId = addExcavator(",\"venue_id\":\"" + venue + "\"");
        // The user logs in by code: one is requested, then read back from the server with
        // lastCode.
        post(null, "user/get/login/code", "{\"phone\":\"13900000021\",\"type\":\"1\"}");
        JsonObject user = post(null, "login/loginIn", "{\"phone\":\"13900000021\",\"noteVerify\":\""
                + server.lastCode("13900000021") + "\",\"type\":\"1\"}");
        String userToken = user.get("session_key").getAsString();
        // The reservation's order number is passed to the screen along with the car.
        String orderNo = post(userToken, "user/v2/reservation", "{\"vehicle_id\":\"" + carId
                + "\",\"billing_method\":\"1\",\"payment_type\":\"1\",\"billing_rules\":{\"battery\":\"0\",\"time\":\"10\"}}")
                .get("order_no").getAsString();
        // Stores the user's login so the screen's own requests carry the user's token.
        signIn(userToken, user.get("id").getAsString(), "1");
        String json = post(userToken, "vehicle/detail", "{\"id\":\"" + carId + "\"}").toString();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper only starts an intent from a plain activity; getNextStartedActivity returns
        // that intent, so the screen gets exactly the extras the app builds.
        JumpActivity.jumpDrivingExcavatorHydraulicActivity(from, carId, orderNo, 1, 10, 0, 101, json);
        ActivityController<DrivingExcavatorHydraulicActivity> controller =
                Robolectric.buildActivity(DrivingExcavatorHydraulicActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        DrivingExcavatorHydraulicActivity activity = controller.get();

        // The start tip's button starts the drive on the server.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_start).performClick();
        // The drive must be on the server before the tip is expected to be gone.
        waitFor(() -> drives().size() == 1);
        waitFor(() -> !tip.isShowing());

        // Left stick up: CH3 opens, CH5 stays centred.
        pushStick(activity.findViewById(R.id.rv_left), 0, -1);
        assertNotNull(car.awaitFrame(ch -> ch[2] == OPEN && ch[4] == CENTER, 10_000));
        // The left-up speed key (operation mode reversed: CH1 alone) opens CH1 while held.
        View key = activity.findViewById(R.id.btn_speed_left_up);
        // The key is checked while held down; it is released right after so it does not stay open
        // in later frames.
        touch(key, MotionEvent.ACTION_DOWN, 1, 1);
        assertNotNull(car.awaitFrame(ch -> ch[0] == OPEN, 10_000));
        touch(key, MotionEvent.ACTION_UP, 1, 1);
        // The car's report shows on the screen.
        waitFor(() -> "12.3v".equals(text(activity, R.id.tv_car_volt)));

        // Back exits: neutral frames, the stop request, then the page finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After back, frames go neutral before the page finishes, and an empty drive list shows
        // the stop request reached the server.
        assertNotNull(car.awaitFrame(ch -> ch[0] == CENTER && ch[2] == CENTER, 10_000));
        waitFor(activity::isFinishing);
        waitFor(() -> drives().size() == 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void agentOpensTheExcavatorDrivesAndExits() throws Exception {
        String carId = addExcavator("");
        // Type "2" signs in as the agent rather than the user.
        signIn(agentToken, agentId, "2");
        String json = post(agentToken, "vehicle/detail", "{\"id\":\"" + carId + "\"}").toString();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The agent's screen is opened without an order number.
        JumpActivity.jumpDrivingExcavatorHydraulicPersonActivity(from, carId, null, json);
        ActivityController<DrivingExcavatorHydraulicPersonActivity> controller =
                Robolectric.buildActivity(DrivingExcavatorHydraulicPersonActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        DrivingExcavatorHydraulicPersonActivity activity = controller.get();
        // The screen shows its own layout and starts the drive.
        assertNotNull(activity.findViewById(R.id.rv_right));
        // The drive list counts the agent's cars being driven, so a single entry means this screen
        // started it.
        waitFor(() -> drives().size() == 1);
        // The car link is up (the binding's reply opened it) before the stick moves.
        waitFor(() -> "车已连接".equals(text(activity, R.id.tv_car_state)));

        // Right stick right: CH4 opens, CH6 stays centred, and moving starts the pump (CH7).
        pushStick(activity.findViewById(R.id.rv_right), 1, 0);
        // CH7 is inverted in frames, so a running pump shows as the close value, 100.
        assertNotNull(car.awaitFrame(ch -> ch[3] == OPEN && ch[5] == CENTER && ch[6] == CLOSE, 10_000));
        View key = activity.findViewById(R.id.btn_speed_left_up);
        touch(key, MotionEvent.ACTION_DOWN, 1, 1);
        assertNotNull(car.awaitFrame(ch -> ch[0] == OPEN, 10_000));
        touch(key, MotionEvent.ACTION_UP, 1, 1);
        waitFor(() -> "车已连接".equals(text(activity, R.id.tv_car_state)) && "12.3v".equals(text(activity, R.id.tv_car_volt)));

        // The power button exits.
        activity.findViewById(R.id.iv_drive_power).performClick();
        // The power button must send neutral frames for the keys and sticks before the page
        // finishes.
        assertNotNull(car.awaitFrame(ch -> ch[0] == CENTER && ch[3] == CENTER, 10_000));
        waitFor(activity::isFinishing);
        controller.pause().stop().destroy();
        waitFor(() -> drives().size() == 0);
    }

    /** The settings panel of a screen the system makes again still knows the car type (21: mixed control). */
    @Test
    public void settingsPanelKeepsTheCarTypeWhenTheScreenIsRecreated() {
        // A bare AppCompatActivity hosts the panel, so the test needs no car or server.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The car type "21" is the constructor's first argument; the panel must keep it through
        // recreation.
        new ControlSettingLinearDialog("21", null, 0).show(controller.get().getSupportFragmentManager(), "1");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity and its fragment manager, so the panel found under tag
        // "1" afterwards is the one the system restored.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment panel = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("1");
        View window = panel.requireDialog().getWindow().getDecorView();
        // The decor view is measured and laid out at 1280 by 720 so any work done on layout has
        // run before visibility is read.
        window.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1280, 720);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.requireView().findViewById(R.id.tg_mixed_control).getVisibility());
    }

    /**
     * Both screens map a stick the same way: up and down drive the vertical channel (left CH3,
     * right CH6), left and right the horizontal one (left CH5, right CH4), diagonals both.
     */
    @Test
    public void bothScreensMapStickDirectionsAlike() throws Exception {
        String carId = addExcavator("");
        signIn(agentToken, agentId, "2");
        String json = post(agentToken, "vehicle/detail", "{\"id\":\"" + carId + "\"}").toString();
        // The user screen reads the id under "carId" and the agent screen under "carid"; swapping
        // the keys would open them without the id.
        Intent user = new Intent().putExtra("carId", carId).putExtra("carInfoJson", json);
        Intent agent = new Intent().putExtra("carid", carId).putExtra("carInfoJson", json);
        // Both screens are alive at once and write the same CarLinearConstant flags, so each check
        // reads only what the last push set.
        Activity[] screens = {
                Robolectric.buildActivity(DrivingExcavatorHydraulicActivity.class, user).setup().get(),
                Robolectric.buildActivity(DrivingExcavatorHydraulicPersonActivity.class, agent).setup().get(),
        };
        // Up, down, left, right, right-up.
        float[][] moves = {{0, -1}, {0, 1}, {-1, 0}, {1, 0}, {1, -1}};
        // Off-centre channels per move: {left stick, right stick}.
        String[][] expected = {{"3", "6"}, {"3", "6"}, {"5", "4"}, {"5", "4"}, {"35", "46"}};
        for (Activity screen : screens) {
            for (int m = 0; m < moves.length; m++) {
                pushStick(screen.findViewById(R.id.rv_left), moves[m][0], moves[m][1]);
                pushStick(screen.findViewById(R.id.rv_right), moves[m][0], moves[m][1]);
                // A channel's digit appears only when its centre flag is cleared.
                String moved = (CarLinearConstant.isCh3Center ? "" : "3") + (CarLinearConstant.isCh5Center ? "" : "5");
                String movedRight = (CarLinearConstant.isCh4Center ? "" : "4") + (CarLinearConstant.isCh6Center ? "" : "6");
                String where = screen.getClass().getSimpleName() + " move " + m;
                assertEquals(where, expected[m][0], moved);
                assertEquals(where, expected[m][1], movedRight);
                // Releasing both sticks re-centres them, so flags from one move do not carry into
                // the next.
                release(screen.findViewById(R.id.rv_left));
                release(screen.findViewById(R.id.rv_right));
            }
        }
    }

    /**
     * What a frame carries for type "21": centre when centred, CH1-6 open/close values as they
     * are, CH7/CH8 inverted (open sends the close value), settings-page values over live ones,
     * everything clamped to the channel's range, and centres during the entry period.
     */
    @Test
    public void framesFollowTheChannelRules() throws Exception {
        String carId = addExcavator("");
        signIn(agentToken, agentId, "2");
        // The car's detail, parsed as the screens parse it, gives CarLinearConstant the car's
        // channel values before any frame is built.
        com.garvarel.sj.ui.driving.utils.CarInfoBean.InfoDTO info = new com.google.gson.Gson().fromJson(
                post(agentToken, "vehicle/detail", "{\"id\":\"" + carId + "\"}"), com.garvarel.sj.ui.driving.utils.CarInfoBean.InfoDTO.class);
        CarLinearConstant.setDevalueValue(info);
        UdpUtilsLinear udp = UdpUtilsLinear.Companion.getInstance();
        // Replies and errors are ignored; the test reads only what the car host receives.
        udp.init(Integer.parseInt(carId), new SocketUtils.OnMsgReturnedListener() {
            @Override public void onMsgReturned(String msg) { }
            @Override public void onError(Exception ex) { }
        }, car.address(), car.port());

        // The entry period starts before the send task so the first frames fall inside it.
        DrivingUdpEntryGuard.startEntryNeutralPeriod();
        CarLinearConstant.isCh3Center = false;
        CarLinearConstant.isCH3Open = true;
        udp.initSendCMDTask();
        // Entry period: centres and CH7/CH8 off whatever the flags say.
        assertNotNull(car.awaitFrame(ch -> ch[2] == CENTER && ch[6] == OPEN && ch[7] == OPEN, 10_000));
        DrivingUdpEntryGuard.clear();
        // Once the period ends, CH3's open flag shows as 1000.
        assertNotNull(car.awaitFrame(ch -> ch[2] == OPEN, 10_000));

        CarLinearConstant.isCH3Open = false;
        CarLinearConstant.isCH7Open = true;
        // CH3 now sends its close value, and CH7 switched on sends the close value because it is
        // inverted.
        assertNotNull(car.awaitFrame(ch -> ch[2] == CLOSE && ch[6] == CLOSE, 10_000));
        // A value beyond the range is clamped; a settings-page value wins over the live one.
        CarLinearConstant.ch3CloseVal = 5;
        // With CH4's settings-page flags set, its page value 800 is sent instead of its live open
        // value, 1000.
        CarLinearConstant.isCH4Set = true;
        CarLinearConstant.isCh4Center = false;
        CarLinearConstant.isCH4OpenSet = true;
        CarLinearConstant.ch4OpenSet = 800;
        assertNotNull(car.awaitFrame(ch -> ch[2] == CLOSE && ch[3] == 800, 10_000));
        // These flags belong to the class, not the test, and tearDown leaves them alone, so the
        // centre flags, CH7 and CH4's page switch are put back here.
        CarLinearConstant.isCH4Set = false;
        CarLinearConstant.isCh3Center = true;
        CarLinearConstant.isCh4Center = true;
        CarLinearConstant.isCH7Open = false;
    }

    // ---------------------------------------------------------------- helpers

    private String addExcavator(String more) throws Exception {
        // The extra fields are added before the closing brace, so a non-empty argument must begin
        // with a comma.
        return post(agentToken, "add/vehicle", "{\"vehicle_name\":\"挖机\",\"vehicle_type\":\"21\",\"operation_mode\":4" + more + "}").get("id").getAsString();
    }

    private static void signIn(String token, String id, String type) {
        SPUtils.getInstance().putString("token", token);
        SPUtils.getInstance().putString("Uid", id);
        SPUtils.getInstance().putString("userType", type);
    }

    /** The agent's cars being driven now. */
    private JsonArray drives() {
        try {
            // The driving list's data is an array, so this reads the raw body: post would return
            // null for it.
            return JsonParser.parseString(send(agentToken, "agent/driving", "{}")).getAsJsonObject().getAsJsonArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject post(String token, String path, String json) throws Exception {
        JsonObject answer = JsonParser.parseString(send(token, path, json)).getAsJsonObject();
        // Any answer but code 200 fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        // Null when data is not an object, as with answers that carry no data object.
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    private String send(String token, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        // With a null token the header is left out, as for login and code requests.
        if (token != null) request.header("token", token);
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The 30-second deadline is real time, not the looper's clock.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the main looper 50 ms so posted and delayed UI work runs, then
            // sleeps 20 ms of real time for the network and sender threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The condition is read once more, so a result that arrives at the deadline still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Idling after each touch runs the work the touch posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the knob from the centre by (dx, dy) rocker radii; y grows downwards. */
    private static void pushStick(RockerCustomView rocker, float dx, float dy) {
        // r is the smaller half-side, so one radius reaches the edge of the largest centred
        // circle; for a 200 by 100 rocker, cx is 100, cy is 50, r is 50, and pushStick(1, 0) moves
        // to (150, 50).
        float cx = rocker.getWidth() / 2f, cy = rocker.getHeight() / 2f, r = Math.min(cx, cy);
        touch(rocker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(rocker, MotionEvent.ACTION_MOVE, cx + dx * r, cy + dy * r);
    }

    private static void release(RockerCustomView rocker) {
        // Lifting at the centre leaves the knob centred.
        touch(rocker, MotionEvent.ACTION_UP, rocker.getWidth() / 2f, rocker.getHeight() / 2f);
    }
}
