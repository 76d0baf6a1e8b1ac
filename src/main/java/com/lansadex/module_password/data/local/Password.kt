package com.lansadex.module_password.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 密码实体类， db 与 内存 的对象
 */
@Entity(tableName = "password")
data class Password(
    val title: String,
    val password: String,
    val account: String,
    val type: PasswordType,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
