/*
 * Reads come from the dao as flows, and each emitted entity list is converted to PasswordItems by
 * items(). Deleting turns an item back into an entity with entity(). Adds pass the entity straight
 * through.
 */
package com.lansadex.module_password.data

import com.lansadex.module_password.data.local.PassWordDao
import com.lansadex.module_password.data.local.Password
import com.lansadex.module_password.data.local.PasswordItem
import com.lansadex.module_password.data.local.PasswordType
import com.lansadex.module_password.utils.entity
import com.lansadex.module_password.utils.items
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 密码数据仓库：数据库实体与列表数据项之间的转换
 */
class PasswordRepository(private val dao: PassWordDao) {

    /**
     * This is a getter, so each read builds a new mapped flow over dao.flowAll().
     */
    val allPasswords: Flow<List<PasswordItem>>
        get() = dao.flowAll().map { it.items() }

    fun getPasswordsByType(type: PasswordType): Flow<List<PasswordItem>> =
        dao.flowClassify(type).map { it.items() }

    suspend fun addPassword(password: Password) {
        dao.add(password)
    }

    suspend fun deletePassword(passwordItem: PasswordItem) {
        dao.delete(passwordItem.entity())
    }
}
