package com.example.module_file_handler.utils.model

/**
 * 扫描到的文件
 */
data class FileScanData(
    val path: String,
    val name: String,
    // 格式化后的大小
    val size: String,
    // 修改时间（毫秒）
    val modifiedDate: Long,
    // 格式化后的修改时间
    val modifiedDateMap: String,
    var type: FileScanType,
    var isSelected: Boolean = false
)
