package com.dalroto.module_video.ui

/**
 *    视频列表的视图样式
 */
enum class PidVideoViewStyle {
    index,//序号加视频名称
    indexAndRandom,//序号加随机视频名称
    thumbnail//视频标题
}
