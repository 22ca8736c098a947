/*
 * Single-channel wrapper around HzhkYctcMultiService that forwards each call with channel index 0.
 * The link methods also pass the SurfaceView given at construction and true as the last argument.
 * GetVersion returns a fixed string constant, and connId is a public field this class never sets.
 */
package com.lorsano.yctc;

import android.content.Context;
import android.view.SurfaceView;

public class HzhkYctcService {
    private HzhkYctcMultiService hzhkYctcMultiService;
    private SurfaceView surfaceView;

    public long connId;

    private static String version = "1.6.30";

    public HzhkYctcService(Context context, SurfaceView surfaceView1) {
        surfaceView = surfaceView1;
        // Each wrapper owns its own multi-service in a private field, so callers reach it only
        // through these channel-0 methods.
        hzhkYctcMultiService = new HzhkYctcMultiService(context);
    }

    public boolean ChangeWIFI(String ssid, String pwd) {
        return hzhkYctcMultiService.ChangeWIFI(ssid, pwd, 0);
    }

    public boolean CloseCamera() throws Exception {
        return hzhkYctcMultiService.CloseCameraBack(0);
    }

    public String GetVersion() {
        return version;
    }

    public boolean SendPwmData(int channel1, int angle) {
        return hzhkYctcMultiService.SendPwmData(channel1, angle, 0);
    }

    public void setOrientationPortait(boolean b) {
        hzhkYctcMultiService.setOrientationPortait(b, 0);
    }

    public boolean startLink(String link, int type) throws Exception {
        // startLink and startLinkPlus differ only in which multi-service method they call, and
        // both render into the constructor's surfaceView.
        return hzhkYctcMultiService.startLink(surfaceView, link, type, 0, true);
    }

    public boolean startLinkPlus(String link, int type) throws Exception {
        return hzhkYctcMultiService.startLinkPlus(surfaceView, link, type, 0, true);
    }

    public void startTc() throws Exception {
        hzhkYctcMultiService.startTc();
    }

    public void testError() throws Exception {
        hzhkYctcMultiService.testError();
    }

    public boolean toggleSoundAPP() {
        return hzhkYctcMultiService.toggleSoundAPP();
    }

    public boolean toggleSpeek() {
        return hzhkYctcMultiService.toggleSpeek();
    }
}
