/*
 * Gives view models an IO launcher on viewModelScope, which cancels its jobs when the model is
 * cleared. It also adds a switch to the main thread and a toast that needs no activity.
 */
package com.lansadex.lib_base.app

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO, block = block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)

    /**
     * Shown with the application context, so it must be called on the main thread (see withMain).
     */
    fun showToast(message: String?) {
        // Nothing is shown before BaseApplication.onCreate has set the application, or for a null
        // message.
        val context = BaseApplication.application ?: return
        if (message == null) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
