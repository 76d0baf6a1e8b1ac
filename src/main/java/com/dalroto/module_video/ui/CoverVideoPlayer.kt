/*
 * Extends the standard player view with a cover image that fills the view behind its other
 * children, loaded from a URL by Glide.
 */
package com.dalroto.module_video.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The module's player view: the player with a cover image behind its controls.
 */
class CoverVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    /**
     * This is declared above init so it is already built when init adds it, because Kotlin runs
     * initializers in source order.
     */
    private val coverImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    init {
        // Index 0 puts the image first among the children, so the player's existing children draw
        // over it.
        addView(
            coverImage, 0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun loadCoverByUrl(url: String) {
        Glide.with(this).load(url).into(coverImage)
    }
}
