// Stand-in for GSYVideoPlayer's ICacheManager: the type of a video cache, and the listener told
// when cached data is available.
package com.shuyu.gsyvideoplayer.cache;

public interface ICacheManager {
    void release();

    interface ICacheAvailableListener {
    }
}
