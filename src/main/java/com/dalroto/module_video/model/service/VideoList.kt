/*
 * One page of video rows, with the server's total count.
 */
package com.dalroto.module_video.model.service

import com.dalroto.module_video.model.entity.VideoEntity
import java.io.Serializable

data class VideoList(
    val search_lists: List<VideoEntity>,
    val total: Int
) :Serializable
