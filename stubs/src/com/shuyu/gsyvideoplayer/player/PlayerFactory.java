// Stand-in for GSYVideoPlayer's PlayerFactory: remembers which engine class players use and makes
// one on request.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> managerClass;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        managerClass = playManager;
    }

    public static IPlayerManager getPlayManager() {
        if (managerClass == null) {
            return null;
        }
        try {
            return managerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
