/*
 * Checks HzhkYctcMultiService under Robolectric with a plain Application. The hzhk.devices
 * property lists CAM-FRONT, the service is set up and started, and a link to the front camera must
 * succeed along with talk and the Wi-Fi change. A link to CAM-REAR, absent from that list, must
 * fail together with its status and relink.
 */
package com.lorsano.yctc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/** The native camera link the driving screens use when cameraType is not 1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeCameraTest {

    /** A SurfaceView whose surface exists (Robolectric's SurfaceView has none). */
    private static SurfaceView surfaceView() {
        Surface surface = new Surface(new SurfaceTexture(0));
        // The proxy answers getSurface with the real Surface and returns null for every other
        // method.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> "getSurface".equals(m.getName()) ? surface : null);
        return new SurfaceView(RuntimeEnvironment.getApplication()) {
            @Override
            public SurfaceHolder getHolder() {
                return holder;
            }
        };
    }

    @Test
    public void frontLinksAndAnOfflineRearFails() throws Exception {
        // Set before the service is built; CAM-REAR is not in the list.
        System.setProperty("hzhk.devices", "CAM-FRONT");
        // As App.onCreate makes it and the driving screens start it.
        HzhkYctcMultiService service = new HzhkYctcMultiService(RuntimeEnvironment.getApplication());
        service.setOrientationPortait(false, 0);
        service.startTc();

        // The fourth argument is the slot that getLinkStatus and reLink later query: 0 for the
        // front camera, 1 for the rear.
        assertTrue(service.startLinkPlus(surfaceView(), "CAM-FRONT", 2, 0, true));
        assertTrue(service.getLinkStatus(0));
        assertTrue(service.toggleSpeek());
        assertTrue(service.ChangeWIFI("site-wifi", "12345678", 0));

        assertFalse(service.startLinkPlus(surfaceView(), "CAM-REAR", 0, 1, true));
        assertFalse(service.getLinkStatus(1));
        assertFalse(service.reLink(1));
    }
}
