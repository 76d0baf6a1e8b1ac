package com.lansadex.lib_permission

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.util.UUID

/**
 * Runs onGranted at once when the permission is held, otherwise asks for it and runs onGranted
 * once it is granted. All-files access (Android 11+) is asked for through its settings screen.
 */
class PermissionBuilder(private val permission: String) {

    private var granted: (() -> Unit)? = null

    // Before Android 11 there is no all-files access; write access to storage stands in for it.
    private val isManageStorage = permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * The name actually checked and requested; any other permission passes through unchanged.
     */
    private val runtimePermission =
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE && !isManageStorage)
            Manifest.permission.WRITE_EXTERNAL_STORAGE else permission

    fun onGranted(block: () -> Unit): PermissionBuilder {
        // A later call replaces the earlier block.
        granted = block
        return this
    }

    /**
     * requireActivity throws when the fragment isn't attached.
     */
    fun build(fragment: Fragment) = build(fragment.requireActivity())

    fun build(context: Context) {
        // Without a ComponentActivity nothing is asked; onGranted runs only if the permission is
        // already held.
        val activity = context.findActivity()
        if (activity != null) {
            build(activity)
        } else if (isGranted(context)) {
            granted?.invoke()
        }
    }

    fun build(activity: ComponentActivity) {
        when {
            isGranted(activity) -> granted?.invoke()
            // Opens this app's own settings page; its result says nothing, so isGranted decides
            // afterwards.
            isManageStorage -> activity.request(
                ActivityResultContracts.StartActivityForResult(),
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.packageName)
                )
            )
            else -> activity.request(ActivityResultContracts.RequestPermission(), runtimePermission)
        }
    }

    private fun isGranted(context: Context): Boolean =
        if (isManageStorage) {
            // isExternalStorageManager(File) exists from Android 11, which isManageStorage
            // guarantees.
            Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
        } else {
            ContextCompat.checkSelfPermission(context, runtimePermission) ==
                    PackageManager.PERMISSION_GRANTED
        }

    // A one-off launcher on the activity's registry: unlike registerForActivityResult it may be
    // made at any point of the lifecycle (callers ask from onResume).
    private fun <I, O> ComponentActivity.request(contract: ActivityResultContract<I, O>, input: I) {
        val activity = this
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activityResultRegistry.register("PermissionBuilder#" + UUID.randomUUID(), contract) {
            // The launcher is used once and freed; lateinit lets the callback reach it.
            launcher.unregister()
            // Rechecked rather than read from the result; a denial calls nothing.
            if (isGranted(activity)) granted?.invoke()
        }
        launcher.launch(input)
    }

    /**
     * ComponentActivity is tested before ContextWrapper, since every activity is also a wrapper.
     */
    private tailrec fun Context.findActivity(): ComponentActivity? = when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
