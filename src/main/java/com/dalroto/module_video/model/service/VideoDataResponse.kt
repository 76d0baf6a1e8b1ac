/*
 * Response envelope of getVideoData; data holds the result as a string.
 */
package com.dalroto.module_video.model.service

data class VideoDataResponse(
    val code: Int,
    val data: String,
    val msg: String
)
