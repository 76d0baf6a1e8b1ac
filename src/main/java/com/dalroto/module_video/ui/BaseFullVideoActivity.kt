/*
 * Plays one video full screen. start packs a path and a title into the launch Intent. onCreate
 * inflates the player layout, hides the system bars, hands the two extras to the player and starts
 * playback.
 */
package com.dalroto.module_video.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.dalroto.module_video.databinding.ActivityBaseFullVideoBinding

/**
 * Full-screen player for one video path.
 */
class BaseFullVideoActivity : AppCompatActivity() {

    companion object {
        /**
         * The extra keys "path" and "title" must match the keys read in onCreate.
         */
        fun start(context: Context, path: String, title: String) {
            context.startActivity(
                Intent(context, BaseFullVideoActivity::class.java)
                    .putExtra("path", path)
                    .putExtra("title", title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBaseFullVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.getInsetsController(window, window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())
        // A missing extra falls back to an empty string rather than null.
        binding.video.setUp(
            intent.getStringExtra("path") ?: "",
            false, null, null,
            intent.getStringExtra("title") ?: ""
        )
        // This runs after setUp, which supplies the URL it plays.
        binding.video.startPlayLogic()
    }
}
