/*
 * Tests the driving screens end to end against a local HTTP server and a separate car host. setUp
 * creates an agent with a venue and a user, logs both in, and stores the user's token in SPUtils,
 * so the app's Retrofit client, pointed at the server, acts as that user. Each test creates a car
 * and an appointment through appointmentScreen, taps the list's start button and builds whichever
 * activity the launched intent names. It then checks the UI, the control frames the car host
 * receives and the agent's list of live drives. tearDown resets the static layout flag and the
 * UdpUtils singleton so one test's state does not reach the next.
 */
package com.garvarel.sj.ui.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.garvarel.sj.AppDriver.waitFor;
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
import com.garvarel.sj.ui.driving.utils.CarConstant;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import standin.car.CarHost;
import standin.server.StandInServer;

/**
 * A user drives a car of type "10" on ShareDrivingActivity, opened the user's way: an appointment
 * in MyAppointmentActivity, its "开始驾驶" button, StartDrivingFlow. The car is the stand-in device
 * on a host of its own; its centres are the server's defaults (550).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDrivingTest {
    /**
     * Neutral value of a stick channel on the car: index 1 above it means the throttle is pushed,
     * and indexes 0 and 1 both at it are the neutral hold checked on exit.
     */
    private static final int CENTER = 550;

    private StandInServer server;
    private CarHost car;
    /**
     * Session keys from login, sent as the token header by send; the agent owns the venue and
     * cars, the user books and drives.
     */
    private String agentToken;
    private String userToken;
    /**
     * Set by appointmentScreen to the car each test creates; later requests in the same test use
     * it.
     */
    private String carId;
    private String venue;

    @Before
    public void setUp() throws Exception {
        // The car host starts before the server so that its address and port can be registered
        // with setDeviceAddress.
        car = CarHost.start(1234, 36000);
        // Built with port 0 and afterwards reached only through baseUrl(), both by the app and by
        // send.
        server = new StandInServer(0);
        server.start();
        server.setDeviceAddress(car.address(), car.port());
        server.createAgent("13800000010", "secret", "代理");
        // Points the app's shared Retrofit instance at this server, so the screens' requests go to
        // it.
        RetrofitClient.Companion.getInstance().setRetrofit(server.baseUrl());
        // The agent logs in with a password and type "2"; its session_key authorises the
        // agent-only calls below.
        agentToken = post(null, "login/loginIn", "{\"phone\":\"13800000010\",\"password\":\"secret\",\"type\":\"2\"}")
                .get("session_key").getAsString();
        venue = post(agentToken, "create/venue", "{\"venue_name\":\"赛道\"}").get("venue_id").getAsString();
        post(agentToken, "venue/business", "{\"venue_id\":\"" + venue + "\",\"type\":\"1\"}");
        // The user signs in by SMS code: the server keeps the code it issued, lastCode reads it
        // back, and the second login sends it as noteVerify with type "1".
        post(null, "user/get/login/code", "{\"phone\":\"13900000010\",\"type\":\"1\"}");
        JsonObject user = post(null, "login/loginIn", "{\"phone\":\"13900000010\",\"noteVerify\":\""
                + server.lastCode("13900000010") + "\",\"type\":\"1\"}");
        userToken = user.get("session_key").getAsString();
        // The app reads the token, user id and user type from SPUtils, so these must be stored
        // before any activity is built.
        SPUtils.Companion.getInstance().putString("token", userToken);
        SPUtils.Companion.getInstance().putString("Uid", user.get("id").getAsString());
        SPUtils.Companion.getInstance().putString("userType", "1");
    }

    @After
    public void tearDown() {
        // The layout test flips this static flag; clearing it keeps later tests on the default
        // stick layout.
        CarConstant.isOperationReverse = false;
        // Closes the command link and the send task on the UdpUtils singleton so no sender keeps
        // running into the next test.
        UdpUtils.getUdpUtils().closCarCMD();
        UdpUtils.getUdpUtils().closeSendCMDTask();
        // The null checks cover setUp failing before the server or the car host existed.
        if (server != null) server.stop();
        if (car != null) car.close();
    }

    @Test
    public void userStartsAnAppointmentAndTheStickReachesTheCar() throws Exception {
        ActivityController<ShareDrivingActivity> controller = openFromAppointment();
        ShareDrivingActivity activity = controller.get();
        // Returns only once the car host has received a frame with index 1 above CENTER, so the
        // stick's input has crossed the link.
        pushThrottle(activity);
        // waitFor polls until the voltage label reads 12.3v and the state label shows the
        // connected text at the same time.
        waitFor(() -> "12.3v".equals(text(activity, R.id.tvCarVolt)) && "车已连接".equals(text(activity, R.id.tvCarState)));
        // Pausing, stopping and destroying lets the screen release the car before tearDown closes
        // the link.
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
        pushThrottle(activity);
        activity.findViewById(R.id.ivDrivePower).performClick();
        // buttons walks the dialog depth-first in child order, and the first Button it finds is
        // taken as cancel.
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).performClick();
        // Three seconds of main-looper time let any delayed exit run; the screen must still be
        // open and the drive still listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!activity.isFinishing() && drives().size() == 1);

        activity.findViewById(R.id.ivDrivePower).performClick();
        java.util.List<View> confirm = buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The last Button in the same walk is taken as confirm.
        confirm.get(confirm.size() - 1).performClick();
        // The stick is still held, yet the frames go neutral before the screen lets go of the car.
        assertNotNull("no neutral frame", car.awaitFrame(ch -> ch[1] == CENTER && ch[0] == CENTER, 5_000));
        // Checked right after the neutral frame: the screen may only begin finishing after the
        // neutral hold has reached the car.
        assertTrue(!activity.isFinishing());
        waitFor(activity::isFinishing);
        // An empty agent/driving list means the server has recorded the end of the drive.
        waitFor(() -> drives().size() == 0);
        controller.pause().stop().destroy();
    }

    /**
     * The share settings' operation layout swaps the sticks and is kept for this car: the next
     * time the car's screen opens it starts with the throttle on the right. A saved strength (a
     * percentage) is the user's own for this car: the car's detail gives it back to the user.
     */
    @Test
    public void operationLayoutIsKeptForTheCar() throws Exception {
        ActivityController<ShareDrivingActivity> controller = openFromAppointment();
        ShareDrivingActivity activity = controller.get();
        // Kept so the same screen can be rebuilt later for the same car without going through the
        // list.
        android.content.Intent intent = activity.getIntent();
        activity.findViewById(R.id.ivDriveSetting).performClick();
        activity.findViewById(R.id.ivDriveSetting).performClick(); // a quick second tap finds it shown
        // Running the main looper commits the settings dialog fragment so that its view can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        View settings = activity.getSupportFragmentManager().findFragmentByTag("ShareDrivingSettingDialog").getView();
        // The swap must show at once: pads[0], the throttle, now carries ALIGN_PARENT_RIGHT.
        settings.findViewById(R.id.layoutLrup).performClick();
        assertTrue(throttleOnTheRight(activity));
        settings.findViewById(R.id.rdSettingParam).performClick();
        ((android.widget.SeekBar) settings.findViewById(R.id.seekbarDirectionDynamics)).setProgress(30);
        // Saves progress 30; the car's detail must then report current_value 30 against max_value
        // 100.
        settings.findViewById(R.id.tvSaveDirectionDynamics).performClick();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        JsonObject strength = post(userToken, "vehicle/detail", "{\"id\":\"" + carId + "\"}").getAsJsonObject("direction_dynamics");
        assertEquals(java.util.List.of(30, 100), java.util.List.of(strength.get("current_value").getAsInt(), strength.get("max_value").getAsInt()));
        controller.pause().stop().destroy();

        // With the flag cleared, a swapped layout on the next screen can only come from what was
        // saved for this car.
        CarConstant.isOperationReverse = false;
        ActivityController<ShareDrivingActivity> again = Robolectric.buildActivity(ShareDrivingActivity.class, intent).setup();
        // The reopened screen sets the flag again from the saved layout, and then moves the
        // throttle to the right.
        waitFor(() -> CarConstant.isOperationReverse);
        waitFor(() -> throttleOnTheRight(again.get()));
        again.pause().stop().destroy();
    }

    private static boolean throttleOnTheRight(ShareDrivingActivity activity) {
        // pads[0] is the first JoystickView in the panel's child order; a getRule result other
        // than 0 means the rule is set.
        android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) pads(activity)[0].getLayoutParams();
        return lp.getRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT) != 0;
    }

    /** A start the server refuses (the agent took the car) shows its message; confirming leaves. */
    @Test
    public void refusedStartShowsTheServerMessageAndLeaves() throws Exception {
        ActivityController<ShareDrivingActivity> controller = appointmentScreen("10");
        Dialog tip = ShadowDialog.getLatestDialog();
        // The agent starts the same car while the user's start tip is still open, so the user's
        // own start is refused.
        post(agentToken, "v2/start/driving", "{\"vehicle_id\":\"" + carId + "\",\"type\":\"1\"}");
        tip.findViewById(R.id.tv_start).performClick();
        // Waits for a showing dialog other than the tip: the error dialog carrying the server's
        // message.
        waitFor(() -> ShadowDialog.getLatestDialog() != tip && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("车辆正在使用中，请等待", text(error.getWindow().getDecorView(), R.id.tv_message));
        error.findViewById(R.id.tv_confirm).performClick();
        waitFor(controller.get()::isFinishing);
        controller.pause().stop().destroy();
    }

    /**
     * The excavator's exit dialog (type "21", through JumpActivity): cancel only closes, report
     * opens the fault report, exit ends the drive and finishes the screen.
     */
    @Test
    public void excavatorExitDialogCancelsReportsOrExits() throws Exception {
        // Type "21" makes the start flow open a different activity; appointmentScreen builds
        // whatever class the intent names.
        ActivityController<DrivingExcavatorHydraulicActivity> controller = appointmentScreen("21");
        DrivingExcavatorHydraulicActivity activity = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        // The start tip is confirmed and the drive must appear on the server before the exit
        // dialog is tried.
        waitFor(() -> drives().size() == 1);
        activity.findViewById(R.id.iv_drive_power).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must neither open the report dialog nor finish the screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ReportFaultDialog") == null && !activity.isFinishing());

        activity.findViewById(R.id.iv_drive_power).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReportFault).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment report = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ReportFaultDialog");
        assertTrue(report != null && !activity.isFinishing());
        // The report is closed so the third tap tries the exit path on its own.
        report.dismiss();

        activity.findViewById(R.id.iv_drive_power).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        waitFor(() -> activity.isFinishing() && drives().size() == 0);
        controller.pause().stop().destroy();
    }

    /**
     * Paid time (10 minutes a use): the last 20 seconds show the over-time tip, whose confirm
     * hides it for good; at the end the drive stops and the screen leaves.
     */
    @Test
    public void paidTimeEndsWithTheOverTimeTipThenLeaves() throws Exception {
        ActivityController<ShareDrivingActivity> controller = openFromAppointment();
        ShareDrivingActivity activity = controller.get();
        // The booking allows 10 minutes (600 s); at 581 s, 19 s remain, inside the last 20
        // seconds, so the tip is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(581));
        androidx.fragment.app.Fragment tip = activity.getSupportFragmentManager().findFragmentByTag("OverTipDialog");
        assertNotNull(tip);
        tip.getView().findViewById(R.id.tv_confirm).performClick();
        // Three more seconds (584 s): the tip must stay gone and the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("OverTipDialog") == null && !activity.isFinishing());
        // Now at 604 s, past the 600 s paid, so the drive must end and the screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> activity.isFinishing() && drives().size() == 0);
        controller.pause().stop().destroy();
    }

    /**
     * The fault report (repair button): submitting with no reason tag only toasts; a chosen tag
     * (no fault list given, so the layout's texts) reaches the car's agent as an alarm for this
     * car and appointment.
     */
    @Test
    public void faultReportNeedsATagAndSendsIt() throws Exception {
        ActivityController<ShareDrivingActivity> controller = openFromAppointment();
        ShareDrivingActivity activity = controller.get();
        activity.findViewById(R.id.ivRepairs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View report = activity.getSupportFragmentManager().findFragmentByTag("ReportFaultDialog").getView();
        // With no reason chosen, submit only shows the toast and the dialog stays.
        report.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择故障原因", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.reason_stuck).performClick();
        report.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful report removes the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ReportFaultDialog"));
        // off_dispose holds the agent's alarms; exactly one must exist, the one just sent.
        JsonArray alarms = post(agentToken, "processing/alarm/list", "{}").getAsJsonArray("off_dispose");
        assertEquals(1, alarms.size());
        JsonObject alarm = alarms.get(0).getAsJsonObject();
        // Joins the car id and the alarm text so a single assertEquals checks both.
        assertEquals(carId + " 车辆卡住", alarm.get("vehicle_id").getAsString() + " " + alarm.get("text").getAsString());
        // A non-empty order_no ties the alarm to the user's appointment.
        assertTrue(!alarm.get("order_no").getAsString().isEmpty());
        controller.pause().stop().destroy();
    }

    /**
     * Three minutes without input show the auto-quit dialog. Its cancel and the exit popup's
     * cancel each start the idle time again; left alone, its countdown ends the drive. The idle
     * time is System.currentTimeMillis(): instrumenting the activity puts it on Robolectric's clock.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.garvarel.sj.ui.driving.ShareDrivingActivity")
    public void idleSticksShowTheAutoQuitDialog() throws Exception {
        ActivityController<ShareDrivingActivity> controller = openFromAppointment();
        ShareDrivingActivity activity = controller.get();
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        // 181 s is one second past the 180 s idle limit, so the auto-quit dialog is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        // Cancelling restarts the idle time.
        fm.findFragmentByTag("AutoQuitDialog").getView().findViewById(R.id.tv_cancel).performClick();
        // 100 s since the restart, below 180 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        activity.findViewById(R.id.ivDrivePower).performClick();
        // The first Button of the exit popup is its cancel, which must restart the idle time as
        // well.
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).performClick();
        // 200 s since the dialog's cancel but only 100 s since the popup's, so no dialog may show;
        // this proves the popup cancel reset the time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(fm.findFragmentByTag("AutoQuitDialog") == null && !activity.isFinishing());
        // 181 s since the popup cancel: the dialog is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(81));
        assertNotNull(fm.findFragmentByTag("AutoQuitDialog"));
        // 11 more seconds let its countdown run out, which ends the drive and finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor(() -> activity.isFinishing() && drives().size() == 0);
        controller.pause().stop().destroy();
    }

    // ---------------------------------------------------------------- helpers

    /**
     * An appointment for a new car of this type, the user's list and its start button
     * (StartDrivingFlow): the driving screen it opens, with its start tip.
     */
    @SuppressWarnings("unchecked")
    private <T extends android.app.Activity> ActivityController<T> appointmentScreen(String type) throws Exception {
        // The agent adds a car of the requested type to the venue; its id stays in carId for the
        // rest of the test.
        carId = post(agentToken, "add/vehicle", "{\"vehicle_name\":\"小车\",\"vehicle_type\":\"" + type
                + "\",\"receiver_id\":\"R-10\",\"operation_mode\":4,\"venue_id\":\"" + venue + "\"}").get("id").getAsString();
        // billing_rules time "10" is the 10 minutes a use that the paid-time test runs out.
        post(userToken, "user/v2/reservation", "{\"vehicle_id\":\"" + carId
                + "\",\"billing_method\":\"1\",\"payment_type\":\"1\",\"billing_rules\":{\"battery\":\"0\",\"time\":\"10\"}}");
        MyAppointmentActivity list = Robolectric.buildActivity(MyAppointmentActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rc);
        // The list loads through the server, so waitFor polls until the adapter holds the single
        // appointment.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // An explicit measure and layout creates the first row's view holder, so
        // findViewHolderForAdapterPosition(0) can return it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        TextView start = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status);
        assertEquals("开始驾驶", start.getText().toString());
        start.performClick();
        // The start flow may call the server before launching, so the shadow is polled for a
        // started intent.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        android.content.Intent next = shadowOf(list).getNextStartedActivity();
        // The class comes from the intent, so this helper returns ShareDrivingActivity or
        // DrivingExcavatorHydraulicActivity; the unchecked cast relies on the caller asking for
        // the type the car's type opens.
        return (ActivityController<T>) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup();
    }

    /** The screen opened from the appointment and started from its start tip: its sticks show. */
    private ActivityController<ShareDrivingActivity> openFromAppointment() throws Exception {
        ActivityController<ShareDrivingActivity> controller = appointmentScreen("10");
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_start).performClick();
        // The drive must be listed on the server before the screen is used.
        waitFor(() -> drives().size() == 1);
        // The sticks become visible only once the tip has closed; a visible pads[0] means driving
        // input is accepted.
        waitFor(() -> !tip.isShowing() && pads(controller.get())[0].getVisibility() == View.VISIBLE);
        return controller;
    }

    /** Pushes the throttle stick up: channel 2 goes above its centre (the car's accelerator value). */
    private void pushThrottle(ShareDrivingActivity activity) {
        JoystickView throttle = pads(activity)[0];
        // Down at y=300, then a move to y=100, drags the knob 200 px upward inside the view.
        touch(throttle, MotionEvent.ACTION_DOWN, 100, 300);
        touch(throttle, MotionEvent.ACTION_MOVE, 100, 100);
        // Allows up to 15 s for a frame whose index 1 is above CENTER.
        assertNotNull("no frame with the stick pushed", car.awaitFrame(ch -> ch[1] > CENTER, 15_000));
    }

    /**
     * Collects every Button, the root included, depth-first in child order; callers pick by
     * position, so the first and last depend on the layout's order.
     */
    private static java.util.List<View> buttons(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root instanceof android.widget.Button) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(buttons(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /**
     * Fills two slots with the panel's JoystickViews in child order; a panel with fewer leaves the
     * rest null.
     */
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
        // Uses send rather than post because data is an array here; checked exceptions are wrapped
        // so the method works inside waitFor's lambdas.
        try {
            return JsonParser.parseString(send(agentToken, "agent/driving", "{}")).getAsJsonObject().getAsJsonArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject post(String token, String path, String json) throws Exception {
        JsonObject answer = JsonParser.parseString(send(token, path, json)).getAsJsonObject();
        // Any reply whose code is not 200 fails the test, with the whole reply as the message.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        // Only an object-valued data is returned; an array or JSON null gives null, which callers
        // that ignore the result accept.
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    private String send(String token, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        // The token header is added only when a token is given; the logins and the code request
        // pass null.
        if (token != null) request.header("token", token);
        // Blocks until the reply arrives and returns its body as text.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String text(android.app.Activity activity, int id) {
        // Searches the whole window, so views outside the activity's content view are found as
        // well.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Gives null when the id is not in the tree, so comparisons with expected text fail
        // instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and move events get the current uptime as both down and event time; idling
        // afterwards runs whatever the joystick posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
