/*
 * Checks where the app's start leads under Robolectric. startSplash runs the splash, idles 2000 ms
 * of main looper time so its delayed work runs, asserts it finished, then builds the activity it
 * started. With no agreement flag the privacy screen comes first, and its dialog's confirm button
 * saves the flag and opens login. With the flag saved, the saved token decides between login and
 * main.
 */
package com.garvarel.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.ui.activity.LoginActivity;
import com.garvarel.sj.ui.activity.PrivacyAgreementActivity;
import com.garvarel.sj.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: the privacy agreement on a first run, then login or main by the saved token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void firstRun() {
        // SPUtils keeps the first test's preferences for the whole run: each test starts clean.
        SPUtils.Companion.getInstance().remove("privacy_agreement_accepted");
        SPUtils.Companion.getInstance().remove("token");
    }

    /**
     * AppDriver.next() returns null if the splash started nothing, so a missing start fails the
     * caller's instanceof check.
     */
    private static Activity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.idle(2000);
        assertTrue(splash.isFinishing());
        return AppDriver.next();
    }

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeingOpensLogin() {
        Activity privacy = startSplash();
        assertTrue(privacy instanceof PrivacyAgreementActivity);
        // A 0 ms idle runs the posted work that shows the privacy dialog before it is read.
        AppDriver.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View agree = dialog.getWindow().getDecorView().findViewById(R.id.btn_confirm);
        agree.performClick();
        assertTrue(SPUtils.Companion.getInstance().getBoolean("privacy_agreement_accepted", false));
        // Agreeing saves the flag, closes the privacy screen and starts login, in that one click.
        assertTrue(privacy.isFinishing());
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }

    @Test
    public void startWithAgreementAcceptedGoesToLoginOrMainByToken() {
        SPUtils sp = SPUtils.Companion.getInstance();
        sp.putBoolean("privacy_agreement_accepted", true);
        assertTrue(startSplash() instanceof LoginActivity);

        // With a token saved, the same start leads to main; only the intent is checked, so main is
        // never built.
        sp.putString("token", "t1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.idle(2000);
        Intent main = AppDriver.nextIntent();
        assertEquals("com.garvarel.sj.ui.MainActivity", main.getComponent().getClassName());
    }
}
