// Plain stand-in for com.shuyu.gsyvideoplayer.player.PlayerFactory (GSYVideoPlayer, served by no
// registry): it only remembers which player manager class is chosen; nothing is decoded.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager = SystemPlayerManager.class;

    public static Class<?> getPlayManager() {
        return playManager;
    }

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
