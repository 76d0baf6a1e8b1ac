/*
 * Response envelope of getVideoList: code, message and the VideoList page.
 */
package com.dalroto.module_video.model.service

import java.io.Serializable

data class VideoListResponseData(
    val code: Int,
    val data: VideoList,
    val msg: String
):Serializable
