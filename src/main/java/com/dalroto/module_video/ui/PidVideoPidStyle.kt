package com.dalroto.module_video.ui

/**
 *    入口视频表id种类方式
 *
 * The names are the API paths the list request is sent to; projectJson is read from the app's
 * assets (pid + ".json") and sends no request.
 */
enum class PidVideoPidStyle {
    /**
     * Renaming a constant changes the path or branch it selects.
     */
    getBsyVideos,
    getVideos,
    projectJson
}
