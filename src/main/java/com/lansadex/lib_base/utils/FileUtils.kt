package com.lansadex.lib_base.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.lansadex.lib_base.constants.AppConfigInfo
import java.io.File

object FileUtils {

    /**
     * The same folder as getDocumentFile(); the JVM name keeps the two apart.
     */
    val documentFile: File
        @JvmName("documentFile") get() = getDocumentFile()

    /**
     * The app's folder in the public Documents folder, made when missing.
     */
    @Suppress("DEPRECATION")
    fun getDocumentFile(): File {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            AppConfigInfo.APP_NAME
        )
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * The file path behind a file:// or a media content:// uri, or null when it has none.
     */
    @Suppress("DEPRECATION")
    fun uriToPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // Null when the provider returns no cursor or an empty one; use closes the cursor either
        // way.
        return context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
    }
}
