/*
 * Keeps one shared MediaMetadataRetriever for reading a video's duration and a frame, plus helpers
 * for a file's size in megabytes and for clock-style duration text. Callers call setVideoResource
 * before getVideoDuration or getThumbnail, and releaseVideoResource when done; each new source
 * first releases the previous retriever. Both cache paths are built when the object is first used,
 * from the application's cache directory, so BaseApplication.application must be set by then.
 */
package com.example.module_wenjianguanli

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.constants.AppConfigInfo

import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object VideoUtil {
    private var retriever: MediaMetadataRetriever? = null

    val videoParentPath = BaseApplication.application!!.cacheDir.absolutePath + File.separator + AppConfigInfo.APP_NAME + "_video"
    val thumbnailParentPath = BaseApplication.application!!.cacheDir.absolutePath + File.separator + AppConfigInfo.APP_NAME + "_thumbnail"
    fun setVideoResource(filePath: String) {
        retriever?.release()
        // Held before the source is set, so a retriever whose source fails is still released.
        retriever = MediaMetadataRetriever()
        retriever?.setDataSource(filePath)
    }

    fun getVideoDuration(): Long {
        // Milliseconds, as METADATA_KEY_DURATION gives; the !! throws if no source was set or the
        // metadata is absent.
        return retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
    }

    fun getThumbnail(): Bitmap {
        return retriever?.getFrameAtTime()!!
    }

    fun releaseVideoResource() {
        retriever?.release()
    }

    fun getVideoSize(filePath: String): Float {
        // Megabytes rounded to one decimal, e.g. 1572864 bytes gives 1.5, with a dot whatever the
        // locale, as toFloat reads it.
        return DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT)).format(File(filePath).length() / (1024 * 1024f)).toFloat()
    }

    /**
     * Takes seconds and shows hours only when nonzero, e.g. 3725 gives "01:02:05" and 125 gives
     * "02:05".
     */
    fun videoLength(length: Int): String {
        val totalMinutes = length / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        val seconds = length % 60
        var text = ""
        text += if (hours == 0) ""
        else {
            if (hours < 10) "0$hours:"
            else "$hours:"
        }

        text += if (minutes < 10) "0$minutes:"
        else "$minutes:"

        text += if (seconds < 10) "0$seconds"
        else "$seconds"

        return text
    }
}
