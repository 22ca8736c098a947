package com.garvarel.sj;

import android.app.Activity;

import com.garvarel.sj.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The README's start command (not part of the test run): starts the stand-in server, points the
 * app at it, launches the app from its launcher activity and prints the first screen a user meets.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        System.setProperty("sj.api.baseUrl", server.baseUrl());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            AppDriver.idle(2000);
            Activity screen = AppDriver.next();
            AppDriver.idle(0);
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppDriver.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }
}
