/*
 * Response envelope of getVideoUrl; data carries the returned address as a string.
 */
package com.dalroto.module_video.model.service

data class VideoUrlData(
    val code: Int,
    val data: String,
    val msg: String
)
