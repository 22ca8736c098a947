// Stand-in for GSYVideoPlayer's ExoPlayer engine: selectable through PlayerFactory; it plays nothing.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

public class Exo2PlayerManager extends BasePlayerManager {
}
