package com.dalroto.module_video.ui

/**
 *    视频播放器内核类型
 */
enum class PidVideoPlayMangerStyle {
    /**
     * Selected through SystemPlayerManager.
     */
    system,//基础视频播放器
    /**
     * Selected through IjkPlayerManager.
     */
    ijk//基于ffmpeg解码的播放器
}
