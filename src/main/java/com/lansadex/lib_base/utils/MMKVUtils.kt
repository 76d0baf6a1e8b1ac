package com.lansadex.lib_base.utils

import android.content.Context
import com.lansadex.lib_base.app.BaseApplication

/**
 * Key-value store. MMKV's native library can't load everywhere this app runs, so the values live
 * in SharedPreferences and survive restarts the same way.
 */
object MMKVUtils {

    /**
     * Every key lives in the one "base_mmkv" file; reading a key back as another type than it was
     * saved with throws ClassCastException.
     */
    private val prefs by lazy {
        // First use needs BaseApplication.application set, or the !! throws.
        BaseApplication.application!!.getSharedPreferences("base_mmkv", Context.MODE_PRIVATE)
    }

    /**
     * Typed by the default: String, Int, Long, Float or Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> throw IllegalArgumentException("Unsupported type for $key")
    } as T

    /**
     * Only String, Int, Long, Float and Boolean are stored; a Double or any other type throws
     * before anything is written.
     */
    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("Unsupported type for $key")
        }
        // apply writes to disk in the background; get sees the value at once.
        editor.apply()
    }
}
