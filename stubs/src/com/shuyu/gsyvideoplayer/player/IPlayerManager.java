// Stand-in for GSYVideoPlayer's IPlayerManager: the type of a player engine. The stand-in plays
// nothing, so an engine has no members.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
