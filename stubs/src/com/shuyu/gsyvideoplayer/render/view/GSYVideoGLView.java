// Stand-in for GSYVideoPlayer's GSYVideoGLView: e(...) (obfuscated) adds a GL view to a parent
// with the given effect, matrix, renderer and render mode. The stand-in renders nothing.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.ViewGroup;

public class GSYVideoGLView {
    public static void e(Context context, ViewGroup parent, int rotation, Object surfaceListener,
                         Object measureListener, Object effect, float[] transform, Object renderer,
                         int renderMode) {
    }
}
