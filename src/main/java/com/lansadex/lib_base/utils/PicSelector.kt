/*
 * The builder keeps the activity and a results callback. build then opens the image gallery
 * without the camera entry, allowing up to nine picks, through PictureSelectorUtils.
 */
package com.lansadex.lib_base.utils

import android.app.Activity
import com.luck.picture.lib.entity.LocalMedia

/**
 * Picks pictures: PicSelector.Build(activity).setResultsListener { list -> }.build().
 */
class PicSelector private constructor() {

    class Build(private val activity: Activity) {
        /**
         * Defaults to doing nothing, so build without a listener still opens the picker.
         */
        private var resultsListener: (List<LocalMedia>) -> Unit = {}

        fun setResultsListener(listener: (List<LocalMedia>) -> Unit): Build {
            resultsListener = listener
            return this
        }

        fun build() {
            PictureSelectorUtils.pickerPic(activity, false, null, MAX_PICTURES, resultsListener)
        }
    }

    companion object {
        private const val MAX_PICTURES = 9
    }
}
