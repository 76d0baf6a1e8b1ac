// Plain stand-in for com.shuyu.gsyvideoplayer.player.SystemPlayerManager (GSYVideoPlayer, served by no
// registry): only a marker class chosen through PlayerFactory; it plays nothing.
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
