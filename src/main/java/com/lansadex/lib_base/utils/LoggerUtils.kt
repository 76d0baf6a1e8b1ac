/*
 * Logs all arguments under one tag, separated by spaces. Arrays print their elements deeply, not
 * their identity.
 */
package com.lansadex.lib_base.utils

import android.util.Log

object LoggerUtils {
    private const val TAG = "LoggerUtils"

    fun d(vararg messages: Any?) {
        Log.d(TAG, messages.joinToString(" ") { if (it is Array<*>) it.contentDeepToString() else it.toString() })
    }
}
