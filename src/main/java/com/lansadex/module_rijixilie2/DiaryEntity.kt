package com.lansadex.module_rijixilie2

/**
 * A null id marks an entry not yet assigned one.
 */
data class DiaryEntity(
    var id: Int? = null,
    var title: String,
    var content: String,
    var date: String,
    var img: String,
)
