/*
 * Room "diary" row; id stays null until Room generates it; img holds "|"-joined paths.
 */
package com.lansadex.module_rijixilie2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "diary")
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var title: String,
    var content: String,
    var date: String,
    var img: String,
)
