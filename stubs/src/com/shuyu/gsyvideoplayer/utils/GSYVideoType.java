// Stand-in for GSYVideoPlayer's GSYVideoType: holds the global video show (scale) type.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
