/*
 * Runs YaSuoMediaDao calls on the IO dispatcher inside viewModelScope, so pending work is
 * cancelled when the view model is cleared, and returns query results to callers on the main
 * thread through callbacks.
 */
package com.example.module_wenjianguanli.model.vm

import androidx.lifecycle.viewModelScope

import com.lansadex.lib_base.app.BaseViewModel
import com.example.module_wenjianguanli.model.entity.YaSuoMediaEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YaSuoMediaViewModel : BaseViewModel() {
    /**
     * Resolved on first access, so the shared database is built only once a method needs it.
     */
    private val dao by lazy {
        YaSuoMediaDatabase
            .getInstance()
            .dao()
    }

    fun add(entity: YaSuoMediaEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.add(entity)
        }
    }

    /**
     * 删除后重新查询该类型的数据，在主线程回调
     */
    fun delete(type: String, entities: List<YaSuoMediaEntity>, callback: (List<YaSuoMediaEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.delete(entities)
            // Runs after the delete in the same coroutine, so the callback sees the rows left
            // afterwards.
            val data = dao.getData(type)
            withContext(Dispatchers.Main) {
                callback(data)
            }
        }
    }

    fun getData(type: String, callback: (List<YaSuoMediaEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = dao.getData(type)
            withContext(Dispatchers.Main) {
                callback(data)
            }
        }
    }
}
