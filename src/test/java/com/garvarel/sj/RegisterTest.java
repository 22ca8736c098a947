/*
 * Walks register, forgotten password, password change and area choice under Robolectric against
 * one StandInServer for the class. Every flow starts from the login screen reached through
 * SplashActivity. The helpers split the shared steps: openLogin, openRegister, fill and register.
 * They leave the last LoginActivity in a static field so tests can check it closes. Because
 * nextIntent pops what it returns, a test calls waitForStart once for each started activity it
 * expects. A test that registers first consumes the area-choice start before waiting for the next
 * one.
 */
package com.garvarel.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvarel.mylibrary.net.retrofit.RetrofitClient;
import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.mylibrary.widget.ViewClickDelay;
import com.garvarel.sj.databinding.ActivityRegisterBinding;
import com.garvarel.sj.dialog.AgreementCheckboxPromptDialog;
import com.garvarel.sj.dialog.AgreementDialog;
import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.sj.ui.activity.LoginActivity;
import com.garvarel.sj.ui.activity.RegisterActivity;
import com.garvarel.sj.ui.activity.SelectAreaActivity;
import com.garvarel.sj.ui.activity.SettingActivity;
import com.garvarel.sj.ui.activity.SplashActivity;
import com.garvarel.sj.utils.UserSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Register, forgotten and changed password, and area choice, from the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static StandInServer server;
    /**
     * Set by each openLogin, so after register() it holds the login screen that opened the
     * register screen.
     */
    private static LoginActivity login;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0);
        server.start();
        System.setProperty("sj.api.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        RetrofitClient.Companion.getInstance().setRetrofit(server.baseUrl());
        SPUtils.Companion.getInstance().putBoolean("privacy_agreement_accepted", true);
        // Removing the token, the user id and the user type makes each test start as a signed-out
        // user, even though the preferences persist across tests.
        signOut();
    }

    private static void signOut() {
        // These are the three keys the session saves on login; clearing only the token would leave
        // the previous test's user id and type readable.
        for (String key : new String[] {"token", "Uid", "userType"}) {
            SPUtils.Companion.getInstance().remove(key);
        }
    }

    private static LoginActivity openLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.idle(2000);
        // Unlike LoginTest, the cast fails with ClassCastException rather than an assertion if the
        // splash starts something else.
        return login = (LoginActivity) AppDriver.next();
    }

    /** Opens the register screen through a login screen button. */
    private static RegisterActivity openRegister(View loginButton) {
        loginButton.performClick();
        // The button's click records a start intent; next() pops it and builds the register screen
        // in whatever mode that intent carries.
        return (RegisterActivity) AppDriver.next();
    }

    private static Intent waitForStart() {
        Intent[] found = new Intent[1];
        AppDriver.waitFor(() -> (found[0] = AppDriver.nextIntent()) != null);
        return found[0];
    }

    /** Taps "send code" and fills the code the server sent, then the passwords. */
    private static void fill(RegisterActivity screen, String phone, String password) {
        ActivityRegisterBinding b = screen.getBinding();
        b.edtPhone.setText(phone);
        b.btnVerification.performClick();
        // The wait below ends once the verification button's text ends with this string, which is
        // the text the button shows while it counts down after a send. The test then reads the
        // code the server recorded for the phone.
        String countdown = screen.getString(R.string.devices_verification);
        AppDriver.waitFor(() -> b.btnVerification.getText().toString().endsWith(countdown));
        b.edtVerifyCode.setText(server.lastCode(phone));
        b.edtPassword.setText(password);
        // Both password fields get the same value, so the mismatch check passes.
        b.edtPasswordConfirm.setText(password);
    }

    /** Registers a user from the login screen; answers the register screen, finished. */
    private static RegisterActivity register(String phone, String password) {
        // A register screen opened from login's register button is in register mode and shows the
        // agreement checkbox, which must be ticked.
        RegisterActivity screen = openRegister(openLogin().getBinding().btnRegister);
        fill(screen, phone, password);
        screen.getBinding().cb.setChecked(true);
        screen.getBinding().btnRegister.performClick();
        // Waiting for the screen to finish, not for an intent, leaves the area-choice start intent
        // for the caller to pop or discard.
        AppDriver.waitFor(screen::isFinishing);
        return screen;
    }

    private static String title(RegisterActivity screen) {
        return screen.getBinding().tvTitle.getText().toString();
    }

    @Test
    public void registerSavesTheUserAndOpensAreaChoice() {
        RegisterActivity screen = register("13900000011", "first1");
        // The title shows which of the three modes the shared screen is in.
        assertEquals(screen.getString(R.string.register_a_new_account), title(screen));
        Intent next = waitForStart();
        assertEquals(SelectAreaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from_register", next.getStringExtra("from"));
        // The area screen is told it came from registering with data 1, the same type LoginTest
        // sees through autowiring.
        assertEquals(1, next.getIntExtra("data", -1));
        assertEquals("1", UserSession.getUserType());
        assertFalse(UserSession.getUid().isEmpty());
        // The static login field shows that registering closes the login screen behind it too.
        assertTrue("the login screen closes too", login.isFinishing());
    }

    @Test
    public void areaChoiceAfterRegisteringSavesTheAreasId() {
        // createAgent returns the id the area list should contain, and the confirmation should
        // name "东区".
        String agentId = server.createAgent("13700000012", "secret1", "东区");
        register("13900000012", "first1");
        SelectAreaActivity area = Robolectric.buildActivity(SelectAreaActivity.class, waitForStart()).setup().get();
        AppDriver.waitFor(() -> area.adapter.getItems().stream().anyMatch(a -> a.getId().equals(agentId)));
        // A 0 ms idle delivers the adapter update to the RecyclerView before rows are looked up.
        AppDriver.idle(0);
        int position = 0;
        // The waitFor above guarantees the id is present, so this search stops before running past
        // the list.
        while (!area.adapter.getItems().get(position).getId().equals(agentId)) {
            position++;
        }
        RecyclerView list = area.getBinding().rc;
        // Without an exact measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The title bar's right button comes from the library module's resources, hence the other
        // R.
        area.findViewById(com.garvarel.mylibrary.R.id.tv_right_shape).performClick();
        View confirm = popup();
        assertTrue("the confirmation names the chosen area", ((CustomDialog) confirm).content.contains("东区"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent next = waitForStart();
        assertEquals("com.garvarel.sj.ui.MainActivity", next.getComponent().getClassName());
        // The chosen agent's id is saved as the user's special area after the confirmation.
        assertEquals(agentId, UserSession.getInstance().getUser().getSpecial_area());
    }

    @Test
    public void forgottenPasswordSetsThePasswordOfTheNextLogin() {
        String phone = "13900000013";
        register(phone, "first1");
        // Discards the area-choice start that register left behind, so the next waitForStart gets
        // the intent of the password reset.
        waitForStart();
        signOut();
        RegisterActivity screen = openRegister(openLogin().getBinding().btnForgetPassword);
        assertEquals(screen.getString(R.string.forget_the_password), title(screen));
        // In forgotten-password mode the agreement row is gone, so the submit below goes through
        // without ticking it.
        assertEquals(View.GONE, screen.getBinding().llPrivacy.getVisibility());
        fill(screen, phone, "second2");
        screen.getBinding().btnRegister.performClick();
        Intent next = waitForStart();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The new login screen opens in code mode, and the switch puts it into password mode to
        // test "second2".
        again.getBinding().btnSwitch.performClick();
        again.getBinding().edtPhone.setText(phone);
        again.getBinding().edtPassword.setText("second2");
        again.getBinding().cb.setChecked(true);
        again.getBinding().btnLogin.performClick();
        assertEquals("com.garvarel.sj.ui.MainActivity", waitForStart().getComponent().getClassName());
    }

    @Test
    public void changePasswordFromSettingsLocksThePhoneAndSignsOut() {
        String phone = "13900000014";
        register(phone, "first1");
        // Discards the area-choice start; the user stays signed in, which settings needs to
        // prefill the phone.
        waitForStart();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.getBinding().btnChangePassword.performClick();
        RegisterActivity screen = (RegisterActivity) AppDriver.next();
        ActivityRegisterBinding b = screen.getBinding();
        assertEquals(screen.getString(R.string.modify_the_password), title(screen));
        // The phone is filled in asynchronously, so the test waits for it before checking that it
        // is locked.
        AppDriver.waitFor(() -> phone.equals(b.edtPhone.getText().toString()));
        assertFalse("the phone is locked", b.edtPhone.isFocusable());
        fill(screen, phone, "second2");
        b.btnRegister.performClick();
        Intent next = waitForStart();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Changing the password signs out: the saved user id is now empty, and login is started.
        assertEquals("", UserSession.getUid());
    }

    private static String submit(RegisterActivity screen) {
        // Each submit clicks the same button in quick succession, so without this reset every
        // click after the first would be dropped and the toast would not change.
        ViewClickDelay.INSTANCE.setHash(0); // repeated taps on one view within 500 ms are dropped
        screen.getBinding().btnRegister.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerChecksStopTheRequest() {
        RegisterActivity screen = openRegister(openLogin().getBinding().btnRegister);
        ActivityRegisterBinding b = screen.getBinding();
        // Sending a code with an empty phone gives the same toast as submitting with one.
        b.btnVerification.performClick();
        assertEquals(screen.getString(R.string.please_enter_your_mobile_phone_number), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.please_enter_your_mobile_phone_number), submit(screen));
        b.edtPhone.setText("13900000015");
        // Each filled field moves the failure to the next check, in the order phone, code,
        // password, confirmation, match, then the agreement.
        assertEquals(screen.getString(R.string.please_enter_the_verification_code), submit(screen));
        b.edtVerifyCode.setText("123456");
        assertEquals(screen.getString(R.string.please_enter_your_password), submit(screen));
        b.edtPassword.setText("abc123");
        assertEquals(screen.getString(R.string.please_enter_your_password_again), submit(screen));
        b.edtPasswordConfirm.setText("abc124");
        assertEquals(screen.getString(R.string.two_passwords_are_not_the_same), submit(screen));
        b.edtPasswordConfirm.setText("abc123");
        submit(screen);
        assertTrue("an unticked agreement shows the prompt", popup() instanceof AgreementCheckboxPromptDialog);
        // With every field valid, only the unticked agreement stops the request: a prompt dialog,
        // no start intent, and the screen stays open.
        assertNull(AppDriver.nextIntent());
        assertFalse(screen.isFinishing());
    }

    private static View popup() {
        // Lets the dialog that the last click posted become shown before it is read.
        AppDriver.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tests cast this first child of the dialog's content frame to the dialog classes,
        // which are therefore the views set as the content.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The page the agreement dialog opened by a link loads. */
    private static String agreementPage(View link) {
        link.performClick();
        View dialog = popup();
        assertTrue(dialog instanceof AgreementDialog);
        // The WebView shadow reports the URL it was last asked to load. The part after the last
        // slash is returned, so ".../user_policy.html" gives "user_policy.html"; a URL without a
        // slash comes back whole.
        String url = Shadows.shadowOf((WebView) dialog.findViewById(R.id.web_view)).getLastLoadedUrl();
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void agreementLinksOpenTheirDocuments() {
        // Both screens' links are checked; each link opens its own dialog, and popup reads the
        // latest one.
        LoginActivity screen = openLogin();
        assertEquals("user_policy.html", agreementPage(screen.getBinding().btnUserAgreement));
        assertEquals("privacy_policy.html", agreementPage(screen.getBinding().btnPrivacyPolicy));
        RegisterActivity register = openRegister(screen.getBinding().btnRegister);
        assertEquals("user_policy.html", agreementPage(register.getBinding().btnUserAgreement));
        assertEquals("privacy_policy.html", agreementPage(register.getBinding().btnPrivacyPolicy));
    }
}
