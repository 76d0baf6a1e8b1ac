package com.example.module_wenjianguanli.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_yasuomedia")
data class YaSuoMediaEntity (
    // 文件id
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    // 文件类型
    @ColumnInfo(name = "fenlei")
    var type: String,
    // 文件路径
    var path: String,
    var videoPath: String,
    // 文件名称
    var name: String,
    // 文件时间
    var date: String,
    // 文件大小
    var size: String,
    // 是否选中
    var isSelected: Boolean = false,
    var videoHeight: Int = 0,
    var videoWidth: Int = 0,
) {
    /**
     * Passes id 0 and empty strings for the six text fields, leaving the rest at defaults.
     */
    constructor() : this(0, "", "", "", "", "", "")
}
