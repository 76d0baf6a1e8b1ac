/*
 * Lets Room store PasswordType as its name text and read it back with valueOf, which throws on
 * unknown names.
 */
package com.lansadex.module_password.data.local

import androidx.room.TypeConverter

/**
 * 数据库数据类型映射
 */
class PasswordTypeConverter {
    @TypeConverter
    fun string2PasswordType(string: String): PasswordType {
        return PasswordType.valueOf(string)
    }

    @TypeConverter
    fun passwordType2String(passwordType: PasswordType): String {
        return passwordType.name
    }
}
