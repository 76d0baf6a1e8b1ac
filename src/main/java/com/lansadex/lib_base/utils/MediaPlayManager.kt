package com.lansadex.lib_base.utils

import android.media.MediaPlayer

/**
 * Plays one audio file at a time: setup prepares it in the background and the prepared listener
 * decides when to play.
 */
class MediaPlayManager {

    private var player: MediaPlayer? = null
    private var onPrepared: (() -> Unit)? = null
    private var onCompletion: (() -> Unit)? = null

    fun setOnPreparedListener(listener: () -> Unit) {
        onPrepared = listener
    }

    fun setOnCompletionListener(listener: () -> Unit) {
        onCompletion = listener
    }

    fun setup(path: String) {
        // Releases the previous player first, so only one ever plays.
        stop()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        // The listeners are read when the event fires, so setting them after setup still takes
        // effect.
        mediaPlayer.setOnPreparedListener { onPrepared?.invoke() }
        mediaPlayer.setOnCompletionListener { onCompletion?.invoke() }
        try {
            mediaPlayer.setDataSource(path)
            // Returns at once; call play() only from the prepared listener or later.
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // A file that can't be opened just doesn't play.
            LoggerUtils.d("MediaPlayManager", path, e)
            stop()
        }
    }

    fun play() {
        player?.start()
    }

    /**
     * Stops and frees the current player, in whatever state it is.
     */
    fun stop() {
        player?.release()
        // Null afterwards, so play() and stop() do nothing until the next setup.
        player = null
    }
}
