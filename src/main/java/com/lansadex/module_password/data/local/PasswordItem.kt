package com.lansadex.module_password.data.local

/**
 * 密码数据项
 */
data class PasswordItem(
    val title: String,
    val password: String,
    val account: String,
    val type: PasswordType,
    val id: Int,
    var visible: Boolean = false
)
