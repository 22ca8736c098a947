// Stand-in for GSYVideoPlayer's IPlayerManager: the type of a player engine. The stand-in plays
// nothing, so every member does nothing and getMediaPlayer gives null.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.os.Message;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerManager {
    default IMediaPlayer getMediaPlayer() {
        return null;
    }

    default void initVideoPlayer(Context context, Message msg, List<?> optionModelList, ICacheManager cacheManager) {
    }

    default void setNeedMute(boolean needMute) {
    }

    default void releaseSurface() {
    }

    default void release() {
    }
}
