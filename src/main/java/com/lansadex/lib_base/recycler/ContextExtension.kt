package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Context
import android.content.Intent

// Compiles to the same JVM signature as the extension below, hence its own JVM name.
@JvmName("goActivityFrom")
fun goActivity(context: Context, clazz: Class<out Activity>, block: Intent.() -> Unit = {}) {
    // Same as the extension form, which adds the flag needed for a context that is not an
    // activity.
    context.goActivity(clazz, block)
}

fun Context.goActivity(clazz: Class<out Activity>, block: Intent.() -> Unit = {}) {
    val intent = Intent(this, clazz).apply(block)
    // Started from outside an activity, the new screen needs a task of its own.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
