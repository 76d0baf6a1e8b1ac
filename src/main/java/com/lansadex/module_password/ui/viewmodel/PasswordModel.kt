/*
 * Exposes the password list to the UI as repository-backed flows, either filtered by type or
 * whole, and passes deletes and inserts to the repository through launchIO. Only adding reports
 * back, with a toast once the insert returns.
 */
package com.lansadex.module_password.ui.viewmodel

import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_password.data.PasswordRepository
import com.lansadex.module_password.data.local.Password
import com.lansadex.module_password.data.local.PasswordDataBase
import com.lansadex.module_password.data.local.PasswordItem
import com.lansadex.module_password.data.local.PasswordType
import kotlinx.coroutines.flow.Flow

class PasswordModel : BaseViewModel() {

    /**
     * Built on first use, so the database singleton and its DAO are not fetched until a flow or
     * write is needed.
     */
    private val repository by lazy {
        PasswordRepository(PasswordDataBase.getInstance().getDao())
    }

    val passwordsByType: (PasswordType) -> Flow<List<PasswordItem>> = { type ->
        repository.getPasswordsByType(type)
    }

    val allPasswords: Flow<List<PasswordItem>>
        get() = repository.allPasswords

    fun deletePassword(passwordItem: PasswordItem) {
        launchIO {
            repository.deletePassword(passwordItem)
        }
    }

    fun addPassword(password: Password) {
        launchIO {
            repository.addPassword(password)
            withMain {
                showToast("添加完成")
            }
        }
    }

}
