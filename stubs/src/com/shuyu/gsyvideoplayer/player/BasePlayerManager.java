// Stand-in for GSYVideoPlayer's BasePlayerManager: the base of the player engines.
package com.shuyu.gsyvideoplayer.player;

public abstract class BasePlayerManager implements IPlayerManager {
    protected IPlayerInitSuccessListener playerInitSuccessListener;

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        this.playerInitSuccessListener = listener;
    }
}
