package com.example.module_file_handler.utils.model

import androidx.annotation.DrawableRes
import com.example.module_file_handler.R

/**
 * 扫描的文档类型
 */
enum class FileScanType {
    ALL, PDF, PPT, DOC, XLS, TXT;

    /**
     * 该类型包含的文件后缀（不带点），ALL 为其他所有类型的后缀
     */
    fun mapTypeString(): List<String> = when (this) {
        ALL -> FileScanType.entries.filter { it != ALL }.flatMap { it.mapTypeString() }
        PDF -> listOf("pdf")
        PPT -> listOf("ppt", "pptx")
        DOC -> listOf("doc", "docx")
        XLS -> listOf("xls", "xlsx")
        TXT -> listOf("txt")
    }

    @DrawableRes
    fun mapImage(): Int = when (this) {
        ALL -> R.drawable.fs_all
        PDF -> R.drawable.fs_pdf
        PPT -> R.drawable.fs_ppt
        DOC -> R.drawable.fs_doc
        XLS -> R.drawable.fs_xls
        TXT -> R.drawable.fs_txt
    }
}
