/*
 * Subclass of the library's standard video player that only forwards both constructors, so it
 * draws and plays exactly as StandardGSYVideoPlayer does.
 */
package com.garvarel.sj.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The classroom list's video player (adapter_classroom's detail_player). */
public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {
    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
