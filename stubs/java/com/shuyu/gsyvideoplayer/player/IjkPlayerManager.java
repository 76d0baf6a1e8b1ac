// Plain stand-in for com.shuyu.gsyvideoplayer.player.IjkPlayerManager (GSYVideoPlayer's ijkplayer
// kernel, served by no registry): only a marker class chosen through PlayerFactory; it plays nothing.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
