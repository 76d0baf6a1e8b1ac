/*
 * View shortcuts. hide uses GONE, so the view also gives up its layout space. load goes through
 * Glide.
 */
package com.lansadex.lib_base.recycler

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun ImageView.load(path: String?) {
    Glide.with(this).load(path).into(this)
}
