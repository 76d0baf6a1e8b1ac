/*
 * saveBitmap and saveVideo fix the collection, folder and MIME type, then hand a writer lambda to
 * save. save chooses the storage route by Android version. From Android 10 on, it inserts a
 * MediaStore row and writes through the returned uri. On earlier versions it writes a plain file
 * into the public folder and has the media scanner index it.
 */
package com.lansadex.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Saves into the shared Pictures and Movies folders, where the gallery finds them.
 */
object MediaUtils {

    // Exports the pictures that picture compression wrote at JPEG quality 50; the same quality keeps their size.
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String) {
        // A name without a dot gets .jpg, so "photo" becomes "photo.jpg", while "photo.png" is
        // kept as given.
        val fileName = if (name.contains('.')) name else "$name.jpg"
        save(
            context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES,
            fileName, "image/jpeg"
        ) { bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it) }
    }

    /**
     * name is stored exactly as given, with no extension added.
     */
    fun saveVideo(context: Context, bytes: ByteArray, name: String) {
        save(
            context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES,
            name, "video/mp4"
        ) { it.write(bytes) }
    }

    private fun save(
        context: Context,
        collection: Uri,
        directory: String,
        fileName: String,
        mimeType: String,
        write: (OutputStream) -> Unit
    ) {
        // RELATIVE_PATH exists only from Android 10 (Q), so older releases take the file route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            }
            // A null uri means no row was created, and nothing is written.
            val uri = context.contentResolver.insert(collection, values) ?: return
            // use closes the stream after write runs, even if write throws.
            context.contentResolver.openOutputStream(uri)?.use(write)
        } else {
            @Suppress("DEPRECATION")
            val file = File(Environment.getExternalStoragePublicDirectory(directory), fileName)
            // mkdirs creates the public folder when it is absent; otherwise FileOutputStream would
            // fail.
            file.parentFile?.mkdirs()
            FileOutputStream(file).use(write)
            // Without a scan, the directly written file would not appear in the gallery.
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(mimeType), null)
        }
    }
}
