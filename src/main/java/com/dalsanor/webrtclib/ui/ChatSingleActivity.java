/*
 * Shows one call on screen. onCreate sets up an EGL context and a renderer, registers a view
 * callback with the WebRTCManager singleton and joins the room; remote video reaches the renderer
 * through a ProxyVideoSink. A static weak reference to the page lets other code close it with
 * closeCurrentActivity, and onDestroy leaves the room and frees the rendering resources.
 */
package com.dalsanor.webrtclib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalsanor.webrtclib.IViewCallback;
import com.dalsanor.webrtclib.ProxyVideoSink;
import com.dalsanor.webrtclib.R;
import com.dalsanor.webrtclib.WebRTCManager;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import java.lang.ref.WeakReference;

/**
 * Full-screen call with the device that {@link WebRTCManager#getInstance()} is connected to: joins
 * its room and shows its video (or only plays its sound when opened without video). Leaving the
 * page leaves the room; a hangup from the device closes the page.
 */
public class ChatSingleActivity extends Activity {
    private static final String EXTRA_VIDEO_ENABLE = "videoEnable";
    /**
     * Weak, so a finished page can still be collected; it is set in onCreate.
     */
    private static WeakReference<ChatSingleActivity> current;

    private final ProxyVideoSink remoteSink = new ProxyVideoSink();
    private EglBase eglBase;
    private SurfaceViewRenderer remoteView;
    private boolean videoEnable;

    public static void openActivity(Activity activity, boolean videoEnable) {
        Intent intent = new Intent(activity, ChatSingleActivity.class);
        intent.putExtra(EXTRA_VIDEO_ENABLE, videoEnable);
        activity.startActivity(intent);
    }

    public static void closeCurrentActivity() {
        ChatSingleActivity activity = current == null ? null : current.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wr_activity_chat_single);
        current = new WeakReference<>(this);
        // Video is on unless the intent says otherwise.
        videoEnable = getIntent().getBooleanExtra(EXTRA_VIDEO_ENABLE, true);
        eglBase = EglBase.create();
        remoteView = findViewById(R.id.remote_view_render);
        remoteView.init(eglBase.getEglBaseContext(), null);
        remoteView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        remoteView.setVisibility(videoEnable ? View.VISIBLE : View.GONE);
        // The sink points at the view before joining, so frames that arrive early are drawn rather
        // than dropped.
        remoteSink.setTarget(remoteView);

        WebRTCManager manager = WebRTCManager.getInstance();
        manager.setCallback(new IViewCallback() {
            @Override
            public void onAddRemoteStream(MediaStream stream, String peerId) {
                // Without video enabled, or without a video track, only the sound plays.
                if (videoEnable && !stream.videoTracks.isEmpty()) {
                    stream.videoTracks.get(0).addSink(remoteSink);
                }
            }

            @Override
            public void onSetLocalStream(MediaStream stream, String peerId) {
            }

            @Override
            public void onCloseWithId(String socketId) {
                finish();
            }
        });
        manager.joinRoom(getApplicationContext(), eglBase);
    }

    @Override
    protected void onDestroy() {
        // Leaving the room first stops further callbacks. The sink is cleared before the view and
        // EGL context are released so that no frame reaches a released renderer.
        WebRTCManager.getInstance().exitRoom();
        remoteSink.setTarget(null);
        remoteView.release();
        eglBase.release();
        // Cleared only if it still points at this page, so a newer page keeps its reference.
        if (current != null && current.get() == this) {
            current = null;
        }
        super.onDestroy();
    }
}
