/*
 * Routes Android messages to one of three targets, chosen by the constructor: a TextView whose
 * text is set, a WheelView that is redrawn or stepped, or a VideoController whose player is built,
 * released or detached from its surface. The mode is fixed at construction. The target field holds
 * the object that the matching branch casts, and with the no-argument constructor the caller must
 * assign it afterwards, as TextLoader does. Messages run on the thread of the handler's looper:
 * the looper passed in for the video form, and the constructing thread's looper for the other two.
 */
package com.garvarel.sj.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import cache.ProxyCacheManager;
import app.task.TaskRunner;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import video.VideoController;

/**
 * Handler whose behaviour depends on the constructor used: mode 0 sets text on a TextView,
 * mode 1 drives a WheelView, mode 2 controls the video player.
 */
public final class MixedMessageHandler extends Handler {
    /**
     * 0 selects the text branch, 1 the WheelView branch, and any other value the video branch; the
     * constructors only ever set 0, 1 or 2.
     */
    public final int mode;
    /**
     * Cast according to mode in handleMessage, so it must hold the matching type or a
     * ClassCastException is raised when a message arrives.
     */
    public Object target;
    /**
     * Binds to the calling thread's looper, so it must be created on a thread that has one; target
     * starts null, and text messages change nothing until it is set.
     */
    public MixedMessageHandler() {
        this.mode = 0;
    }
    /**
     * Only this form takes a looper, so player setup and release run on that looper's thread
     * rather than on the caller's.
     */
    public MixedMessageHandler(VideoController controller, Looper looper) {
        super(looper);
        this.mode = 2;
        target = controller;
    }
    public MixedMessageHandler(WheelView wheelView) {
        this.mode = 1;
        target = wheelView;
    }
    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                super.handleMessage(msg);
                // Only what 1 carries text, and msg.obj must then be a CharSequence or the cast
                // fails.
                if (msg.what == 1) {
                    TextView textView = (TextView) target;
                    if (textView != null) {
                        textView.setText((CharSequence) msg.obj);
                    }
                }
                break;
            case 1:
                switch (msg.what) {
                    case 1000:
                        ((WheelView) target).invalidate();
                        break;
                    case 3000:
                        WheelView wheelView = (WheelView) target;
                        // The delayed task is posted to the view's queue only when the wheel's e
                        // field is set, and runs 200 ms later.
                        if (wheelView.e != null) {
                            wheelView.postDelayed(new TaskRunner(12, wheelView), 200L);
                        }
                        break;
                    case 2000:
                        ((WheelView) target).f(2);
                        break;
                    default:
                        break;
                }
                break;
            // Reached for mode 2 and for any other mode value outside 0 and 1.
            default:
                super.handleMessage(msg);
                VideoController controller = (VideoController) target;
                int what = msg.what;
                switch (what) {
                    // Builds a fresh player for this message: it resets the positions, replaces
                    // the manager, wires the proxy cache and the seven player callbacks to the
                    // controller, and calls prepareAsync last so the prepared and error callbacks
                    // are in place before preparation reports back.
                    case 0:
                        try {
                            controller.playPosition = 0;
                            controller.bufferPosition = 0;
                            
                            // Releasing first stops the old player before the field is overwritten
                            // and its reference is lost.
                            IPlayerManager oldManager = controller.playerManager;
                            if (oldManager != null) {
                                oldManager.release();
                            }
                            controller.playerManager = PlayerFactory.getPlayManager();
                            controller.proxyCacheManager = VideoController.createProxyCacheManager();
                            if (controller.proxyCacheManager != null) {
                                controller.proxyCacheManager.setCacheAvailableListener(controller);
                            }
                            IPlayerManager newManager = controller.playerManager;
                            if (newManager instanceof BasePlayerManager) {
                                ((BasePlayerManager) newManager).setPlayerInitSuccessListener(null);
                            }

                            // The whole message, not just msg.obj, is handed to the manager
                            // together with the context and the cache manager.
                            controller.playerManager.initVideoPlayer(controller.context, msg, null, controller.proxyCacheManager);
                            
                            IPlayerManager initializedManager = controller.playerManager;
                            if (initializedManager != null) {
                                initializedManager.setNeedMute(false);
                            }
                            IMediaPlayer mediaPlayer = controller.playerManager.getMediaPlayer();
                            mediaPlayer.setOnCompletionListener(controller);
                            mediaPlayer.setOnBufferingUpdateListener(controller);
                            mediaPlayer.setScreenOnWhilePlaying(true);
                            mediaPlayer.setOnPreparedListener(controller);
                            mediaPlayer.setOnSeekCompleteListener(controller);
                            mediaPlayer.setOnErrorListener(controller);
                            mediaPlayer.setOnInfoListener(controller);
                            mediaPlayer.setOnVideoSizeChangedListener(controller);
                            mediaPlayer.prepareAsync();
                            
                        } catch (Exception e) {
                            // Any failure is printed and reported to the controller as an error.
                            // The controller may then hold a new manager that was never prepared.
                            e.printStackTrace();
                            controller.onError(null, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                            break;
                        }
                        break;
                    // Tears down playback by releasing the player and the proxy cache and
                    // resetting the buffer percent; the manager field is kept, so the setNeedMute
                    // call acts on the released manager.
                    case 2:
                        IPlayerManager releasedManager = controller.playerManager;
                        if (releasedManager != null) {
                            releasedManager.release();
                        }

                        ProxyCacheManager proxyCacheManager = controller.proxyCacheManager;
                        if (proxyCacheManager != null) {
                            proxyCacheManager.release();
                        }
                        controller.bufferPercent = 0;

                        IPlayerManager unmutedManager = controller.playerManager;
                        if (unmutedManager != null) {
                            unmutedManager.setNeedMute(false);
                        }
                        Debuger.printfError("cancelTimeOutBuffer");
                        break;
                    case 3:
                        // The surface is released only when the message carries an object and a
                        // manager exists; otherwise the message is dropped.
                        if (msg.obj != null && controller.playerManager != null) {
                            controller.playerManager.releaseSurface();
                            break;
                        }
                        break;
                 }
        }
    }
}
