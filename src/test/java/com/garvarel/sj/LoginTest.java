/*
 * Drives the login screen under Robolectric against one StandInServer shared by the class. Each
 * test reaches login from SplashActivity, fills the screen's bound views and clicks its buttons.
 * It then polls with AppDriver.waitFor until the server has recorded a verification code or the
 * app has started its next activity. Before each test, setUp points the shared Retrofit client at
 * the server, marks the privacy agreement accepted and removes the saved token, so every test
 * meets the same first screen.
 */
package com.garvarel.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garvarel.mylibrary.net.retrofit.RetrofitClient;
import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.databinding.ActivityLoginBinding;
import com.garvarel.sj.ui.activity.LoginActivity;
import com.garvarel.sj.ui.activity.SelectAreaActivity;
import com.garvarel.sj.ui.activity.SplashActivity;
import com.garvarel.sj.utils.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The login screen, reached from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    // One server for the class: the app keeps its first API client in a static.
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started before any activity exists, and its base URL goes into the
        // "sj.api.baseUrl" system property so the app's first API client is built against it.
        server = new StandInServer(0);
        server.start();
        System.setProperty("sj.api.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test of the class; every test shares this one server.
        server.stop();
    }

    @Before
    public void setUp() {
        // The client instance outlives a single test, so each test sets its base URL again instead
        // of relying on whatever an earlier test left behind.
        RetrofitClient.Companion.getInstance().setRetrofit(server.baseUrl());
        // With the agreement flag set and no token, the splash leads straight to login, as
        // StartTest checks; without the flag the privacy screen would come first.
        SPUtils.Companion.getInstance().putBoolean("privacy_agreement_accepted", true);
        SPUtils.Companion.getInstance().remove("token");
    }

    private static LoginActivity openLogin() {
        // setup() runs create, start and resume. Idling 2000 ms of main looper time then lets
        // delayed work posted by the splash run, so its start of the next activity is recorded.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.idle(2000);
        // next() pops the recorded intent and builds that activity, so the assertion checks the
        // class the splash actually chose.
        Activity login = AppDriver.next();
        assertTrue(login instanceof LoginActivity);
        return (LoginActivity) login;
    }

    private static Intent waitForStart() {
        // A one-element array lets the lambda keep the intent it popped. nextIntent removes the
        // intent from Robolectric's list, so asking again here would give null or a later start.
        Intent[] found = new Intent[1];
        AppDriver.waitFor(() -> (found[0] = AppDriver.nextIntent()) != null);
        return found[0];
    }

    @Test
    public void codeLoginAsNewUserSavesTheSessionAndOpensAreaChoice() {
        // Code login is the screen's default mode, so the server's code goes into edtPassword.
        // Waiting on lastCode(phone) makes sure the send-code request has reached the server
        // before the code is read.
        LoginActivity login = openLogin();
        ActivityLoginBinding b = login.getBinding();
        String phone = "13900000001";
        b.edtPhone.setText(phone);
        b.btnVerification.performClick();
        AppDriver.waitFor(() -> server.lastCode(phone) != null);
        b.edtPassword.setText(server.lastCode(phone));
        b.cb.setChecked(true);
        b.btnLogin.performClick();
        Intent next = waitForStart();
        // The route's extras reach the area screen's fields through its autowiring.
        SelectAreaActivity area = (SelectAreaActivity) Robolectric.buildActivity(SelectAreaActivity.class, next).setup().get();
        assertEquals("from_register", area.from);
        assertEquals(Integer.valueOf(1), area.type);
        // A new user signing up by code is saved with user type "1", and the login screen finishes
        // behind the area screen.
        assertEquals("1", UserSession.getUserType());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginAsAgentOpensMain() {
        // The agent account must exist on the server before login, because a password login does
        // not create one.
        server.createAgent("13700000002", "secret2", "场主");
        LoginActivity login = openLogin();
        ActivityLoginBinding b = login.getBinding();
        // These two taps put the screen into password mode, which the mask check confirms before
        // any text is typed.
        b.btnType.performClick();
        b.btnSwitch.performClick();
        assertTrue("the password is masked",
                b.edtPassword.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        b.edtPhone.setText("13700000002");
        b.edtPassword.setText("secret2");
        b.cb.setChecked(true);
        b.btnLogin.performClick();
        Intent next = waitForStart();
        assertEquals("com.garvarel.sj.ui.MainActivity", next.getComponent().getClassName());
        // An agent is saved with user type "2" and goes straight to main, skipping the area choice
        // a new user gets.
        assertEquals("2", UserSession.getUserType());
    }

    @Test
    public void inputChecksStopTheLogin() {
        LoginActivity login = openLogin();
        ActivityLoginBinding b = login.getBinding();
        // The checks run in order: an empty phone gives the phone toast. Once a phone is typed,
        // the toast changes to the next check's message.
        b.btnLogin.performClick();
        assertEquals(login.getString(R.string.sj_login_toast_input_phone), ShadowToast.getTextOfLatestToast());
        b.edtPhone.setText("13900000003");
        b.btnLogin.performClick();
        assertFalse(ShadowToast.getTextOfLatestToast().equals(login.getString(R.string.sj_login_toast_input_phone)));
        b.edtPassword.setText("1234");
        b.btnLogin.performClick();
        // The unticked agreement check shows a dialog, and idling with 0 ms runs the posted work
        // that shows it. No start intent proves the request was stopped.
        AppDriver.idle(0);
        assertTrue("an unticked agreement shows the prompt",
                org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppDriver.nextIntent());
    }

    @Test
    public void oneKeyLoginShowsTheServiceFailure() {
        LoginActivity login = openLogin();
        // The agreement is ticked first so the agreement check does not stop the tap. The test
        // then expects a failure toast and no started activity.
        login.getBinding().cb.setChecked(true);
        login.getBinding().btnOneKeyLogin.performClick();
        AppDriver.idle(0);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextIntent());
    }
}
