// Stand-in for IjkPlayer's IMediaPlayer: the player an engine wraps, with the listener types it
// reports to.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void prepareAsync();

    /**
     * These listener interfaces, OnErrorListener aside, declare no callbacks, unlike IjkPlayer's,
     * whose OnCompletionListener declares onCompletion(IMediaPlayer), for one.
     */
    interface OnCompletionListener {
    }

    interface OnBufferingUpdateListener {
    }

    interface OnPreparedListener {
    }

    interface OnSeekCompleteListener {
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
    }

    interface OnVideoSizeChangedListener {
    }
}
