/*
 * Wraps a view in a Dialog whose window fills the width, and either wraps or fills the height
 * according to DialogWindowStyle.
 */
package com.lansadex.lib_dialog.dialog.builder.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.lansadex.lib_dialog.dialog.style.DialogWindowStyle

/**
 * Shows the given view in a window without title or frame; the view draws its own background.
 */
class CustomDialog(
    view: View,
    context: Context,
    windowStyle: DialogWindowStyle
) : Dialog(context) {

    init {
        // This must come before setContentView; requesting a feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.apply {
            // A transparent background removes the default window frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (windowStyle.isFullScreenHeight()) ViewGroup.LayoutParams.MATCH_PARENT
                else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
