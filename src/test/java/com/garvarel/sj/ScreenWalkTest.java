/*
 * Walks a new user from the first start to the settings row on a 360 x 740 dp screen with native
 * graphics. Along the way: the privacy dialog, code login, area choice, main and its second tab.
 * Every control is hit by the tap helper, which dispatches a real touch at the view's centre
 * through its root view. The helper first checks that the view has a size and lies inside its
 * window. A spy touch listener then proves that no overlapping view took the touch. Unlike the
 * other tests, the server is private to this test and stopped in a finally block.
 */
package com.garvarel.sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvarel.mylibrary.net.retrofit.RetrofitClient;
import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.databinding.ActivityLoginBinding;
import com.garvarel.sj.databinding.ActivityMainBinding;
import com.garvarel.sj.ui.MainActivity;
import com.garvarel.sj.ui.activity.LoginActivity;
import com.garvarel.sj.ui.activity.SelectAreaActivity;
import com.garvarel.sj.ui.activity.SettingActivity;
import com.garvarel.sj.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The way in from the start on a 360 x 740 dp phone, by taps at the controls' centres: privacy
 * agreement, code login as a new user, area choice, main, the "my" tab and its settings row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /** Taps v where a finger would: it must have a size, lie on its window and take the touch. */
    private static void tap(View v) {
        // Failure messages use the view's resource entry name, or its class name for a view
        // without an id, such as a recycled row.
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        AppDriver.idle(100); // the next frame lays out what the last tap opened
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        // The whole view must fit inside the root, so a control cut off by the screen's bottom or
        // right edge fails.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
        // A spy on the view itself: it hears the touch only when nothing above it takes it.
        boolean[] reached = new boolean[1];
        v.setOnTouchListener((view, e) -> {
            reached[0] = true;
            // Returning false lets the view's own touch handling go on, so the tap still produces
            // its click.
            return false;
        });
        // The tap lands at the view's centre: a 200 x 100 px view at (40, 600) is hit at (140,
        // 650).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make the click, dispatched from the root as
        // the system would.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The spy is removed before the assertion, so a failing check does not leave it installed.
        v.setOnTouchListener(null);
        assertTrue(name + " is not reached by a touch at its centre", reached[0]);
        // Runs the work the click posted, such as showing a dialog or starting an activity.
        AppDriver.idle(0);
    }

    @Test
    public void aNewUserFindsEachControlOnThePhone() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        try {
            System.setProperty("sj.api.baseUrl", server.baseUrl());
            RetrofitClient.Companion.getInstance().setRetrofit(server.baseUrl());
            // Removing the flag makes the start show the privacy dialog, which a first-time user
            // must accept.
            SPUtils.Companion.getInstance().remove("privacy_agreement_accepted");
            SPUtils.Companion.getInstance().remove("token");
            // The area list then has an agent to choose; the test waits for two items and taps the
            // second row.
            server.createAgent("13700000009", "secret9", "星光专区");

            // The splash keeps itself on screen until it finishes, so it is not drawn here.
            Robolectric.buildActivity(SplashActivity.class).create().start().resume();
            AppDriver.idle(2000);
            // Builds the privacy screen the splash started; its dialog's confirm button is tapped
            // next.
            AppDriver.next();
            AppDriver.idle(0);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

            LoginActivity login = (LoginActivity) AppDriver.next();
            ActivityLoginBinding b = login.getBinding();
            b.edtPhone.setText("13900000009");
            tap(b.btnVerification);
            AppDriver.waitFor(() -> server.lastCode("13900000009") != null);
            b.edtPassword.setText(server.lastCode("13900000009"));
            // The agreement checkbox is tapped like the buttons, so it too must be visible and
            // uncovered.
            tap(b.cb);
            tap(b.btnLogin);
            android.content.Intent[] next = new android.content.Intent[1];
            AppDriver.waitFor(() -> (next[0] = AppDriver.nextIntent()) != null);

            SelectAreaActivity area = (SelectAreaActivity) Robolectric.buildActivity(SelectAreaActivity.class, next[0]).setup().get();
            RecyclerView list = area.findViewById(R.id.rc);
            AppDriver.waitFor(() -> area.adapter.getItems().size() == 2);
            // The list has been laid out by the native graphics mode, so the row's holder should
            // exist; null means the row is not shown.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            assertNotNull("the area list shows no second row", row);
            tap(row.itemView);
            tap(area.findViewById(R.id.tv_right_shape));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
            AppDriver.waitFor(() -> (next[0] = AppDriver.nextIntent()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            ActivityMainBinding m = (ActivityMainBinding) main.getBinding();
            // The second child of nv is tapped, and the pager must then show page 1.
            tap(m.nv.getChildAt(1));
            assertEquals(1, m.vp.getCurrentItem());
            tap(main.findViewById(R.id.btnSetting));
            // Only the start intent is checked; the settings screen itself is not built.
            assertEquals(SettingActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
