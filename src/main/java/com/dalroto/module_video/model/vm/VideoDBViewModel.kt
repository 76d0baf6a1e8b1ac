/*
 * Saves and reads video history through the DAO from the shared database instance. Each call
 * launches in viewModelScope on IO, so database work stops when the view model is cleared, and
 * results reach their callbacks on Main.
 */
package com.dalroto.module_video.model.vm

import androidx.lifecycle.viewModelScope

import com.lansadex.lib_base.app.BaseViewModel
import com.dalroto.module_video.model.entity.VideoEntity

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class VideoDBViewModel : BaseViewModel() {

    private val dao: VideoNetDao by lazy {
        VideoDataDatabase.getInstance().dao()
    }

    fun save(entity: VideoEntity) {
        viewModelScope.launch(IO) {
            // Upsert by id: an empty lookup leads to an insert, otherwise an update, and either
            // way historyDate is stamped with the current time.
            val savedRows = dao.getDataWith(entity.id)
            val stamped = entity.copy(
                historyDate = System.currentTimeMillis()
            )
            if(savedRows.isEmpty())
                dao.add(stamped)
            else
                dao.update(stamped)
        }
    }

    fun getData(callback: (MutableList<VideoEntity>) -> Unit) {
        viewModelScope.launch(IO) {
            val data = dao.getData()
            withContext(Main) {
                callback.invoke(data)
            }
        }
    }

    fun getDataFlow(callback: (MutableList<VideoEntity>) -> Unit) {
        viewModelScope.launch(IO) {
            // collectLatest cancels a pending Main callback when a newer list arrives before it is
            // delivered.
            dao.getDataFlow().collectLatest {
                withContext(Main) {
                    callback.invoke(it)
                }
            }
        }
    }
}
