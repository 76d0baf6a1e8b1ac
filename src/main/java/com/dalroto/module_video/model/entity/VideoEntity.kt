/*
 * Describes one video as both a Room row in table "video", keyed by id, and a Serializable item
 * inside the server's list response.
 */
package com.dalroto.module_video.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "video")
data class  VideoEntity(
    val badge: String,
    val create_time: String,
    val desc: String?,
    @PrimaryKey val id: Int,
    val img: String?,
    val img_oss_id: String,
    val pid: String,
    val status: Int,
    val title: String,
    val url: String,
    val vid: String,
    val weight: Int,
    val historyDate:Long?
) :Serializable
