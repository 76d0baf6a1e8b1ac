package com.lansadex.lib_base.utils

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

object PictureSelectorUtils {

    enum class SelectType {
        Image,
        Video
    }

    /**
     * Opens the gallery for up to max pictures (or videos with SelectType.Video) and hands the
     * chosen ones to callback; a cancel calls nothing. context must be an activity.
     */
    fun pickerPic(
        context: Context,
        isDisplayCamera: Boolean,
        selectType: SelectType?,
        max: Int,
        callback: (List<LocalMedia>) -> Unit
    ) {
        // A null selectType picks images.
        val mimeType = if (selectType == SelectType.Video) SelectMimeType.ofVideo() else SelectMimeType.ofImage()
        // GlideEngine is set because the gallery won't open without an image engine.
        PictureSelector.create(context)
            .openGallery(mimeType)
            .setImageEngine(GlideEngine)
            .isDisplayCamera(isDisplayCamera)
            .setMaxSelectNum(max)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback(result)
                }

                // Cancelling calls nothing, so callback only ever sees a finished pick.
                override fun onCancel() {
                }
            })
    }
}
