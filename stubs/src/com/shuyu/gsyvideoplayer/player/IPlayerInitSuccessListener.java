// Stand-in for GSYVideoPlayer's IPlayerInitSuccessListener: told when an engine has made its player.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerInitSuccessListener {
}
