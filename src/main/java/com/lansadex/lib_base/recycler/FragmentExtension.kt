/*
 * Fragment shortcuts that start activities through the Context extension, and one that replaces a
 * fragment.
 */
package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.goActivity(clazz: Class<out Activity>, block: Intent.() -> Unit = {}) {
    requireContext().goActivity(clazz, block)
}

/**
 * Reified form, e.g. goActivity<SomeActivity>(); block is noinline because it is passed on as a
 * value.
 */
inline fun <reified T : Activity> Fragment.goActivity(noinline block: Intent.() -> Unit = {}) {
    goActivity(T::class.java, block)
}

fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment, tag: String?) {
    // commit() is asynchronous; the replacement happens when the manager next runs its pending
    // transactions.
    beginTransaction().replace(containerId, fragment, tag).commit()
}
