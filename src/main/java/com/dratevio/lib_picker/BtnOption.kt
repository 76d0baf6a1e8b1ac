/*
 * Holds the look of a confirm or cancel button, with its text, colours as hex strings, corner
 * radius, fill, gradient, stroke and an optional click callback that takes a list of integers.
 */
package com.dratevio.lib_picker

import com.allen.library.helper.ShapeGradientAngle

/**
 * @Description: 底部确认或取消按钮UI设置
 */
data class BtnOption(
    var text: String,
    var textColor: String,
    var shapeCornersRadius: Float,
    var shapeSolidColor: String,
    var shapeGradientStartColor: String,
    var shapeGradientEndColor: String,
    var shapeGradientAngle : ShapeGradientAngle,
    var shapeStrokeColor: String,
    var shapeStrokeWidth: Int,
    var click: ((mutableList: MutableList<Int>) -> Unit)?
){
    companion object {
        /**
         * Builds a new instance on each call, so a caller can change its fields without affecting
         * other defaults, and its click stays null until set.
         */
        fun getBtnOption(): BtnOption {
            return BtnOption(
                "确定",
                "#333333",
                50f,
                "#ffffff",
                "#00000000",
                "#00000000",
                ShapeGradientAngle.TOP_BOTTOM,
                "#00000000",
                0,
                null
            )
        }
    }
}
