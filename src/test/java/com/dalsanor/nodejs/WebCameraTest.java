/*
 * Each test starts a fresh HTTP server that holds the camera platform, plus a signalling server
 * tied to that platform. It publishes both addresses through system properties and builds sessions
 * with the session helper. A test calls beginLoginIfReady, then idles the main looper while
 * polling the signalling server for one message type or reading the latest toast.
 */
package com.dalsanor.nodejs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garvarel.sj.ui.driving.DrivingWebCameraSession;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.server.SignalServer;
import standin.server.StandInServer;

/** The web camera (cameraType 1) of the driving screens: camera platform login, device info, signalling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebCameraTest {
    private StandInServer server;
    private SignalServer signal;
    private String userId;
    private AppCompatActivity activity;
    private FrameLayout front;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets each server take any free port; the addresses are set as properties before
        // any session exists.
        server = new StandInServer(0);
        server.start();
        signal = new SignalServer(0, server.cameraPlatform);
        signal.start();
        System.setProperty("camera.platform.url", "http://127.0.0.1:" + server.port());
        System.setProperty("camera.signal.url", signal.url());
        // The returned id is what the joinRoom message must carry as its sender.
        userId = server.cameraPlatform.addAccount("cam01", "secret-1");
        server.cameraPlatform.addDevice("DEV-FRONT", "127.0.0.1:3478", "ice", "icepwd");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only the front container is kept, so tests can count the video views the session
        // attaches to it.
        front = new FrameLayout(activity);
    }

    @After
    public void tearDown() {
        signal.stop();
        server.stop();
    }

    private DrivingWebCameraSession session(String user, String password, String frontId) {
        // The car info is parsed from JSON so camera_type 1 and rear_camera_type 0 are set without
        // setters; credentials and the front id are then set per test.
        DrivingWebCameraSession session = new DrivingWebCameraSession(activity, 1002, "test.");
        CarInfoBean.InfoDTO info = new Gson().fromJson("{\"camera_type\":1,\"rear_camera_type\":0}", CarInfoBean.InfoDTO.class);
        info.setWebCameraUserName(user);
        info.setWebCameraUserPassword(password);
        info.setFrontCamera(frontId);
        session.setCarInfo(info);
        session.attachVideoContainers(front, new FrameLayout(activity));
        return session;
    }

    /** Runs the main looper until the signalling server has a message of this type. */
    private JsonObject awaitSignal(String type) throws InterruptedException {
        // At most 200 rounds, each idling the looper so posted work runs and then polling the
        // signal server, before returning null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JsonObject m = signal.await(type, 50);
            if (m != null) return m;
        }
        return null;
    }

    /** Runs the main looper until a toast shows. */
    private String awaitToast() throws InterruptedException {
        // Stops at the first toast of any kind, so an earlier one must be cleared first, as the
        // login test does.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void frontCameraLogsInJoinsTheDeviceRoomAndControlsIt() throws Exception {
        // The id has spaces around it; the joinRoom assertion expects the trimmed room name.
        DrivingWebCameraSession session = session("cam01", "secret-1", " DEV-FRONT ");
        session.beginLoginIfReady();

        JsonObject join = awaitSignal("joinRoom");
        assertNotNull(join);
        assertEquals("DEV-FRONT", join.get("room").getAsString());
        assertEquals(userId, join.get("from").getAsString());
        assertNotNull(signal.await("resolution", 2000));
        // One child means the session attached its video view after joining.
        assertEquals(1, front.getChildCount());

        // Push-to-talk and Wi-Fi setup both travel to the device as signalling messages.
        session.startWebVoicePtt(false);
        assertEquals("open", signal.await("audio", 2000).get("action").getAsString());
        session.handleWiFiConnect("site-wifi", "12345678");
        assertEquals("site-wifi", signal.await("wifi", 2000).get("ssid").getAsString());
        assertEquals("已通过 WebRTC SDK 下发前置配网：site-wifi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionChecksAndTheLoginPasswordRule() throws Exception {
        // No waiting here: a missing user name is toasted within beginLoginIfReady's own call.
        session("", "secret-1", "DEV-FRONT").beginLoginIfReady();
        assertEquals("Web摄像头账号或密码未配置", ShadowToast.getTextOfLatestToast());

        // Unlike " DEV-FRONT ", an id made only of spaces counts as missing.
        session("cam01", "secret-1", " ").beginLoginIfReady();
        assertEquals("Web摄像头前摄ID未配置", ShadowToast.getTextOfLatestToast());

        // The password travels as Base64 of AES/ECB/PKCS7 under the shared key; the platform refuses another.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Round trip: decrypting AesUtil's output with the same key must give back the plain
        // password.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("REPLACE_AES_KEY_".getBytes(), "AES"));
        assertEquals("secret-1", new String(aes.doFinal(Base64.getDecoder().decode(AesUtil.encrypt("secret-1")))));
        // Clears the earlier toasts so awaitToast waits for the login reply.
        ShadowToast.reset();
        session("cam01", "wrong", "DEV-FRONT").beginLoginIfReady();
        assertEquals("摄像头登录失败：用户名或密码错误", awaitToast());
        // A refused login attaches no video view.
        assertEquals(0, front.getChildCount());
    }
}
