/*
 * Converts between the stored Password entity and the PasswordItem model, copying every field
 * including id, singly or over whole lists.
 */
package com.lansadex.module_password.utils

import com.lansadex.module_password.data.local.Password
import com.lansadex.module_password.data.local.PasswordItem

fun Password.item() = PasswordItem(title, password, account, type, id)

fun List<Password>.items() = map { it.item() }

fun PasswordItem.entity() = Password(title, password, account, type, id)

fun List<PasswordItem>.entities() = map { it.entity() }
