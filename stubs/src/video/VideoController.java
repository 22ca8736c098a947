// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (the app names it video.VideoController): the
// state one player keeps, which MixedMessageHandler's video mode reads and writes.
package video;

import android.content.Context;

import cache.ProxyCacheManager;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoController implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener, ICacheManager.ICacheAvailableListener {
    public Context context;
    public IPlayerManager playerManager;
    public ProxyCacheManager proxyCacheManager;
    public int playPosition;
    public int bufferPosition;
    public int bufferPercent;

    public static ProxyCacheManager createProxyCacheManager() {
        return new ProxyCacheManager();
    }

    // No player view listens to the stand-in, so an error is only taken.
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return true;
    }
}
