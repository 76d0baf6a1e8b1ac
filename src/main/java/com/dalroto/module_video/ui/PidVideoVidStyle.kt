package com.dalroto.module_video.ui

/**
 *    视频播放地址的获取方式
 */
enum class PidVideoVidStyle {
    /**
     * Plays entity url unchanged.
     */
    none,//直接进行对资源的播放
    /**
     * Prefixes relative urls with the CDN host.
     */
    merge,//如果视频流资源及进行merge合并处理
    /**
     * Resolves the url from the vid by request.
     */
    requestVid//如果视频流资源需要请求接口获取

}
